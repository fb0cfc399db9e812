// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public static class Properties {
		public float strength;
		public static Properties m_284310_() { return new Properties(); }
		public Properties m_60978_(float strength) {
			this.strength = strength;
			return this;
		}
	}
}
