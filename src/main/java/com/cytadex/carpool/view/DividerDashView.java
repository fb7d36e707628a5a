/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor turns the styled attributes into a stroke Paint with a DashPathEffect and stores the
 * orientation. onDraw then uses that Paint and the view's current width and height on every draw.
 */
package com.cytadex.carpool.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytadex.carpool.Styleables;

public class DividerDashView extends View {

    /**
     * This private field is not assigned anywhere in the class, so it keeps the Java default of 0.
     * An orientation attribute of 0, or no orientation attribute at all, therefore draws a
     * horizontal line.
     */
    private static int ORIENTATION_HORIZONTAL;

    private Paint paint;

    private int orientation;

    public DividerDashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final Resources.Theme theme = context.getTheme();
        final TypedArray a = theme.obtainStyledAttributes(attrs, Styleables.DividerDashView, 0, 0);

        int dashWidth;
        int dashGap;
        int strokeWidth;
        int color;
        try {
            // The fallbacks are pixel values: dashes 5 px long with 5 px gaps, a 3 px stroke, and
            // black when no color is given.
            dashWidth = a.getDimensionPixelSize(1, 5);
            dashGap = a.getDimensionPixelSize(2, 5);
            strokeWidth = a.getDimensionPixelSize(4, 3);
            color = a.getColor(0, Color.BLACK);
            orientation = a.getInt(3, ORIENTATION_HORIZONTAL);
        } finally {
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));

        // Make sure onDraw is called for this view
        setWillNotDraw(false);

        // A software layer is used so that the dash path effect is applied by the software canvas
        // when the line is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any stored orientation other than the horizontal value falls through to the vertical
        // branch.
        if (orientation == ORIENTATION_HORIZONTAL) {
            // For a view 24 px high, yCenter is 12.0, so the dashes run the full width along the
            // middle row.
            final float yCenter = getHeight() * 0.5F;
            canvas.drawLine(0, yCenter, getWidth(), yCenter, paint);
        } else {
            final float xCenter = getWidth() * 0.5F;
            canvas.drawLine(xCenter, 0, xCenter, getHeight(), paint);
        }
    }
}
