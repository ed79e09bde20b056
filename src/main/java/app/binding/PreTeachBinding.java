/*
 * Holds typed references to the activity_pre_teach tree: a ConstraintLayout root, a TitleBar and
 * two ShapeTextView views. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind, which looks up titleBar, tvAiDubTeach and tvReproductionTeach in that order. Any
 * missing id stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_pre_teach.xml}
 */
public final class PreTeachBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvAiDubTeach;

    @NonNull
    public final ShapeTextView tvReproductionTeach;

    /**
     * Stores the references as given. The two ShapeTextView parameters have the same type, so
     * swapping them compiles yet binds each field to the other view.
     */
    public PreTeachBinding(@NonNull ConstraintLayout rootLayout, @NonNull TitleBar titleBar,
        @NonNull ShapeTextView tvAiDubTeach, @NonNull ShapeTextView tvReproductionTeach) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvAiDubTeach = tvAiDubTeach;
        this.tvReproductionTeach = tvReproductionTeach;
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
    public static PreTeachBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, the root's layout_ attributes are not resolved into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreTeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the explicit addView below does that, and throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_pre_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreTeachBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // id is updated before each lookup so the shared failure path can name the view. For
            // example, with titleBar present but tvAiDubTeach absent, the second check breaks and
            // id still holds R.id.tvAiDubTeach.
            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAiDubTeach;
            ShapeTextView tvAiDubTeach = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvAiDubTeach);
            if (tvAiDubTeach == null) {
                break missingId;
            }

            id = R.id.tvReproductionTeach;
            ShapeTextView tvReproductionTeach = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvReproductionTeach);
            if (tvReproductionTeach == null) {
                break missingId;
            }

            return new PreTeachBinding((ConstraintLayout) rootView, titleBar, tvAiDubTeach,
                    tvReproductionTeach);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
