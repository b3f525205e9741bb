package evdavo;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import evdavo.item.TimberfellAxeItem;

public class TimberfellAxe implements ModInitializer {
    public static final String MOD_ID = "timberfell-axe-altwdmx4";


    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


    /**
     * Null until onInitialize assigns it; the item-group callback reads it only later.
     */
    public static class_1792 TimberfellAxe_ITEM;


    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Timberfell Axe Mod!");

        class_2960 itemID = class_2960.method_60655(MOD_ID, "evdavo");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemID);
        // Stack size 1 is set both on these settings and inside the factory; the key is attached
        // here and again in registerItem.
        TimberfellAxe_ITEM = registerItem(itemKey, (settings) -> new TimberfellAxeItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

        // The lambda reads TimberfellAxe_ITEM when the event fires, not now, so it sees the
        // registered item.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(TimberfellAxe_ITEM));
    }

    /**
     * Attaches the key before the factory runs, so the item is built from settings that already
     * carry it.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 settingsWithID = settings.method_63686(key);
        T item = factory.apply(settingsWithID);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
