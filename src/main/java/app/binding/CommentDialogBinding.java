/*
 * Wraps an inflated comment dialog layout and keeps typed references to its ConstraintLayout root
 * and to seven descendant views found by id. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which
 * resolves every view before it calls the constructor, so a constructed binding never holds a null
 * field. getRoot and getRootLayout return the same root object: the first as a plain View for the
 * ViewBinding contract, the second with its concrete type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

public final class CommentDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeImageView imageView14;
    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout9;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView textView58;
    @NonNull
    public final TextView textView73;
    @NonNull
    public final ShapeImageView tvCancel;
    @NonNull
    public final ShapeImageView tvComment;

    /**
     * Only assigns fields and does no lookups, so bind is where the presence of every argument is
     * checked.
     */
    public CommentDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeImageView imageView14, @NonNull ShapeConstraintLayout shapeConstraintLayout9, @NonNull TextView textView45, @NonNull TextView textView58, @NonNull TextView textView73, @NonNull ShapeImageView tvCancel, @NonNull ShapeImageView tvComment) {
        this.root = root;
        this.imageView14 = imageView14;
        this.shapeConstraintLayout9 = shapeConstraintLayout9;
        this.textView45 = textView45;
        this.textView58 = textView58;
        this.textView73 = textView73;
        this.tvCancel = tvCancel;
        this.tvComment = tvComment;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CommentDialogBinding bind(@NonNull View rootView) {
        // id always holds the resource id currently being looked up, so when a lookup returns null
        // the nested checks fall through with id pointing at the first missing view. For example,
        // if tvCancel is absent, the exception names tvCancel and tvComment is never searched.
        int id = R.id.imageView14;
        ShapeImageView imageView14 = (ShapeImageView) ViewBindings.findChildViewById(rootView, R.id.imageView14);
        if (imageView14 != null) {
            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout shapeConstraintLayout9 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.shapeConstraintLayout9);
            if (shapeConstraintLayout9 != null) {
                id = R.id.textView45;
                TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView45);
                if (textView45 != null) {
                    id = R.id.textView58;
                    TextView textView58 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView58);
                    if (textView58 != null) {
                        id = R.id.textView73;
                        TextView textView73 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView73);
                        if (textView73 != null) {
                            id = R.id.tvCancel;
                            ShapeImageView tvCancel = (ShapeImageView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
                            if (tvCancel != null) {
                                id = R.id.tvComment;
                                ShapeImageView tvComment = (ShapeImageView) ViewBindings.findChildViewById(rootView, R.id.tvComment);
                                if (tvComment != null) {
                                    // The root itself is not looked up by id but cast directly, so
                                    // a layout whose root is not a ConstraintLayout fails here
                                    // with a ClassCastException.
                                    return new CommentDialogBinding((ConstraintLayout)rootView, imageView14, shapeConstraintLayout9, textView45, textView58, textView73, tvCancel, tvComment);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root's layout parameters be
        // resolved against parent, while attachment happens only through the explicit addView
        // below.
        View root = inflater.inflate(R.layout.dialog_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
