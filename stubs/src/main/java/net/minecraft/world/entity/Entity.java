// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    /**
     * The chunk is set by hand here, while the game derives it from the entity's position.
     */
    public ChunkPos chunk = new ChunkPos(0, 0);
    public boolean alive = true;
    public boolean removed;
    public boolean onGround;
    public boolean noGravity;
    public boolean invisible;
    public boolean silent;
    public boolean f_19794_;
    public float f_19789_;
    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public ChunkPos m_146902_() { return chunk; }
    /**
     * Alive is a separate flag here, so a removed entity can still count as alive, unlike in the
     * game.
     */
    public boolean m_6084_() { return alive; }
    public boolean m_213877_() { return removed; }
    public boolean m_20096_() { return onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean value) { noGravity = value; }
    public boolean m_20145_() { return invisible; }
    public void m_6842_(boolean value) { invisible = value; }
    public boolean m_20067_() { return silent; }
    public void m_20225_(boolean value) { silent = value; }
    public CompoundTag getPersistentData() { return persistentData; }
}
