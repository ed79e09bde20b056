/*
 * Holds the two child views of the select_item layout, a checkbox and a text view, below a
 * LinearLayout root. inflate creates the layout and calls bind. bind finds tv_select_checkbox,
 * then tv_select_text, among the root's children and throws NullPointerException naming the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

public final class SelectItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox selectCheckbox;
    @NonNull
    public final AppCompatTextView selectText;

    public SelectItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatCheckBox selectCheckbox,
            @NonNull AppCompatTextView selectText
    ) {
        this.rootLayout = rootLayout;
        this.selectCheckbox = selectCheckbox;
        this.selectText = selectText;
    }

    @NonNull
    public static SelectItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing tv_select_checkbox breaks out with id still holding that ID, so the message
        // names it even if tv_select_text is also missing.
        missingId:
        {
            id = R.id.tv_select_checkbox;
            AppCompatCheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, R.id.tv_select_checkbox);
            if (selectCheckbox == null) {
                break missingId;
            }
            id = R.id.tv_select_text;
            AppCompatTextView selectText = ViewBindings.findChildViewById(rootView, R.id.tv_select_text);
            if (selectText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; any other root type throws ClassCastException.
            return new SelectItemBinding(
                    (LinearLayout) rootView,
                    selectCheckbox,
                    selectText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only; not attaching here keeps root as the view bind casts
        // and searches.
        View root = inflater.inflate(R.layout.select_item, parent, false);
        // A null parent with attachToParent true fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Same object as getRootLayout, typed as View for the ViewBinding interface.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
