// Stand-in for Superb Warfare's DroneEntity.
package com.atsuishio.superbwarfare.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DroneEntity extends Entity {
    public boolean wreck;
    public DroneEntity(Level level) { super(level); }
    public boolean isWreck() { return wreck; }
}
