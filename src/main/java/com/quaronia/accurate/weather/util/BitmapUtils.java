/*
 * Renders one line of text into a bitmap sized to fit it, and makes a copy of a bitmap with a
 * uniform alpha applied.
 */
package com.quaronia.accurate.weather.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public class BitmapUtils {

    public static Bitmap createTextBitmap(Context context, final String text,
                                          final Typeface typeface, final float textSizePixels, final int textColour) {
        final TextPaint paint = new TextPaint();
        paint.setTypeface(typeface);
        paint.setTextSize(textSizePixels);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setColor(textColour);
        paint.setTextAlign(Paint.Align.LEFT);

        // Width and height are rounded to the nearest pixel by adding 0.5 before the int cast
        // truncates. For example, a measured width of 40.6 becomes 41, and an ascent of -18.2 with
        // a descent of 4.7 gives a height of 22.9, stored as 23. Empty text measures 0 wide, and
        // Bitmap.createBitmap rejects a zero width.
        final Bitmap bitmap = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5f), (int) (paint.descent() - paint.ascent() + 0.5f), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The baseline sits 1dp above the bottom edge, converted to pixels through DisplayUtils
        // for the given context.
        canvas.drawText(text, 0, bitmap.getHeight() - DisplayUtils.dpToPx(context, 1f), paint);
        return bitmap;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size and leaves the source untouched. alpha runs
     * from 0 (invisible) to 255 (unchanged) and scales any alpha already in the source.
     */
    public static Bitmap applyAlpha(Bitmap bitmap, int alpha) {
        Bitmap bitmapAlpha = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapAlpha);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmapAlpha;
    }
}
