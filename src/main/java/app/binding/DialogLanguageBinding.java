/*
 * Binds the dialog_language layout, whose one required view is the ShapeRecyclerView rcvLanguage
 * under a ConstraintLayout root. inflate or inflateAttached inflates the layout and passes the
 * root to bind. bind either returns a binding or throws a NullPointerException naming
 * rcvLanguage's ID when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeRecyclerView rcvLanguage;

    public DialogLanguageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeRecyclerView rcvLanguage) {
        this.root = rootView;
        this.rcvLanguage = rcvLanguage;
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
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root rather than parent, so bind
        // receives the view it casts to ConstraintLayout whichever branch runs.
        View root = inflater.inflate(R.layout.dialog_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            // This is the only lookup, so a failure here always reports rcvLanguage.
            id = R.id.rcvLanguage;
            ShapeRecyclerView rcvLanguage = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvLanguage == null) {
                break missingId;
            }

            // The root cast runs only after the lookup succeeds; it throws ClassCastException if
            // the layout's top element is not a ConstraintLayout.
            return new DialogLanguageBinding((ConstraintLayout) rootView, rcvLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
