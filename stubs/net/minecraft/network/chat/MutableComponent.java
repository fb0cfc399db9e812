// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<ChatFormatting> style = new ArrayList<>();
	public MutableComponent(String text) { this.text = text; }

	public MutableComponent m_130940_(ChatFormatting format) {
		style.add(format);
		return this;
	}

	public MutableComponent m_130944_(ChatFormatting... formats) {
		for (ChatFormatting f : formats) style.add(f);
		return this;
	}

	public List<ChatFormatting> getStyle() { return style; }
	@Override
	public String getString() { return text; }
}
