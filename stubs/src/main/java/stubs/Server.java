// Stand-in for a Minecraft server with Fabric Loader, run by lines on standard input.
package stubs;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class Server {
    // The online players' command sources, which hold their permission levels.
    private final Map<String, class_2168> players = new LinkedHashMap<>();

    /**
     * Returns the server itself, in place of the separate manager object that a Minecraft server
     * returns.
     */
    public Server method_3760() {
        return this;
    }

    public List<class_3222> method_14571() {
        return players.values().stream().map(class_2168::player).toList();
    }

    public static void main(String[] args) throws Exception {
        String mod = new String(Server.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        Class<?> entry = Class.forName(mod.replaceAll("(?s).*\"main\"\\W*([\\w.]+).*", "$1"));
        ((ModInitializer) entry.getConstructor().newInstance()).onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Both extra callback arguments are null here, where Fabric passes the registry access and
        // the environment.
        CommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null, null));
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            class_2168 source = new class_2168(server, null, 4);
            if (words[0].equals("join")) {
                class_3222 player = new class_3222(words[1]);
                for (int i = 3; i < words.length; i++) {
                    String[] stack = words[i].split("\\*");
                    player.method_31548().method_5447(i - 3, new class_1799(stack[0], Integer.parseInt(stack[1])));
                }
                server.players.put(words[1], new class_2168(server, player, Integer.parseInt(words[2])));
                player.field_7498.method_7623();
                continue;
            }
            if (words[0].equals("leave")) {
                server.players.remove(words[1]);
                continue;
            }
            if (words[0].endsWith(":")) {
                source = server.players.get(words[0].replace(":", ""));
                line = line.substring(words[0].length() + 1);
            }
            try {
                // A line ending in " ?" prints the completions for the words before it instead of
                // running them.
                if (line.endsWith(" ?")) {
                    System.out.println(
                            dispatcher.getCompletionSuggestions(line.substring(0, line.length() - 2), source));
                } else {
                    dispatcher.execute(line, source);
                }
            } catch (CommandSyntaxException e) {
                source.method_9213(class_2561.method_43470(e.getMessage()));
            }
        }
    }
}
