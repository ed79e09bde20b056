package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

/**
 * Holds the views of R.layout.layout_empty. The one required child is tvClipTimeTip, which must be
 * a TextView.
 */
public final class EmptyLayoutBinding implements v3.ViewBinding {
    @j.NonNull
    public final ConstraintLayout rootLayout;

    @j.NonNull
    public final TextView clipTimeTipText;

    public EmptyLayoutBinding(@j.NonNull ConstraintLayout rootLayout,
                               @j.NonNull TextView clipTimeTipText) {
        this.rootLayout = rootLayout;
        this.clipTimeTipText = clipTimeTipText;
    }

    @Override
    @j.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @j.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @j.NonNull
    public static EmptyLayoutBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @j.NonNull
    public static EmptyLayoutBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static EmptyLayoutBinding bind(@j.NonNull View rootView) {
        // A null result throws with the resource name of tvClipTimeTip. The root cast below throws
        // ClassCastException for a non-ConstraintLayout root.
        TextView clipTimeTipText = (TextView) v3.ViewBindings.findChildViewById(rootView, R.ViewIds.tvClipTimeTip);
        if (clipTimeTipText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.ViewIds.tvClipTimeTip)));
        }
        return new EmptyLayoutBinding((ConstraintLayout) rootView, clipTimeTipText);
    }
}
