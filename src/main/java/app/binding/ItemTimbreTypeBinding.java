/*
 * Binds the item_timbre_type layout, whose root is itself a ShapeTextView with no child views
 * looked up. bind casts that root and stores it in both fields, so rootTextView and
 * secondaryTextView are always one instance when built through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for layout: item_timbre_type.
 * The layout's single root view is also exposed as its own field.
 */
public final class ItemTimbreTypeBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootTextView;

    /**
     * The same view as the root.
     */
    @NonNull
    public final ShapeTextView secondaryTextView;

    /**
     * Accepts two references but does not check that they are the same view. bind passes the root
     * twice.
     */
    public ItemTimbreTypeBinding(@NonNull ShapeTextView rootTextView,
            @NonNull ShapeTextView secondaryTextView) {
        this.rootTextView = rootTextView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootTextView;
    }

    @NonNull
    public ShapeTextView getRootTextView() {
        return rootTextView;
    }

    @NonNull
    public static ItemTimbreTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static ItemTimbreTypeBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_timbre_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTimbreTypeBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and produce a holder whose fields are
        // both null. Failing here gives a named error instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No ID is searched, so a missing-view error cannot happen. The only other failure is
        // ClassCastException when the root is not a ShapeTextView.
        ShapeTextView rootTextView = (ShapeTextView) rootView;
        // The same object is passed twice, so any change made through secondaryTextView affects
        // the root.
        return new ItemTimbreTypeBinding(rootTextView, rootTextView);
    }
}
