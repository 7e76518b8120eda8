// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.stream.IntStream;

public class class_1703 {
    private final class_3222 player;
    private String sent;

    class_1703(class_3222 player) {
        this.player = player;
    }

    public void method_7623() {
        class_1661 inventory = player.method_31548();
        String text = player.name + "'s inventory: " + IntStream.range(0, inventory.method_5439())
                .mapToObj(inventory::method_5438).filter(stack -> stack.count() > 0).toList();
        // Prints the non-empty stacks instead of syncing a client, and only when the text differs
        // from the last print.
        if (!text.equals(sent)) {
            System.out.println(sent = text);
        }
    }
}
