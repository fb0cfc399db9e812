// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class StructureTemplatePool {
	/** rawTemplates: each element with its weight */
	private List<Pair<StructurePoolElement, Integer>> f_210559_;
	/** templates: each element as many times as its weight */
	private final ObjectArrayList<StructurePoolElement> f_210560_ = new ObjectArrayList<>();

	public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> rawTemplates) {
		this.f_210559_ = List.copyOf(rawTemplates);
		for (Pair<StructurePoolElement, Integer> pair : rawTemplates)
			for (int i = 0; i < pair.getSecond(); i++) f_210560_.add(pair.getFirst());
	}

	public List<Pair<StructurePoolElement, Integer>> getRawTemplates() { return f_210559_; }
	public List<StructurePoolElement> getTemplates() { return f_210560_; }
	public enum Projection { RIGID }
}
