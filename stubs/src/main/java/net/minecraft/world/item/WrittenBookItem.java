// Stand-in for the game's WrittenBookItem.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class WrittenBookItem extends Item {
    public WrittenBookItem(Properties properties) { super(properties); }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        // A literal line is added even when there is no author, and there is no generation line as
        // in the game.
        if (tag != null) lines.add(Component.m_237113_("by " + tag.m_128461_("author")));
    }
    public boolean m_5812_(ItemStack stack) { return true; }
}
