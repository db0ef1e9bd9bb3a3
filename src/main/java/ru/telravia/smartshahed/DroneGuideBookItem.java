/*
 * Written-book item whose tag is filled with a fixed set of guide pages the first time it is used
 * or its tooltip is built. The READY flag in the stack tag keeps later calls from rebuilding them.
 * Use fills the pages on both sides but opens the screen through ShahedBookClientHooks only when
 * level.m_5776_() is true, and the result holder gets that same value. The tooltip appends three
 * extra lines after the inherited ones. page wraps each text into an escaped JSON component, while
 * the last page is written as raw JSON with a click event.
 */
package ru.telravia.smartshahed;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.level.Level;

/**
 * Written-book guide whose pages are filled in the first time it is used or its tooltip is shown.
 */
public final class DroneGuideBookItem extends WrittenBookItem {
    /**
     * Stacks carrying only a different marker key fail this check, so changing the value makes
     * existing books rebuild their pages on next use or tooltip.
     */
    private static final String READY = "SmartShahedGuideReadyV3";

    public DroneGuideBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        populateManual(stack);
        if (level.m_5776_()) {
            ShahedBookClientHooks.openManual(stack);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(
            ItemStack stack, @Nullable Level level, List<Component> lines, TooltipFlag flag) {
        // Filling here means a book only ever hovered, never used, still gets pages; it runs
        // before super so the inherited tooltip sees the filled tag.
        populateManual(stack);
        super.m_7373_(stack, level, lines, flag);
        lines.add(Component.m_237113_("§bПонятная инструкция по управлению роем"));
        lines.add(Component.m_237113_("§7Обновления на swarmmods.example"));
        lines.add(Component.m_237113_("§9https://swarmmods.example"));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    /**
     * Visible within the package, and idempotent: once READY is set it returns at once, leaving
     * any pages stored after that untouched.
     */
    static void populateManual(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128471_(READY)) {
            return;
        }
        tag.m_128359_("title", "Инструкция: умный рой Shahed");
        tag.m_128359_("author", "SWARMMODS · SKYCREW");
        tag.m_128405_("generation", 0);
        tag.m_128379_("resolved", true);
        // Pages are appended in call order, so reading order is exactly the order of the page
        // calls below.
        ListTag pages = new ListTag();
        page(pages, "§lУМНЫЙ РОЙ SHAHED§r\n\nПонятная инструкция по выбору дронов, назначению цели и последовательному запуску роя.");
        page(pages, "§lО МОДЕРНИЗАЦИИ§r\n\nДополнение проекта §bSKYCREW§r. Сайт: §bswarmmods.example§r.\n\nАвтор модернизации: проект канала SKYCREW.\n\n§9https://swarmmods.example§r");
        page(pages, "§l1. СОБЕРИ РОЙ§r\n\nВозьми одно тактическое радио WRBDrones.\n\nНажимай ПКМ этим радио по каждому нужному Shahed-136.\n\nПульт покажет количество выбранных аппаратов.");
        page(pages, "§l2. ИСПРАВЬ ВЫБОР§r\n\nShift + ПКМ по выбранному Shahed убирает только его из роя.\n\nПовторный обычный клик делает аппарат главным для настройки, но не удаляет остальных.");
        page(pages, "§l3. НАЗНАЧЬ ЦЕЛЬ§r\n\nПосле выбора роя нажми ПКМ радио в воздух.\n\nВ штатном меню задай одну общую цель, скорость, высоту и режим уклонения. Можно выбрать точку по взгляду.");
        page(pages, "§l4. ЗАПУСТИ§r\n\nНажми обычную кнопку ЗАПУСК.\n\nВся выбранная группа получит общую миссию. Первый аппарат стартует через секунду, следующие — по очереди с безопасным интервалом.");
        page(pages, "§l5. ОТЛОЖЕННЫЙ ПУСК§r\n\nShift + ЗАПУСК в меню только сохраняет миссию.\n\nКогда будешь готов, сделай Shift + ПКМ радио в воздух — рой начнёт последовательный старт.");
        page(pages, "§l6. УМНЫЙ ПОЛЁТ§r\n\nShahed держится над рельефом, обходит ранние препятствия, восстанавливает маршрут после столкновений и начинает снижение возле цели.");
        page(pages, "§l7. ВАЖНО§r\n\nДальние аппараты временно поддерживают нужные чанки загруженными. Размер роя и интервал запуска меняются в config/smart-shahed-swarm.properties.");
        // Already JSON, so it bypasses page(); passing it through page() would escape its quotes
        // again and the book would show the raw JSON text.
        pages.add(StringTag.m_129297_("{\"text\":\"swarmmods.example\\nМоды и обновления\\n\\nНажми здесь, чтобы открыть сайт\",\"color\":\"aqua\",\"bold\":true,\"underlined\":true,\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://swarmmods.example\"}}"));
        tag.m_128365_("pages", pages);
        // READY is written only after pages is stored, so a stack without the flag always gets the
        // complete page set and title rewritten.
        tag.m_128379_(READY, true);
    }

    /**
     * Backslashes are doubled first; otherwise the backslashes added for quotes and newlines would
     * be doubled too. Example: the input a"b yields {"text":"a\"b"}, and a newline becomes the two
     * characters backslash and n.
     */
    private static void page(ListTag pages, String text) {
        pages.add(StringTag.m_129297_("{\"text\":\"" + text
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n") + "\"}"));
    }
}
