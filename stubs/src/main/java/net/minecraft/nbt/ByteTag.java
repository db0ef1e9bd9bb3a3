// Stand-in for the game's ByteTag.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {}
