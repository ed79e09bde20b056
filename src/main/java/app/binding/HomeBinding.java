/*
 * Binds activity_home, giving typed access to its ConstraintLayout root, a LinearLayoutCompat, an
 * ImageView, a RecyclerView and a NoScrollViewPager. inflate builds the tree and delegates to
 * bind. bind walks the four ids in order, keeping the current one in id so that a failure names
 * exactly the view that could not be found. The fields are set once in the constructor and never
 * reassigned, so a binding keeps pointing at the views of the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.widget.layout.NoScrollViewPager;
import com.sysaza.yinyuepai.R;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat exploreGuideLayout;

    @NonNull
    public final ImageView exploreGuideImage;

    @NonNull
    public final RecyclerView navigationList;

    @NonNull
    public final NoScrollViewPager homePager;

    public HomeBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat exploreGuideLayout,
            @NonNull ImageView exploreGuideImage, @NonNull RecyclerView navigationList,
            @NonNull NoScrollViewPager homePager) {
        this.root = root;
        this.exploreGuideLayout = exploreGuideLayout;
        this.exploreGuideImage = exploreGuideImage;
        this.navigationList = navigationList;
        this.homePager = homePager;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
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
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards keeps the parent's layout
        // params on the view while letting this method return the inflated root rather than the
        // parent.
        final View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        // Lookups go clExploreGuide, ivExploreGuide, rv_home_navigation, vp_home_pager. If
        // clExploreGuide and vp_home_pager were both absent, the nesting stops at the first, and
        // the exception names clExploreGuide only.
        int id;
        id = R.id.clExploreGuide;
        final LinearLayoutCompat exploreGuideLayout = ViewBindings.findChildViewById(view, id);
        if (exploreGuideLayout != null) {
            id = R.id.ivExploreGuide;
            final ImageView exploreGuideImage = ViewBindings.findChildViewById(view, id);
            if (exploreGuideImage != null) {
                id = R.id.rv_home_navigation;
                // findChildViewById searches below the given root and returns null when no view
                // with this id is there, which drops through to the throw below.
                final RecyclerView navigationList = ViewBindings.findChildViewById(view, id);
                if (navigationList != null) {
                    id = R.id.vp_home_pager;
                    final NoScrollViewPager homePager = ViewBindings.findChildViewById(view, id);
                    if (homePager != null) {
                        // The cast to ConstraintLayout runs only after all four children resolved;
                        // a root of another type throws ClassCastException here.
                        return new HomeBinding((ConstraintLayout) view, exploreGuideLayout, exploreGuideImage,
                                navigationList, homePager);
                    }
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
