/*
 * Tries three candidate rectangles in a fixed order and returns the first that stays inside the
 * screen margins and keeps clear of every occupied widget.
 */
package ru.telravia.smartshahed.client;

import java.util.List;

/** Выбирает место для кнопки сайта без пересечения с видимыми виджетами экрана. */
public final class MenuButtonLayout {
    public record Rect(int x, int y, int width, int height) {
        /**
         * Each box is grown by 3 pixels, so rectangles closer than 3 pixels also count as
         * overlapping.
         */
        boolean overlaps(Rect other) {
            return x < other.x + other.width + 3
                && x + width + 3 > other.x
                && y < other.y + other.height + 3
                && y + height + 3 > other.y;
        }
    }

    private MenuButtonLayout() {}

    public static Rect place(int screenWidth, int screenHeight, List<Rect> occupied) {
        int preferredX = (screenWidth - 200) / 2;
        int y = screenHeight / 2;
        for (Rect rect : occupied)
            if (rect.x < preferredX + 200 && rect.x + rect.width > preferredX)
                y = Math.max(y, rect.y + rect.height);
        Rect below = new Rect(preferredX, y + 6, 200, 20);
        if (fits(below, screenWidth, screenHeight, occupied)) return below;
        // If the centred spot does not fit, a narrower 104-pixel button is tried in the top-right
        // corner and then in the top-left.
        Rect topRight = new Rect(screenWidth - 112, 8, 104, 20);
        if (fits(topRight, screenWidth, screenHeight, occupied)) return topRight;
        Rect topLeft = new Rect(8, 8, 104, 20);
        return fits(topLeft, screenWidth, screenHeight, occupied) ? topLeft : null;
    }

    private static boolean fits(Rect rect, int screenWidth, int screenHeight, List<Rect> occupied) {
        // Keeps a 4-pixel margin on three sides and leaves the bottom 24 pixels free. With height
        // 240, a button may end no lower than 216.
        return rect.x >= 4 && rect.y >= 4 && rect.x + rect.width <= screenWidth - 4
            && rect.y + rect.height <= screenHeight - 24
            && occupied.stream().noneMatch(rect::overlaps);
    }
}
