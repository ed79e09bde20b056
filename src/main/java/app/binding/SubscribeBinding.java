/*
 * Binds the activity_subscribe layout to typed fields for its title bar, cancel and pay controls,
 * two ConstraintLayout Groups, an agreement icon and text, a content layout and a set of text
 * views. The inflate overloads create the tree and pass its root to bind, which resolves eighteen
 * child IDs one after another and throws a NullPointerException naming the first missing one. Only
 * after every lookup succeeds is the root cast to ConstraintLayout and all views passed
 * positionally to the constructor. The binding holds references only; which Group is shown and
 * what the texts say are left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.SpecialTextView;

/**
 * 订阅页视图绑定。
 */
public final class SubscribeBinding implements ViewBinding {

    /**
     * Obtained by casting the bound root, so the activity_subscribe root must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    /**
     * Found under btnPay and typed as TextView, so any TextView subclass declared there is
     * accepted.
     */
    @NonNull
    public final TextView payButton;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references, so toggling
     * subscribeGroup or unsubscribeGroup shows or hides several views at once.
     */
    @NonNull
    public final Group subscribeGroup;

    @NonNull
    public final Group unsubscribeGroup;

    @NonNull
    public final ImageView agreementTipIcon;

    /**
     * Filled from shapeConstraintLayout11.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * The next six text fields come from numbered IDs: subscribeTitleText from textView41,
     * subscribeDescText from textView44, priceText from textView46, benefitText from textView48,
     * renewalText from textView50 and actionText from textView51.
     */
    @NonNull
    public final TextView subscribeTitleText;

    @NonNull
    public final TextView subscribeDescText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView benefitText;

    @NonNull
    public final TextView renewalText;

    @NonNull
    public final TextView actionText;

    /**
     * TitleBar comes from the com.hjq.bar library and is found under the titleBar ID.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView payTypeText;

    @NonNull
    public final TextView subscribeTimeText;

    @NonNull
    public final TextView subscribeTypeText;

    /**
     * SpecialTextView is the app's own view class; the view under tvVipAgreement must be that
     * class or a subclass.
     */
    @NonNull
    public final SpecialTextView vipAgreementText;

    @NonNull
    public final TextView vipQuestionText;

    /**
     * Nineteen positional parameters with long runs of TextView, so a reordered call still
     * compiles but binds texts to the wrong fields; bind's argument order must track this list.
     */
    public SubscribeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView cancelButton,
            @NonNull TextView payButton,
            @NonNull Group subscribeGroup,
            @NonNull Group unsubscribeGroup,
            @NonNull ImageView agreementTipIcon,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull TextView subscribeTitleText,
            @NonNull TextView subscribeDescText,
            @NonNull TextView priceText,
            @NonNull TextView benefitText,
            @NonNull TextView renewalText,
            @NonNull TextView actionText,
            @NonNull TitleBar titleBar,
            @NonNull TextView payTypeText,
            @NonNull TextView subscribeTimeText,
            @NonNull TextView subscribeTypeText,
            @NonNull SpecialTextView vipAgreementText,
            @NonNull TextView vipQuestionText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.payButton = payButton;
        this.subscribeGroup = subscribeGroup;
        this.unsubscribeGroup = unsubscribeGroup;
        this.agreementTipIcon = agreementTipIcon;
        this.contentLayout = contentLayout;
        this.subscribeTitleText = subscribeTitleText;
        this.subscribeDescText = subscribeDescText;
        this.priceText = priceText;
        this.benefitText = benefitText;
        this.renewalText = renewalText;
        this.actionText = actionText;
        this.titleBar = titleBar;
        this.payTypeText = payTypeText;
        this.subscribeTimeText = subscribeTimeText;
        this.subscribeTypeText = subscribeTypeText;
        this.vipAgreementText = vipAgreementText;
        this.vipQuestionText = vipQuestionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从视图创建绑定实例。
     */
    @NonNull
    public static SubscribeBinding bind(@NonNull View rootView) {
        // Reused for every lookup so each failure branch names the ID that was just searched for.
        int id;
        id = R.id.btn_cancel;
        // findChildViewById searches rootView's descendants and returns null for an absent ID; a
        // view of another class under the ID fails with ClassCastException at this assignment
        // instead.
        ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            // getResourceName gives the full package:type/entry form, for example
            // com.sysaza.yinyuepai:id/btn_cancel, so the message names the exact layout entry.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.btnPay;
        TextView payButton = ViewBindings.findChildViewById(rootView, id);
        if (payButton == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.group_subscribe;
        // Groups are looked up like ordinary children, so each must be declared in the layout with
        // its own ID.
        Group subscribeGroup = ViewBindings.findChildViewById(rootView, id);
        if (subscribeGroup == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.group_unsubscribe;
        Group unsubscribeGroup = ViewBindings.findChildViewById(rootView, id);
        if (unsubscribeGroup == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.ivAgreementTip;
        ImageView agreementTipIcon = ViewBindings.findChildViewById(rootView, id);
        if (agreementTipIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.shapeConstraintLayout11;
        ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView41;
        TextView subscribeTitleText = ViewBindings.findChildViewById(rootView, id);
        if (subscribeTitleText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView44;
        TextView subscribeDescText = ViewBindings.findChildViewById(rootView, id);
        if (subscribeDescText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView46;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView48;
        TextView benefitText = ViewBindings.findChildViewById(rootView, id);
        if (benefitText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView50;
        TextView renewalText = ViewBindings.findChildViewById(rootView, id);
        if (renewalText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView51;
        TextView actionText = ViewBindings.findChildViewById(rootView, id);
        if (actionText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.titleBar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvPayType;
        TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
        if (payTypeText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Looked up under the R entry tvSubcribeTime while the field is subscribeTimeText; a
        // layout ID change must be made here too or this lookup throws.
        id = R.id.tvSubcribeTime;
        TextView subscribeTimeText = ViewBindings.findChildViewById(rootView, id);
        if (subscribeTimeText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Same ID spelling as the previous lookup: tvSubcribeType fills subscribeTypeText.
        id = R.id.tvSubcribeType;
        TextView subscribeTypeText = ViewBindings.findChildViewById(rootView, id);
        if (subscribeTypeText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvVipAgreement;
        SpecialTextView vipAgreementText = ViewBindings.findChildViewById(rootView, id);
        if (vipAgreementText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvVipQuestion;
        TextView vipQuestionText = ViewBindings.findChildViewById(rootView, id);
        if (vipQuestionText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root cast comes last, so missing children are reported before a wrong root class.
        return new SubscribeBinding(
                (ConstraintLayout) rootView,
                cancelButton,
                payButton,
                subscribeGroup,
                unsubscribeGroup,
                agreementTipIcon,
                contentLayout,
                subscribeTitleText,
                subscribeDescText,
                priceText,
                benefitText,
                renewalText,
                actionText,
                titleBar,
                payTypeText,
                subscribeTimeText,
                subscribeTypeText,
                vipAgreementText,
                vipQuestionText);
    }

    /**
     * 从 LayoutInflater 填充绑定实例（仅根视图，不 attach 到 parent）。
     */
    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not resolved at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 填充绑定实例。
     */
    @NonNull
    public static SubscribeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Always inflates detached, so the returned View is the layout root; parent only supplies
        // layout params.
        View rootView = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToRoot) {
            // Runs only when attachToRoot is true, and then parent must be non-null since addView
            // is called on it directly.
            parent.addView(rootView);
        }
        // Called after addView, so if a lookup fails the inflated view stays attached to the
        // parent.
        return bind(rootView);
    }
}
