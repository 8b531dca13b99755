/*
 * Holds blacklists of block entity types and entity types that acceleration must skip, built from
 * config by reload and read through the two allows methods. Until reload runs, both sets are
 * empty. reload builds new sets completely and then swaps them into volatile fields, so a reader
 * sees a whole set and never one being filled. Block entities in this mod's namespace and all
 * players are rejected regardless of config.
 */
package jp.norrilor.taikun.mektimeaccel.time;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 擬似ティックの対象外とするフィルタを纏めておく.
 * リストは設定のブラックリストから構築し、{@link #reload()}で再構築する.
 */
public final class TickFilters
{
	/**
	 * The initial sets are immutable; later ones are replaced whole by reload and not modified
	 * after they are assigned.
	 */
	private static volatile Set<BlockEntityType<?>> blockEntities = Set.of();
	private static volatile Set<EntityType<?>> entities = Set.of();

	private TickFilters() {}

	public static void reload()
	{
		// The backing IdentityHashMap compares types by reference.
		final Set<BlockEntityType<?>> newBlockEntities = Collections.newSetFromMap(new IdentityHashMap<>());
		resolve(MTConfig.BLACKLIST_BLOCK_ENTITIES.get(),
				rl -> {
					final var t = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(rl);
					// An id with no registered block entity type gives null and is dropped
					// silently.
					if (t != null) newBlockEntities.add(t);
				});
		final Set<EntityType<?>> newEntities = Collections.newSetFromMap(new IdentityHashMap<>());
		resolve(MTConfig.BLACKLIST_ENTITIES.get(),
				rl -> {
					// containsKey is checked first, so an unknown entity id is dropped instead of
					// being mapped to whatever getValue returns for a missing key.
					if (ForgeRegistries.ENTITY_TYPES.containsKey(rl))
						newEntities.add(ForgeRegistries.ENTITY_TYPES.getValue(rl));
				});
		// The two writes are separate, so a reader between them can see the new block entity set
		// together with the old entity set.
		blockEntities = newBlockEntities;
		entities = newEntities;
	}

	private static void resolve(
			final List<? extends String> ids, final Consumer<ResourceLocation> out)
	{
		for (final String id : ids)
		{
			final ResourceLocation rl = ResourceLocation.m_135820_(id);
			// Any id for which m_135820_ returns null is skipped.
			if (rl != null) out.accept(rl);
		}
	}

	/** このBEがティック対象になりうるか. */
	public static boolean allows(final BlockEntity be)
	{
		final BlockEntityType<?> type = be.m_58903_();
		if (blockEntities.contains(type)) return false;
		//	このMOD自身のBEは対象外.
		final ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
		// A type with no registry key is allowed; any type whose m_135827_ equals MODID is
		// rejected even when it is not blacklisted.
		return id == null || !MekTimeAccel.MODID.equals(id.m_135827_());
	}

	/** このエンティティが加速対象となりうるか（プレイヤーは常に除外）. */
	public static boolean allows(final Entity e)
	{
		return !(e instanceof Player) && !entities.contains(e.m_6095_());
	}
}
