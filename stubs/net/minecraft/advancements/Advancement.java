// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds a plain title and criterion-name list, unlike Minecraft.
 */
public class Advancement {
	private final ResourceLocation id;
	private final String title;
	private final List<String> criteria;

	public Advancement(ResourceLocation id, String title, List<String> criteria) {
		this.id = id;
		this.title = title;
		this.criteria = criteria;
	}

	public ResourceLocation getId() { return id; }
	public String getTitle() { return title; }
	public List<String> getCriteria() { return criteria; }
}
