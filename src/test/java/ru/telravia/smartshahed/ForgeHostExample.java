package ru.telravia.smartshahed;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import ru.liko.wrbdrones.entity.AddonDroneEntity;
import ru.telravia.smartshahed.client.DeptanaMenu;

/** Plays Forge's part on the stand-ins in stubs/: starts the mod and posts what the game would. */
public final class ForgeHostExample {
    private static boolean loaded;

    private ForgeHostExample() {
    }

    /** Forge's start, done once per run; the tests load the mod through here too. */
    static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        ModList.get().loaded.addAll(List.of(DroneSmartSystemsMod.MOD_ID, "superbwarfare", "wrbdrones"));
        new DroneSmartSystemsMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        // Forge registers the client's EventBusSubscriber classes on the Forge bus.
        MinecraftForge.EVENT_BUS.register(DeptanaMenu.class);
    }

    public static void main(String[] args) {
        load();
        System.out.println("1. loaded mods " + ModList.get().loaded + ", items " + ForgeRegistries.ITEMS.keySet());
        for (String tab : List.of("tools_and_utilities", "combat")) {
            BuildCreativeModeTabContentsEvent event =
                    new BuildCreativeModeTabContentsEvent(new ResourceKey(new ResourceLocation("minecraft", tab)));
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
            System.out.println("2. tab minecraft:" + tab + " got " + event.accepted.size() + " item(s)");
        }

        IEventBus bus = MinecraftForge.EVENT_BUS;
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("3. manual in slot " + manualSlots(player) + ", chat '" + player.messages.get(0).text() + "'"
                + ", given flag " + player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG)
                .m_128471_("DeptanaSwarmManualGiven"));
        bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("3. after a second login, manuals in slots " + manualSlots(player));

        Level clientLevel = new Level(true);
        Player reader = new Player(clientLevel);
        ItemStack manual = new ItemStack(DroneSmartSystemsMod.FIELD_MANUAL.get());
        reader.m_150109_().set(0, manual);
        manual.m_41720_().m_7203_(clientLevel, reader, InteractionHand.MAIN_HAND);
        BookViewScreen book = (BookViewScreen) Minecraft.m_91087_().screen;
        System.out.println("4. screen " + book.getClass().getSimpleName() + ", " + book.access.pages().size()
                + " pages, first: " + book.access.pages().get(0));
        List<Component> tooltip = new ArrayList<>();
        manual.m_41720_().m_7373_(manual, clientLevel, tooltip, null);
        System.out.println("4. tooltip " + tooltip.stream().map(Component::text).toList());

        AddonDroneEntity drone = new AddonDroneEntity(level);
        drone.chunk = new ChunkPos(10, -3);
        level.entities.add(drone);
        bus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        System.out.println("5. flying drone at " + drone.chunk + " holds "
                + ForgeChunkManager.forced(level, drone.m_20148_()).size() + " chunks");
        drone.onGround = true;
        bus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        System.out.println("5. landed, holds " + ForgeChunkManager.forced(level, drone.m_20148_()).size());

        ItemStack monitor = new ItemStack(new MonitorItem(new Item.Properties()));
        monitor.m_41784_().m_128379_("Using", true);
        monitor.m_41784_().m_128359_("LinkedDrone", drone.m_20148_().toString());
        player.m_150109_().m_36054_(monitor);
        player.m_20242_(true);
        player.m_6842_(true);
        player.m_20225_(true);
        player.m_9213_(drone);
        drone.controller = player;
        drone.alive = false;
        bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        System.out.println("6. drone destroyed: noGravity " + player.m_20068_() + ", invisible " + player.m_20145_()
                + ", silent " + player.m_20067_() + ", own camera " + (player.camera == player) + ", monitor Using "
                + monitor.m_41783_().m_128471_("Using") + ", LinkedDrone '" + monitor.m_41783_().m_128461_("LinkedDrone") + "'");

        Minecraft minecraft = Minecraft.m_91087_();
        TitleScreen title = new TitleScreen();
        minecraft.m_91152_(title);
        Button button = (Button) title.children.get(0);
        System.out.println("7. website button at " + button.m_252754_() + "," + button.m_252907_());
        button.onPress();
        ((ConfirmLinkScreen) minecraft.screen).callback.accept(true);
        System.out.println("7. opened " + Util.OS.OPENED + ", back on " + minecraft.screen.getClass().getSimpleName());

        drone.alive = true;
        drone.onGround = false;
        bus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        System.out.println("8. drone in flight again holds " + ForgeChunkManager.forced(level, drone.m_20148_()).size());
        bus.post(new LevelEvent.Unload(level));
        bus.post(new ServerStoppingEvent());
        System.out.println("8. after unload and stop: " + ForgeChunkManager.forced(level, drone.m_20148_()).size());
    }

    private static List<Integer> manualSlots(Player player) {
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_150930_(DroneSmartSystemsMod.FIELD_MANUAL.get())) {
                slots.add(i);
            }
        }
        return slots;
    }
}
