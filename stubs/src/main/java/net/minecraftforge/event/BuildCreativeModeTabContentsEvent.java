// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey tabKey;
    public final List<Item> accepted = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey tabKey) { this.tabKey = tabKey; }
    public ResourceKey getTabKey() { return tabKey; }
    /**
     * Accepted items are only collected in this list, never added to any creative tab.
     */
    public void accept(Supplier<? extends Item> item) { accepted.add(item.get()); }
}
