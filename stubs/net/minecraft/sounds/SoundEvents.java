// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Locations reuse the field names, not Minecraft's sound names.
 */
public class SoundEvents {
	public static final SoundEvent f_12503_ = of("f_12503_");
	public static final SoundEvent f_11749_ = of("f_11749_");
	public static final SoundEvent f_12638_ = of("f_12638_");
	public static final SoundEvent f_11851_ = of("f_11851_");
	public static final SoundEvent f_11837_ = of("f_11837_");
	public static final SoundEvent f_11852_ = of("f_11852_");
	public static final SoundEvent f_12240_ = of("f_12240_");
	public static final SoundEvent f_12243_ = of("f_12243_");
	public static final SoundEvent f_12616_ = of("f_12616_");
	private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
