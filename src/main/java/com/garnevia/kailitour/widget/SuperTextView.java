/*
 * Draws a TextView's text twice when outlining is on. It first draws the Layout with a white
 * stroke, then lets super.onDraw draw the normal fill on top. setTextStroke toggles this and
 * redraws. setTextFillColor only sets the text colour, which super.onDraw puts back on the paint
 * before the fill pass.
 */
package com.garnevia.kailitour.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can draw its text with a white outline under the fill colour (map marker names).
 */
public class SuperTextView extends TextView {

    private boolean stroke;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextFillColor(int color) {
        setTextColor(color);
    }

    public void setTextStroke(boolean stroke) {
        this.stroke = stroke;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout getLayout returns null, so only the plain text is drawn.
        if (stroke && layout != null) {
            // The outline is the same text drawn first with a thick white stroke; super.onDraw
            // then puts the fill colour on top of it.
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is 3dp wide and centred on the glyph edges, so about 1.5dp of outline
            // shows outside the fill.
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
            canvas.save();
            // Translating by the same paddings TextView uses places the outline exactly under the
            // fill text.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // The style must be back to FILL before super.onDraw, or the fill pass would draw
            // outlines too. The leftover stroke width has no effect on FILL.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
