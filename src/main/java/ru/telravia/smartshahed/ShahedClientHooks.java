/*
 * Clamps the configured speed and sets its sign from a static screen check.
 */
package ru.telravia.smartshahed;

import net.minecraft.client.gui.screens.Screen;

public final class ShahedClientHooks {
    private ShahedClientHooks() {}

    public static float encodeLaunchSpeed(float configuredSpeed) {
        float speed = MissionRules.speed(configuredSpeed);
        // For example 12 becomes 8, or -8 when the check holds. The sign works as a flag that
        // MissionRules.settings accepts because it compares magnitudes only.
        return Screen.m_96638_() ? -speed : speed;
    }
}
