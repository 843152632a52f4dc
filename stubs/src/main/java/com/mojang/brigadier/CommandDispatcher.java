// Stand-in for Brigadier's CommandDispatcher: walks a command line word by word down the registered tree and runs the command it ends on.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /**
     * Takes the first child that parses each word, in registration order, and register returns
     * nothing; Brigadier's register returns the built node and merges same-named literals, and its
     * parser tries every child that could match.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = null;
            for (ArgumentBuilder<S, ?> option : options) {
                Object value = option.parse(word);
                if (value == null) continue;
                if (option instanceof RequiredArgumentBuilder<?, ?> argument) arguments.put(argument.getName(), value);
                node = option;
                break;
            }
            if (node == null) break;
            options = node.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException(() -> "Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
