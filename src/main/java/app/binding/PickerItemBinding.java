package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysaza.yinyuepai.R;

import j.Nullable;
import v3.ViewBinding;

/**
 * Binding for picker_item, whose root is itself the only bound view, so rootView and textView
 * always hold the same object.
 */
public final class PickerItemBinding implements ViewBinding {

    @j.NonNull
    public final AppCompatTextView rootView;

    @j.NonNull
    public final AppCompatTextView textView;

    public PickerItemBinding(@j.NonNull AppCompatTextView rootView,
                             @j.NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @j.NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @j.NonNull
    public static PickerItemBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.NonNull
    public static PickerItemBinding inflate(@j.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind needs. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static PickerItemBinding bind(@j.NonNull View rootView) {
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
