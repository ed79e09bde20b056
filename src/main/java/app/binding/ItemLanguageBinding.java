/*
 * Binds the item_language layout, whose ConstraintLayout root holds one required ShapeTextView.
 * bind either returns a holder with both views or throws, naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for layout: item_language.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView tvLanguageName;

    /**
     * Stores the two references without checks. Null safety comes from going through bind.
     */
    public ItemLanguageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeTextView tvLanguageName) {
        this.rootLayout = rootLayout;
        this.tvLanguageName = tvLanguageName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so parent only shapes the LayoutParams. parent must be non-null
        // when attachToParent is true, since addView is called on it.
        final View view = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block. The ID can be final and the throw
        // sits inline.
        final int id = R.id.tvLanguageName;
        ShapeTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguageName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root is cast after the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view error.
        return new ItemLanguageBinding((ConstraintLayout) rootView, tvLanguageName);
    }
}
