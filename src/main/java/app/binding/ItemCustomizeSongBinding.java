/*
 * Holds typed references to the views of one customize-song item layout so callers avoid repeated
 * ID lookups. Either inflate method builds the tree from R.layout.item_customize_song and passes
 * it to bind, which resolves each child by ID and then calls the constructor. bind can also wrap a
 * tree that was inflated elsewhere. If the layout lacks any required child, binding stops with a
 * NullPointerException naming that child's ID, so a returned instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CornerImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ItemCustomizeSongBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * Looked up under R.id.gifImageView, not under an ID that matches the field name.
     */
    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final CornerImageView imgPhoto;

    @NonNull
    public final ShapeTextView ivMakeLabel;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ShapeView svTempBg;

    @NonNull
    public final TextView tvCustomizeName;

    public ItemCustomizeSongBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout rootLayout, @NonNull GifImageView gifView,
            @NonNull CornerImageView imgPhoto, @NonNull ShapeTextView ivMakeLabel,
            @NonNull ImageView ivMore, @NonNull ShapeView svTempBg,
            @NonNull TextView tvCustomizeName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.gifView = gifView;
        this.imgPhoto = imgPhoto;
        this.ivMakeLabel = ivMakeLabel;
        this.ivMore = ivMore;
        this.svTempBg = svTempBg;
        this.tvCustomizeName = tvCustomizeName;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomizeSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomizeSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards still lets parent
        // supply layout params. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_customize_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomizeSongBinding bind(@NonNull View rootView) {
        // The root itself must be a ShapeConstraintLayout, or this cast throws ClassCastException
        // before any child lookup runs.
        ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

        // id holds the ID of the lookup in progress, so after a break it names the first child
        // that was not found.
        int id;
        missingId: {
            id = R.id.gifImageView;
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            CornerImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.ivMakeLabel;
            ShapeTextView ivMakeLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivMakeLabel == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.svTempBg;
            ShapeView svTempBg = ViewBindings.findChildViewById(rootView, id);
            if (svTempBg == null) {
                break missingId;
            }

            id = R.id.tvCustomizeName;
            TextView tvCustomizeName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomizeName == null) {
                break missingId;
            }

            return new ItemCustomizeSongBinding((ShapeConstraintLayout) rootView, rootLayout,
                    gifView, imgPhoto, ivMakeLabel, ivMore, svTempBg, tvCustomizeName);
        }
        // Reached only through a break. For example, a layout without ivMore fails here with the
        // resource name of R.id.ivMore in the message, and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
