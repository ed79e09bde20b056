/*
 * Binds the activity_verify_pwd layout: the inflate methods build the view tree, and bind finds
 * the title bar and two ShapeTextViews under its root and returns them as final fields. The three
 * lookups run in a fixed order, and the first absent one ends bind with a NullPointerException
 * naming that ID, so a binding that is returned never holds null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvCodeVerify;

    @NonNull
    public final ShapeTextView tvPwdVerify;

    public ActivityVerifyPwdBinding(@NonNull ConstraintLayout rootView,
        @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCodeVerify,
        @NonNull ShapeTextView tvPwdVerify) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.tvCodeVerify = tvCodeVerify;
        this.tvPwdVerify = tvPwdVerify;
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

    @NonNull
    public static ActivityVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyPwdBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent, which is
        // what bind expects. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_verify_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyPwdBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in the order titleBar, tvCodeVerify, tvPwdVerify; if the last two were
            // both missing, only tvCodeVerify would be reported.
            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvCodeVerify;
            ShapeTextView tvCodeVerify = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCodeVerify == null) {
                break missingId;
            }

            id = R.id.tvPwdVerify;
            ShapeTextView tvPwdVerify = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdVerify == null) {
                break missingId;
            }

            // tvCodeVerify and tvPwdVerify share a type, so swapping them here would compile yet
            // put each view in the other's field.
            return new ActivityVerifyPwdBinding((ConstraintLayout) rootView, titleBar,
                tvCodeVerify, tvPwdVerify);
        }
        // Reached only through a break, so id holds the ID of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
