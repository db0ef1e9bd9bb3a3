/*
 * Adds one item, a field manual, to a list held by the mod and attaches that list to the mod event
 * bus in the constructor. The constructor also connects handlers for creative tabs, player login,
 * player ticks, chunk maintenance, server stop and level unload. Each player is given the manual
 * once, and a flag in their persisted data records that it was given.
 */
package ru.telravia.smartshahed;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(DroneSmartSystemsMod.MOD_ID)
public final class DroneSmartSystemsMod {
    public static final String MOD_ID = "smart_shahed_swarm";
    /**
     * Entries wait in this list until ITEMS.register(bus) runs in the constructor, so
     * FIELD_MANUAL.get() is only valid after that.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final RegistryObject<Item> FIELD_MANUAL = ITEMS.register("field_manual",
        () -> new DroneGuideBookItem(new Item.Properties().m_41487_(1)));

    public DroneSmartSystemsMod() {
        Logger log = LogManager.getLogger("NORTHWIND / Swarm");
        log.info("Smart Shahed Swarm 1.7.4-beta.2 | Superb Warfare 0.8.9.1 | https://northwind.example");
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Must run during construction so the manual entry is registered before any handler below
        // calls FIELD_MANUAL.get().
        ITEMS.register(bus);
        bus.addListener(this::addToCreativeTabs);
        MinecraftForge.EVENT_BUS.addListener(this::giveManualOnLogin);
        MinecraftForge.EVENT_BUS.addListener(DroneControlRecovery::onPlayerTick);
        MinecraftForge.EVENT_BUS.addListener(ShahedSmartAI::tickChunkMaintenance);
        // Ticket cleanup is hooked twice. All tickets are cleared when the server stops, and one
        // level's tickets are released when that level unloads.
        MinecraftForge.EVENT_BUS.addListener((ServerStoppingEvent event) -> ShahedSmartAI.clearAllTickets());
        MinecraftForge.EVENT_BUS.addListener((LevelEvent.Unload event) -> {
            // Only server levels hold tickets, so unload events for any other level are ignored.
            if (event.getLevel() instanceof ServerLevel level) ShahedSmartAI.releaseLevelTickets(level);
        });
    }
    private void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        String tab = event.getTabKey().m_135782_().toString();
        // The manual is added only to the tool tab and the search tab, matched by the tab key's
        // string form.
        if ("minecraft:tools_and_utilities".equals(tab) || "minecraft:search".equals(tab)) event.accept(FIELD_MANUAL);
    }
    private void giveManualOnLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        Inventory inv = player.m_150109_();
        CompoundTag data = player.getPersistentData();
        CompoundTag persisted = data.m_128469_(Player.PERSISTED_NBT_TAG);
        // Once the flag is set the player never receives another manual, even if they lose it.
        if (persisted.m_128471_("DeptanaSwarmManualGiven")) return;
        // If any slot already holds the manual, the flag is only recorded and no copy is added.
        for (int i = 0; i < inv.m_6643_(); i++) if (inv.m_8020_(i).m_150930_(FIELD_MANUAL.get())) {
            persisted.m_128379_("DeptanaSwarmManualGiven", true);
            // The sub-tag is written back under PERSISTED_NBT_TAG so the flag stays stored even
            // when the lookup returned a tag that data did not yet hold.
            data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
            return;
        }
        ItemStack manual = new ItemStack(FIELD_MANUAL.get());
        DroneGuideBookItem.populateManual(manual);
        // If the first call returns false, the stack is passed to the second player call so the
        // manual is still handed out.
        if (!inv.m_36054_(manual)) player.m_36176_(manual, false);
        persisted.m_128379_("DeptanaSwarmManualGiven", true);
        data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        player.m_5661_(Component.m_237113_("§bТебе выдана книга «Инструкция: умный рой Shahed»."), false);
    }
}
