/*
 * Title bar style that keeps every setting of the light style except the background, which is a
 * new transparent drawable on each call.
 */
package config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.style.LightBarStyle;

/**
 * 标题栏全局样式：在浅色样式基础上去掉背景，标题栏透出页面自身的背景。
 */
public class TitleBarStyle extends LightBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
