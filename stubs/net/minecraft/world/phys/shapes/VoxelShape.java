// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys.shapes;

/**
 * Only empty or a full cube, unlike Minecraft's arbitrary shapes.
 */
public class VoxelShape {
	private static final VoxelShape BLOCK = new VoxelShape(false);
	private static final VoxelShape EMPTY = new VoxelShape(true);
	private final boolean empty;
	private VoxelShape(boolean empty) { this.empty = empty; }
	public static VoxelShape block() { return BLOCK; }
	public static VoxelShape empty() { return EMPTY; }
	public boolean m_83281_() { return empty; }
}
