// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/** A piece placed from a structure template, named by its id. */
public class StructurePoolElement {
	private final String location;

	private StructurePoolElement(String location) { this.location = location; }

	public static Function<StructureTemplatePool.Projection, StructurePoolElement> m_210531_(String id, Holder<StructureProcessorList> processors) {
		return projection -> new StructurePoolElement(id);
	}

	public String getLocation() { return location; }
}
