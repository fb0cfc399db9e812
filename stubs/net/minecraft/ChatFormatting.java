// Stand-in for Minecraft 1.20.1.
package net.minecraft;

public enum ChatFormatting { DARK_RED, DARK_PURPLE, GRAY, AQUA, LIGHT_PURPLE, ITALIC }
