/*
 * Binds item_photo, whose ShapeConstraintLayout root is exposed twice, as root and as photoLayout.
 * Below it sit a ConstraintLayout Group, an add image, a delete image, a CornerImageView and a
 * TextView. inflate builds the tree and calls bind. bind casts the root first, then resolves the
 * five children in order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CornerImageView;

public final class PhotoItemBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    /**
     * Same object as root, since bind passes the one cast view into both constructor slots.
     */
    @NonNull
    public final ShapeConstraintLayout photoLayout;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references, so changing this
     * one's visibility changes all of them together.
     */
    @NonNull
    public final Group addGroup;

    @NonNull
    public final AppCompatImageView addPhotoImage;

    @NonNull
    public final ShapeImageView deleteImage;

    @NonNull
    public final CornerImageView photoImage;

    @NonNull
    public final TextView photoItemsText;

    public PhotoItemBinding(@NonNull ShapeConstraintLayout root, @NonNull ShapeConstraintLayout photoLayout,
            @NonNull Group addGroup,
            @NonNull AppCompatImageView addPhotoImage, @NonNull ShapeImageView deleteImage,
            @NonNull CornerImageView photoImage, @NonNull TextView photoItemsText) {
        this.root = root;
        this.photoLayout = photoLayout;
        this.addGroup = addGroup;
        this.addPhotoImage = addPhotoImage;
        this.deleteImage = deleteImage;
        this.photoImage = photoImage;
        this.photoItemsText = photoItemsText;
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
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root cast runs before any lookup, so a view of the wrong type fails with
     * ClassCastException before any missing-id check can happen.
     */
    @NonNull
    public static PhotoItemBinding bind(@NonNull View view) {
        // The root view is also exposed under its own id.
        final ShapeConstraintLayout photoLayout = (ShapeConstraintLayout) view;
        // The root is not looked up by id, because findChildViewById skips the view it is given
        // and searches only below it. The children are resolved in the order group_add,
        // imgAddPhoto, imgDelete, imgPhoto, tvPhotoItems.
        int id;
        id = R.id.group_add;
        final Group addGroup = ViewBindings.findChildViewById(view, id);
        if (addGroup != null) {
            id = R.id.imgAddPhoto;
            final AppCompatImageView addPhotoImage = ViewBindings.findChildViewById(view, id);
            if (addPhotoImage != null) {
                id = R.id.imgDelete;
                final ShapeImageView deleteImage = ViewBindings.findChildViewById(view, id);
                if (deleteImage != null) {
                    id = R.id.imgPhoto;
                    final CornerImageView photoImage = ViewBindings.findChildViewById(view, id);
                    if (photoImage != null) {
                        id = R.id.tvPhotoItems;
                        // Reaching this lookup means four children were found. If tvPhotoItems is
                        // then absent, id still holds it, and the exception names tvPhotoItems.
                        final TextView photoItemsText = ViewBindings.findChildViewById(view, id);
                        if (photoItemsText != null) {
                            // Passing photoLayout twice fills both root and photoLayout with the
                            // same view.
                            return new PhotoItemBinding(photoLayout, photoLayout, addGroup,
                                    addPhotoImage, deleteImage, photoImage, photoItemsText);
                        }
                    }
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
