/*
 * Accelerates a box-shaped region placed relative to the accelerator block. Per-axis offsets and
 * sizes define the box, and both are clamped, with the tier capping the size at radius * 2 + 1 per
 * axis. handleSetting changes those six values, then asks for a rescan, saves and pushes an
 * update, so the target lists are rebuilt from the new bounds. findBlockTargets and
 * findEntityTargets both read getAreaMin and getAreaMax. They collect block entities in loaded
 * chunks for mechanical ticks, random-tickable blocks for environmental ticks, and entities inside
 * the box. The offset and size arrays travel through saved NBT, the client update tag and the GUI
 * container trackers.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import java.util.Arrays;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.time.Accelerate;

import mekanism.api.providers.IBlockProvider;
import mekanism.common.block.attribute.Attribute;
import mekanism.common.block.attribute.AttributeTier;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class TileAreaTimeAccelerator extends TileAcceleratorBase implements IAreaVisual {

    /**
     * Setting keys 1 to 3 address the X, Y and Z offsets and keys 4 to 6 address the X, Y and Z
     * sizes; any other key goes to the superclass.
     */
    public static final int SETTING_OFFSET_X = 1;
    public static final int SETTING_SIZE_X = 4;

    private AcceleratorTier tier;
    /**
     * Per-axis shift of the box from f_58858_, indexed 0 = X, 1 = Y, 2 = Z.
     */
    private final int[] offset = new int[3];
    /**
     * Requested edge length per axis; after loading it may exceed the tier maximum, so every read
     * goes through getSize, which caps it.
     */
    private final int[] size = new int[3];
    /**
     * Not written to any tag or tracker, so it starts false on every new instance.
     */
    private boolean clientRendering;

    public TileAreaTimeAccelerator(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
        // Defaults every axis to the tier's full width, giving the largest box around the block.
        Arrays.fill(this.size, getMaxSize());
    }

    @Override
    protected void presetVariables() {
        super.presetVariables();
        // Reads the tier from the block type's AttributeTier; getMaxSize, getMaxMultiplier and
        // getCostFactor all depend on this field.
        tier = ((AttributeTier<AcceleratorTier>) Attribute.get(getBlockType(), AttributeTier.class)).tier();
    }

    public int getMaxSize() {
        // Always odd, so the block can sit in the middle: radius 2 gives 2 * 2 + 1 = 5.
        return tier.getRadius() * 2 + 1;
    }

    public int getOffset(int axis) {
        return offset[axis];
    }

    public int getSize(int axis) {
        // Caps at read time so that a size saved or synced above the current tier maximum still
        // yields a legal box.
        return Math.min(size[axis], getMaxSize());
    }

    @Override
    protected boolean acceptsKind(TickKind kind) {
        // Every tick kind is accepted, so both branches of findBlockTargets can run.
        return true;
    }

    @Override
    public int getMaxMultiplier() {
        return tier.getMaxMultiplier();
    }

    @Override
    protected double getCostFactor() {
        return tier.getCostFactor();
    }

    @Override
    public BlockPos getAreaMin() {
        // Integer division puts the extra block of an even size on the negative side: size 5 with
        // offset 0 gives min at -2, and size 4 also gives min at -2 but max at +1.
        return this.f_58858_.m_7918_(offset[0] - getSize(0) / 2, offset[1] - getSize(1) / 2, offset[2] - getSize(2) / 2);
    }

    @Override
    public BlockPos getAreaMax() {
        // The max corner is inclusive, so the box spans exactly getSize blocks per axis: min -2
        // plus 5 - 1 gives +2.
        return getAreaMin().m_7918_(getSize(0) - 1, getSize(1) - 1, getSize(2) - 1);
    }

    @Override
    public int getAreaColor() {
        return 0xB066FF;
    }

    @Override
    public void handleSetting(int key, int value) {
        // Offsets are clamped to plus or minus MTConfig.AREA_MAX_OFFSET: with a limit of 8, a
        // value of 20 stores 8 and -20 stores -8.
        if (key >= SETTING_OFFSET_X && key < SETTING_OFFSET_X + 3) {
            int max = MTConfig.AREA_MAX_OFFSET.get();
            offset[key - SETTING_OFFSET_X] = Math.max(-max, Math.min(value, max));
        } else if (key >= SETTING_SIZE_X && key < SETTING_SIZE_X + 3) {
            // Sizes are kept between 1 and the tier width, so a zero or negative request still
            // leaves a one-block box.
            size[key - SETTING_SIZE_X] = Math.max(1, Math.min(value, getMaxSize()));
        } else {
            // Unrecognised keys return early and skip the rescan, save and update below.
            super.handleSetting(key, value);
            return;
        }
        // Only reached after an offset or size changed, so the cached targets follow the new
        // bounds.
        requestRescan();
        markForSave();
        sendUpdatePacket();
    }

    @Override
    protected void findBlockTargets(ServerLevel level, TickKind kind, List<BlockPos> out) {
        BlockPos min = getAreaMin();
        BlockPos max = getAreaMax();
        if (kind == TickKind.MECHANICAL) {
            // Walks block entities chunk by chunk instead of testing every block in the box, then
            // filters them with inside because a chunk extends past the box edges.
            for (int cx = SectionPos.m_123171_(min.m_123341_()), maxCx = SectionPos.m_123171_(max.m_123341_()); cx <= maxCx; cx++) {
                for (int cz = SectionPos.m_123171_(min.m_123343_()), maxCz = SectionPos.m_123171_(max.m_123343_()); cz <= maxCz; cz++) {
                    // ロード済みチャンク内のBEのみ走査する
                    if (!level.m_7232_(cx, cz)) {
                        continue;
                    }
                    LevelChunk chunk = level.m_6325_(cx, cz);
                    for (BlockEntity blockEntity : chunk.m_62954_().values()) {
                        BlockPos pos = blockEntity.m_58899_();
                        // 加速機本体のBEは対象外
                        if (!pos.equals(this.f_58858_) && inside(pos, min, max)
                            && Accelerate.canTickBlockEntity(level, pos)) {
                            out.add(pos.m_7949_());
                        }
                    }
                }
            }
        } else if (kind == TickKind.ENVIRONMENTAL) {
            // Visits every position in the inclusive box, so the work grows with the full volume:
            // a 5 x 5 x 5 box checks 125 positions.
            for (BlockPos pos : BlockPos.m_121940_(min, max)) {
                // ロード確認してからランダムティック可否を判定する
                if (level.m_46749_(pos) && Accelerate.canRandomTick(level, pos)) {
                    // 走査中の可変BlockPosを保持しないようimmutable化
                    out.add(pos.m_7949_());
                }
            }
        }
    }

    private static boolean inside(BlockPos pos, BlockPos min, BlockPos max) {
        // Inclusive at both ends of every axis, matching getAreaMax.
        return pos.m_123341_() >= min.m_123341_() && pos.m_123341_() <= max.m_123341_()
            && pos.m_123342_() >= min.m_123342_() && pos.m_123342_() <= max.m_123342_()
            && pos.m_123343_() >= min.m_123343_() && pos.m_123343_() <= max.m_123343_();
    }

    @Override
    protected void findEntityTargets(ServerLevel level, List<Entity> out) {
        BlockPos min = getAreaMin();
        BlockPos max = getAreaMax();
        // Adds 1 to the max corner because a block coordinate names the cube's lower corner, so
        // the box must reach the far face of the last block.
        AABB box = new AABB(min.m_123341_(), min.m_123342_(), min.m_123343_(),
            max.m_123341_() + 1, max.m_123342_() + 1, max.m_123343_() + 1);
        out.addAll(level.m_6443_(Entity.class, box, Accelerate::canTickEntity));
    }

    @Override
    public boolean isClientRendering() {
        return clientRendering;
    }

    public void toggleClientRendering() {
        clientRendering = !clientRendering;
    }

    public AABB getRenderBoundingBox() {
        BlockPos min = getAreaMin();
        BlockPos max = getAreaMax();
        // Unites the area with the accelerator's own block, so the bounds cover both even when an
        // offset moves the area away from it; the +1 reaches the far face of the last block.
        return new AABB(
            Math.min(min.m_123341_(), this.f_58858_.m_123341_()),
            Math.min(min.m_123342_(), this.f_58858_.m_123342_()),
            Math.min(min.m_123343_(), this.f_58858_.m_123343_()),
            Math.max(max.m_123341_(), this.f_58858_.m_123341_()) + 1,
            Math.max(max.m_123342_(), this.f_58858_.m_123342_()) + 1,
            Math.max(max.m_123343_(), this.f_58858_.m_123343_()) + 1
        );
    }

    private void writeArea(CompoundTag tag) {
        // Stores copies, so the tag does not share the live arrays that later settings change.
        tag.m_128385_("mtaOffset", this.offset.clone());
        tag.m_128385_("mtaSize", this.size.clone());
    }

    private void readArea(CompoundTag tag) {
        int[] savedOffset = tag.m_128465_("mtaOffset");
        int[] savedSize = tag.m_128465_("mtaSize");
        // An array of any other length leaves the current values untouched.
        if (savedOffset.length == 3) {
            System.arraycopy(savedOffset, 0, this.offset, 0, 3);
        }
        if (savedSize.length == 3) {
            for (int i = 0; i < 3; i++) {
                // Only the lower bound of 1 is enforced here; the tier cap is applied later by
                // getSize.
                this.size[i] = Math.max(1, savedSize[i]);
            }
        }
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        writeArea(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        readArea(tag);
    }

    @Override
    public @NotNull CompoundTag getReducedUpdateTag() {
        CompoundTag tag = super.getReducedUpdateTag();
        // Adds the bounds to the update tag so the receiving side gets the same area as the
        // server.
        writeArea(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(@NotNull CompoundTag tag) {
        super.handleUpdateTag(tag);
        readArea(tag);
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        for (int i = 0; i < 3; i++) {
            // Copies the loop index into a final local so each getter and setter pair reads and
            // writes its own axis.
            final int axis = i;
            container.track(SyncableInt.create(() -> this.offset[axis], value -> this.offset[axis] = value));
            container.track(SyncableInt.create(() -> this.size[axis], value -> this.size[axis] = value));
        }
    }
}
