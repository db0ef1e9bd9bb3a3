// Stand-in for the game's IntTag.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {}
