// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /**
     * A plain map keyed by string, not a Forge registry.
     */
    public static final Map<String, Item> ITEMS = new HashMap<>();
    private ForgeRegistries() {}
}
