/*
 * Binds the widget_status_layout resource to its NestedLinearLayout root and three required
 * children: a LottieAnimationView found by R.id.iv_status_icon, a ShapeButton by
 * R.id.iv_status_retry and a SmartTextView by R.id.iv_status_text. inflate builds the tree and
 * hands the root to bind. bind checks the children in that order and throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.sysaza.widget.layout.NestedLinearLayout;
import com.sysaza.widget.view.SmartTextView;
import com.sysaza.yinyuepai.R;

public final class WidgetStatusBinding implements ViewBinding {
    @NonNull
    public final NestedLinearLayout root;

    @NonNull
    public final LottieAnimationView statusIcon;

    @NonNull
    public final ShapeButton statusRetry;

    @NonNull
    public final SmartTextView statusText;

    public WidgetStatusBinding(@NonNull NestedLinearLayout root,
            @NonNull LottieAnimationView statusIcon, @NonNull ShapeButton statusRetry,
            @NonNull SmartTextView statusText) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.statusRetry = statusRetry;
        this.statusText = statusText;
    }

    @NonNull
    public static WidgetStatusBinding bind(@NonNull View view) {
        // id follows each lookup; for example, a missing iv_status_retry leaves id at
        // R.id.iv_status_retry, so iv_status_text is never searched and the message names the
        // retry ID.
        int id;
        id = R.id.iv_status_icon;
        LottieAnimationView statusIcon = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_status_icon);
        if (statusIcon != null) {
          id = R.id.iv_status_retry;
          ShapeButton statusRetry = (ShapeButton) ViewBindings.findChildViewById(view, R.id.iv_status_retry);
          if (statusRetry != null) {
            id = R.id.iv_status_text;
            SmartTextView statusText = (SmartTextView) ViewBindings.findChildViewById(view, R.id.iv_status_text);
            if (statusText != null) {
              // Unlike the other fields, root comes from casting view itself, so the layout's root
              // element must be a NestedLinearLayout.
              return new WidgetStatusBinding((NestedLinearLayout) view, statusIcon, statusRetry, statusText);
            }
          }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; attaching, if requested, happens in addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public NestedLinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
