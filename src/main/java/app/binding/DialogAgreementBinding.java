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

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * 绑定 {@code dialog_agreement.xml} 布局中各视图的类。
 */
public final class DialogAgreementBinding implements c_2 {

    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ShapeImageView imageView14;

    @n0_2
    public final ConstraintLayout llBottomView;

    @n0_2
    public final ShapeConstraintLayout shapeConstraintLayout9;

    @n0_2
    public final TextView textView58;

    @n0_2
    public final TextView tvAgree;

    @n0_2
    public final AppCompatTextView tvContent;

    @n0_2
    public final TextView tvDisagree;

    @n0_2
    public final TextView tvTitle;

    @n0_2
    public final NestedScrollView vNestedScrollView;

    /**
     * Stores the views as given without checks. bind ensures none is null.
     */
    public DialogAgreementBinding(@n0_2 ConstraintLayout rootView,
            @n0_2 ShapeImageView imageView14, @n0_2 ConstraintLayout llBottomView,
            @n0_2 ShapeConstraintLayout shapeConstraintLayout9, @n0_2 TextView textView58,
            @n0_2 TextView tvAgree, @n0_2 AppCompatTextView tvContent,
            @n0_2 TextView tvDisagree, @n0_2 TextView tvTitle,
            @n0_2 NestedScrollView vNestedScrollView) {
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

    @n0_2
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the c_2 override.
     */
    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }

    @n0_2
    public static DialogAgreementBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static DialogAgreementBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. A parent, when given, only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        // attachToParent true needs a non-null parent. The view is added before bind, so if bind
        // throws, it stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the nine child views in a fixed order and throws for the first one missing. id
     * keeps the last looked-up id for the message.
     */
    @n0_2
    public static DialogAgreementBinding bind(@n0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.imageView14;
            ShapeImageView imageView14 = (ShapeImageView) d_2.a(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            // llBottomView is typed ConstraintLayout here. The cast fails with ClassCastException
            // if the layout uses another type under this id.
            id = R.id.llBottomView;
            ConstraintLayout llBottomView = (ConstraintLayout) d_2.a(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (shapeConstraintLayout9 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = (TextView) d_2.a(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            // tvAgree, tvContent and tvDisagree come from the underscore ids tv_agree, tv_content
            // and tv_disagree.
            id = R.id.tv_agree;
            TextView tvAgree = (TextView) d_2.a(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) d_2.a(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = (TextView) d_2.a(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vNestedScrollView;
            NestedScrollView vNestedScrollView = (NestedScrollView) d_2.a(rootView, id);
            if (vNestedScrollView == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout or this cast throws.
            return new DialogAgreementBinding((ConstraintLayout) rootView, imageView14,
                    llBottomView, shapeConstraintLayout9, textView58, tvAgree, tvContent,
                    tvDisagree, tvTitle, vNestedScrollView);
        }
        // id still holds the lookup that returned null, so a missing tv_agree gives a message
        // ending in ":id/tv_agree".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
