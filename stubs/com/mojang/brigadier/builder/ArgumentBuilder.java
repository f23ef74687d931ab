// Stand-in for Brigadier's literal and argument builders in one class: a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    private final String name;
    /** Null for a literal. */
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;
    private SuggestionProvider<S> suggestions;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        this.children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(SuggestionProvider<S> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    public Command<S> command() {
        return this.command;
    }

    /** The child the word leads to: a literal of that name, else an argument that parses it. */
    public ArgumentBuilder<S> child(String word, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : this.children) {
            if (child.type == null && child.name.equals(word) && child.requirement.test(context.getSource())) {
                return child;
            }
        }
        // Only the first argument child whose requirement passes is tried, and its parse error
        // ends the walk; Brigadier tries each such child and keeps the best parse.
        for (ArgumentBuilder<S> child : this.children) {
            if (child.type != null && child.requirement.test(context.getSource())) {
                context.putArgument(child.name, child.type.parse(word));
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }

    public List<String> suggest(String word, CommandContext<S> context) throws CommandSyntaxException {
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S> child : this.children) {
            if (!child.requirement.test(context.getSource())) {
                continue;
            }
            // This is a case-sensitive prefix match, where Brigadier compares literals in lower
            // case.
            if (child.type == null && child.name.startsWith(word)) {
                result.add(child.name);
            } else if (child.suggestions != null) {
                result.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(word)).join().list());
            }
        }
        return result;
    }
}
