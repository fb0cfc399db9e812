// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/** The vanilla tabs the mod names, with their field names as ids. */
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256731_ = tab("f_256731_");
	public static final ResourceKey<CreativeModeTab> f_256869_ = tab("f_256869_");
	public static final ResourceKey<CreativeModeTab> f_256837_ = tab("f_256837_");
	public static final ResourceKey<CreativeModeTab> f_256797_ = tab("f_256797_");
	/**
	 * VANILLA has no counterpart in Minecraft; it lists just these four keys.
	 */
	public static final List<ResourceKey<CreativeModeTab>> VANILLA = List.of(f_256731_, f_256869_, f_256837_, f_256797_);

	private static ResourceKey<CreativeModeTab> tab(String name) {
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", name));
	}
}
