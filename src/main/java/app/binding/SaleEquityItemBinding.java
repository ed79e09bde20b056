package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code item_sale_equity.xml}
 */
public final class SaleEquityItemBinding implements c_2 {
    @n0_2
    public final ConstraintLayout rootLayout;

    @n0_2
    public final ImageView icon;

    @n0_2
    public final TextView mainTitle;

    /**
     * Fields are stored exactly as given. No argument is checked here, so a null passed in only
     * shows up on later use.
     */
    public SaleEquityItemBinding(@n0_2 ConstraintLayout rootLayout, @n0_2 ImageView icon,
            @n0_2 TextView mainTitle) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.mainTitle = mainTitle;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootLayout;
    }

    @n0_2
    public static SaleEquityItemBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static SaleEquityItemBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so parent only provides layout params. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sale_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static SaleEquityItemBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        // icon is looked up before mainTitle, so when both are missing the message names ivIcon.
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = (ImageView) d_2.a(rootView, R.id.ivIcon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView mainTitle = (TextView) d_2.a(rootView, R.id.tvMainTitle);
            if (mainTitle == null) {
                break missingId;
            }

            // The root cast runs last. It throws ClassCastException if item_sale_equity's root is
            // not a ConstraintLayout.
            return new SaleEquityItemBinding((ConstraintLayout) rootView, icon, mainTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
