// Stand-in for the filter's range seek bar (rangeseekbar.RangeSeekBar): a view that keeps the chosen
// minimum and maximum.
package rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    private int currentMinValue;
    private int currentMaxValue;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentMinValue() {
        return currentMinValue;
    }

    public void setCurrentMinValue(int currentMinValue) {
        this.currentMinValue = currentMinValue;
    }

    public int getCurrentMaxValue() {
        return currentMaxValue;
    }

    public void setCurrentMaxValue(int currentMaxValue) {
        this.currentMaxValue = currentMaxValue;
    }
}
