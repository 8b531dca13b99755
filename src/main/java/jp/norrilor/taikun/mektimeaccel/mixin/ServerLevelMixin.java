package jp.norrilor.taikun.mektimeaccel.mixin;

import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.time.Accelerate;
import jp.norrilor.taikun.mektimeaccel.time.TickZoneHolder;
import jp.norrilor.taikun.mektimeaccel.time.TickZoneManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives each server level its {@link TickZoneManager}, and lets the zones collect the level's
 * random block ticks and entity ticks.
 */
@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin implements TickZoneHolder
{
	@Unique
	private final TickZoneManager mektimeaccel$zones = new TickZoneManager();

	/**
	 * Implements TickZoneHolder for ServerLevel, so code holding a ServerLevel can reach this
	 * level's manager through that interface.
	 */
	@Override
	public TickZoneManager mektimeaccel$getZones()
	{
		return mektimeaccel$zones;
	}

	/** tickChunk: a random tick that a zone collects does not happen. */
	@Redirect(method = "m_8714_", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/block/state/BlockState;m_222972_(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/util/RandomSource;)V"))
	private void mektimeaccel$randomTick(final BlockState state, final ServerLevel level, final BlockPos pos, final RandomSource random)
	{
		// A collected random tick is dropped, not delayed. Otherwise the state's random tick runs
		// with the original arguments.
		if (!mektimeaccel$zones.tryCancel(TickKind.ENVIRONMENTAL, pos, level.m_46467_()))
			state.m_222972_(level, pos, random);
	}

	/** tickNonPassenger: only the ticks that biological flux could speed up can be collected. */
	@Inject(method = "m_8647_", at = @At("HEAD"), cancellable = true)
	private void mektimeaccel$tickEntity(final Entity entity, final CallbackInfo ci)
	{
		// canTickEntity is checked first, so other entities are never offered to the zones.
		// Cancelling at HEAD skips the whole entity tick.
		if (Accelerate.canTickEntity(entity)
				&& mektimeaccel$zones.tryCancel(TickKind.BIOLOGICAL, entity.m_20183_(), ((ServerLevel) (Object) this).m_46467_()))
			ci.cancel();
	}
}
