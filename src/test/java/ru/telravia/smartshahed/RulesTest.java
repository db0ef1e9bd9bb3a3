/*
 * Checks the mod's pure rule methods directly, with no event bus or mod load: mission bounds and
 * speed, the shift-held launch speed, when a radio is re-equipped and how a flag is read with a
 * fallback.
 */
package ru.telravia.smartshahed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class RulesTest {
    private final Item radio = new Item(null);

    /**
     * Every stack shares the one radio item and differs only in its RadioUUID string tag.
     */
    private ItemStack radio(String uuid) {
        var stack = new ItemStack(radio);
        stack.m_41784_().m_128365_("RadioUUID", StringTag.m_129297_(uuid));
        return stack;
    }

    @Test
    void missionChecksTakeBoundsAndOnlyTheMagnitudeOfSpeed() {
        // 29,999,984 is accepted on x and z and 29,999,985 is not, NaN is refused, speed(-12)
        // returns 8 and speed(NaN) returns 0.1.
        assertTrue(MissionRules.target(29_999_984D, -2048D, -29_999_984D));
        assertFalse(MissionRules.target(29_999_985D, 0D, 0D));
        assertFalse(MissionRules.target(0D, 0D, Double.NaN));
        assertTrue(MissionRules.settings(-3F, 2048F));
        assertFalse(MissionRules.settings(0.05F, 0F));
        assertFalse(MissionRules.settings(3F, Float.POSITIVE_INFINITY));
        assertEquals(8F, MissionRules.speed(-12F));
        assertEquals(0.1F, MissionRules.speed(Float.NaN));
    }

    @Test
    void launchSpeedIsNegativeWhileShiftIsHeld() {
        Screen.shiftDown = true;
        // Shift held turns 12 into -8; without it, -3 becomes 3.
        assertEquals(-8F, ShahedClientHooks.encodeLaunchSpeed(12F));
        Screen.shiftDown = false;
        assertEquals(3F, ShahedClientHooks.encodeLaunchSpeed(-3F));
    }

    @Test
    void reequipWhenTheItemOrTheRadioUuidValueDiffers() {
        // The third argument forces a re-equip; otherwise it takes a different item or RadioUUID,
        // and two radios without the tag need none.
        assertTrue(RadioReequipFix.shouldReequip(radio("a"), radio("a"), true));
        assertTrue(RadioReequipFix.shouldReequip(radio("a"), new ItemStack(new Item(null)), false));
        assertTrue(RadioReequipFix.shouldReequip(radio("a"), radio("b"), false));
        assertFalse(RadioReequipFix.shouldReequip(radio("a"), radio("a"), false));
        assertFalse(RadioReequipFix.shouldReequip(new ItemStack(radio), new ItemStack(radio), false));
    }

    @Test
    void flagReadFallsBackUnlessTheKeyIsPresent() {
        assertTrue(Sbw0891Compat.getBoolean(null, "Using", true));
        // A stack with a null item falls back even with Using set, and a present key beats the
        // fallback while another key does not.
        var empty = new ItemStack(null);
        empty.m_41784_().m_128379_("Using", true);
        assertFalse(Sbw0891Compat.getBoolean(empty, "Using", false));
        var stack = new ItemStack(radio);
        assertTrue(Sbw0891Compat.getBoolean(stack, "Using", true));
        stack.m_41784_().m_128379_("Other", false);
        assertTrue(Sbw0891Compat.getBoolean(stack, "Using", true));
        stack.m_41784_().m_128379_("Using", false);
        assertFalse(Sbw0891Compat.getBoolean(stack, "Using", true));
    }
}
