/*
 * Styles a TextPaint for clickable text by parsing a color string and setting the underline flag.
 * Each other public method has the same signature and simply calls apply.
 */
package util;

import android.graphics.Color;
import android.text.TextPaint;

/**
 * 给可点击文字（ClickableSpan.updateDrawState 里的 TextPaint）设置颜色和下划线
 */
public final class TextPaintUtil {

    private TextPaintUtil() {
    }

    /**
     * @param paint     要修改的画笔
     * @param underline 是否画下划线
     * @param colorHex  文字颜色，例如 "#FF0000"
     */
    public static void apply(TextPaint paint, boolean underline, String colorHex) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, and because
        // the color is set first, the underline flag is then left untouched as well.
        paint.setColor(Color.parseColor(colorHex));
        paint.setUnderlineText(underline);
    }

    public static void applyStyle(TextPaint paint, boolean underline, String colorHex) {
        apply(paint, underline, colorHex);
    }

    public static void applyTextStyle(TextPaint paint, boolean underline, String colorHex) {
        apply(paint, underline, colorHex);
    }

    public static void applyLinkStyle(TextPaint paint, boolean underline, String colorHex) {
        apply(paint, underline, colorHex);
    }

    public static void setStyle(TextPaint paint, boolean underline, String colorHex) {
        apply(paint, underline, colorHex);
    }

    public static void style(TextPaint paint, boolean underline, String colorHex) {
        apply(paint, underline, colorHex);
    }

    public static void stylePaint(TextPaint paint, boolean underline, String colorHex) {
        apply(paint, underline, colorHex);
    }
}
