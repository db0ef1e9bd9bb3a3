package ru.telravia.smartshahed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.TickEvent;

import ru.liko.wrbdrones.entity.AddonDroneEntity;

/** Keeps the chunks around drones in flight loaded with forced-chunk tickets owned by each drone. */
public final class ShahedSmartAI {
    /** The mod's own tickets per level and drone; only these are released, so others' stay. */
    private static final Map<ServerLevel, Map<UUID, Set<ChunkPos>>> TICKETS = new HashMap<>();

    private ShahedSmartAI() {
    }

    /**
     * Acts only in the END phase and only on server levels. Each pass forces the chunks newly
     * wanted and releases those of drones that landed, were lost, moved on or fell past the limit.
     */
    public static void tickChunkMaintenance(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) {
            return;
        }
        Map<UUID, Set<ChunkPos>> wanted = new HashMap<>();
        // With persistent loading off, nothing is wanted, so the pass releases every ticket.
        if (DroneFixesConfig.persistentChunkLoading()) {
            int radius = DroneFixesConfig.flightChunkRadius();
            for (Entity entity : level.m_8583_()) {
                if (wanted.size() >= DroneFixesConfig.maximumPersistentDrones()) {
                    break;
                }
                if (entity instanceof AddonDroneEntity drone && drone.m_6084_() && !drone.isWreck()
                        && !drone.m_213877_() && !drone.m_20096_()) {
                    ChunkPos centre = drone.m_146902_();
                    Set<ChunkPos> chunks = new HashSet<>();
                    for (int x = -radius; x <= radius; x++) {
                        for (int z = -radius; z <= radius; z++) {
                            chunks.add(new ChunkPos(centre.f_45578_ + x, centre.f_45579_ + z));
                        }
                    }
                    wanted.put(drone.m_20148_(), chunks);
                }
            }
        }
        Map<UUID, Set<ChunkPos>> held = TICKETS.getOrDefault(level, Map.of());
        held.forEach((owner, chunks) -> chunks.stream()
                .filter(pos -> !wanted.getOrDefault(owner, Set.of()).contains(pos))
                .forEach(pos -> force(level, owner, pos, false)));
        wanted.forEach((owner, chunks) -> chunks.stream()
                .filter(pos -> !held.getOrDefault(owner, Set.of()).contains(pos))
                .forEach(pos -> force(level, owner, pos, true)));
        TICKETS.put(level, wanted);
    }

    /** Releases every ticket the mod holds in the level and forgets the level. */
    public static void releaseLevelTickets(ServerLevel level) {
        Map<UUID, Set<ChunkPos>> held = TICKETS.remove(level);
        if (held != null) {
            held.forEach((owner, chunks) -> chunks.forEach(pos -> force(level, owner, pos, false)));
        }
    }

    public static void clearAllTickets() {
        for (ServerLevel level : Set.copyOf(TICKETS.keySet())) {
            releaseLevelTickets(level);
        }
    }

    private static void force(ServerLevel level, UUID owner, ChunkPos pos, boolean add) {
        ForgeChunkManager.forceChunk(level, DroneSmartSystemsMod.MOD_ID, owner, pos.f_45578_, pos.f_45579_, add, true);
    }
}
