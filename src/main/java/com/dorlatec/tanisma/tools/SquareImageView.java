/*
 * Image view that always measures as a square whose side is taken from the width constraint,
 * ignoring the height constraint it is given.
 */
package com.dorlatec.tanisma.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height always equals its width.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed in both positions, so the superclass lays out the image against
        // the width constraint only.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The final size comes from the spec's size rather than from what super measured; for
        // example, a 300px width spec gives 300x300.
        setMeasuredDimension(width, width);
    }
}
