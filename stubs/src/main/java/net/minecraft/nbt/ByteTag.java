// Stand-in for the game's ByteTag, which holds NBT booleans.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {}
