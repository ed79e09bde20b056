/*
 * Binds a tab item layout whose root LinearLayout also serves as its content layout, plus one
 * ShapeTextView title found by ID. inflate builds the tree from R.layout.tab_item_design and
 * passes it to bind, which throws if the title is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class DesignTabItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Built through bind, this is the same object as root, so changes made through either field
     * affect one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeTextView titleText;

    public DesignTabItemBinding(@NonNull LinearLayout root,
                                @NonNull LinearLayout contentLayout,
                                @NonNull ShapeTextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DesignTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only supplies layout params. The view is added by hand when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.tab_item_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DesignTabItemBinding bind(@NonNull View view) {
        // The root view is also exposed as contentLayout.
        LinearLayout rootLayout = (LinearLayout) view;
        // Searches the root's children; a missing title throws a NullPointerException naming the
        // resource.
        ShapeTextView titleText = ViewBindings.findChildViewById(view, R.id.tv_tab_design_title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tv_tab_design_title));
        }
        // The cast root fills both the root and contentLayout slots.
        return new DesignTabItemBinding(
                rootLayout,
                rootLayout,
                titleText
        );
    }
}
