// Stand-in for Fabric API's LayeredDrawerWrapper: the HUD's layers in drawing order, starting with the vanilla hotbar layer (which draws nothing here).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class LayeredDrawerWrapper {
    public final List<IdentifiedLayer> layers =
        new ArrayList<>(List.of(IdentifiedLayer.of(IdentifiedLayer.HOTBAR_AND_BARS, (context, tickCounter) -> { })));

    public LayeredDrawerWrapper attachLayerAfter(class_2960 after, IdentifiedLayer layer) {
        this.layers.add(this.layers.stream().map(IdentifiedLayer::id).toList().indexOf(after) + 1, layer);
        return this;
    }

    public void render(class_332 context) {
        this.layers.forEach(layer -> layer.layer().render(context, null));
    }
}
