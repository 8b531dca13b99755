// Stand-in for Mekanism 10.4's ContainerTypeDeferredRegister: the menu type of each machine screen.
package mekanism.common.registration.impl;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

public class ContainerTypeDeferredRegister {
    private final DeferredRegister<MenuType<?>> register;

    public ContainerTypeDeferredRegister(String modid) {
        this.register = DeferredRegister.create(ForgeRegistries.MENU_TYPES, modid);
    }

    public <TILE extends TileEntityMekanism> ContainerTypeRegistryObject<MekanismTileContainer<TILE>> register(String name, Class<TILE> tileClass) {
        return custom(name, tileClass).build();
    }

    public <TILE extends TileEntityMekanism> ContainerBuilder<TILE> custom(String name, Class<TILE> tileClass) {
        return new ContainerBuilder<>(name, tileClass);
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }

    public class ContainerBuilder<TILE extends TileEntityMekanism> {
        private final String name;
        private final Class<TILE> tileClass;
        private int offsetX;
        private int offsetY;

        private ContainerBuilder(String name, Class<TILE> tileClass) {
            this.name = name;
            this.tileClass = tileClass;
        }

        /** Moves the menu's slots by this much, for a taller screen. */
        public ContainerBuilder<TILE> offset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        /** The menu is made for the machine at the position the opening side wrote. */
        public ContainerTypeRegistryObject<MekanismTileContainer<TILE>> build() {
            ContainerTypeRegistryObject<MekanismTileContainer<TILE>> holder = new ContainerTypeRegistryObject<>();
            holder.setRegistryObject(register.register(name, () -> new MenuType<>((id, inventory, data) ->
                    new MekanismTileContainer<>(holder, id, tileClass.cast(inventory.player.level().m_7702_(data.m_130135_())),
                            offsetX, offsetY))));
            return holder;
        }
    }
}
