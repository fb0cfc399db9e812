// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla items the mod names; those known here only by their field get that name as their id. */
public class Items {
	public static final Item AIR = item("air");
	public static final Item f_42616_ = item("emerald");
	public static final Item f_42680_ = item("player_head");
	public static final Item f_42517_ = item("book");
	public static final Item f_42614_ = item("writable_book");
	public static final Item f_42417_ = item("f_42417_");
	public static final Item f_42612_ = item("f_42612_");
	public static final Item f_151065_ = item("f_151065_");
	public static final Item f_41939_ = item("f_41939_");
	public static final Item f_42581_ = item("f_42581_");
	public static final Item f_42546_ = item("f_42546_");
	public static final Item f_42754_ = item("f_42754_");
	public static final Item f_42747_ = item("f_42747_");
	public static final Item f_42686_ = item("f_42686_");
	public static final Item f_42758_ = item("f_42758_");
	public static final Item f_42779_ = item("f_42779_");

	private static Item item(String name) {
		// Every entry is a plain Item here, so none behaves like Minecraft's subclasses, such as a
		// head that places or a book that can be written.
		Item item = new Item(new Item.Properties());
		((net.minecraft.core.MappedRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("minecraft", name), item);
		return item;
	}
}
