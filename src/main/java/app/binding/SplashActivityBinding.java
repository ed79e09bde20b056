/*
 * Binds a splash layout made of a ConstraintLayout root, four ImageViews and a RelativeLayout
 * container. inflate creates it from R.layout.splash_activity. bind resolves the five children in
 * order, throws a NullPointerException naming the first missing ID, then casts the root. The
 * fields give direct access to each child without later lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

public final class SplashActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The four image fields are named by position, first to fourth. Their IDs are R.id.imageView2,
     * R.id.imageView21, R.id.imageView3 and R.id.imageView4 in that order. The mapping is fixed in
     * bind and does not follow the digits in the ID names.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    /**
     * A RelativeLayout held as a container. Nothing in this class adds children to it, so its
     * content comes from the layout or from callers.
     */
    @NonNull
    public final RelativeLayout advertContainer;

    public SplashActivityBinding(@NonNull ConstraintLayout root,
                                 @NonNull ImageView firstImage,
                                 @NonNull ImageView secondImage,
                                 @NonNull ImageView thirdImage,
                                 @NonNull ImageView fourthImage,
                                 @NonNull RelativeLayout advertContainer) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.advertContainer = advertContainer;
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
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent only supplies layout params. Attaching is done by hand and requires a non-null
        // parent when the flag is true.
        View root = inflater.inflate(R.layout.splash_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        // Searches below view, not view itself. A missing ID throws a NullPointerException
        // carrying the full resource name.
        ImageView firstImage = ViewBindings.findChildViewById(view, R.id.imageView2);
        if (firstImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.imageView2));
        }
        ImageView secondImage = ViewBindings.findChildViewById(view, R.id.imageView21);
        if (secondImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.imageView21));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(view, R.id.imageView3);
        if (thirdImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.imageView3));
        }
        ImageView fourthImage = ViewBindings.findChildViewById(view, R.id.imageView4);
        if (fourthImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.imageView4));
        }
        // The result is cast to RelativeLayout on assignment, so a view of another class under
        // this ID throws ClassCastException.
        RelativeLayout advertContainer = ViewBindings.findChildViewById(view, R.id.vAdvertContainer);
        if (advertContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.vAdvertContainer));
        }
        // The root is cast only after all five children are found.
        return new SplashActivityBinding(
                (ConstraintLayout) view,
                firstImage,
                secondImage,
                thirdImage,
                fourthImage,
                advertContainer
        );
    }
}
