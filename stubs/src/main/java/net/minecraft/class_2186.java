// Stand-in for Minecraft's EntityArgumentType, for one player.
package net.minecraft;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 {
    public static class_2186 method_9305() {
        return new class_2186();
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name)
            throws CommandSyntaxException {
        String word = StringArgumentType.getString(context, name);
        // Only exact names match here, while Minecraft's argument also accepts selectors such as
        // @p.
        return context.getSource().method_9211().method_3760().method_14571().stream()
                .filter(player -> player.name.equals(word)).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
