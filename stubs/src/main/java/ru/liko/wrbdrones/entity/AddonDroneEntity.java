// Stand-in for WRBDrones' AddonDroneEntity.
package ru.liko.wrbdrones.entity;

import com.atsuishio.superbwarfare.entity.vehicle.DroneEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AddonDroneEntity extends DroneEntity {
    public Player controller;
    public AddonDroneEntity(Level level) { super(level); }
    public void endRemoteControl(Player player) { if (controller == player) { controller = null; } }
}
