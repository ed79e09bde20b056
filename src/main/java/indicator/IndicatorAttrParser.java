/*
 * Reads the indicator view's XML attributes into an IndicatorParams object: slide mode, style,
 * orientation, checked and normal colors, and a radius. The radius sets both slider widths. Absent
 * attributes fall back to defaults, and a null attribute set leaves params untouched.
 */
package indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.sysaza.yinyuepai.R;

public class IndicatorAttrParser {

    public static void parseAttrs(@NonNull Context context, @Nullable AttributeSet attrs, IndicatorParams params) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        int slideMode = ta.getInt(R.styleable.IndicatorView_vpi_slide_mode, 0);
        int style = ta.getInt(R.styleable.IndicatorView_vpi_style, 0);
        int checked_color = ta.getColor(R.styleable.IndicatorView_vpi_slider_checked_color, Color.parseColor("#6C6D72"));
        int normal_color = ta.getColor(R.styleable.IndicatorView_vpi_slider_normal_color, Color.parseColor("#8C18171C"));
        int orientation = ta.getInt(R.styleable.IndicatorView_vpi_orientation, 0);
        // The default is 8 dp converted to pixels; getDimension also returns pixels.
        float radius = ta.getDimension(R.styleable.IndicatorView_vpi_slider_radius, SizeUtils.dp2px(8.0F));

        params.checkedColor = checked_color;
        params.normalColor = normal_color;
        params.orientation = orientation;
        params.style = style;
        params.slideMode = slideMode;
        // Width is the diameter: the default 8 dp radius gives 16 dp for both the normal and the
        // checked slider.
        params.normalSliderWidth = params.checkedSliderWidth = radius * 2f;

        // Returns the TypedArray for reuse; it must come after the last read.
        ta.recycle();
    }
}
