/*
 * Holds eight gameplay settings in static fields, filled by load when the class initialises. load
 * starts from a Properties object pre-filled by defaults. It then merges an existing file over it,
 * or writes the defaults out as a new file when none exists. Each value is then parsed by bool,
 * integer or decimal, which clamp numbers into fixed ranges and fall back on unparsable text. The
 * public getters only return the stored fields, so callers see whatever the latest load produced.
 */
package ru.telravia.smartshahed;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Properties;

/** Gameplay tuning read from a properties file in the config directory. */
public final class DroneFixesConfig {
    /**
     * Resolved against the process working directory from user.dir, or "." when that property is
     * unset.
     */
    private static final Path CONFIG_PATH =
            Path.of(System.getProperty("user.dir", "."), "config", "smart-shahed-swarm.properties");

    /**
     * Initial values match defaults(); the static block below overwrites all of them through load
     * before any getter can run.
     */
    private static double radioTargetRange = 500.0D;
    private static int maximumWaveSize = 16;
    private static int waveLaunchIntervalTicks = 40;
    private static boolean persistentChunkLoading = true;
    private static int maximumPersistentDrones = 16;
    private static int waitingChunkRadius = 2;
    private static int flightChunkRadius = 4;
    private static int waveChunkRadius = 3;

    static {
        load();
    }

    private DroneFixesConfig() {
    }

    public static synchronized void load() {
        Properties properties = defaults();
        try {
            // The config directory is created first, so writing a missing file does not fail on a
            // missing parent.
            Files.createDirectories(CONFIG_PATH.getParent());
            if (Files.isRegularFile(CONFIG_PATH)) {
                try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                    properties.load(reader);
                }
            } else {
                // CREATE_NEW makes the write fail rather than overwrite if a file appears between
                // the check and the write; that failure lands in the catch below.
                try (Writer writer = Files.newBufferedWriter(
                        CONFIG_PATH, StandardCharsets.UTF_8, StandardOpenOption.CREATE_NEW)) {
                    properties.store(writer, "Smart Shahed Swarm 1.7.4-beta.2 — restart Minecraft after editing");
                }
            }
        } catch (IOException ex) {
            // On any IOException the settings still come from the pre-filled defaults, plus
            // whatever keys were read before the error.
            System.err.println("[Smart Shahed Swarm] Cannot read config: " + ex.getMessage());
        }

        // Because defaults() supplies every key, a key missing from the file keeps its default;
        // the fallback arguments only matter when the text does not parse.
        radioTargetRange = decimal(properties, "shahed.radioTargetRange", 500.0D, 64.0D, 2048.0D);
        maximumWaveSize = integer(properties, "shahed.maximumWaveSize", 16, 1, 64);
        waveLaunchIntervalTicks = integer(properties, "shahed.waveLaunchIntervalTicks", 40, 10, 200);
        persistentChunkLoading = bool(properties, "shahed.persistentChunkLoading", true);
        maximumPersistentDrones = integer(properties, "shahed.maximumPersistentDrones", 16, 1, 64);
        // The ranges are narrow and uneven: waitingChunkRadius 1 to 3, flightChunkRadius 1 to 4
        // with default 4, and waveChunkRadius 3 to 4, so a file value of 2 for the wave radius
        // becomes 3.
        waitingChunkRadius = integer(properties, "shahed.waitingChunkRadius", 2, 1, 3);
        flightChunkRadius = integer(properties, "shahed.flightChunkRadius", 4, 1, 4);
        waveChunkRadius = integer(properties, "shahed.waveChunkRadius", 3, 3, 4);
        System.out.println("[Smart Shahed Swarm] Config loaded from " + CONFIG_PATH
                + " (waveLimit=" + maximumWaveSize
                + ", intervalTicks=" + waveLaunchIntervalTicks
                + ", chunkLimit=" + maximumPersistentDrones + ")");
    }

    private static Properties defaults() {
        Properties properties = new Properties();
        properties.setProperty("shahed.radioTargetRange", "500.0");
        properties.setProperty("shahed.maximumWaveSize", "16");
        properties.setProperty("shahed.waveLaunchIntervalTicks", "40");
        properties.setProperty("shahed.persistentChunkLoading", "true");
        properties.setProperty("shahed.maximumPersistentDrones", "16");
        properties.setProperty("shahed.waitingChunkRadius", "2");
        properties.setProperty("shahed.flightChunkRadius", "4");
        properties.setProperty("shahed.waveChunkRadius", "3");
        return properties;
    }

    /**
     * Boolean.parseBoolean accepts only "true" in any case, so "yes" or "1" give false, not the
     * fallback.
     */
    private static boolean bool(Properties properties, String key, boolean fallback) {
        String raw = properties.getProperty(key);
        return raw == null ? fallback : Boolean.parseBoolean(raw.trim());
    }

    /**
     * Out-of-range numbers are clamped rather than rejected. For maximumWaveSize, "100" gives 64,
     * "0" gives 1, and "abc" gives the fallback 16.
     */
    private static int integer(Properties properties, String key, int fallback, int minimum, int maximum) {
        try {
            int value = Integer.parseInt(properties.getProperty(key, String.valueOf(fallback)).trim());
            return Math.max(minimum, Math.min(maximum, value));
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    private static double decimal(
            Properties properties, String key, double fallback, double minimum, double maximum) {
        try {
            double value = Double.parseDouble(properties.getProperty(key, String.valueOf(fallback)).trim());
            // Double.parseDouble accepts "NaN" and "Infinity"; those are replaced by the fallback
            // before clamping, so radioTargetRange stays between 64 and 2048.
            value = Double.isFinite(value) ? value : fallback;
            return Math.max(minimum, Math.min(maximum, value));
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    public static double radioTargetRange() {
        return radioTargetRange;
    }

    public static int maximumWaveSize() {
        return maximumWaveSize;
    }

    public static int waveLaunchIntervalTicks() {
        return waveLaunchIntervalTicks;
    }

    public static boolean persistentChunkLoading() {
        return persistentChunkLoading;
    }

    public static int maximumPersistentDrones() {
        return maximumPersistentDrones;
    }

    public static int waitingChunkRadius() {
        return waitingChunkRadius;
    }

    public static int flightChunkRadius() {
        return flightChunkRadius;
    }

    public static int waveChunkRadius() {
        return waveChunkRadius;
    }
}
