/*
 * On the title and pause screens, adds a button that opens a confirmation screen for the WEBSITE
 * link. The button is placed clear of existing widgets. Its rectangles are collected from the
 * screen's visible widgets and passed to MenuButtonLayout.place. The button is skipped when the
 * mod with the listed id is loaded or when no free spot exists.
 */
package ru.telravia.smartshahed.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import ru.telravia.smartshahed.DroneSmartSystemsMod;

@Mod.EventBusSubscriber(modid = DroneSmartSystemsMod.MOD_ID, value = Dist.CLIENT)
public final class DeptanaMenu {
    public static final String WEBSITE = "https://northwind.example";

    private DeptanaMenu() {}

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // The button is not added while the mod with this id is loaded.
        if (ModList.get().isLoaded("pantsir_smart_defense")) return;
        Screen screen = event.getScreen();
        if (!(screen instanceof TitleScreen) && !(screen instanceof PauseScreen)) return;
        List<MenuButtonLayout.Rect> occupied = new ArrayList<>();
        // Only widgets whose flag is set count as occupied, so other widgets may be covered.
        for (GuiEventListener listener : event.getListenersList())
            if (listener instanceof AbstractWidget widget && widget.f_93624_)
                occupied.add(new MenuButtonLayout.Rect(widget.m_252754_(), widget.m_252907_(), widget.m_5711_(), widget.m_93694_()));
        MenuButtonLayout.Rect place = MenuButtonLayout.place(screen.f_96543_, screen.f_96544_, occupied);
        // A null spot means every candidate place was blocked, so the screen is left unchanged.
        if (place == null) return;
        event.addListener(Button.m_253074_(Component.m_237113_("NORTHWIND.example"), button -> {
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.m_91152_(new ConfirmLinkScreen(open -> {
                // The link opens only if the user confirms it. Either way the original screen
                // comes back afterwards, so cancelling returns to the menu.
                if (open) Util.m_137581_().m_137646_(WEBSITE);
                minecraft.m_91152_(screen);
            }, WEBSITE, true));
        }).m_252987_(place.x(), place.y(), place.width(), place.height())
            .m_257505_(Tooltip.m_257550_(Component.m_237113_("Моды и обновления на NORTHWIND.example")))
            .m_253136_());
    }
}
