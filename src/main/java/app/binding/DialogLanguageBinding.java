package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for dialog_language, which has one required view besides its ConstraintLayout root.
 */
public final class DialogLanguageBinding implements c_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final ShapeRecyclerView rcvLanguage;

    public DialogLanguageBinding(@n0_2 ConstraintLayout rootView,
        @n0_2 ShapeRecyclerView rcvLanguage) {
        this.root = rootView;
        this.rcvLanguage = rcvLanguage;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    @n0_2
    public static DialogLanguageBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @n0_2
    public static DialogLanguageBinding inflateAttached(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind sees the layout root itself.
        View root = inflater.inflate(R.layout.dialog_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static DialogLanguageBinding bind(@n0_2 View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.rcvLanguage;
            ShapeRecyclerView rcvLanguage = (ShapeRecyclerView) d_2.a(rootView, id);
            if (rcvLanguage == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout. Otherwise this cast throws ClassCastException
            // even though the lookup succeeded.
            return new DialogLanguageBinding((ConstraintLayout) rootView, rcvLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
