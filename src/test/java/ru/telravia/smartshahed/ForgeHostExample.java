/*
 * Acts as Forge for the tests and for a printed walk-through: load starts the mod once, and the
 * helpers post the events the game would, then read back what the mod's listeners changed. tick
 * and fly set up the drone cases, buildTab and login the item cases, and main runs them all in
 * eight numbered steps on one level, player and drone. Everything shares the singleton bus,
 * ModList, Minecraft and chunk manager, so state carries over between calls.
 */
package ru.telravia.smartshahed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.atsuishio.superbwarfare.item.misc.MonitorItem;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import ru.liko.wrbdrones.entity.AddonDroneEntity;
import ru.telravia.smartshahed.client.DeptanaMenu;

/** Plays Forge's part on the stand-ins in stubs/: starts the mod and posts what the game would. */
public final class ForgeHostExample {
    /**
     * Static, so it holds across every test class in one run; each calls load in its BeforeAll and
     * only the first gets past the check.
     */
    private static boolean loaded;

    private ForgeHostExample() {
    }

    /** Forge's start, done once per run; the tests start the mod through here too. */
    public static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Marked loaded before the mod is built, so checks on these ids see them from the start;
        // DeptanaMenuTest adds and removes ids in this same list.
        ModList.get().loaded.addAll(List.of(DroneSmartSystemsMod.MOD_ID, "superbwarfare", "wrbdrones"));
        new DroneSmartSystemsMod();
        // Posted after construction so the mod's entries are registered; FIELD_MANUAL.get() in the
        // tests and in main relies on it.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        // On the client, Forge registers each EventBusSubscriber class on the Forge bus.
        MinecraftForge.EVENT_BUS.register(DeptanaMenu.class);
    }

    /** Builds a creative tab of the game's on the mod bus; returns what it got. */
    static List<Item> buildTab(String path) {
        // A new event per call, so counts from earlier calls never add up; the mod's tab listener
        // fills accepted.
        var event = new BuildCreativeModeTabContentsEvent(new ResourceKey(new ResourceLocation("minecraft", path)));
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.accepted;
    }

    /** Logs the player in and tells whether the manual now counts as given. */
    static boolean login(Player player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // The flag sits in the sub-tag under Player.PERSISTED_NBT_TAG, not at the top of the
        // persistent data.
        return player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128471_("DeptanaSwarmManualGiven");
    }

    /** Ends a server tick of the level; returns the chunks forced for the entity. */
    static Set<ChunkPos> tick(ServerLevel level, Entity entity) {
        // Only the END phase is posted, the one the chunk pass acts on; each call is one pass
        // compared against the tickets left by the call before.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        return ForgeChunkManager.forced(level, entity.m_20148_());
    }

    /** Puts the player in a drone's view through a monitor, as flying one does. */
    static ItemStack fly(ServerPlayer player, AddonDroneEntity drone, String linkedDrone, boolean using) {
        // Leaves the player in the state a release must undo: controller and camera on the drone,
        // three setters called with true and f_19794_ set.
        drone.controller = player;
        player.m_9213_(drone);
        player.m_20242_(true);
        player.m_6842_(true);
        player.m_20225_(true);
        player.f_19794_ = true;
        var monitor = new ItemStack(new MonitorItem(new Item.Properties()));
        monitor.m_41784_().m_128359_("LinkedDrone", linkedDrone);
        monitor.m_41784_().m_128379_("Using", using);
        // The tests later read this same stack, so the mod's release shows up only if it changes
        // the stack in the inventory in place.
        player.m_150109_().m_36054_(monitor);
        return monitor;
    }

    public static void main(String[] args) {
        load();
        System.out.println("1. mods " + ModList.get().loaded + ", items " + ForgeRegistries.ITEMS.keySet());
        System.out.println("2. tools_and_utilities got " + buildTab("tools_and_utilities").size()
                + " item(s), combat " + buildTab("combat").size());

        var manual = DroneSmartSystemsMod.FIELD_MANUAL.get();
        var level = new ServerLevel();
        var player = new ServerPlayer(level);
        // Two logins on one player: the first should put the manual in slot 0 with one chat line,
        // the second add nothing, while the flag reads true both times.
        for (int login = 1; login <= 2; login++) {
            boolean flag = login(player);
            var inventory = player.m_150109_();
            System.out.println("3. login " + login + ": manual in slot 0 " + inventory.m_8020_(0).m_150930_(manual)
                    + ", slot 1 empty " + inventory.m_8020_(1).m_41619_() + ", chat "
                    + player.messages.stream().map(Component::text).toList() + ", flag " + flag);
        }

        // Level(true) gives a client-side level, so use opens the book screen whose pages are read
        // here; the tooltip is built with no flag.
        var client = new Player(new Level(true));
        var book = new ItemStack(manual);
        client.m_150109_().set(0, book);
        manual.m_7203_(client.m_9236_(), client, InteractionHand.MAIN_HAND);
        var pages = ((BookViewScreen) Minecraft.m_91087_().screen).access.pages();
        List<Component> tooltip = new ArrayList<>();
        manual.m_7373_(book, client.m_9236_(), tooltip, null);
        System.out.println("4. book screen, " + pages.size() + " pages, first: " + pages.get(0) + "\n4. tooltip "
                + tooltip.stream().map(Component::text).toList());

        var drone = new AddonDroneEntity(level);
        drone.chunk = new ChunkPos(10, -3);
        level.entities.add(drone);
        // Around chunk (10, -3) the default square gives 81 forced chunks, and 0 once the drone is
        // on the ground.
        int flying = tick(level, drone).size();
        drone.onGround = true;
        System.out.println("5. chunks forced: drone flying " + flying + ", landed " + tick(level, drone).size());

        // A destroyed drone under a live monitor: after the END tick this should print no
        // drone-view flags, own camera true, Using false and an empty link.
        var monitor = fly(player, drone, drone.m_20148_().toString(), true);
        drone.alive = false;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        System.out.println("6. drone destroyed: drone view " + (player.m_20068_() || player.m_20145_()
                || player.m_20067_()) + ", own camera " + (player.camera == player) + ", monitor Using "
                + monitor.m_41783_().m_128471_("Using") + ", linked '" + monitor.m_41783_().m_128461_("LinkedDrone") + "'");

        var minecraft = Minecraft.m_91087_();
        var title = new TitleScreen();
        // Showing the title screen posts its init, where the menu adds its button as child 0;
        // accepting the confirm screen records the website in Util.OS.OPENED and returns to the
        // title.
        minecraft.m_91152_(title);
        var button = (Button) title.children.get(0);
        button.onPress();
        ((ConfirmLinkScreen) minecraft.screen).callback.accept(true);
        System.out.println("7. website button at " + button.m_252754_() + "," + button.m_252907_() + ", opened "
                + Util.OS.OPENED + ", back on " + minecraft.screen.getClass().getSimpleName());

        // Back in flight the drone forces its square again, and the unload then the stop should
        // leave none of its chunks forced.
        drone.alive = true;
        drone.onGround = false;
        tick(level, drone);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(level));
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        System.out.println("8. after unload and stop, chunks forced " + ForgeChunkManager.forced(level, drone.m_20148_()));
    }
}
