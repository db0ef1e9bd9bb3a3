// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public Entity camera = this;
    public ServerPlayer(ServerLevel level) { super(level); }
    /**
     * Null is stored as the camera here, while the game falls back to the player.
     */
    public void m_9213_(Entity entity) { camera = entity; }
}
