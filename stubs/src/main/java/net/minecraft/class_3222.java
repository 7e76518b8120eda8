// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 {
    final String name;
    private final class_1661 inventory = new class_1661();
    public final class_1703 field_7498 = new class_1703(this);
    /**
     * This is always the same handler here, while a real player's open screen can differ.
     */
    public final class_1703 field_7512 = field_7498;

    public class_3222(String name) {
        this.name = name;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println("[to " + name + "] " + text.getString());
    }
}
