// Stand-in for JEI 15's recipe registration: keeps each info page a plug-in adds.
package mezz.jei.library.load.registration;

import java.util.*;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;

public class RecipeRegistration implements IRecipeRegistration {
    private final List<InfoPage> infoPages = new ArrayList<>();

    @Override
    public <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents) {
        addIngredientInfo(List.of(ingredient), ingredientType, descriptionComponents);
    }

    @Override
    public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... descriptionComponents) {
        // Pages are only stored, with no checks on null or empty arguments as JEI makes.
        infoPages.add(new InfoPage(List.copyOf(ingredients), ingredientType, List.of(descriptionComponents)));
    }

    public List<InfoPage> getInfoPages() {
        return infoPages;
    }

    public record InfoPage(List<?> ingredients, IIngredientType<?> type, List<Component> text) {
    }
}
