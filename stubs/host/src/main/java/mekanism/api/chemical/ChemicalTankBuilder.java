// Stand-in for Mekanism 10.4's ChemicalTankBuilder: input and output tanks with a capacity.
package mekanism.api.chemical;

import java.util.function.Predicate;

import mekanism.api.*;
import mekanism.api.chemical.gas.*;

public class ChemicalTankBuilder<CHEMICAL extends Chemical<CHEMICAL>, STACK extends ChemicalStack<CHEMICAL>,
        TANK extends IChemicalTank<CHEMICAL, STACK>> {
    public static final ChemicalTankBuilder<Gas, GasStack, IGasTank> GAS = new ChemicalTankBuilder<>(BasicGasTank::new);
    private final TankCreator<CHEMICAL, TANK> creator;

    private ChemicalTankBuilder(TankCreator<CHEMICAL, TANK> creator) {
        this.creator = creator;
    }

    /** Others may put in what the validator accepts; only the machine takes out. */
    public TANK input(long capacity, Predicate<CHEMICAL> validator, IContentsListener listener) {
        return creator.create(capacity, validator, true, false, listener);
    }

    /** Only the machine puts in; others may take out. */
    public TANK output(long capacity, IContentsListener listener) {
        // Only EXTERNAL inserts are refused here; Mekanism's output tanks take inserts from
        // INTERNAL alone, so MANUAL inserts fail there too.
        return creator.create(capacity, chemical -> true, false, true, listener);
    }

    private interface TankCreator<CHEMICAL extends Chemical<CHEMICAL>, TANK> {
        TANK create(long capacity, Predicate<CHEMICAL> validator, boolean externalInsert, boolean externalExtract,
                IContentsListener listener);
    }

    private static final class BasicGasTank implements IGasTank {
        private final long capacity;
        private final Predicate<Gas> validator;
        private final boolean externalInsert;
        private final boolean externalExtract;
        private final IContentsListener listener;
        private GasStack stored = GasStack.EMPTY;

        BasicGasTank(long capacity, Predicate<Gas> validator, boolean externalInsert, boolean externalExtract,
                IContentsListener listener) {
            this.capacity = capacity;
            this.validator = validator;
            this.externalInsert = externalInsert;
            this.externalExtract = externalExtract;
            this.listener = listener;
        }

        @Override
        public GasStack getStack() {
            return stored;
        }

        @Override
        public void setStack(GasStack stack) {
            // Neither the validator nor the capacity is checked here, while Mekanism's tank throws
            // on a chemical its validator rejects.
            stored = stack.isEmpty() ? GasStack.EMPTY : stack;
            // A null listener throws here; Mekanism's tanks skip the call when there is no
            // listener.
            listener.onContentsChanged();
        }

        @Override
        public GasStack insert(GasStack stack, Action action, AutomationType automationType) {
            if (stack.isEmpty() || !isValid(stack) || automationType == AutomationType.EXTERNAL && !externalInsert
                    || !stored.isEmpty() && stored.getType() != stack.getType()) {
                return stack;
            }
            long added = Math.min(stack.getAmount(), getNeeded());
            if (added > 0 && action.execute()) {
                setStack(new GasStack(stack.getType(), getStored() + added));
            }
            return added == stack.getAmount() ? GasStack.EMPTY : new GasStack(stack.getType(), stack.getAmount() - added);
        }

        @Override
        public GasStack extract(long amount, Action action, AutomationType automationType) {
            if (automationType == AutomationType.EXTERNAL && !externalExtract) {
                return GasStack.EMPTY;
            }
            Gas type = stored.getType();
            long taken = shrinkStack(amount, action);
            return taken > 0 ? new GasStack(type, taken) : GasStack.EMPTY;
        }

        @Override
        public long shrinkStack(long amount, Action action) {
            long taken = Math.max(0, Math.min(amount, getStored()));
            if (taken > 0 && action.execute()) {
                setStack(new GasStack(stored.getType(), getStored() - taken));
            }
            return taken;
        }

        @Override
        public long getCapacity() {
            return capacity;
        }

        @Override
        public long getStored() {
            return stored.getAmount();
        }

        @Override
        public boolean isValid(GasStack stack) {
            return validator.test(stack.getType());
        }
    }
}
