// Stand-in for Superb Warfare's MonitorItem.
package com.atsuishio.superbwarfare.item.misc;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MonitorItem extends Item {
    public MonitorItem(Properties properties) { super(properties); }
    public static void disLink(ItemStack stack, Player player) {
        stack.m_41784_().m_128359_("LinkedDrone", "");
    }
}
