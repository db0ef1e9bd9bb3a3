// Stand-in for Superb Warfare's EntityFindUtil.
package com.atsuishio.superbwarfare.tools;

import java.util.UUID;

import com.atsuishio.superbwarfare.entity.vehicle.DroneEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class EntityFindUtil {
    private EntityFindUtil() {}
    public static DroneEntity findDrone(Level level, String id) {
        UUID uuid = UUID.fromString(id);
        if (level instanceof ServerLevel server) {
            for (Entity entity : server.m_8583_()) {
                if (entity instanceof DroneEntity drone && uuid.equals(drone.m_20148_())) {
                    return drone;
                }
            }
        }
        return null;
    }
}
