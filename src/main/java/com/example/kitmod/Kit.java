package com.example.kitmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Snapshot of the contents of every slot in a player's inventory.
 */
public final class Kit {

    /**
     * Each Kit owns its list; only fromInventory builds one, from a list it has just created.
     */
    private final List<class_1799> slots;

    private Kit(List<class_1799> slots) {
        this.slots = slots;
    }

    /** Captures a deep copy of the given inventory. */
    public static Kit fromInventory(class_1661 inv) {
        int n = inv.method_5439();
        List<class_1799> slots = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            slots.add(inv.method_5438(i).method_7972());
        }
        return new Kit(slots);
    }

    /** Clears the player's inventory and loads this kit's contents. */
    public void applyTo(class_3222 player) {
        class_1661 inv = player.method_31548();
        inv.method_5448();
        // A kit loads only as many slots as both sides have, e.g. 41 saved entries into a 36-slot
        // inventory fill slots 0 to 35 only.
        int count = Math.min(slots.size(), inv.method_5439());
        for (int i = 0; i < count; i++) {
            inv.method_5447(i, slots.get(i).method_7972());
        }
        player.field_7498.method_7623();
        player.field_7512.method_7623();
    }
}
