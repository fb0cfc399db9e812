// Stand-in for Minecraft 1.20.1.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.nbt.CompoundTag;

/** What is written is read back in the same order. */
public class FriendlyByteBuf {
	private final ArrayDeque<CompoundTag> written = new ArrayDeque<>();

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		written.addLast(tag.copy());
		return this;
	}

	public CompoundTag m_130260_() { return written.removeFirst(); }
}
