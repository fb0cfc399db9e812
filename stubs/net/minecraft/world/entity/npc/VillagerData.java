// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.npc;

public class VillagerData {
	private final VillagerProfession profession;
	private final int level;

	public VillagerData(VillagerProfession profession, int level) {
		this.profession = profession;
		this.level = level;
	}

	public VillagerProfession m_35571_() { return profession; }
	/** setProfession: a copy with the new profession */
	public VillagerData m_35565_(VillagerProfession profession) { return new VillagerData(profession, level); }
}
