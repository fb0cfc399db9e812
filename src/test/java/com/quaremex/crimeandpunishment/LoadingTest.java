/*
 * Checks what the mod adds when loaded: registry names, the hunter's base attributes, which
 * creative tabs list the chains and the shield with and without operator permission, and the
 * hunter's renderer texture. It also checks placing the pulpit, the pulpit's use as the priest's
 * job site, and the shrine added to five village house pools.
 */
package com.quaremex.crimeandpunishment;

import static com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems.*;
import static net.minecraft.world.item.CreativeModeTabs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.quaremex.crimeandpunishment.client.renderer.TheHunterRenderer;
import com.quaremex.crimeandpunishment.entity.TheHunterEntity;
import com.quaremex.crimeandpunishment.init.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ModLoading;

class LoadingTest {
	@Test
	void loadingRegistersTheBlockItemsHunterAndPriest() {
		Game game = new Game();
		assertEquals(new ResourceLocation("crime_and_punishment", "shield_of_the_honored"), ForgeRegistries.ITEMS.getKey(SHIELD_OF_THE_HONORED.get()));
		assertEquals(new ResourceLocation("crime_and_punishment", "the_priest"),
				ForgeRegistries.VILLAGER_PROFESSIONS.getKey(CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get()));
		TheHunterEntity hunter = CrimeAndPunishmentModEntities.THE_HUNTER.get().m_20615_(game.level());
		// A freshly created hunter starts with the two base values 60 and 64.
		assertEquals(60.0, hunter.m_21051_(Attributes.f_22276_).getValue());
		assertEquals(64.0, hunter.m_21051_(Attributes.f_22277_).getValue());
	}

	@Test
	void creativeTabsListChainsAndShieldWithTheOperatorTabOnlyWithPermission() {
		// The tabs are built twice, once as if the viewer had permission and once as if not, and
		// compared by item.
		var withPermission = ModLoading.buildCreativeTabs(true);
		var without = ModLoading.buildCreativeTabs(false);
		assertEquals(List.of(CHAINS_OF_THE_HONORLESS.get()), items(withPermission.get(f_256731_)));
		assertEquals(List.of(CHAINS_OF_THE_HONORLESS.get(), SHIELD_OF_THE_HONORED.get()), items(withPermission.get(f_256869_)));
		assertEquals(List.of(CHAINS_OF_THE_HONORLESS.get()), items(withPermission.get(f_256837_)));
		// The tab that shows the chains with permission lists nothing without it.
		assertEquals(List.of(), items(without.get(f_256837_)));
		assertEquals(List.of(SHIELD_OF_THE_HONORED.get()), items(without.get(f_256797_)));
	}

	private static List<Item> items(List<ItemStack> stacks) {
		return stacks.stream().map(ItemStack::m_41720_).toList();
	}

	@Test
	void theHunterIsDrawnWithTheZombieTexture() {
		TheHunterRenderer renderer = (TheHunterRenderer) ModLoading.renderers.get(CrimeAndPunishmentModEntities.THE_HUNTER.get());
		// A null entity is passed, so the texture doesn't depend on which hunter is drawn.
		assertEquals(new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png"), renderer.m_5478_(null));
	}

	@Test
	void thePulpitIsPlacedAndIsThePriestsJobSite() {
		Game game = new Game();
		game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PULPIT.get(), 2));
		BlockPos ground = new BlockPos(2, Game.GROUND - 1, 2);
		// Used on the top face of the block at GROUND - 1, the item places the pulpit at GROUND.
		assertEquals(InteractionResult.SUCCESS, PULPIT.get().m_6225_(new UseOnContext(game.player, InteractionHand.MAIN_HAND, ground, Direction.UP)));
		BlockState placed = game.level().m_8055_(ground.above());
		assertSame(CrimeAndPunishmentModBlocks.PULPIT.get(), placed.getBlock());
		PoiType pulpit = CrimeAndPunishmentModVillagerProfessions.PULPIT.get();
		assertTrue(pulpit.is(placed));
		// The profession's predicates test holders, so the POI type is fetched as its registry
		// holder.
		var holder = ((MappedRegistry<PoiType>) ForgeRegistries.POI_TYPES).getHolder(pulpit);
		VillagerProfession priest = CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get();
		// Both predicates accepting it means a villager can claim the pulpit and keep it.
		assertTrue(priest.acquirableJobSite().test(holder) && priest.heldJobSite().test(holder));
	}

	@Test
	void theShrineJoinsTheFiveVillageHousePoolsWithWeightThree() {
		Game game = new Game();
		var pools = game.server.m_206579_().m_6632_(Registries.f_256948_).orElseThrow();
		for (String village : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
			StructureTemplatePool pool = pools.m_7745_(new ResourceLocation("minecraft", "village/" + village + "/houses"));
			// The shrine sits at the end of each pool's raw list, as a template id paired with its
			// weight.
			var added = pool.getRawTemplates().get(pool.getRawTemplates().size() - 1);
			assertEquals("crime_and_punishment:shrine_first", added.getFirst().getLocation());
			assertEquals(3, added.getSecond());
			// The expanded template list holds one entry per weight unit, so weight 3 shows up 3
			// times.
			assertEquals(3, pool.getTemplates().stream().map(StructurePoolElement::getLocation).filter(added.getFirst().getLocation()::equals).count());
		}
	}
}
