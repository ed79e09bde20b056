/*
 * Gives any screen a null-guarded facade over an optional top TitleBar. The implementer supplies
 * getTitleBar(), and every default method either routes a text, icon or background change to that
 * bar or reads values back from it. findTitleBar walks a view tree to locate the bar, so an
 * implementer can hand its result to getTitleBar(). The inherited click callbacks are no-ops until
 * overridden.
 */
package app.titlebar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;

/**
 * 标题栏代理类
 */
public interface TitleBarDelegate extends OnTitleBarListener {
    /**
     * 获取顶部TitleBar
     */
    @Nullable
    TitleBar getTitleBar();

    /**
     * 设置资源文件背景图片
     *
     * @param drawableId
     */
    default void setBackgroundRes(int drawableId) {
        // Each setter checks getTitleBar() first, so a call made before the bar is found, or on a
        // screen without one, is silently ignored instead of throwing.
        if (getTitleBar() != null) {
            getTitleBar().setBackgroundResource(drawableId);
        }
    }

    default void setTitleRes(int textId) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(textId);
        }
    }

    default void setTitleText(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(text);
        }
    }

    default void setRightText(CharSequence text) {
        if (getTitleBar() != null) {
            getTitleBar().setRightTitle(text);
        }
    }

    default void setLeftTextRes(int leftTextId) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftTitle(leftTextId);
        }
    }

    default void setLeftIconRes(int resId) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(resId);
        }
    }

    default void setRightIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setRightIcon(drawable);
        }
    }

    default void setLeftIcon(Drawable drawable) {
        if (getTitleBar() != null) {
            getTitleBar().setLeftIcon(drawable);
        }
    }

    @Nullable
    default Drawable getLeftIcon() {
        if (getTitleBar() != null) {
            return getTitleBar().getLeftIcon();
        }
        // Unlike getTitle and getRightText, the icon getters return null when there is no bar, so
        // callers must handle a null Drawable.
        return null;
    }

    @Nullable
    default Drawable getRightIcon() {
        if (getTitleBar() != null) {
            return getTitleBar().getRightIcon();
        }
        return null;
    }

    /**
     * 递归获取TitleBar（前提是xml布局里包含TitleBar）
     */
    default TitleBar findTitleBar(ViewGroup viewGroup) {
        // The search looks only at descendants, never at viewGroup itself, and returns null when
        // nothing matches.
        if (viewGroup == null) {
            return null;
        }
        TitleBar titleBar = null;
        // The walk is depth-first in child order. With children [LinearLayout holding a TitleBar,
        // TitleBar], the nested bar inside the LinearLayout is returned, because the group is
        // searched before its later sibling.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof TitleBar) {
                titleBar = (TitleBar) view;
                break;
            } else if (view instanceof ViewGroup) {
                // A match inside a nested group is returned at once, which stops the scan of the
                // remaining siblings.
                titleBar = findTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        // After the loop this is either the directly found child or null.
        return titleBar;
    }

    /**
     * 设置标题
     */
    default void setTitle(@StringRes int title) {
        if (getTitleBar() != null) {
            // The resource id is resolved through the bar's own Resources and then passed to the
            // CharSequence overload, which checks the bar for null again.
            setTitle(getTitleBar().getResources().getString(title));
        }
    }

    default void setTitle(CharSequence title) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    default CharSequence getTitle() {
        if (getTitleBar() != null) {
            return getTitleBar().getTitle();
        }
        // An empty string stands in for a missing bar, so callers never get null here.
        return "";
    }

    default CharSequence getRightText() {
        if (getTitleBar() != null) {
            return getTitleBar().getRightTitle();
        }
        return "";
    }

    /**
     * Empty default bodies let an implementer override only the clicks it cares about.
     */
    @Override
    default void onLeftClick(View view) {

    }

    @Override
    default void onRightClick(View view) {

    }

    @Override
    default void onTitleClick(View view) {

    }
}
