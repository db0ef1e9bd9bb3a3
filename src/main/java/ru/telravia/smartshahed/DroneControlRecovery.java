/*
 * Runs at the end of each server-side player tick and scans the player's inventory for monitor
 * items whose tag links them to a drone. If any monitor marked Using still resolves to a drone
 * that passes every check, nothing changes. Otherwise, each monitor whose linked drone is missing
 * or fails a check is unlinked and its Using flag cleared, provided it was in use or the player's
 * control flags are stuck, and the player's state is reset. Lookups go through find, which turns
 * bad ids into null.
 */
package ru.telravia.smartshahed;

import com.atsuishio.superbwarfare.entity.vehicle.DroneEntity;
import com.atsuishio.superbwarfare.item.misc.MonitorItem;
import com.atsuishio.superbwarfare.tools.EntityFindUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

import ru.liko.wrbdrones.entity.AddonDroneEntity;

/** Releases a player from remote control once the linked drone is destroyed or can no longer be found. */
public final class DroneControlRecovery {
    private DroneControlRecovery() {
    }

    /**
     * The START phase and any player that is not a ServerPlayer are ignored.
     */
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            recover(player);
        }
    }

    public static void recover(ServerPlayer player) {
        Inventory inv = player.m_150109_();
        // First pass: one monitor marked Using whose drone resolves and is not a wreck ends the
        // whole recovery, so a single healthy link protects every other monitor in the inventory
        // from being reset.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41720_() instanceof MonitorItem && stack.m_41783_() != null
                    && stack.m_41783_().m_128471_("Using")) {
                DroneEntity drone = find(player, stack.m_41783_().m_128461_("LinkedDrone"));
                if (drone != null && drone.m_6084_() && !drone.isWreck() && !drone.m_213877_()) {
                    return;
                }
            }
        }
        // Second pass covers every monitor that has a tag, including ones not marked Using,
        // because stuck player flags alone are enough to trigger the reset.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!(stack.m_41720_() instanceof MonitorItem) || stack.m_41783_() == null) {
                continue;
            }
            DroneEntity drone = find(player, stack.m_41783_().m_128461_("LinkedDrone"));
            if (drone == null || !drone.m_6084_() || drone.isWreck() || drone.m_213877_()) {
                // No gravity, invisible and silent together: leftover drone-view state
                boolean controlStateStuck = player.m_20068_()
                        && player.m_20145_()
                        && player.m_20067_();
                // Example: with Using false and all three player flags set, the monitor is still
                // unlinked and reset; with Using false and any one flag clear, it is left linked.
                if (stack.m_41783_().m_128471_("Using") || controlStateStuck) {
                    // drone may be null here (missing or unresolved link); then only the monitor
                    // and player state are reset.
                    if (drone instanceof AddonDroneEntity addon) {
                        // Only addon drones get endRemoteControl; other DroneEntity types rely on
                        // the unlink and player resets that follow.
                        addon.endRemoteControl(player);
                    }
                    MonitorItem.disLink(stack, player);
                    stack.m_41784_().m_128379_("Using", false);
                    player.m_20242_(false);
                    player.m_6842_(false);
                    player.m_20225_(false);
                    player.f_19794_ = player.m_5833_();
                    player.f_19789_ = 0.0F;
                    player.m_9213_(player);
                    player.m_6885_();
                }
            }
        }
    }

    /**
     * Returns null for a null or blank id and when findDrone throws IllegalArgumentException, so
     * callers only need a null check.
     */
    private static DroneEntity find(ServerPlayer player, String uuid) {
        if (uuid == null || uuid.isBlank()) {
            return null;
        }
        try {
            return EntityFindUtil.findDrone(player.m_9236_(), uuid);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }
}
