// Stand-in for Brigadier's Message: text.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
