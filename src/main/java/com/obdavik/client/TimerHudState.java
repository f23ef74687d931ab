/*
 * Holds the last timer and progress values received from the server in static volatile fields.
 * setState writes them together, and the HUD layer reads them each frame. minutes starts at -1 and
 * initialized stays false until the first setState call, which lets the renderer tell "no data
 * yet" apart from real values.
 */
package com.obdavik.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class TimerHudState {
    private static volatile int minutes = -1;
    private static volatile boolean timeUp = false;
    private static volatile boolean hasProtectionArmor = false;
    private static volatile boolean hasSharpnessSword = false;
    private static volatile boolean hasRequiredBow = false;
    private static volatile int violetPearlCount = 0;
    private static volatile boolean initialized = false;

    private TimerHudState() {}

    public static int getMinutes() {
        return minutes;
    }

    public static boolean isTimeUp() {
        return timeUp;
    }

    public static boolean hasProtectionArmor() {
        return hasProtectionArmor;
    }

    public static boolean hasSharpnessSword() {
        return hasSharpnessSword;
    }

    public static boolean hasRequiredBow() {
        return hasRequiredBow;
    }

    public static int getVioletPearlCount() {
        return violetPearlCount;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Writes every field and sets initialized last, so under volatile ordering a reader that sees
     * initialized as true also sees the values written before it. Values are stored exactly as
     * given, with no range checks.
     */
    public static void setState(
        int newMinutes,
        boolean newTimeUp,
        boolean newHasProtectionArmor,
        boolean newHasSharpnessSword,
        boolean newHasRequiredBow,
        int newVioletPearlCount
    ) {
        minutes = newMinutes;
        timeUp = newTimeUp;
        hasProtectionArmor = newHasProtectionArmor;
        hasSharpnessSword = newHasSharpnessSword;
        hasRequiredBow = newHasRequiredBow;
        violetPearlCount = newVioletPearlCount;
        initialized = true;
    }
}
