// Stand-in for the game's ChunkPos.
package net.minecraft.world.level;

public final class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;
    public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChunkPos pos && pos.f_45578_ == f_45578_ && pos.f_45579_ == f_45579_;
    }

    /**
     * This hash formula is simpler than the game's, but equality still matches on both
     * coordinates.
     */
    @Override
    public int hashCode() { return 31 * f_45578_ + f_45579_; }
}
