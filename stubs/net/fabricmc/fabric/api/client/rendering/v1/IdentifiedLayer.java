// Stand-in for Fabric API's IdentifiedLayer: a HUD layer with its id.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public record IdentifiedLayer(class_2960 id, Layer layer) {
    public static final class_2960 HOTBAR_AND_BARS = class_2960.method_60655("minecraft", "hotbar_and_bars");

    public static IdentifiedLayer of(class_2960 id, Layer layer) {
        return new IdentifiedLayer(id, layer);
    }

    public interface Layer {
        void render(class_332 context, Object tickCounter);
    }
}
