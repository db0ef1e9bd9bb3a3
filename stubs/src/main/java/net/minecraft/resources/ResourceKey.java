// Stand-in for the game's ResourceKey.
package net.minecraft.resources;

public record ResourceKey(ResourceLocation location) {
    public ResourceLocation m_135782_() { return location; }
}
