/*
 * Draws a tab marker whose divider and top or bottom pin come from an inflated binding. It is
 * placed by its horizontal centre. The stored state chooses which pin shows, and selection either
 * shows that pin or hides both pins, without losing the state.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;

import androidx.annotation.Nullable;

import app.binding.ViewMakerBinding;

/**
 * 带上下标记的指示器
 */
public class TabIndicator extends FrameLayout {
    /**
     * Converted from 20dp to pixels once, when the class loads.
     */
    public static final int INDICATOR_SIZE = ConvertUtils.dp2px(20f);
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;

    public int state;
    public ViewMakerBinding binding;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMakerBinding.inflate(LayoutInflater.from(getContext()), this);
        setIndicatorColor(Color.WHITE);
    }

    public float getCenterX() {
        // Example: x = 100 and width = 40 give a centre of 120. Before layout the width is 0, so
        // the centre equals x.
        return getX() + getWidth() / 2f;
    }

    public void setCenterX(float centerX) {
        setX(centerX - getWidth() / 2f);
    }

    public void setIndicatorColor(int color) {
        binding.divider.setBackgroundColor(color);
    }

    public void setState(int state) {
        // The state is kept even while the view is deselected, so setSelected(true) can restore
        // the matching pin.
        this.state = state;

        // Only STATE_FIRST shows the bottom pin. Any other value, including the default 0, shows
        // the top pin.
        if (STATE_FIRST == state) {
            binding.botPin.setVisibility(VISIBLE);
            binding.topPin.setVisibility(INVISIBLE);
        } else {
            binding.topPin.setVisibility(VISIBLE);
            binding.botPin.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selecting re-applies the saved state. Deselecting hides both pins but leaves the divider
        // visible.
        if (selected) {
            setState(state);
        } else {
            binding.topPin.setVisibility(INVISIBLE);
            binding.botPin.setVisibility(INVISIBLE);
        }
    }
}
