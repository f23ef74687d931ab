// Stand-in for Minecraft's TextRenderer (intermediary class_327): measures text in the font it is drawn with.
package net.minecraft;

import java.awt.Font;
import java.awt.image.BufferedImage;

public final class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    public int method_1727(String text) {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(this.font).stringWidth(text);
    }
}
