// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Plain text; the styles are not drawn in the stand-in. */
public class MutableComponent implements Component {
	private final String text;

	public MutableComponent(String text) { this.text = text; }

	public MutableComponent m_130940_(ChatFormatting format) { return this; }
	public MutableComponent m_130944_(ChatFormatting... formats) { return this; }
	@Override
	public String getString() { return text; }
}
