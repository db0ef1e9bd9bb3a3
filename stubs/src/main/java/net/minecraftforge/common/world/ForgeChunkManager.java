// Stand-in for Forge's ForgeChunkManager.
package net.minecraftforge.common.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public final class ForgeChunkManager {
    private static final Map<ServerLevel, Map<UUID, Set<ChunkPos>>> FORCED = new HashMap<>();
    private ForgeChunkManager() {}
    /**
     * The position is only recorded. The modId and ticking arguments are ignored, and no chunk is
     * loaded as the game does.
     */
    public static boolean forceChunk(
            ServerLevel level, String modId, UUID owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        Set<ChunkPos> chunks = FORCED.computeIfAbsent(level, key -> new HashMap<>())
                .computeIfAbsent(owner, key -> new HashSet<>());
        return add ? chunks.add(new ChunkPos(chunkX, chunkZ)) : chunks.remove(new ChunkPos(chunkX, chunkZ));
    }
    public static Set<ChunkPos> forced(ServerLevel level, UUID owner) {
        return FORCED.getOrDefault(level, Map.of()).getOrDefault(owner, Set.of());
    }
}
