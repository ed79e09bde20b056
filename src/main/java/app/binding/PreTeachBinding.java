package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code activity_pre_teach.xml}
 */
public final class PreTeachBinding implements c_2 {
    @n0_2
    public final ConstraintLayout rootLayout;

    @n0_2
    public final TitleBar titleBar;

    @n0_2
    public final ShapeTextView tvAiDubTeach;

    @n0_2
    public final ShapeTextView tvReproductionTeach;

    /**
     * Arguments are stored in the order given. Both ShapeTextView parameters share a type, so
     * swapping them at a call site compiles but binds the wrong views.
     */
    public PreTeachBinding(@n0_2 ConstraintLayout rootLayout, @n0_2 TitleBar titleBar,
        @n0_2 ShapeTextView tvAiDubTeach, @n0_2 ShapeTextView tvReproductionTeach) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvAiDubTeach = tvAiDubTeach;
        this.tvReproductionTeach = tvReproductionTeach;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    @Override
    @n0_2
    public View getRoot() {
        return rootLayout;
    }

    @n0_2
    public static PreTeachBinding inflate(@n0_2 LayoutInflater inflater) {
        // With a null parent, the inflater ignores the root element's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @n0_2
    public static PreTeachBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so parent only supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_pre_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static PreTeachBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) d_2.a(rootView, R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAiDubTeach;
            ShapeTextView tvAiDubTeach = (ShapeTextView) d_2.a(rootView, R.id.tvAiDubTeach);
            if (tvAiDubTeach == null) {
                break missingId;
            }

            id = R.id.tvReproductionTeach;
            ShapeTextView tvReproductionTeach = (ShapeTextView) d_2.a(rootView, R.id.tvReproductionTeach);
            if (tvReproductionTeach == null) {
                break missingId;
            }

            // Reached only after all children were found. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new PreTeachBinding((ConstraintLayout) rootView, titleBar, tvAiDubTeach,
                    tvReproductionTeach);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
