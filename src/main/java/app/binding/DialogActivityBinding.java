package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code dialog_activity.xml}
 */
public final class DialogActivityBinding implements c_2 {
    @n0_2
    public final LinearLayout rootLayout;

    @n0_2
    public final AppCompatButton addressButton;

    @n0_2
    public final AppCompatButton bottomMenuButton;

    @n0_2
    public final AppCompatButton centerMenuButton;

    @n0_2
    public final AppCompatButton customButton;

    @n0_2
    public final AppCompatButton dateButton;

    @n0_2
    public final AppCompatButton failToastButton;

    @n0_2
    public final AppCompatButton inputButton;

    @n0_2
    public final AppCompatButton messageButton;

    @n0_2
    public final AppCompatButton moreSelectButton;

    @n0_2
    public final AppCompatButton multiButton;

    @n0_2
    public final AppCompatButton payButton;

    @n0_2
    public final AppCompatButton safeButton;

    @n0_2
    public final AppCompatButton shareButton;

    @n0_2
    public final AppCompatButton singleSelectButton;

    @n0_2
    public final AppCompatButton succeedToastButton;

    @n0_2
    public final AppCompatButton timeButton;

    @n0_2
    public final AppCompatButton updateButton;

    @n0_2
    public final AppCompatButton waitButton;

    @n0_2
    public final AppCompatButton warnToastButton;

    /**
     * All nineteen buttons share the type AppCompatButton, so the compiler cannot catch a
     * reordered or swapped argument. The parameter order here must match the argument order used
     * in bind.
     */
    public DialogActivityBinding(@n0_2 LinearLayout rootLayout,
            @n0_2 AppCompatButton addressButton, @n0_2 AppCompatButton bottomMenuButton,
            @n0_2 AppCompatButton centerMenuButton, @n0_2 AppCompatButton customButton,
            @n0_2 AppCompatButton dateButton, @n0_2 AppCompatButton failToastButton,
            @n0_2 AppCompatButton inputButton, @n0_2 AppCompatButton messageButton,
            @n0_2 AppCompatButton moreSelectButton, @n0_2 AppCompatButton multiButton,
            @n0_2 AppCompatButton payButton, @n0_2 AppCompatButton safeButton,
            @n0_2 AppCompatButton shareButton, @n0_2 AppCompatButton singleSelectButton,
            @n0_2 AppCompatButton succeedToastButton, @n0_2 AppCompatButton timeButton,
            @n0_2 AppCompatButton updateButton, @n0_2 AppCompatButton waitButton,
            @n0_2 AppCompatButton warnToastButton) {
        // Each parameter is stored unchanged in the field of the same name. Nothing is validated
        // here.
        this.rootLayout = rootLayout;
        this.addressButton = addressButton;
        this.bottomMenuButton = bottomMenuButton;
        this.centerMenuButton = centerMenuButton;
        this.customButton = customButton;
        this.dateButton = dateButton;
        this.failToastButton = failToastButton;
        this.inputButton = inputButton;
        this.messageButton = messageButton;
        this.moreSelectButton = moreSelectButton;
        this.multiButton = multiButton;
        this.payButton = payButton;
        this.safeButton = safeButton;
        this.shareButton = shareButton;
        this.singleSelectButton = singleSelectButton;
        this.succeedToastButton = succeedToastButton;
        this.timeButton = timeButton;
        this.updateButton = updateButton;
        this.waitButton = waitButton;
        this.warnToastButton = warnToastButton;
    }

    /**
     * Typed as LinearLayout. getRoot returns the same object as a plain View.
     */
    @n0_2
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootLayout;
    }

    @n0_2
    public static DialogActivityBinding inflate(@n0_2 LayoutInflater inflater) {
        // With a null parent, the inflater ignores the root element's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @n0_2
    public static DialogActivityBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so parent only supplies layout params. addView
        // below does the attaching; it needs a non-null parent when attachToParent is true, or it
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of dialog_activity itself, not an ancestor of it, or
     * the cast at the end fails.
     */
    @n0_2
    public static DialogActivityBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        // Nineteen lookups run in the order below, and the first one that returns null ends the
        // block. A layout missing several buttons reports only the earliest, and adding it back
        // may reveal the next.
        missingId: {
            // Each step must assign id before its lookup. Without that assignment, the message
            // would name the previous button instead.
            id = R.id.btn_dialog_address;
            AppCompatButton addressButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_address);
            if (addressButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_bottom_menu;
            AppCompatButton bottomMenuButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_bottom_menu);
            if (bottomMenuButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_center_menu;
            AppCompatButton centerMenuButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_center_menu);
            if (centerMenuButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_custom;
            AppCompatButton customButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_custom);
            if (customButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_date;
            AppCompatButton dateButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_date);
            if (dateButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_fail_toast;
            AppCompatButton failToastButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_fail_toast);
            if (failToastButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_input;
            AppCompatButton inputButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_input);
            if (inputButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_message;
            AppCompatButton messageButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_message);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_more_select;
            AppCompatButton moreSelectButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_more_select);
            if (moreSelectButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_multi;
            AppCompatButton multiButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_multi);
            if (multiButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_pay;
            AppCompatButton payButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_pay);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_safe;
            AppCompatButton safeButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_safe);
            if (safeButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_share;
            AppCompatButton shareButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_share);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_single_select;
            AppCompatButton singleSelectButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_single_select);
            if (singleSelectButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_succeed_toast;
            AppCompatButton succeedToastButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_succeed_toast);
            if (succeedToastButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_time;
            AppCompatButton timeButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_time);
            if (timeButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_update;
            AppCompatButton updateButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_update);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_wait;
            AppCompatButton waitButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_wait);
            if (waitButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_warn_toast;
            AppCompatButton warnToastButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_warn_toast);
            if (warnToastButton == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. Arguments follow the constructor's
            // parameter order. The LinearLayout cast throws ClassCastException if
            // dialog_activity's root changes type.
            return new DialogActivityBinding((LinearLayout) rootView, addressButton,
                    bottomMenuButton, centerMenuButton, customButton, dateButton, failToastButton,
                    inputButton, messageButton, moreSelectButton, multiButton, payButton,
                    safeButton, shareButton, singleSelectButton, succeedToastButton, timeButton,
                    updateButton, waitButton, warnToastButton);
        }
        // getResourceName gives the package:type/name form of the id that failed, for use in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing NullPointerException, never by returning a
        // binding with a null field. Every field of a binding returned by bind is therefore
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
