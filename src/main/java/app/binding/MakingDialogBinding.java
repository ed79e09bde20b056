/*
 * Binds the dialog_making layout, giving direct access to its GIF view, cover image, close and
 * confirm icons, inner shape layout and two texts. inflate produces the view tree and bind fills
 * each field by an ID lookup under the root, throwing if any view is absent. An object returned by
 * bind therefore holds all seven child views plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

import pl.droidsonroids.gif.GifImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MakingDialogBinding implements ViewBinding {
    /**
     * The top view of the layout, also returned by getRoot and getRootLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final GifImageView gifImage;

    @androidx.annotation.NonNull
    public final ShapeImageView coverImage;

    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout dialogLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * confirmIcon is an ImageView although its ID is tvConfirm; bind casts to ImageView, so the
     * layout must declare that ID as one.
     */
    @androidx.annotation.NonNull
    public final ImageView confirmIcon;

    @androidx.annotation.NonNull
    public final TextView contentText;

    public MakingDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                                @androidx.annotation.NonNull GifImageView gifImage,
                                @androidx.annotation.NonNull ShapeImageView coverImage,
                                @androidx.annotation.NonNull ImageView closeIcon,
                                @androidx.annotation.NonNull ShapeConstraintLayout dialogLayout,
                                @androidx.annotation.NonNull TextView titleText,
                                @androidx.annotation.NonNull ImageView confirmIcon,
                                @androidx.annotation.NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.gifImage = gifImage;
        this.coverImage = coverImage;
        this.closeIcon = closeIcon;
        this.dialogLayout = dialogLayout;
        this.titleText = titleText;
        this.confirmIcon = confirmIcon;
        this.contentText = contentText;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static MakingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MakingDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never lets the inflater attach; the manual
        // addView below is the only attach step, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_making, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MakingDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id records the lookup under way so the final throw can name the first missing view. The
        // lookups run in the order gifImageView, imageView14, ivClose, shapeConstraintLayout9,
        // textView58, tvConfirm, tvContent.
        int id;
        missingId: {
            id = R.id.gifImageView;
            GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ShapeImageView coverImage = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Example: if gifImageView, imageView14 and ivClose are all found but this lookup
            // fails, the break leaves id at shapeConstraintLayout9 and the later IDs are never
            // searched.
            id = R.id.shapeConstraintLayout9;
            ShapeConstraintLayout dialogLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            ImageView confirmIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (confirmIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a layout whose top view is not a
            // ConstraintLayout fails here with ClassCastException after all lookups succeed.
            return new MakingDialogBinding((ConstraintLayout) rootView, gifImage, coverImage, closeIcon,
                    dialogLayout, titleText, confirmIcon, contentText);
        }
        // Reached only through a break, never after the return above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
