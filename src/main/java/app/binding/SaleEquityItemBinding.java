/*
 * Exposes the item_sale_equity tree as typed fields: a ConstraintLayout root with an ImageView and
 * a TextView. Either inflate overload creates the tree and passes it to bind, which resolves
 * ivIcon and then tvMainTitle and builds the holder only if both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_sale_equity.xml}
 */
public final class SaleEquityItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    /**
     * Bound from R.id.tvMainTitle; the field name drops the tv prefix of the id.
     */
    @NonNull
    public final TextView mainTitle;

    public SaleEquityItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
            @NonNull TextView mainTitle) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.mainTitle = mainTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SaleEquityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaleEquityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent is still passed to the inflater for layout params, and
        // the root is then added with addView, which throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.item_sale_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaleEquityItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            // Reached only after ivIcon was found. If tvMainTitle is then missing, id already
            // holds R.id.tvMainTitle for the error message.
            TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMainTitle);
            if (mainTitle == null) {
                break missingId;
            }

            // ClassCastException follows if the root is not a ConstraintLayout.
            return new SaleEquityItemBinding((ConstraintLayout) rootView, icon, mainTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
