package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

/**
 * Holds the single view of R.layout.item_parse_image. ivCover is required, and the root must be a
 * ConstraintLayout.
 */
public final class ParseImageItemBinding implements v3.ViewBinding {
    @j.NonNull
    public final ConstraintLayout rootLayout;

    @j.NonNull
    public final ImageView coverImage;

    public ParseImageItemBinding(@j.NonNull ConstraintLayout rootLayout,
                                  @j.NonNull ImageView coverImage) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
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
    public static ParseImageItemBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added once by addView.
     */
    @j.NonNull
    public static ParseImageItemBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_parse_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static ParseImageItemBinding bind(@j.NonNull View rootView) {
        // With a single lookup no id variable is needed. ivCover is used directly in both the
        // lookup and the error message.
        ImageView coverImage = (ImageView) v3.ViewBindings.findChildViewById(rootView, R.ViewIds.ivCover);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.ViewIds.ivCover)));
        }
        return new ParseImageItemBinding((ConstraintLayout) rootView, coverImage);
    }
}
