package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Holds the three views of activity_verify_pwd, with the layout's ConstraintLayout as root. It
 * follows the same lookup and failure rules as the other bindings here.
 */
public final class ActivityVerifyPwdBinding implements c_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final TitleBar titleBar;

    @n0_2
    public final ShapeTextView tvCodeVerify;

    @n0_2
    public final ShapeTextView tvPwdVerify;

    public ActivityVerifyPwdBinding(@n0_2 ConstraintLayout rootView,
        @n0_2 TitleBar titleBar, @n0_2 ShapeTextView tvCodeVerify,
        @n0_2 ShapeTextView tvPwdVerify) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.tvCodeVerify = tvCodeVerify;
        this.tvPwdVerify = tvPwdVerify;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    @n0_2
    public static ActivityVerifyPwdBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @n0_2
    public static ActivityVerifyPwdBinding inflateAttached(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_verify_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ActivityVerifyPwdBinding bind(@n0_2 View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.titleBar;
            TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.ViewIds.tvCodeVerify;
            ShapeTextView tvCodeVerify = (ShapeTextView) d_2.a(rootView, id);
            if (tvCodeVerify == null) {
                break missingId;
            }

            id = R.ViewIds.tvPwdVerify;
            ShapeTextView tvPwdVerify = (ShapeTextView) d_2.a(rootView, id);
            if (tvPwdVerify == null) {
                break missingId;
            }

            return new ActivityVerifyPwdBinding((ConstraintLayout) rootView, titleBar,
                tvCodeVerify, tvPwdVerify);
        }
        // id is the ID of the lookup that just failed, which the message reports by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
