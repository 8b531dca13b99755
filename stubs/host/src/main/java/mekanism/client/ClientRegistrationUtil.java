// Stand-in for Mekanism 10.4's ClientRegistrationUtil.
package mekanism.client;

import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class ClientRegistrationUtil {
    private ClientRegistrationUtil() {
    }

    public static <C extends AbstractContainerMenu, U extends Screen & MenuAccess<C>> void registerScreen(
            ContainerTypeRegistryObject<C> type, MenuScreens.ScreenConstructor<C, U> factory) {
        MenuScreens.register(type.get(), factory);
    }
}
