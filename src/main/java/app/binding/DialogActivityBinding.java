/*
 * Maps the dialog_activity layout, a LinearLayout root with nineteen AppCompatButton children,
 * onto final fields so callers can reach each button without repeated lookups. inflate creates the
 * tree and always routes it through bind. bind resolves the buttons one by one in a fixed order
 * and either returns a fully populated holder or throws, naming the first id it could not find.
 * The constructor takes the root followed by the buttons by position, in the same order that bind
 * resolves them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_activity.xml}
 */
public final class DialogActivityBinding implements ViewBinding {
    /**
     * Root of the tree; the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Resolved from btn_dialog_address, the first id bind checks, so if it is absent the error
     * message never reports any later missing ids.
     */
    @NonNull
    public final AppCompatButton addressButton;

    @NonNull
    public final AppCompatButton bottomMenuButton;

    @NonNull
    public final AppCompatButton centerMenuButton;

    @NonNull
    public final AppCompatButton customButton;

    @NonNull
    public final AppCompatButton dateButton;

    @NonNull
    public final AppCompatButton failToastButton;

    @NonNull
    public final AppCompatButton inputButton;

    @NonNull
    public final AppCompatButton messageButton;

    @NonNull
    public final AppCompatButton moreSelectButton;

    @NonNull
    public final AppCompatButton multiButton;

    @NonNull
    public final AppCompatButton payButton;

    @NonNull
    public final AppCompatButton safeButton;

    @NonNull
    public final AppCompatButton shareButton;

    @NonNull
    public final AppCompatButton singleSelectButton;

    @NonNull
    public final AppCompatButton succeedToastButton;

    @NonNull
    public final AppCompatButton timeButton;

    @NonNull
    public final AppCompatButton updateButton;

    @NonNull
    public final AppCompatButton waitButton;

    /**
     * Resolved from btn_dialog_warn_toast, the last lookup; bind reaches it only after the
     * eighteen buttons before it were found.
     */
    @NonNull
    public final AppCompatButton warnToastButton;

    /**
     * Stores every argument as given, with no null check; the non-null guarantee comes from bind,
     * which calls this only after each lookup has succeeded. All nineteen button parameters share
     * one type, so swapping two positions still compiles but wires a field to the wrong button.
     */
    public DialogActivityBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton addressButton, @NonNull AppCompatButton bottomMenuButton,
            @NonNull AppCompatButton centerMenuButton, @NonNull AppCompatButton customButton,
            @NonNull AppCompatButton dateButton, @NonNull AppCompatButton failToastButton,
            @NonNull AppCompatButton inputButton, @NonNull AppCompatButton messageButton,
            @NonNull AppCompatButton moreSelectButton, @NonNull AppCompatButton multiButton,
            @NonNull AppCompatButton payButton, @NonNull AppCompatButton safeButton,
            @NonNull AppCompatButton shareButton, @NonNull AppCompatButton singleSelectButton,
            @NonNull AppCompatButton succeedToastButton, @NonNull AppCompatButton timeButton,
            @NonNull AppCompatButton updateButton, @NonNull AppCompatButton waitButton,
            @NonNull AppCompatButton warnToastButton) {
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

    @NonNull
    public LinearLayout getRootLayout() {
        // Same object as getRoot, exposed with its concrete LinearLayout type.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: with no parent, the root's layout_ attributes are not
        // turned into layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent only lets it build fitting layout
        // params. Attachment happens on the next lines, so attachToParent true with a null parent
        // ends in NullPointerException from addView.
        View root = inflater.inflate(R.layout.dialog_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added to parent, so a failed lookup throws when the
        // tree is already in the hierarchy.
        return bind(root);
    }

    @NonNull
    public static DialogActivityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // Each step sets id before its lookup, so a break leaves id naming the view that
            // failed. For example, if btn_dialog_pay and btn_dialog_share are both absent, the
            // search stops at the pay step, the eleventh, and the message names only
            // btn_dialog_pay.
            id = R.id.btn_dialog_address;
            // findChildViewById walks the root's children again for each id, so the nineteen steps
            // are nineteen separate searches of the tree. A view found under the id but of another
            // class makes the cast throw ClassCastException.
            AppCompatButton addressButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_address);
            if (addressButton == null) {
                break missingId;
            }

            // Second step; a missing bottom menu button is reported only when btn_dialog_address
            // was found first.
            id = R.id.btn_dialog_bottom_menu;
            AppCompatButton bottomMenuButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_bottom_menu);
            if (bottomMenuButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_center_menu;
            AppCompatButton centerMenuButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_center_menu);
            if (centerMenuButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_custom;
            AppCompatButton customButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_custom);
            if (customButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_date;
            AppCompatButton dateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_date);
            if (dateButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_fail_toast;
            AppCompatButton failToastButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_fail_toast);
            if (failToastButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_input;
            AppCompatButton inputButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_input);
            if (inputButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_message;
            AppCompatButton messageButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_message);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_more_select;
            AppCompatButton moreSelectButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_more_select);
            if (moreSelectButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_multi;
            AppCompatButton multiButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_multi);
            if (multiButton == null) {
                break missingId;
            }

            // Eleventh of nineteen steps. The checks run in alphabetical order of the id names,
            // and the constructor's parameter order follows the same sequence.
            id = R.id.btn_dialog_pay;
            AppCompatButton payButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_pay);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_safe;
            AppCompatButton safeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_safe);
            if (safeButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_share;
            AppCompatButton shareButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_share);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_single_select;
            AppCompatButton singleSelectButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_single_select);
            if (singleSelectButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_succeed_toast;
            AppCompatButton succeedToastButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_succeed_toast);
            if (succeedToastButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_time;
            AppCompatButton timeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_time);
            if (timeButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_update;
            AppCompatButton updateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_update);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.btn_dialog_wait;
            AppCompatButton waitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_wait);
            if (waitButton == null) {
                break missingId;
            }

            // The final lookup; passing it is the only way to reach the return below.
            id = R.id.btn_dialog_warn_toast;
            AppCompatButton warnToastButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_warn_toast);
            if (warnToastButton == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if bind is given a tree
            // with a different root type; the arguments follow the constructor's positional order.
            return new DialogActivityBinding((LinearLayout) rootView, addressButton,
                    bottomMenuButton, centerMenuButton, customButton, dateButton, failToastButton,
                    inputButton, messageButton, moreSelectButton, multiButton, payButton,
                    safeButton, shareButton, singleSelectButton, succeedToastButton, timeButton,
                    updateButton, waitButton, warnToastButton);
        }
        // getResourceName yields the full package:type/entry name of the failing id, so the
        // message ends in id/ followed by that id's name, for example id/btn_dialog_pay.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException instead of a partly filled holder, so
        // callers never see null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
