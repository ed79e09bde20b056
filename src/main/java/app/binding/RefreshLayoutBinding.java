/*
 * Binds the refresh-indicator layout: a LinearLayout root holding a running-state ImageView and a
 * message TextView. Both inflate overloads end in bind, which requires both children and otherwise
 * throws a NullPointerException carrying the missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 刷新布局
 */
public final class RefreshLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView runningImage;

    @NonNull
    public final TextView refreshMessage;

    public RefreshLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView runningImage, @NonNull TextView refreshMessage) {
        this.rootView = rootView;
        this.runningImage = runningImage;
        this.refreshMessage = refreshMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the LinearLayout itself is returned. With attachToParent
        // true the parent must be non-null, or addView below throws.
        View root = inflater.inflate(R.layout.layout_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Checks imgRunning before tv_refresh_msg. When both are missing, the message names
        // imgRunning, because id still holds the first failed lookup.
        missingId: {
            id = R.id.imgRunning;
            ImageView runningImage = ViewBindings.findChildViewById(rootView, id);
            if (runningImage == null) {
                break missingId;
            }

            id = R.id.tv_refresh_msg;
            TextView refreshMessage = ViewBindings.findChildViewById(rootView, id);
            if (refreshMessage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new RefreshLayoutBinding((LinearLayout) rootView, runningImage, refreshMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers can use it without
     * casting.
     */
    @NonNull
    public LinearLayout getRootLayout(){
        return rootView;
    }
}
