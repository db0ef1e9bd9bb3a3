/*
 * Checks that target coordinates and flight settings are finite and in range, and clamps a raw
 * speed into the allowed band.
 */
package ru.telravia.smartshahed;

/** Проверки координат цели и параметров полёта. */
public final class MissionRules {
    private MissionRules() {}

    /**
     * x and z must be within 29,999,984 and y within 2048 either way, and NaN or infinity fails.
     */
    public static boolean target(double x, double y, double z) {
        return Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z)
            && Math.abs(x) <= 29_999_984D && Math.abs(z) <= 29_999_984D && Math.abs(y) <= 2048D;
    }

    public static boolean settings(float speed, float altitude) {
        // Only the magnitude is checked, so the sign of speed is free. For example -5 passes, but
        // 0.05 and 9 fail.
        return Float.isFinite(speed) && Math.abs(speed) >= 0.1F && Math.abs(speed) <= 8.0F
            && Float.isFinite(altitude) && Math.abs(altitude) <= 2048.0F;
    }

    public static float speed(float raw) {
        if (!Float.isFinite(raw)) return 0.1F;
        // For example -12 gives 8, 0.02 gives 0.1 and 3 stays 3.
        return Math.max(0.1F, Math.min(8.0F, Math.abs(raw)));
    }
}
