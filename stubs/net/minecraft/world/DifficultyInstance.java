// Stand-in for Minecraft 1.20.1.
package net.minecraft.world;

public class DifficultyInstance {
	private final float effective;

	public DifficultyInstance(Difficulty difficulty, long gameTime) {
		// own rule: regional difficulty grows with the world's age over the first 20 days
		effective = difficulty == Difficulty.PEACEFUL ? 0f
				: difficulty.m_19028_() * (0.75f + 0.25f * Math.min(1f, gameTime / 1440000f));
	}

	public float m_19056_() { return effective; }
}
