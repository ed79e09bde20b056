/*
 * Binds the tab_item_style layout. bind casts the root to ConstraintLayout, finds a title
 * ShapeTextView and a line ShapeView below it, and stores the root twice, as rootLayout and
 * tabItemLayout. getRoot and getContentLayout both return that one root. inflate and
 * inflateWithGroup only create the view tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for layout: tab_item_style.
 */
public final class TabItemStyleBinding implements ViewBinding {
    /**
     * The inflated root. bind assigns tabItemLayout from the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The same view as the root.
     */
    @NonNull
    public final ConstraintLayout tabItemLayout;
    @NonNull
    public final ShapeTextView tvTabDesignTitle;
    @NonNull
    public final ShapeView vTabDesignLine;

    public TabItemStyleBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout tabItemLayout,
            @NonNull ShapeTextView tvTabDesignTitle, @NonNull ShapeView vTabDesignLine) {
        this.rootLayout = rootLayout;
        this.tabItemLayout = tabItemLayout;
        this.tvTabDesignTitle = tvTabDesignTitle;
        this.vTabDesignLine = vTabDesignLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same root as getRoot, typed as ConstraintLayout. This accessor is named
     * getContentLayout instead of getRootLayout, as used in the other bindings.
     */
    @NonNull
    public ConstraintLayout getContentLayout() {
        return rootLayout;
    }

    @NonNull
    public static TabItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static TabItemStyleBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so parent only supplies LayoutParams. The view is added below only when
        // attachToParent is true, which requires a non-null parent.
        final View view = inflater.inflate(R.layout.tab_item_style, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TabItemStyleBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root of the wrong type fails with ClassCastException
        // even if both child views exist.
        ConstraintLayout tabItemLayout = (ConstraintLayout) rootView;
        int id;
        // id tracks the ID tried last, so a break from either check leaves it naming the missing
        // view.
        missingId: {
            id = R.id.tv_tab_design_title;
            ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabDesignTitle == null) {
                break missingId;
            }

            id = R.id.v_tab_design_line;
            ShapeView vTabDesignLine = ViewBindings.findChildViewById(rootView, id);
            if (vTabDesignLine == null) {
                break missingId;
            }

            // tabItemLayout fills both root parameters, which keeps rootLayout and tabItemLayout
            // as one instance.
            return new TabItemStyleBinding(tabItemLayout, tabItemLayout, tvTabDesignTitle, vTabDesignLine);
        }
        // Reached only by a break. If the title is missing, the line is never looked up, so only
        // the title's ID is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
