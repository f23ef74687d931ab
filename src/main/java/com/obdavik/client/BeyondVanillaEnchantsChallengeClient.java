/*
 * Registers a global receiver that copies each TimerSyncPayload into TimerHudState, and a HUD
 * layer attached after IdentifiedLayer.HOTBAR_AND_BARS that reads that state every frame. The
 * network code and the render code share data only through TimerHudState's static fields. The
 * layer draws nothing until the first payload has arrived, or while class_310's field_1724 is
 * null. Otherwise it draws the minutes, or the time-up text, centred near the bottom of the
 * screen, then a five-row progress panel in the top-left corner.
 */
package com.obdavik.client;

import com.obdavik.network.TimerSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_1074;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Client-side entry point.
 * Receives timer sync packets and renders the challenge timer and progress panel on the HUD.
 */
@Environment(EnvType.CLIENT)
public class BeyondVanillaEnchantsChallengeClient implements ClientModInitializer {
    private static final class_2960 TIMER_HUD_LAYER_ID = class_2960.method_60655("bvec", "timer_hud");
    /**
     * The pearl threshold is applied only on the client, for the pearl row: the row counts as done
     * at 9 or more, and the count is shown as n/9.
     */
    private static final int REQUIRED_VIOLET_PEARLS = 9;
    private static final String DONE_MARK = "\u2714";
    private static final String MISSING_MARK = "\u2716";

    @Override
    public void onInitializeClient() {
        // setState is run through context.client().execute, so the write goes through the client's
        // task queue. The six payload fields map one to one onto setState's parameters in this
        // order.
        ClientPlayNetworking.registerGlobalReceiver(TimerSyncPayload.TYPE, (payload, context) ->
            context.client().execute(() -> TimerHudState.setState(
                payload.minutes(),
                payload.timeUp(),
                payload.hasProtectionArmor(),
                payload.hasSharpnessSword(),
                payload.hasRequiredBow(),
                payload.violetPearlCount()
            ))
        );

        HudLayerRegistrationCallback.EVENT.register(layeredDrawer ->
            layeredDrawer.attachLayerAfter(
                IdentifiedLayer.HOTBAR_AND_BARS,
                IdentifiedLayer.of(TIMER_HUD_LAYER_ID, (guiGraphics, deltaTracker) -> {
                    // Before the first sync every field still holds its default (minutes is -1),
                    // so the layer skips drawing instead of showing those values.
                    if (!TimerHudState.isInitialized()) return;

                    class_310 client = class_310.method_1551();
                    if (client.field_1724 == null) return;

                    int minutes = TimerHudState.getMinutes();
                    boolean timeUp = TimerHudState.isTimeUp();

                    String text = timeUp
                        ? class_1074.method_4662("hud.bvec.challenge.time_up")
                        : minutes + " m";
                    // Centres the text horizontally: on a 320-wide screen, a 30-pixel text starts
                    // at (320 - 30) / 2 = 145.
                    int textX = (guiGraphics.method_51421() - client.field_1772.method_1727(text)) / 2;
                    // The text sits a fixed 49 pixels up from the bottom edge.
                    int textY = guiGraphics.method_51443() - 49;

                    guiGraphics.method_51433(client.field_1772, text, textX, textY, 0x55FFFF, true);
                    renderProgressPanel(guiGraphics, client);
                })
            )
        );
    }

    /**
     * Builds five lines (the title plus four requirements) and sizes one shared background to the
     * widest of them. Each line is then drawn 10 pixels below the previous one, in a colour chosen
     * by its done flag.
     */
    private static void renderProgressPanel(class_332 guiGraphics, class_310 client) {
        int pearlCount = TimerHudState.getVioletPearlCount();
        boolean armorDone = TimerHudState.hasProtectionArmor();
        boolean swordDone = TimerHudState.hasSharpnessSword();
        boolean bowDone = TimerHudState.hasRequiredBow();
        boolean pearlsDone = pearlCount >= REQUIRED_VIOLET_PEARLS;

        String title = class_1074.method_4662("hud.bvec.challenge.title");
        String armorLine = formatLine(armorDone, class_1074.method_4662("hud.bvec.challenge.req_armor"));
        String swordLine = formatLine(swordDone, class_1074.method_4662("hud.bvec.challenge.req_sword"));
        String bowLine = formatLine(bowDone, class_1074.method_4662("hud.bvec.challenge.req_bow"));
        String pearlsLine = formatLine(
            pearlsDone,
            class_1074.method_4662("hud.bvec.challenge.req_pearls") + ": " + pearlCount + "/" + REQUIRED_VIOLET_PEARLS
        );

        int left = 8;
        int top = 8;
        int lineHeight = 10;
        // The panel width is the pixel width of the widest of the five lines, so a longer
        // translated label widens the background.
        int width = client.field_1772.method_1727(title);
        width = Math.max(width, client.field_1772.method_1727(armorLine));
        width = Math.max(width, client.field_1772.method_1727(swordLine));
        width = Math.max(width, client.field_1772.method_1727(bowLine));
        width = Math.max(width, client.field_1772.method_1727(pearlsLine));

        // The background spans x from left-3 to left+width+5 and y from top-3 to top+53. With left
        // and top at 8, y runs from 5 to 61, covering the rows drawn at 8, 18, 28, 38 and 48.
        guiGraphics.method_25294(left - 3, top - 3, left + width + 5, top + lineHeight * 5 + 3, 0x88000000);
        guiGraphics.method_51433(client.field_1772, title, left, top, 0xFFFF55, true);
        guiGraphics.method_51433(client.field_1772, armorLine, left, top + lineHeight, armorDone ? 0x55FF55 : 0xFF5555, true);
        guiGraphics.method_51433(client.field_1772, swordLine, left, top + lineHeight * 2, swordDone ? 0x55FF55 : 0xFF5555, true);
        guiGraphics.method_51433(client.field_1772, bowLine, left, top + lineHeight * 3, bowDone ? 0x55FF55 : 0xFF5555, true);
        guiGraphics.method_51433(client.field_1772, pearlsLine, left, top + lineHeight * 4, pearlsDone ? 0x55FF55 : 0xFF5555, true);
    }

    /**
     * Prefixes the label with DONE_MARK or MISSING_MARK followed by a space.
     */
    private static String formatLine(boolean done, String label) {
        return (done ? DONE_MARK : MISSING_MARK) + " " + label;
    }
}
