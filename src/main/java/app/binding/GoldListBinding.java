/*
 * Binds activity_gold_list: a ConstraintLayout root holding a RecyclerView, a SmartRefreshLayout
 * and a TitleBar. Callers use inflate for a fresh tree or bind for one already inflated, and both
 * paths end in bind. bind looks the three children up in a fixed order and throws on the first one
 * missing. Each binding holds only the views of its own tree, and nothing is shared between
 * instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;

public final class GoldListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    public GoldListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBar = titleBar;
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
    public static GoldListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, because the attach is done by hand
        // next. attachToParent true with a null parent ends in a NullPointerException at addView.
        final View view = inflater.inflate(R.layout.activity_gold_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GoldListBinding bind(@NonNull View view) {
        // Lookups nest in the order rcvGoldList, smartRefreshLayout, titleBar, and id is
        // reassigned before each one. If both smartRefreshLayout and titleBar are absent, the
        // nesting stops at smartRefreshLayout, and only that id is reported.
        int id;
        id = R.id.rcvGoldList;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.smartRefreshLayout;
            final SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout != null) {
                id = R.id.titleBar;
                final TitleBar titleBar = ViewBindings.findChildViewById(view, id);
                if (titleBar != null) {
                    // The root is cast only after all three children were found, so a wrong root
                    // type shows up as ClassCastException rather than as a missing-id error.
                    return new GoldListBinding((ConstraintLayout) view, recyclerView, smartRefreshLayout, titleBar);
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
