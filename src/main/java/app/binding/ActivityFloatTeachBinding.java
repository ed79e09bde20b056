/*
 * Binds the activity_float_teach layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the two required children by
 * ID and stores them with the root, and both getters return that root. A missing child makes bind
 * throw a NullPointerException whose message names the missing resource ID.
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

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

/**
 * 悬浮窗教程
 */
public final class ActivityFloatTeachBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TitleBar titleBar;

    public ActivityFloatTeachBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull TitleBar titleBar) {
        this.root = root;
        this.container = container;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityFloatTeachBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so when either check fails, the throw
        // below reports that view; a missing container stops binding before titleBar is searched.
        int id;
        id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
          id = R.id.titleBar;
          TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.titleBar);
          if (titleBar != null) {
            // The root cast runs only after both children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityFloatTeachBinding((ConstraintLayout) view, container, titleBar);
          }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFloatTeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatTeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_float_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
