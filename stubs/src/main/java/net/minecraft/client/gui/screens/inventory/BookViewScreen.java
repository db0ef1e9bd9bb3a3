// Stand-in for the game's BookViewScreen, reading a written book's JSON pages as text.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class BookViewScreen extends Screen {
    public final BookAccess access;
    public BookViewScreen(BookAccess access) { this.access = access; }

    public interface BookAccess { List<String> pages(); }

    public record WrittenBookAccess(List<String> pages) implements BookAccess {
        public WrittenBookAccess(ItemStack stack) { this(read(stack)); }
        private static List<String> read(ItemStack stack) {
            List<String> pages = new ArrayList<>();
            if (stack.m_41783_() != null && stack.m_41783_().m_128423_("pages") instanceof ListTag list) {
                for (Tag page : list) {
                    pages.add(JsonParser.parseString(((StringTag) page).value())
                            .getAsJsonObject().get("text").getAsString());
                }
            }
            return pages;
        }
    }
}
