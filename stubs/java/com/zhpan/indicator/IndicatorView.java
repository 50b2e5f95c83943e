// Stand-in for IndicatorView (com.zhpan.indicator): one dot per page of a ViewPager2, the current one
// filled.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sliderWidth = 10f;
    private float sliderHeight = 10f;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSliderWidth() {
        return sliderWidth;
    }

    public void setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
    }

    public float getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
                currentPosition = position;
                invalidate();
            }
        });
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        currentPosition = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(sliderWidth, sliderHeight) / 2;
        for (int i = 0; i < pageSize; i++) {
            paint.setStyle(i == currentPosition ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(radius + i * sliderWidth * 2, getHeight() / 2f, radius, paint);
        }
    }
}
