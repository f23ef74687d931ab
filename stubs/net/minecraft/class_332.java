// Stand-in for Minecraft's DrawContext (intermediary class_332): paints into an image and records each text it draws.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawing text here ignores the shadow flag, which Minecraft's DrawContext uses to draw a dark
 * copy behind the text.
 */
public final class class_332 {
    public final BufferedImage image;
    public final List<DrawnText> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.graphics = this.image.createGraphics();
    }

    public int method_51421() {
        return this.image.getWidth();
    }

    public int method_51443() {
        return this.image.getHeight();
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        this.texts.add(new DrawnText(text, x, y, color));
        this.graphics.setFont(renderer.font);
        this.graphics.setColor(new Color(color));
        this.graphics.drawString(text, x, y + this.graphics.getFontMetrics().getAscent());
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        this.graphics.setColor(new Color(argb, true));
        this.graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public record DrawnText(String text, int x, int y, int color) {
    }
}
