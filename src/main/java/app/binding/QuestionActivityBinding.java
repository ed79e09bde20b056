package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code activity_question.xml}
 */
public final class QuestionActivityBinding implements c_2 {
    @n0_2
    public final ConstraintLayout rootLayout;

    /**
     * container is a child found by R.id.container, not the root. rootLayout is the enclosing
     * ConstraintLayout.
     */
    @n0_2
    public final ShapeConstraintLayout container;

    @n0_2
    public final TitleBar titleBar;

    public QuestionActivityBinding(@n0_2 ConstraintLayout rootLayout,
            @n0_2 ShapeConstraintLayout container, @n0_2 TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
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
    public static QuestionActivityBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static QuestionActivityBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and attaching happens through addView. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static QuestionActivityBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // container is checked before titleBar, so if both are missing the error names
            // container.
            id = R.id.container;
            ShapeConstraintLayout container = (ShapeConstraintLayout) d_2.a(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) d_2.a(rootView, R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes activity_question's root is a ConstraintLayout. Otherwise it throws
            // ClassCastException.
            return new QuestionActivityBinding((ConstraintLayout) rootView, container, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
