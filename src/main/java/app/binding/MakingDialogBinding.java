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

/**
 * Holds the views of R.layout.dialog_making. All seven child views are required, and the root must
 * be a ConstraintLayout.
 */
public final class MakingDialogBinding implements v3.ViewBinding {
    @j.NonNull
    public final ConstraintLayout rootLayout;

    @j.NonNull
    public final GifImageView gifImage;

    @j.NonNull
    public final ShapeImageView coverImage;

    @j.NonNull
    public final ImageView closeIcon;

    @j.NonNull
    public final ShapeConstraintLayout dialogLayout;

    @j.NonNull
    public final TextView titleText;

    @j.NonNull
    public final ImageView confirmIcon;

    @j.NonNull
    public final TextView contentText;

    public MakingDialogBinding(@j.NonNull ConstraintLayout rootLayout,
                                @j.NonNull GifImageView gifImage,
                                @j.NonNull ShapeImageView coverImage,
                                @j.NonNull ImageView closeIcon,
                                @j.NonNull ShapeConstraintLayout dialogLayout,
                                @j.NonNull TextView titleText,
                                @j.NonNull ImageView confirmIcon,
                                @j.NonNull TextView contentText) {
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
    @j.NonNull
    public View getRoot() {
        return rootLayout;
    }

    @j.NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @j.NonNull
    public static MakingDialogBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is inflated unattached and
     * then added exactly once by addView.
     */
    @j.NonNull
    public static MakingDialogBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_making, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static MakingDialogBinding bind(@j.NonNull View rootView) {
        // Holds the id of the latest lookup. After a break it is the id of the first missing view,
        // in the order below.
        int id;
        missingId: {
            id = R.ViewIds.gifImageView;
            GifImageView gifImage = (GifImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.ViewIds.imageView14;
            ShapeImageView coverImage = (ShapeImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.ViewIds.ivClose;
            ImageView closeIcon = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.ViewIds.shapeConstraintLayout9;
            ShapeConstraintLayout dialogLayout = (ShapeConstraintLayout) v3.ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.ViewIds.textView58;
            TextView titleText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // tvConfirm is read as an ImageView, so the layout must declare that id on an
            // ImageView.
            id = R.ViewIds.tvConfirm;
            ImageView confirmIcon = (ImageView) v3.ViewBindings.findChildViewById(rootView, id);
            if (confirmIcon == null) {
                break missingId;
            }

            id = R.ViewIds.tvContent;
            TextView contentText = (TextView) v3.ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null.
            return new MakingDialogBinding((ConstraintLayout) rootView, gifImage, coverImage, closeIcon,
                    dialogLayout, titleText, confirmIcon, contentText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
