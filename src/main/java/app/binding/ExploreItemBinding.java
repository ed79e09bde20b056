/*
 * Binds an explore list item layout. bind resolves two ImageViews and two ShapeTextViews by id
 * beneath the given root and passes them, together with the root, to the constructor. The root is
 * stored twice, as root and as container, so both fields reference the same ConstraintLayout
 * object. inflate creates the layout, adds it to a parent on request and then delegates to bind,
 * so both entry points share one validation path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class ExploreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlayVideo;
    @NonNull
    public final ShapeTextView tvNextSongSections;
    @NonNull
    public final ShapeTextView tvSongSections;

    /**
     * The parameter order differs from the field order: container comes after the two image views,
     * and the constructor call in bind passes its arguments in this same order.
     */
    public ExploreItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover, @NonNull ImageView ivPlayVideo, @NonNull ConstraintLayout container,
            @NonNull ShapeTextView tvNextSongSections, @NonNull ShapeTextView tvSongSections) {
        this.root = root;
        this.ivCover = ivCover;
        this.ivPlayVideo = ivPlayVideo;
            this.container = container;
            this.tvNextSongSections = tvNextSongSections;
            this.tvSongSections = tvSongSections;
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
    public static ExploreItemBinding bind(@NonNull View rootView) {
        int id = R.id.ivCover;
        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
        if (ivCover != null) {
            id = R.id.ivPlayVideo;
            ImageView ivPlayVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPlayVideo);
            if (ivPlayVideo != null) {
                // container needs no lookup and cannot be missing because it is just rootView
                // cast. id is therefore not updated for it, and a failure after this point names
                // tvNextSongSections or tvSongSections.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.tvNextSongSections;
                ShapeTextView tvNextSongSections = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvNextSongSections);
                if (tvNextSongSections != null) {
                    id = R.id.tvSongSections;
                    ShapeTextView tvSongSections = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSongSections);
                    if (tvSongSections != null) {
                        // rootView is cast a second time here for root, so root and container end
                        // up as the same object.
                        return new ExploreItemBinding((ConstraintLayout) rootView, ivCover, ivPlayVideo, container, tvNextSongSections, tvSongSections);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null; id identifies that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated against parent for its layout parameters, but it is attached only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_explore_tmp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
