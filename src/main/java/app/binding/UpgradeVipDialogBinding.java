/*
 * Binds dialog_upgrade_vip: a ConstraintLayout root with a ShapeImageView, two ImageViews, an
 * inner ShapeConstraintLayout, a ShapeRecyclerView, two text views and a ShapeTextView confirm
 * button. Several ids are numbered names such as imageView14 and textView53, and bind is the one
 * place where each is tied to a field. inflate builds the tree and delegates to bind, which
 * returns a binding only when all eight children resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class UpgradeVipDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view with id imageView14.
     */
    @NonNull
    public final ShapeImageView bannerImage;

    /**
     * Holds the view with id imageView5.
     */
    @NonNull
    public final ImageView decorImage;

    /**
     * Holds the view with id ivUpgradeClose.
     */
    @NonNull
    public final ImageView upgradeCloseImage;

    /**
     * Holds the view with id shapeConstraintLayout9.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * Holds the view with id srv_equity.
     */
    @NonNull
    public final ShapeRecyclerView equityList;

    /**
     * Holds the view with id textView53; descriptionText below holds textView58.
     */
    @NonNull
    public final ShapeTextView primaryText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Holds the view with id tvConfirm.
     */
    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * The parameter order matches the order in which bind resolves the views. The constructor
     * stores its arguments without checking them, so a direct caller must supply non-null views
     * itself.
     */
    public UpgradeVipDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeImageView bannerImage,
            @NonNull ImageView decorImage, @NonNull ImageView upgradeCloseImage,
            @NonNull ShapeConstraintLayout contentLayout, @NonNull ShapeRecyclerView equityList,
            @NonNull ShapeTextView primaryText, @NonNull TextView descriptionText,
            @NonNull ShapeTextView confirmButton) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.decorImage = decorImage;
        this.upgradeCloseImage = upgradeCloseImage;
        this.contentLayout = contentLayout;
        this.equityList = equityList;
        this.primaryText = primaryText;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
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
    public static UpgradeVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent reaches addView on null and throws a
        // NullPointerException.
        final View view = inflater.inflate(R.layout.dialog_upgrade_vip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UpgradeVipDialogBinding bind(@NonNull View view) {
        // id is reassigned before each of the eight lookups. If imageView5 is missing, the first
        // lookup succeeds and the second fails; the exception names imageView5, and the six later
        // ids are never searched.
        int id;
        id = R.id.imageView14;
        final ShapeImageView bannerImage = ViewBindings.findChildViewById(view, id);
        if (bannerImage != null) {
            id = R.id.imageView5;
            final ImageView decorImage = ViewBindings.findChildViewById(view, id);
            if (decorImage != null) {
                id = R.id.ivUpgradeClose;
                final ImageView upgradeCloseImage = ViewBindings.findChildViewById(view, id);
                if (upgradeCloseImage != null) {
                    id = R.id.shapeConstraintLayout9;
                    final ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = R.id.srv_equity;
                        final ShapeRecyclerView equityList = ViewBindings.findChildViewById(view, id);
                        if (equityList != null) {
                            id = R.id.textView53;
                            final ShapeTextView primaryText = ViewBindings.findChildViewById(view, id);
                            if (primaryText != null) {
                                id = R.id.textView58;
                                final TextView descriptionText = ViewBindings.findChildViewById(view, id);
                                if (descriptionText != null) {
                                    id = R.id.tvConfirm;
                                    final ShapeTextView confirmButton = ViewBindings.findChildViewById(view, id);
                                    if (confirmButton != null) {
                                        // The cast to ConstraintLayout happens last, so a root of
                                        // another type throws ClassCastException only after all
                                        // eight children were found.
                                        return new UpgradeVipDialogBinding((ConstraintLayout) view, bannerImage,
                                                decorImage, upgradeCloseImage, contentLayout,
                                                equityList, primaryText, descriptionText,
                                                confirmButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from whichever id was looked up last, which on this path is always
        // the one that returned null.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
