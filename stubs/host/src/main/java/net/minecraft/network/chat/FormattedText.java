// Stand-in for Minecraft 1.20.1's FormattedText: text that can be measured and shown.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
