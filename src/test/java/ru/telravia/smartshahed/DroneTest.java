/*
 * Drives the mod's drone code by posting game events through ForgeHostExample onto stub levels,
 * players and drones. Player ticks cover releasing a player from a drone's view, level ticks cover
 * the chunk square kept forced around flying drones, and the rest cover config limits and ticket
 * release on unload and stop. Each test ends by deleting the config file and reloading, so one
 * test's settings never reach the next.
 */
package ru.telravia.smartshahed;

import static org.junit.jupiter.api.Assertions.*;
import static ru.telravia.smartshahed.ForgeHostExample.fly;
import static ru.telravia.smartshahed.ForgeHostExample.tick;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

import ru.liko.wrbdrones.entity.AddonDroneEntity;

class DroneTest {
    private static final Path CONFIG = Path.of("config", "smart-shahed-swarm.properties");
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final AddonDroneEntity drone = new AddonDroneEntity(level);
    private final AddonDroneEntity other = new AddonDroneEntity(level);

    @BeforeAll
    static void load() {
        ForgeHostExample.load();
    }

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(CONFIG);
        DroneFixesConfig.load();
    }

    private static void config(String text) throws IOException {
        Files.writeString(CONFIG, text);
        DroneFixesConfig.load();
    }

    private void playerTick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
    }

    /**
     * Runs one END tick and checks every trace fly left: Using off, LinkedDrone emptied, the flags
     * fly set back off, the camera on the player and abilities sent.
     */
    private void assertReleased(ItemStack monitor) {
        playerTick(TickEvent.Phase.END);
        assertFalse(monitor.m_41783_().m_128471_("Using"));
        assertEquals("", monitor.m_41783_().m_128461_("LinkedDrone"));
        assertFalse(player.m_20068_() || player.m_20145_() || player.m_20067_() || player.f_19794_);
        assertSame(player, player.camera);
        assertTrue(player.abilitiesSent);
    }

    /**
     * The stale monitor links other, which is never added to the level, yet the live monitor for
     * drone keeps both Using flags on and the camera on drone.
     */
    @Test
    void liveLinkedDroneKeepsControlBesideAStaleMonitor() {
        level.entities.add(drone);
        ItemStack stale = fly(player, other, other.m_20148_().toString(), true);
        ItemStack live = fly(player, drone, drone.m_20148_().toString(), true);
        playerTick(TickEvent.Phase.END);
        assertTrue(live.m_41783_().m_128471_("Using") && stale.m_41783_().m_128471_("Using"));
        assertSame(drone, player.camera);
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void destroyedOrWreckedDroneEndsControl(boolean wreck) {
        level.entities.add(drone);
        ItemStack monitor = fly(player, drone, drone.m_20148_().toString(), true);
        drone.wreck = wreck;
        drone.alive = wreck;
        playerTick(TickEvent.Phase.START);
        assertTrue(monitor.m_41783_().m_128471_("Using") && player.m_20068_());
        assertReleased(monitor);
        assertNull(drone.controller);
    }

    @Test
    void stuckFlagsResetAMonitorWithoutUsingAndAMalformedLinkCountsAsMissing() {
        // The link is not a UUID and the drone is not in the level, yet the END tick still
        // releases the player as for a missing drone.
        assertReleased(fly(player, drone, "not-a-uuid", false));
    }

    @Test
    void flyingDronesHoldTheirSquareUntilTheyMoveLandOrAreDestroyed() {
        // The default radius 4 gives a 9 by 9 square, 81 chunks: around (10, -3) it runs from (6,
        // -7) to (14, 1); after the move to (11, -3) x starts at 7, so column 6 goes while the
        // count stays 81.
        level.entities.addAll(List.of(drone, other));
        drone.chunk = new ChunkPos(10, -3);
        assertTrue(tick(level, drone).containsAll(Set.of(new ChunkPos(14, 1), new ChunkPos(6, -7))));
        assertEquals(81, tick(level, other).size());
        drone.chunk = new ChunkPos(11, -3);
        other.alive = false;
        assertFalse(tick(level, drone).contains(new ChunkPos(6, -7)));
        assertEquals(81, tick(level, drone).size());
        assertTrue(tick(level, other).isEmpty());
        drone.onGround = true;
        assertTrue(tick(level, drone).isEmpty());
    }

    @Test
    void configLimitsTheDronesAndCanTurnLoadingOff() throws IOException {
        // With a limit of one the pass stops after the first drone listed, drone, so other gets
        // nothing; turning loading off leaves nothing wanted and every ticket goes.
        level.entities.addAll(List.of(drone, other));
        config("shahed.maximumPersistentDrones=1");
        assertEquals(81, tick(level, drone).size());
        assertTrue(tick(level, other).isEmpty());
        config("shahed.persistentChunkLoading=false");
        assertTrue(tick(level, drone).isEmpty());
    }

    @Test
    void unloadAndStopReleaseOnlyTheModsTickets() {
        // A ticket under another mod id and a random owner stands for a foreign ticket; unload and
        // stop each drop the drone's chunks but leave that one.
        UUID owner = UUID.randomUUID();
        ForgeChunkManager.forceChunk(level, "other", owner, 0, 0, true, true);
        level.entities.add(drone);
        tick(level, drone);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(level));
        assertTrue(ForgeChunkManager.forced(level, drone.m_20148_()).isEmpty());
        tick(level, drone);
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        assertTrue(ForgeChunkManager.forced(level, drone.m_20148_()).isEmpty());
        assertEquals(Set.of(new ChunkPos(0, 0)), ForgeChunkManager.forced(level, owner));
    }

    @Test
    void configIsWrittenWhenMissingThenClampedWithBadTextFallingBack() throws IOException {
        Files.deleteIfExists(CONFIG);
        DroneFixesConfig.load();
        assertTrue(Files.readString(CONFIG).contains("shahed.flightChunkRadius=4"));
        // NaN and unparsable text fall back to 500 and 40, out-of-range sizes come back as 64 and
        // 3, and yes reads as false rather than the default on.
        config("shahed.maximumWaveSize=100\nshahed.waveChunkRadius=1\nshahed.radioTargetRange=NaN\n"
                + "shahed.waveLaunchIntervalTicks=soon\nshahed.persistentChunkLoading=yes\n");
        assertEquals(64, DroneFixesConfig.maximumWaveSize());
        assertEquals(3, DroneFixesConfig.waveChunkRadius());
        assertEquals(500.0D, DroneFixesConfig.radioTargetRange());
        assertEquals(40, DroneFixesConfig.waveLaunchIntervalTicks());
        assertFalse(DroneFixesConfig.persistentChunkLoading());
    }
}
