// Stand-in for Brigadier's RequiredArgumentBuilder: a node that parses its word through its argument type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Takes any word; Brigadier would try a matching literal sibling first.
     */
    @Override
    public boolean accepts(String word, Map<String, Object> arguments) {
        arguments.put(name, type.parse(word));
        return true;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }
}
