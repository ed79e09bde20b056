/*
 * Gives the login screen typed access to its LinearLayout root and to the input fields, buttons,
 * images and inner layouts beneath it. Either inflate method produces the tree from
 * R.layout.login_activity and passes it to bind. bind checks the children in a fixed order and
 * builds the instance only when all of them are present. The first child that is not found ends
 * binding with a NullPointerException carrying its resource name, so a returned binding never
 * holds a null view.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SubmitButton btnLoginCommit;

    @NonNull
    public final PasswordEditText etLoginPassword;

    @NonNull
    public final ClearEditText etLoginPhone;

    @NonNull
    public final AppCompatImageView ivLoginLogo;

    @NonNull
    public final ScaleImageView ivLoginQq;

    @NonNull
    public final ScaleImageView ivLoginWechat;

    @NonNull
    public final LinearLayout llLoginBody;

    @NonNull
    public final LinearLayout llLoginOther;

    @NonNull
    public final AppCompatTextView tvLoginForget;

    public LoginActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SubmitButton btnLoginCommit, @NonNull PasswordEditText etLoginPassword,
            @NonNull ClearEditText etLoginPhone, @NonNull AppCompatImageView ivLoginLogo,
            @NonNull ScaleImageView ivLoginQq, @NonNull ScaleImageView ivLoginWechat,
            @NonNull LinearLayout llLoginBody, @NonNull LinearLayout llLoginOther,
            @NonNull AppCompatTextView tvLoginForget) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params are not generated from any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only after inflation, through addView, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        String missingId;

        // Lookups run in this order. If both et_login_phone and iv_login_qq were absent, only
        // et_login_phone would be reported, because the first break ends the block.
        int id = R.id.btn_login_commit;
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself, so these IDs
            // must sit below the LinearLayout.
            SubmitButton btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginCommit == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            PasswordEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.et_login_phone;
            ClearEditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPhone == null) {
                break missingId;
            }

            id = R.id.iv_login_logo;
            AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginLogo == null) {
                break missingId;
            }

            id = R.id.iv_login_qq;
            ScaleImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginQq == null) {
                break missingId;
            }

            id = R.id.iv_login_wechat;
            ScaleImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginWechat == null) {
                break missingId;
            }

            id = R.id.ll_login_body;
            LinearLayout llLoginBody = ViewBindings.findChildViewById(rootView, id);
            if (llLoginBody == null) {
                break missingId;
            }

            id = R.id.ll_login_other;
            LinearLayout llLoginOther = ViewBindings.findChildViewById(rootView, id);
            if (llLoginOther == null) {
                break missingId;
            }

            id = R.id.tv_login_forget;
            AppCompatTextView tvLoginForget = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginForget == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every child was found, so a root of
            // another type still throws ClassCastException at this point.
            return new LoginActivityBinding((LinearLayout) rootView, btnLoginCommit, etLoginPassword,
                    etLoginPhone, ivLoginLogo, ivLoginQq, ivLoginWechat, llLoginBody, llLoginOther,
                    tvLoginForget);
        }
        // Reached only via a break. getResourceName turns the numeric ID into a readable resource
        // name for the exception message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
