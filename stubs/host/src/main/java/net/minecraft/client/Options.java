// Stand-in for Minecraft 1.20.1's Options.
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;
    /** renderDebug */
    public boolean f_92063_;
}
