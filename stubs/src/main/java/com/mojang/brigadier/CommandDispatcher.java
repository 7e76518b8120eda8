// Stand-in for Brigadier's CommandDispatcher, with its node and command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", false);

    public void register(Node<S> node) {
        root.then(node);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        Command<S> command = walk(line, context).command;
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return command.run(context);
    }

    public List<String> getCompletionSuggestions(String line, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        // Literal children suggest nothing here, whereas Brigadier also offers their names.
        for (Node<S> child : walk(line, context).children) {
            if (child.suggestions != null) {
                child.suggestions.getSuggestions(context, builder);
            }
        }
        return builder.buildFuture().join();
    }

    // Each word goes to the first child that the source may use and that takes it, or to a dead end.
    private Node<S> walk(String line, CommandContext<S> context) {
        Node<S> node = root;
        // Splits on single spaces and lets the first fitting child win, in registration order,
        // with argument nodes taking any word; Brigadier parses each argument by its type and
        // prefers a matching literal.
        for (String word : line.split(" ")) {
            node = node.children.stream()
                    .filter(c -> c.requirement.test(context.getSource()) && (c.argument || c.name.equals(word)))
                    .findFirst().orElseGet(() -> new Node<>(word, false));
            if (node.argument) {
                context.words.put(node.name, word);
            }
        }
        return node;
    }

    public static class Node<S> {
        final String name;
        final boolean argument;
        final List<Node<S>> children = new ArrayList<>();
        Predicate<S> requirement = source -> true;
        Command<S> command;
        SuggestionProvider<S> suggestions;

        public Node(String name, boolean argument) {
            this.name = name;
            this.argument = argument;
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public Node<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }

        public Node<S> suggests(SuggestionProvider<S> suggestions) {
            this.suggestions = suggestions;
            return this;
        }
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }
}
