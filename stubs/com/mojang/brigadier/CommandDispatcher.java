// Stand-in for Brigadier's CommandDispatcher: walks the command tree word by word, runs the command and offers completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        this.root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(input, context);
        if (node.command() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command().run(context);
    }

    /** The completions of the last word of the input. */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        int space = input.lastIndexOf(' ');
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = space < 0 ? this.root : walk(input.substring(0, space), context);
        return node.suggest(input.substring(space + 1), context);
    }

    private ArgumentBuilder<S> walk(String input, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = this.root;
        // Splitting on spaces means no argument can hold a space, unlike Brigadier, whose quoted
        // and greedy string arguments can.
        for (String word : input.trim().split(" +")) {
            node = node.child(word, context);
        }
        return node;
    }
}
