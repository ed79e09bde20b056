/*
 * Builds the toast view: a centred, white, 14sp TextView with 24dp side and 12dp top and bottom
 * padding, on a translucent black background with 10dp rounded corners.
 */
package config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.IToastStyle;

/**
 * 吐司全局样式：半透明黑色圆角背景、白色文字。
 */
public class ToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = dp(context, 24);
        int vertical = dp(context, 12);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        // An alpha byte of 0xB3 (179 of 255) gives about 70% opacity.
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(context, 10));
        textView.setBackground(background);
        return textView;
    }

    private static int dp(Context context, float value) {
        // The cast truncates. Example: 10dp at density 2.625 gives 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
