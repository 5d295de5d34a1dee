/*
 * Draws three lines whose end points move linearly from BARS to ARROW as mParameter runs from 0 to
 * 1. The lines sit on a 24-unit grid scaled to the drawable's bounds. Each setter stores its value
 * and calls invalidateSelf, so the next draw shows it.
 */
package net.lanvifen.lanvifen;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The menu icon of three bars, turning into an arrow as the parameter goes from 0 to 1. Flipped,
 * the arrow is mirrored.
 */
public class DrawerArrowDrawable extends Drawable {
    private static final float SIZE = 24;
    // x1, y1, x2, y2 of each line on a 24 by 24 grid: as bars, then as the arrow
    private static final float[][] BARS = {{3, 6, 21, 6}, {3, 12, 21, 12}, {3, 18, 21, 18}};
    /**
     * All three arrow lines start at (4, 12), the tip.
     */
    private static final float[][] ARROW = {{4, 12, 11, 5}, {4, 12, 20, 12}, {4, 12, 11, 19}};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mParameter;
    private boolean mFlip;

    public DrawerArrowDrawable(Resources resources) {
        mDensity = resources.getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is in grid units, since draw scales the canvas: bounds 48 px high give scale 2
        // and a 4 px stroke.
        mPaint.setStrokeWidth(2);
    }

    public void setParameter(float parameter) {
        // Clamped to [0, 1]: 1.3 becomes 1 and -0.2 becomes 0.
        mParameter = Math.max(0, Math.min(1, parameter));
        invalidateSelf();
    }

    public void setFlip(boolean flip) {
        mFlip = flip;
        invalidateSelf();
    }

    public void setStrokeColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The smaller side sets the scale, so 72 by 48 bounds give scale 2 and a 48 px square at
        // the top left.
        float scale = Math.min(getBounds().width(), getBounds().height()) / SIZE;
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        if (mFlip) {
            // Shifting right by the square's width before the negative x scale puts the mirrored
            // drawing back in the same square.
            canvas.translate(SIZE * scale, 0);
        }
        canvas.scale(mFlip ? -scale : scale, scale);
        for (int i = 0; i < BARS.length; i++) {
            float[] line = new float[4];
            for (int j = 0; j < 4; j++) {
                // At parameter 0.5 the first line runs from (3.5, 9) to (16, 5.5).
                line[j] = BARS[i][j] + (ARROW[i][j] - BARS[i][j]) * mParameter;
            }
            canvas.drawLine(line[0], line[1], line[2], line[3], mPaint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        // 24 grid units at the display density, so 48 px at density 2.
        return (int) (SIZE * mDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (SIZE * mDensity);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
