/*
 * Binds a dialog layout rooted in a ShapeConstraintLayout with seven children: a CheckBox, three
 * ImageViews and three TextViews. inflate creates the tree from R.layout.dialog_record_rule. bind
 * resolves the children in declaration order, throws a NullPointerException at the first ID it
 * cannot find, and casts the root last. Every field is final, so a binding keeps pointing at the
 * views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

public final class RecordRuleDialogBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout root;

    /**
     * The checked state lives on the view itself and this binding keeps no copy, so reading it
     * through this field gives the view's current state.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final ImageView agreementTip;

    /**
     * Uses the same ID name, R.id.ivClose, as ConsumesGoldDialogBinding. IDs only need to be
     * unique within one inflated tree, and these lookups search only this tree.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView recordIcon;

    /**
     * Bound to R.id.textView62. The field name and the layout ID are unrelated, so the pairing
     * exists only in bind.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView ruleAgreementText;

    @NonNull
    public final TextView uploadTitle;

    public RecordRuleDialogBinding(@NonNull ShapeConstraintLayout root,
                                   @NonNull CheckBox agreementCheckBox,
                                   @NonNull ImageView agreementTip,
                                   @NonNull ImageView closeButton,
                                   @NonNull ImageView recordIcon,
                                   @NonNull TextView headerText,
                                   @NonNull TextView ruleAgreementText,
                                   @NonNull TextView uploadTitle) {
        this.root = root;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementTip = agreementTip;
        this.closeButton = closeButton;
        this.recordIcon = recordIcon;
        this.headerText = headerText;
        this.ruleAgreementText = ruleAgreementText;
        this.uploadTitle = uploadTitle;
    }

    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecordRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent lets the inflater pick matching layout params while attaching stays manual. A
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_record_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordRuleDialogBinding bind(@NonNull View view) {
        // Each lookup searches the children of view and turns a null result into a
        // NullPointerException that names the resource. Later IDs are not checked after a failure.
        CheckBox agreementCheckBox = ViewBindings.findChildViewById(view, R.id.cbRuleAgreement);
        if (agreementCheckBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.cbRuleAgreement));
        }
        // The lookup result is cast to ImageView on assignment, so a view of another class under
        // this ID throws ClassCastException before the null check.
        ImageView agreementTip = ViewBindings.findChildViewById(view, R.id.ivAgreementTip);
        if (agreementTip == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivAgreementTip));
        }
        ImageView closeButton = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivClose));
        }
        ImageView recordIcon = ViewBindings.findChildViewById(view, R.id.ivRecord);
        if (recordIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivRecord));
        }
        TextView headerText = ViewBindings.findChildViewById(view, R.id.textView62);
        if (headerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.textView62));
        }
        TextView ruleAgreementText = ViewBindings.findChildViewById(view, R.id.tvRuleAgreement);
        if (ruleAgreementText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvRuleAgreement));
        }
        TextView uploadTitle = ViewBindings.findChildViewById(view, R.id.tv_upload_title);
        if (uploadTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tv_upload_title));
        }
        // Casting the root only after all seven lookups means missing children are reported before
        // a root of the wrong class fails.
        return new RecordRuleDialogBinding(
                (ShapeConstraintLayout) view,
                agreementCheckBox,
                agreementTip,
                closeButton,
                recordIcon,
                headerText,
                ruleAgreementText,
                uploadTitle
        );
    }
}
