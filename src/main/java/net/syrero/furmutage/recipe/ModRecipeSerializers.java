/*
 * Registers, under the "furmutage" namespace, the serializers that turn recipe JSON into recipe
 * objects and copy those objects between server and client over a byte buffer. Two of them are
 * anonymous classes defined here. One is a cooking serializer for TheCompanySmeltingRecipe. The
 * other is a crafting serializer that produces either a shaped or a shapeless recipe behind the
 * ITheCompanyCraftingRecipe interface. The buffer carries no field names, so for each serializer
 * the writer and reader must handle fields in exactly the same order; the crafting serializer
 * prefixes its data with a one-byte flag so the reader knows which layout follows.
 */
package net.syrero.furmutage.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {

    /**
     * The suppliers passed to register below are only invoked when this register fires during
     * registry setup, so get() on any entry has no value before then.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "furmutage");

    public static final RegistryObject<RecipeSerializer<CanOpeningRecipe>> CAN_OPENING =
            SERIALIZERS.register("can_opening", CanOpeningRecipeSerializer::new);

    public static final RegistryObject<RecipeSerializer<RogueExoskeletonSpawnEggRecipe>> ROGUE_EXOSKELETON_SPAWN_EGG =
            SERIALIZERS.register("rogue_exoskeleton_spawn_egg", RogueExoskeletonSpawnEggRecipeSerializer::new);

    public static final RegistryObject<RecipeSerializer<TheCompanySmeltingRecipe>> THECOMPANY_SMELTING =
            SERIALIZERS.register("thecompany_smelting", () -> new RecipeSerializer<>() {

                @Override
                public TheCompanySmeltingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
                    String group = GsonHelper.m_13851_(json, "group", "");
                    // A missing or unrecognised "category" string falls back to MISC.
                    CookingBookCategory category = CookingBookCategory.f_244271_
                            .m_262792_(GsonHelper.m_13851_(json, "category", null), CookingBookCategory.MISC);

                    // The "ingredient" field may be either a JSON array of alternatives or a
                    // single object; both go to the same ingredient parser.
                    Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13885_(json, "ingredient")
                            ? GsonHelper.m_13933_(json, "ingredient")
                            : GsonHelper.m_13930_(json, "ingredient"));

                    // Unlike the crafting serializer, "result" here is a bare item id string, so
                    // the output is always a stack of one with no extra data.
                    String resultStr = GsonHelper.m_13906_(json, "result");
                    ItemStack result = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultStr)));

                    float experience = GsonHelper.m_13820_(json, "experience", 0.0f);
                    int cookingTime = GsonHelper.m_13824_(json, "cookingtime", 200);

                    return new TheCompanySmeltingRecipe(recipeId, group, category, ingredient, result, experience, cookingTime);
                }

                @Override
                public TheCompanySmeltingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
                    String group = buffer.m_130277_();
                    CookingBookCategory category = buffer.m_130066_(CookingBookCategory.class);
                    Ingredient ingredient = Ingredient.m_43940_(buffer);
                    ItemStack result = buffer.m_130267_();
                    float experience = buffer.readFloat();
                    int cookingTime = buffer.m_130242_();

                    return new TheCompanySmeltingRecipe(recipeId, group, category, ingredient, result, experience, cookingTime);
                }

                @Override
                public void m_6178_(FriendlyByteBuf buffer, TheCompanySmeltingRecipe recipe) {
                    buffer.m_130070_(recipe.m_6076_());
                    buffer.m_130068_(recipe.m_245534_());
                    // A cooking recipe holds one ingredient, so only the element at index 0 is
                    // sent, matching the single ingredient read back above.
                    recipe.m_7527_().get(0).m_43923_(buffer);
                    buffer.m_130055_(recipe.m_8043_(null));
                    buffer.writeFloat(recipe.m_43750_());
                    buffer.m_130130_(recipe.m_43753_());
                }
            });

    /**
     * Discriminator byte written before the recipe data on the network.
     *
     * <p>Shaped JSON: {@code group, category, pattern[], key{}, result}.
     * <br>Shapeless JSON: {@code group, category, ingredients[], result}.
     */
    private static final byte SHAPED_FLAG = 0;
    /**
     * The network reader treats any flag other than SHAPELESS_FLAG as shaped.
     */
    private static final byte SHAPELESS_FLAG = 1;

    public static final RegistryObject<RecipeSerializer<ITheCompanyCraftingRecipe>> THECOMPANY_CRAFTING =
            SERIALIZERS.register("thecompany_crafting", () -> new RecipeSerializer<>() {

                @Override
                public ITheCompanyCraftingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
                    // "pattern" is checked first, so JSON containing both "pattern" and
                    // "ingredients" is read as shaped.
                    if (json.has("pattern")) {
                        return readShaped(recipeId, json);
                    }
                    if (json.has("ingredients")) {
                        return readShapeless(recipeId, json);
                    }
                    // JSON with neither key is rejected here rather than producing an empty
                    // recipe.
                    throw new IllegalArgumentException(
                            "TheCompany crafting recipe " + recipeId + " must define either \"pattern\" or \"ingredients\"");
                }

                private TheCompanyCraftingRecipe readShaped(ResourceLocation recipeId, JsonObject json) {
                    String group = GsonHelper.m_13851_(json, "group", "");
                    // When "category" is absent, the default is MISC's own serialized name, and
                    // any unknown name also resolves to MISC.
                    CraftingBookCategory category = CraftingBookCategory.f_244644_
                            .m_262792_(GsonHelper.m_13851_(json, "category", CraftingBookCategory.MISC.m_7912_()), CraftingBookCategory.MISC);

                    JsonArray patternArray = GsonHelper.m_13933_(json, "pattern");
                    String[] pattern = new String[patternArray.size()];
                    // The grid width is the length of the longest pattern row and the height is
                    // the row count; rows may differ in length.
                    int width = 0;
                    for (int i = 0; i < patternArray.size(); i++) {
                        pattern[i] = GsonHelper.m_13805_(patternArray.get(i), "pattern[" + i + "]");
                        width = Math.max(width, pattern[i].length());
                    }
                    int height = pattern.length;

                    JsonObject keyObj = GsonHelper.m_13930_(json, "key");
                    Map<String, Ingredient> key = new HashMap<>();
                    for (Map.Entry<String, JsonElement> entry : keyObj.entrySet()) {
                        // Only single-character keys are kept; longer keys are skipped without
                        // error, so the pattern can never refer to them.
                        if (entry.getKey().length() == 1) {
                            key.put(entry.getKey(), Ingredient.m_43917_(entry.getValue()));
                        }
                    }

                    // Ingredients are stored row-major at index col + row * width. For pattern
                    // ["AB", "C"] the width is 2 and the height is 2, giving [A, B, C, empty],
                    // because the missing second character of row 1 is treated as a space.
                    NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
                    for (int row = 0; row < height; row++) {
                        String rowStr = pattern[row];
                        for (int col = 0; col < width; col++) {
                            char c = col < rowStr.length() ? rowStr.charAt(col) : ' ';
                            // Spaces, padded positions and characters with no entry in the key all
                            // become the empty ingredient instead of raising an error.
                            Ingredient ing = c == ' ' ? Ingredient.f_43901_
                                    : key.getOrDefault(String.valueOf(c), Ingredient.f_43901_);
                            ingredients.set(col + row * width, ing);
                        }
                    }

                    // Unlike smelting, the result is a JSON object read by the shaped-recipe item
                    // reader, so it can carry a count as well as an item id.
                    ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
                    return new TheCompanyCraftingRecipe(recipeId, group, category, width, height, ingredients, result);
                }

                private TheCompanyShapelessCraftingRecipe readShapeless(ResourceLocation recipeId, JsonObject json) {
                    String group = GsonHelper.m_13851_(json, "group", "");
                    CraftingBookCategory category = CraftingBookCategory.f_244644_
                            .m_262792_(GsonHelper.m_13851_(json, "category", CraftingBookCategory.MISC.m_7912_()), CraftingBookCategory.MISC);

                    JsonArray ingredientsArray = GsonHelper.m_13933_(json, "ingredients");
                    // Ingredients keep their JSON order; an empty array gives a recipe with no
                    // ingredients.
                    NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
                    for (com.google.gson.JsonElement element : ingredientsArray) {
                        ingredients.add(Ingredient.m_43917_(element));
                    }

                    ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
                    return new TheCompanyShapelessCraftingRecipe(recipeId, group, category, result, ingredients);
                }

                @Override
                public ITheCompanyCraftingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
                    byte kind = buffer.readByte();
                    if (kind == SHAPELESS_FLAG) {
                        // Shapeless order is group, category, result, ingredient count, then that
                        // many ingredients.
                        String group = buffer.m_130277_();
                        CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
                        ItemStack result = buffer.m_130267_();
                        int count = buffer.m_130242_();
                        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
                        for (int i = 0; i < count; i++) {
                            ingredients.add(Ingredient.m_43940_(buffer));
                        }
                        return new TheCompanyShapelessCraftingRecipe(recipeId, group, category, result, ingredients);
                    }
                    // Shaped recipe
                    int width = buffer.m_130242_();
                    int height = buffer.m_130242_();
                    String group = buffer.m_130277_();
                    CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
                    // The list is presized to width * height and filled by index, so the
                    // ingredient count follows from the dimensions and is never sent separately.
                    NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
                    for (int i = 0; i < ingredients.size(); i++) {
                        ingredients.set(i, Ingredient.m_43940_(buffer));
                    }
                    ItemStack result = buffer.m_130267_();
                    return new TheCompanyCraftingRecipe(recipeId, group, category, width, height, ingredients, result);
                }

                @Override
                public void m_6178_(FriendlyByteBuf buffer, ITheCompanyCraftingRecipe recipe) {
                    // Shapeless recipes are detected by type, and every other implementation is
                    // cast to TheCompanyCraftingRecipe. A new ITheCompanyCraftingRecipe class
                    // therefore needs its own branch here and in the reader.
                    if (recipe instanceof TheCompanyShapelessCraftingRecipe shapeless) {
                        buffer.writeByte(SHAPELESS_FLAG);
                        buffer.m_130070_(shapeless.m_6076_());
                        buffer.m_130068_(shapeless.m_245232_());
                        buffer.m_130055_(shapeless.m_8043_(RegistryAccess.f_243945_));
                        buffer.m_130130_(shapeless.m_7527_().size());
                        for (Ingredient ingredient : shapeless.m_7527_()) {
                            ingredient.m_43923_(buffer);
                        }
                    } else {
                        TheCompanyCraftingRecipe shaped = (TheCompanyCraftingRecipe) recipe;
                        buffer.writeByte(SHAPED_FLAG);
                        buffer.m_130130_(shaped.getRecipeWidth());
                        buffer.m_130130_(shaped.getRecipeHeight());
                        buffer.m_130070_(shaped.m_6076_());
                        buffer.m_130068_(shaped.m_245232_());
                        // No ingredient count is written, so this list's size must equal width *
                        // height for the reader to stay aligned.
                        for (Ingredient ing : shaped.m_7527_()) {
                            ing.m_43923_(buffer);
                        }
                        // The result goes after the ingredients here, while the shapeless branch
                        // writes it before them; the reader mirrors each branch.
                        buffer.m_130055_(shaped.m_8043_(RegistryAccess.f_243945_));
                    }
                }
            });
}
