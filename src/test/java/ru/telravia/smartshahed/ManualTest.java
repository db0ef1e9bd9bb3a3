/*
 * Tests the field manual item through the mod's listeners and the item's own use and tooltip code:
 * where it is registered and listed, how a first login delivers it on the server only, and what
 * using it and hovering over it give on each side.
 */
package ru.telravia.smartshahed;

import static org.junit.jupiter.api.Assertions.*;
import static ru.telravia.smartshahed.ForgeHostExample.buildTab;
import static ru.telravia.smartshahed.ForgeHostExample.login;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

class ManualTest {
    /**
     * Set per test instance, which JUnit builds after the BeforeAll load has posted the registry
     * event.
     */
    private final Item manual = DroneSmartSystemsMod.FIELD_MANUAL.get();

    @BeforeAll
    static void load() {
        ForgeHostExample.load();
    }

    @Test
    void manualIsRegisteredAndListedInToolsAndSearchOnly() {
        // Besides the registry entry, the manual is the only item in the tools and search tabs and
        // is absent from combat.
        assertEquals(manual, ForgeRegistries.ITEMS.get("smart_shahed_swarm:field_manual"));
        assertEquals(List.of(manual), buildTab("tools_and_utilities"));
        assertEquals(List.of(manual), buildTab("search"));
        assertEquals(List.of(), buildTab("combat"));
    }

    @Test
    void firstLoginGivesOneFilledManualOnTheServerOnly() {
        var player = new ServerPlayer(new ServerLevel());
        // Both logins report the flag set, yet the second gives no second book and no second chat
        // line; a client player gets nothing and no flag.
        assertTrue(login(player) && login(player));
        assertTrue(player.m_150109_().m_8020_(0).m_41783_().m_128471_("SmartShahedGuideReadyV3"));
        assertTrue(player.m_150109_().m_8020_(1).m_41619_());
        assertEquals(List.of(new Component("§bТебе выдана книга «Инструкция: умный рой Shahed».")), player.messages);
        var client = new Player(new Level(true));
        assertFalse(login(client));
        assertTrue(client.m_150109_().m_8020_(0).m_41619_());
    }

    @Test
    void heldManualOnlySetsTheFlagAndAFullInventoryDropsIt() {
        var holder = new ServerPlayer(new ServerLevel());
        // A manual already held anywhere, here slot 5, only sets the flag, with no new book and no
        // message; with every slot full the book is dropped instead.
        holder.m_150109_().set(5, new ItemStack(manual));
        assertTrue(login(holder));
        assertTrue(holder.m_150109_().m_8020_(0).m_41619_() && holder.messages.isEmpty());
        var full = new ServerPlayer(new ServerLevel());
        for (int i = 0; i < full.m_150109_().m_6643_(); i++) {
            full.m_150109_().set(i, new ItemStack(new Item(null)));
        }
        assertTrue(login(full));
        assertTrue(full.dropped.get(0).m_150930_(manual));
    }

    @Test
    void useFillsPagesOnceAndOpensTheBookOnlyOnTheClient() {
        // Minecraft is one shared instance, so the screen is cleared first; server use gives
        // CONSUME and opens nothing, and the title set between the two uses survives the client
        // use, so the book is not written a second time.
        Minecraft.m_91087_().screen = null;
        var server = new ServerPlayer(new ServerLevel());
        var stack = new ItemStack(manual);
        server.m_150109_().set(0, stack);
        assertEquals(InteractionResult.CONSUME, manual.m_7203_(server.m_9236_(), server, InteractionHand.MAIN_HAND).result());
        assertNull(Minecraft.m_91087_().screen);
        stack.m_41783_().m_128359_("title", "kept");
        var client = new Player(new Level(true));
        client.m_150109_().set(0, stack);
        assertEquals(InteractionResult.SUCCESS, manual.m_7203_(client.m_9236_(), client, InteractionHand.MAIN_HAND).result());
        assertEquals("kept", stack.m_41783_().m_128461_("title"));
        List<String> pages = ((BookViewScreen) Minecraft.m_91087_().screen).access.pages();
        // Ten pages, the last starting with the update site.
        assertEquals(10, pages.size());
        assertTrue(pages.get(9).startsWith("swarmmods.example\nМоды"));
    }

    @Test
    void tooltipShowsTheFilledBookThenThreeLinesWithoutGlint() {
        var stack = new ItemStack(manual);
        List<Component> lines = new ArrayList<>();
        // The tooltip works on an unused stack with no level; the glint check m_5812_ reports
        // false.
        manual.m_7373_(stack, null, lines, null);
        assertEquals(List.of("by SWARMMODS · SKYCREW", "§bПонятная инструкция по управлению роем",
                "§7Обновления на swarmmods.example", "§9https://swarmmods.example"),
                lines.stream().map(Component::text).toList());
        assertFalse(((DroneGuideBookItem) manual).m_5812_(stack));
    }
}
