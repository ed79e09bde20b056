package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sysaza.widget.view.ClearEditText;
import com.sysaza.widget.view.PasswordEditText;
import com.sysaza.widget.view.ScaleImageView;
import com.sysaza.widget.view.SubmitButton;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * View references for login_activity, rooted at a LinearLayout. All nine child views are required,
 * and bind fails on the first one that is missing.
 */
public final class LoginActivityBinding implements c_2 {
    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final SubmitButton btnLoginCommit;

    @n0_2
    public final PasswordEditText etLoginPassword;

    @n0_2
    public final ClearEditText etLoginPhone;

    @n0_2
    public final AppCompatImageView ivLoginLogo;

    @n0_2
    public final ScaleImageView ivLoginQq;

    @n0_2
    public final ScaleImageView ivLoginWechat;

    @n0_2
    public final LinearLayout llLoginBody;

    @n0_2
    public final LinearLayout llLoginOther;

    @n0_2
    public final AppCompatTextView tvLoginForget;

    public LoginActivityBinding(@n0_2 LinearLayout rootView,
            @n0_2 SubmitButton btnLoginCommit, @n0_2 PasswordEditText etLoginPassword,
            @n0_2 ClearEditText etLoginPhone, @n0_2 AppCompatImageView ivLoginLogo,
            @n0_2 ScaleImageView ivLoginQq, @n0_2 ScaleImageView ivLoginWechat,
            @n0_2 LinearLayout llLoginBody, @n0_2 LinearLayout llLoginOther,
            @n0_2 AppCompatTextView tvLoginForget) {
        this.rootView = rootView;
        this.btnLoginCommit = btnLoginCommit;
        this.etLoginPassword = etLoginPassword;
        this.etLoginPhone = etLoginPhone;
        this.ivLoginLogo = ivLoginLogo;
        this.ivLoginQq = ivLoginQq;
        this.ivLoginWechat = ivLoginWechat;
        this.llLoginBody = llLoginBody;
        this.llLoginOther = llLoginOther;
        this.tvLoginForget = tvLoginForget;
    }

    @Override
    @n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static LoginActivityBinding inflate(@n0_2 LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @n0_2
    public static LoginActivityBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflating rather than by the inflater, so
        // bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static LoginActivityBinding bind(@n0_2 View rootView) {
        String missingId;

        int id = R.ViewIds.btn_login_commit;
        // Lookups run in the order below, each setting id first, so the error message names the
        // first null result.
        missingId: {
            SubmitButton btnLoginCommit = d_2.a(rootView, id);
            if (btnLoginCommit == null) {
                break missingId;
            }

            id = R.ViewIds.et_login_password;
            PasswordEditText etLoginPassword = d_2.a(rootView, id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.ViewIds.et_login_phone;
            ClearEditText etLoginPhone = d_2.a(rootView, id);
            if (etLoginPhone == null) {
                break missingId;
            }

            id = R.ViewIds.iv_login_logo;
            AppCompatImageView ivLoginLogo = d_2.a(rootView, id);
            if (ivLoginLogo == null) {
                break missingId;
            }

            id = R.ViewIds.iv_login_qq;
            ScaleImageView ivLoginQq = d_2.a(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.ViewIds.iv_login_wechat;
            ScaleImageView ivLoginWechat = d_2.a(rootView, id);
            if (ivLoginWechat == null) {
                break missingId;
            }

            id = R.ViewIds.ll_login_body;
            LinearLayout llLoginBody = d_2.a(rootView, id);
            if (llLoginBody == null) {
                break missingId;
            }

            id = R.ViewIds.ll_login_other;
            LinearLayout llLoginOther = d_2.a(rootView, id);
            if (llLoginOther == null) {
                break missingId;
            }

            id = R.ViewIds.tv_login_forget;
            AppCompatTextView tvLoginForget = d_2.a(rootView, id);
            if (tvLoginForget == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new LoginActivityBinding((LinearLayout) rootView, btnLoginCommit, etLoginPassword,
                    etLoginPhone, ivLoginLogo, ivLoginQq, ivLoginWechat, llLoginBody, llLoginOther,
                    tvLoginForget);
        }
        // getResourceName turns the id into its full resource name for the message, and it throws
        // if the id is unknown.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
