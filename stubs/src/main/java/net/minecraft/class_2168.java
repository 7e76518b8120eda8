// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import stubs.Server;

public record class_2168(Server server, class_3222 player, int level) {
    public class_12094 method_75037() {
        return new class_12094(level);
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public Server method_9211() {
        return server;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) {
        // The boolean is ignored here, while Minecraft's ServerCommandSource uses it to also send
        // the feedback to operators.
        System.out.println(feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        System.out.println("Error: " + message.getString());
    }
}
