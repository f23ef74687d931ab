// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client, its player, text renderer and HUD.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    private LayeredDrawerWrapper hud;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Draws the HUD's layers; the first call builds them through HudLayerRegistrationCallback. */
    public LayeredDrawerWrapper renderHud(class_332 context) {
        if (this.hud == null) {
            this.hud = new LayeredDrawerWrapper();
            HudLayerRegistrationCallback.EVENT.invoker().register(this.hud);
        }
        this.hud.render(context);
        return this.hud;
    }
}
