// Stand-in for Changed's client setup: its model layers (its entities' models and every armor
// model set) and renderers are registered on the client events, and the client command `hud`
// prints what Changed's HUD overlays draw.
package net.ltxprogrammer.changed.client;

import java.util.ArrayList;
import java.util.List;

import net.ltxprogrammer.changed.client.gui.VariantBlindnessOverlay;
import net.ltxprogrammer.changed.client.renderer.LatexBenignWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.model.LatexBenignWolfModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorFemaleMantaRayAbdomenModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorFemaleMantaRayUpperBodyModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexCentaurLowerModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleTaurUpperModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorMermaidSharkAbdomenModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorMermaidSharkUpperBodyModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelSet;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ChangedClient {
    private ChangedClient() {
    }

    /** Changed's armor model sets (each registers an inner and an outer layer). */
    public static List<ArmorModelSet> armorSets() {
        return List.of(ArmorLatexMaleWolfModel.MODEL_SET, ArmorLatexMaleTaurUpperModel.MODEL_SET, ArmorLatexCentaurLowerModel.MODEL_SET,
                ArmorLatexCentaurLowerModel.MODEL_SET_WITH_TORSO, ArmorMermaidSharkUpperBodyModel.MODEL_SET, ArmorMermaidSharkAbdomenModel.MODEL_SET,
                ArmorFemaleMantaRayUpperBodyModel.MODEL_SET, ArmorFemaleMantaRayAbdomenModel.MODEL_SET);
    }

    /** Adds the client listeners (they fire only when the client side boots). */
    public static void init(IEventBus modBus) {
        modBus.addListener(EventPriority.HIGH, false, EntityRenderersEvent.RegisterLayerDefinitions.class, e -> {
            e.registerLayerDefinition(LatexBenignWolfModel.LAYER_LOCATION, LatexBenignWolfModel::createBodyLayer);
            for (ArmorModelSet set : armorSets()) {
                e.registerLayerDefinition(set.inner, () -> set.createLayer(true));
                e.registerLayerDefinition(set.outer, () -> set.createLayer(false));
            }
        });
        modBus.addListener(EventPriority.HIGH, false, EntityRenderersEvent.RegisterRenderers.class,
                e -> e.registerEntityRenderer(ChangedEntities.LATEX_BENIGN_WOLF.get(), LatexBenignWolfRenderer::new));
        modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class,
                e -> standin.Commands.register("hud", (c, a) -> hud(c)));
    }

    /** hud: draws Changed's HUD overlays for the player and prints what they draw. */
    private static List<String> hud(standin.Commands c) {
        Minecraft mc = Minecraft.getInstance();
        mc.follow(c.player());
        GuiGraphics graphics = new GuiGraphics();
        VariantBlindnessOverlay.render(new Gui(mc), graphics, 1.0F, 854, 480);
        List<String> out = new ArrayList<>();
        for (String line : graphics.drawn()) out.add("hud blindness " + line);
        if (out.isEmpty()) out.add("hud nothing");
        return out;
    }
}
