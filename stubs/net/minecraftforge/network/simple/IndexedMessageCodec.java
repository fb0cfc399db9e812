// Stand-in for Forge 47.
package net.minecraftforge.network.simple;

public class IndexedMessageCodec {
	/** What registerMessage hands back, as Forge's does. */
	public static class MessageHandler<M> {
	}
}
