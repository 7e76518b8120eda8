/*
 * Provides an operator-only /kit command that saves inventory snapshots under a name and hands
 * them back to one player, every online player, or every player with a randomly drawn kit. All
 * subcommands share the static KITS map: save writes to it, and the three give paths only read it,
 * so a kit must be saved before it can be given. Each give path calls Kit.applyTo, which clears
 * the target's inventory before loading a copy, so nothing already held survives.
 */
package com.example.kitmod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_12087;
import net.minecraft.class_12094;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Registers the {@code /kit} command tree:
 * <ul>
 *   <li>{@code /kit save <name>} — snapshot your inventory as a named kit.</li>
 *   <li>{@code /kit give <player> <name>} — give a kit to one player.</li>
 *   <li>{@code /kit giveall <name>} — give a kit to every online player.</li>
 *   <li>{@code /kit randomall} — assign a random kit (from those saved) to every
 *       online player.</li>
 * </ul>
 * All subcommands require permission level 2 (operator).
 */
public final class KitCommand {

    /** In-memory kit storage, keyed by kit name. */
    private static final Map<String, Kit> KITS = new HashMap<>();

    /**
     * Shared across randomAll calls and created without a seed, so the draws differ from run to
     * run.
     */
    private static final Random RANDOM = new Random();

    /**
     * Built once and checked by the requires predicate on the root node, so every subcommand
     * inherits the same requirement.
     */
    private static final class_12087 OP_LEVEL_2 =
            new class_12087.class_12089(class_12094.field_63198);

    /** Suggestion provider that offers the currently saved kit names. */
    private static final SuggestionProvider<class_2168> KIT_SUGGESTIONS =
            (context, builder) -> {
                // Reads KITS each time suggestions are requested, so a kit saved moments ago is
                // offered at once; order follows HashMap iteration, not name order.
                for (String name : KITS.keySet()) {
                    builder.suggest(name);
                }
                return builder.buildFuture();
            };

    private KitCommand() {}

    /** Registers {@code /kit} and all its subcommands. */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // StringArgumentType.word() stops kit names from containing spaces; save has no
        // suggestions because it usually introduces a new name.
        dispatcher.register(class_2170.method_9247("kit")
                .requires(source -> source.method_75037().hasPermission(OP_LEVEL_2))

                // /kit save <name>
                .then(class_2170.method_9247("save")
                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                .executes(KitCommand::saveKit)))

                // /kit give <player> <name>
                .then(class_2170.method_9247("give")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .then(class_2170.method_9244("name", StringArgumentType.word())
                                        .suggests(KIT_SUGGESTIONS)
                                        .executes(KitCommand::giveKit))))

                // /kit giveall <name>
                .then(class_2170.method_9247("giveall")
                        .then(class_2170.method_9244("name", StringArgumentType.word())
                                .suggests(KIT_SUGGESTIONS)
                                .executes(KitCommand::giveAll)))

                // /kit randomall
                .then(class_2170.method_9247("randomall")
                        .executes(KitCommand::randomAll)));
    }

    // ---------------------------------------------------------------------
    // Subcommand implementations
    // ---------------------------------------------------------------------

    private static int saveKit(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_2168 source = ctx.getSource();
        // The throws clause lets a failed player lookup surface as a command error instead of a
        // crash.
        class_3222 player = source.method_9207();
        String name = StringArgumentType.getString(ctx, "name");

        Kit kit = Kit.fromInventory(player.method_31548());
        // An existing kit with the same name is replaced silently; the snapshot is a deep copy, so
        // later inventory changes leave it untouched.
        KITS.put(name, kit);

        source.method_9226(() -> class_2561.method_43470("Saved kit '" + name + "'.")
                .method_27692(class_124.field_1060), false);
        // Returning 1 reports one successful execution to Brigadier.
        return 1;
    }

    private static int giveKit(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_2168 source = ctx.getSource();
        class_3222 target = class_2186.method_9315(ctx, "player");
        String name = StringArgumentType.getString(ctx, "name");

        // An unknown name yields an error message and a result of 0, and no inventory is touched.
        Kit kit = KITS.get(name);
        if (kit == null) {
            source.method_9213(class_2561.method_43470("Kit '" + name + "' does not exist."));
            return 0;
        }

        // applyTo empties the target's inventory first, so items they held before are lost.
        kit.applyTo(target);
        target.method_7353(class_2561.method_43470("You received kit '" + name + "'.")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("Gave kit '" + name + "' to "
                + target.method_5477().getString() + ".").method_27692(class_124.field_1060), true);
        return 1;
    }

    private static int giveAll(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        String name = StringArgumentType.getString(ctx, "name");

        Kit kit = KITS.get(name);
        if (kit == null) {
            source.method_9213(class_2561.method_43470("Kit '" + name + "' does not exist."));
            return 0;
        }

        Collection<class_3222> players =
                source.method_9211().method_3760().method_14571();
        // Checked so the command reports failure instead of claiming it gave the kit to 0 players.
        if (players.isEmpty()) {
            source.method_9213(class_2561.method_43470("No players are online."));
            return 0;
        }

        for (class_3222 p : players) {
            kit.applyTo(p);
            p.method_7353(class_2561.method_43470("You received kit '" + name + "'.")
                    .method_27692(class_124.field_1075), false);
        }

        int count = players.size();
        source.method_9226(() -> class_2561.method_43470("Gave kit '" + name + "' to "
                + count + " player(s).").method_27692(class_124.field_1060), true);
        // The result equals the number of players served, e.g. 3 online players give 3.
        return count;
    }

    private static int randomAll(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        if (KITS.isEmpty()) {
            source.method_9213(class_2561.method_43470("No kits have been saved yet."));
            return 0;
        }

        Collection<class_3222> players =
                source.method_9211().method_3760().method_14571();
        if (players.isEmpty()) {
            source.method_9213(class_2561.method_43470("No players are online."));
            return 0;
        }

        // Copied to a list once so an index can be drawn; with 3 kits nextInt(3) yields 0, 1 or 2
        // with equal chance.
        List<String> names = new ArrayList<>(KITS.keySet());
        for (class_3222 p : players) {
            // Each player gets an independent draw, so several players may receive the same kit.
            String name = names.get(RANDOM.nextInt(names.size()));
            // Never null, since the name came from the key set and the loop does not change the
            // map.
            Kit kit = KITS.get(name);
            kit.applyTo(p);
            p.method_7353(class_2561.method_43470("You received random kit '" + name + "'.")
                    .method_27692(class_124.field_1075), false);
        }

        int count = players.size();
        source.method_9226(() -> class_2561.method_43470("Assigned random kits to "
                + count + " player(s).").method_27692(class_124.field_1060), true);
        return count;
    }
}
