/*
 * Holds typed references to an inflated dialog layout's root and its eleven child views, so
 * callers can reach them without repeated lookups. The inflate overloads build the view tree from
 * R.layout.dialog_consumes_gold and pass it to bind. bind resolves each child by ID in a fixed
 * order and throws at the first one it cannot find. All fields are final. The root is exposed
 * twice: as a ConstraintLayout by getRootLayout, and as a plain View by getRoot, which the
 * ViewBinding interface requires.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

public final class ConsumesGoldDialogBinding implements ViewBinding {

    /**
     * The layout's top-level view. bind gets it by casting the view it was given, so it is the
     * same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    /**
     * A ConstraintLayout Group bound from R.id.groupNeedVip. Setting its visibility applies to
     * every view it references, so one call shows or hides that whole set.
     */
    @NonNull
    public final Group vipGroup;

    @NonNull
    public final Group discountGroup;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView makeButton;

    @NonNull
    public final ImageView openVipButton;

    @NonNull
    public final TextView rawConsumes;

    @NonNull
    public final TextView vipConsumes;

    @NonNull
    public final TextView vipDiscount;

    @NonNull
    public final TextView vipExistGold;

    public ConsumesGoldDialogBinding(@NonNull ConstraintLayout root,
                                     @NonNull CheckBox checkBox,
                                     @NonNull Group vipGroup,
                                     @NonNull Group discountGroup,
                                     @NonNull ImageView background,
                                     @NonNull ImageView closeButton,
                                     @NonNull ImageView makeButton,
                                     @NonNull ImageView openVipButton,
                                     @NonNull TextView rawConsumes,
                                     @NonNull TextView vipConsumes,
                                     @NonNull TextView vipDiscount,
                                     @NonNull TextView vipExistGold) {
        this.root = root;
        this.checkBox = checkBox;
        this.vipGroup = vipGroup;
        this.discountGroup = discountGroup;
        this.background = background;
        this.closeButton = closeButton;
        this.makeButton = makeButton;
        this.openVipButton = openVipButton;
        this.rawConsumes = rawConsumes;
        this.vipConsumes = vipConsumes;
        this.vipDiscount = vipDiscount;
        this.vipExistGold = vipExistGold;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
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
    public static ConsumesGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsumesGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is still passed, so the inflater can build layout params of the parent's type
        // for the root. Attaching is always deferred here and done by hand below.
        View root = inflater.inflate(R.layout.dialog_consumes_gold, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsumesGoldDialogBinding bind(@NonNull View view) {
        // Each lookup below searches the children of view, not view itself. A missing ID throws a
        // NullPointerException whose message ends with the full resource name, so the absent view
        // can be identified. Once one lookup fails, later IDs are never checked.
        CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.checkBox);
        if (checkBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.checkBox));
        }
        Group vipGroup = ViewBindings.findChildViewById(view, R.id.groupNeedVip);
        if (vipGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.groupNeedVip));
        }
        Group discountGroup = ViewBindings.findChildViewById(view, R.id.groupVipDiscount);
        if (discountGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.groupVipDiscount));
        }
        ImageView background = ViewBindings.findChildViewById(view, R.id.ivBg);
        if (background == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivBg));
        }
        ImageView closeButton = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivClose));
        }
        ImageView makeButton = ViewBindings.findChildViewById(view, R.id.ivToMake);
        if (makeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.ivToMake));
        }
        // The generic lookup result is cast on assignment. A view of another class under this ID
        // therefore fails with ClassCastException before reaching the null check.
        ImageView openVipButton = ViewBindings.findChildViewById(view, R.id.tvOpenVip);
        if (openVipButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvOpenVip));
        }
        TextView rawConsumes = ViewBindings.findChildViewById(view, R.id.tvRawConsumes);
        if (rawConsumes == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvRawConsumes));
        }
        TextView vipConsumes = ViewBindings.findChildViewById(view, R.id.tvVipConsumes);
        if (vipConsumes == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvVipConsumes));
        }
        TextView vipDiscount = ViewBindings.findChildViewById(view, R.id.tvVipDiscount);
        if (vipDiscount == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvVipDiscount));
        }
        TextView vipExistGold = ViewBindings.findChildViewById(view, R.id.tvVipExistGold);
        if (vipExistGold == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.tvVipExistGold));
        }
        // The root is cast only after all eleven lookups succeed. A missing child is therefore
        // reported before a root of the wrong class would throw ClassCastException.
        return new ConsumesGoldDialogBinding(
                (ConstraintLayout) view,
                checkBox,
                vipGroup,
                discountGroup,
                background,
                closeButton,
                makeButton,
                openVipButton,
                rawConsumes,
                vipConsumes,
                vipDiscount,
                vipExistGold
        );
    }
}
