/*
 * Builds a typed holder for the agreement dialog layout. inflate creates the tree from
 * R.layout.dialog_agreement, and bind fetches each required child by ID, casts it and stores it in
 * a final field through the constructor. bind fails fast with a NullPointerException naming the
 * first ID it cannot find, so a binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 绑定 {@code dialog_agreement.xml} 布局中各视图的类。
 */
public final class DialogAgreementBinding implements ViewBinding {

    /**
     * bind casts the given root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeImageView imageView14;

    @NonNull
    public final ConstraintLayout llBottomView;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout9;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView tvAgree;

    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields, so the tv_content view must be
     * that class or a subclass. The promotion dialog reads the same ID as a plain TextView.
     */
    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NestedScrollView vNestedScrollView;

    public DialogAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeImageView imageView14, @NonNull ConstraintLayout llBottomView,
            @NonNull ShapeConstraintLayout shapeConstraintLayout9, @NonNull TextView textView58,
            @NonNull TextView tvAgree, @NonNull AppCompatTextView tvContent,
            @NonNull TextView tvDisagree, @NonNull TextView tvTitle,
            @NonNull NestedScrollView vNestedScrollView) {
        this.rootView = rootView;
        this.imageView14 = imageView14;
        this.llBottomView = llBottomView;
        this.shapeConstraintLayout9 = shapeConstraintLayout9;
        this.textView58 = textView58;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvTitle = tvTitle;
        this.vNestedScrollView = vNestedScrollView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the ViewBinding override.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by the next step.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The view is attached before bind checks it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID whose lookup returned null, and the message below
        // uses it.
        int id;
        missingId: {
            // Lookups stop at the first miss, so the error names only the earliest absent ID in
            // this order; for example, imageView14 is reported before tv_agree when both are
            // missing.
            id = R.id.imageView14;
            ShapeImageView imageView14 = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.llBottomView;
            ConstraintLayout llBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout9 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            // The cast must match the class declared in the layout; a mismatch throws
            // ClassCastException rather than the missing-view error.
            id = R.id.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vNestedScrollView;
            NestedScrollView vNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (vNestedScrollView == null) {
                break missingId;
            }

            return new DialogAgreementBinding((ConstraintLayout) rootView, imageView14,
                    llBottomView, shapeConstraintLayout9, textView58, tvAgree, tvContent,
                    tvDisagree, tvTitle, vNestedScrollView);
        }
        // getResourceName gives the readable resource name for the message instead of the numeric
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
