package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code layout_no_worker.xml}
 */
public final class NoWorkerLayoutBinding implements c_2 {
    @n0_2
    public final ConstraintLayout rootLayout;

    @n0_2
    public final TextView emptyText;

    @n0_2
    public final TextView clipTimeTip;

    /**
     * emptyText and clipTimeTip are both TextView, so swapping them compiles. The order must
     * follow the field list.
     */
    public NoWorkerLayoutBinding(@n0_2 ConstraintLayout rootLayout, @n0_2 TextView emptyText,
            @n0_2 TextView clipTimeTip) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.clipTimeTip = clipTimeTip;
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
    public static NoWorkerLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static NoWorkerLayoutBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. addView below does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_no_worker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static NoWorkerLayoutBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // emptyText is bound to R.id.textView16. Renaming the field does not change which view
            // is required; renaming the id does.
            id = R.id.textView16;
            TextView emptyText = (TextView) d_2.a(rootView, R.id.textView16);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tvClipTimeTip;
            TextView clipTimeTip = (TextView) d_2.a(rootView, R.id.tvClipTimeTip);
            if (clipTimeTip == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root cast then throws ClassCastException
            // if the type does not match.
            return new NoWorkerLayoutBinding((ConstraintLayout) rootView, emptyText, clipTimeTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
