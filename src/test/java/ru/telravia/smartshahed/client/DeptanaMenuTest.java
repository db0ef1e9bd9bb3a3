/*
 * Tests the website button the menu adds when the title or pause screen initialises: where it
 * lands beside the screen's widgets, when it is left out, and how pressing it goes through a
 * confirm screen.
 */
package ru.telravia.smartshahed.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import ru.telravia.smartshahed.ForgeHostExample;

class DeptanaMenuTest {
    @BeforeAll
    static void load() {
        ForgeHostExample.load();
    }

    /** Inits a 427×240 screen holding these widgets; returns the button's x, y and width, or null. */
    private static List<Integer> place(Screen screen, AbstractWidget... widgets) {
        // Fresh screens start with no children, so the button, if added, follows the given widgets
        // at index widgets.length.
        screen.f_96543_ = 427;
        screen.f_96544_ = 240;
        screen.children.addAll(List.of(widgets));
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        if (screen.children.size() == widgets.length) {
            return null;
        }
        Button button = (Button) screen.children.get(widgets.length);
        return List.of(button.m_252754_(), button.m_252907_(), button.m_5711_());
    }

    @Test
    void buttonSitsBelowVisibleWidgetsInItsSpan() {
        // Centred and 200 wide, x = (427 - 200) / 2 = 113; a visible widget ending at y 140 across
        // that span moves y from 126 to 146, and a hidden one is ignored.
        assertEquals(List.of(113, 126, 200), place(new TitleScreen()));
        assertEquals(List.of(113, 146, 200), place(new PauseScreen(), new AbstractWidget(150, 100, 100, 40)));
        AbstractWidget hidden = new AbstractWidget(150, 100, 100, 40);
        hidden.f_93624_ = false;
        assertEquals(List.of(113, 126, 200), place(new TitleScreen(), hidden));
    }

    @Test
    void fallsBackToTopRightThenTopLeftThenNone() {
        AbstractWidget lowBand = new AbstractWidget(0, 120, 427, 100);
        AbstractWidget topRight = new AbstractWidget(300, 0, 127, 40);
        // A band over y 120 to 220 leaves no room below, so a 104-wide button goes top right at
        // 427 - 104 - 8 = 315, then top left at 8, then nowhere.
        assertEquals(List.of(315, 8, 104), place(new TitleScreen(), lowBand));
        assertEquals(List.of(8, 8, 104), place(new TitleScreen(), lowBand, topRight));
        assertNull(place(new TitleScreen(), lowBand, topRight, new AbstractWidget(0, 0, 120, 40)));
    }

    @Test
    void noButtonOnOtherScreensOrBesidePantsir() {
        assertNull(place(new Screen()));
        // ModList is shared by all tests, so the pantsir id is removed again afterwards.
        ModList.get().loaded.add("pantsir_smart_defense");
        assertNull(place(new TitleScreen()));
        ModList.get().loaded.remove("pantsir_smart_defense");
    }

    @Test
    void pressingAsksFirstAndEitherAnswerReturnsToTheScreen() {
        Minecraft minecraft = Minecraft.m_91087_();
        TitleScreen title = new TitleScreen();
        // Showing the screen clears its children and re-inits it, so the button is child 0; each
        // answer reshows the title with one button, and only true records the website.
        minecraft.m_91152_(title);
        Util.OS.OPENED.clear();
        for (boolean open : new boolean[] {false, true}) {
            ((Button) title.children.get(0)).onPress();
            ((ConfirmLinkScreen) minecraft.screen).callback.accept(open);
            assertSame(title, minecraft.screen);
            assertEquals(1, title.children.size());
            assertEquals(open ? List.of(DeptanaMenu.WEBSITE) : List.of(), Util.OS.OPENED);
        }
    }
}
