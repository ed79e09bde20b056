/*
 * Hand-written ViewBinding for the web page layout. inflate builds the layout, and bind looks up
 * the required container and title bar by id, failing fast if either is absent. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_web.xml}
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The web page is added to container, below titleBar.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar titleBar;

    public ActivityWebBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so it can be checked first. The manual addView
        // for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup records its id before checking, so a break leaves id naming
        // the first view that was not found.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, container, titleBar);
        }
        // Turns the recorded id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
