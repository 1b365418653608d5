// Stand-in for JEI's ingredient type: the class of ingredient it stands for.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
