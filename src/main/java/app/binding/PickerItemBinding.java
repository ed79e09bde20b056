/*
 * Binds the picker_item layout, whose root is itself an AppCompatTextView with no child views to
 * find. bind therefore does no id lookups: it casts the given view and stores it as both rootView
 * and textView, so the two fields always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysaza.yinyuepai.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PickerItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final AppCompatTextView rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView;

    public PickerItemBinding(@androidx.annotation.NonNull AppCompatTextView rootView,
                             @androidx.annotation.NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PickerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PickerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same detached inflate-then-optional-add pattern as the other view bindings; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PickerItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Rejects null explicitly, because with no lookup step nothing else would stop a null
        // before the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the only bound view.
        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new PickerItemBinding(
                (AppCompatTextView) rootView,
                textView
        );
    }
}
