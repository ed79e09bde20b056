/*
 * Holds typed references for the activity_question tree: a ConstraintLayout root containing a
 * ShapeConstraintLayout and a TitleBar. inflate builds the tree and defers to bind, which finds
 * container and then titleBar by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_question.xml}
 */
public final class QuestionActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.container, a descendant of the root and not the root itself, because
     * findChildViewById searches only below rootView.
     */
    @NonNull
    public final ShapeConstraintLayout container;

    @NonNull
    public final TitleBar titleBar;

    public QuestionActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeConstraintLayout container, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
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
    public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the caller must
        // attach or size the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; addView below handles it and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionActivityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // The order decides the message: with both ids absent, only container is reported,
            // since the block breaks before titleBar is looked up.
            id = R.id.container;
            ShapeConstraintLayout container = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            return new QuestionActivityBinding((ConstraintLayout) rootView, container, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
