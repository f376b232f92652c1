/*
 * Paints its text with a vertical gradient from startColor at the top edge to endColor at the
 * bottom.
 */
package com.syvonor.hearing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends androidx.appcompat.widget.AppCompatTextView {

    private int startColor = Color.parseColor("#FB9505");
    private int endColor = Color.parseColor("#FC4705");

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on each draw from the current height, so it follows size changes;
        // CLAMP holds the end colours beyond the edges.
        getPaint().setShader(
                new LinearGradient(0.f, 0.f, 0.f, getHeight(),
                        startColor, endColor,
                        Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
