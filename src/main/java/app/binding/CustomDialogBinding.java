/*
 * Wraps the custom_dialog layout, a CardView root holding one AppCompatButton, in an object with
 * typed fields. The inflate overloads build the tree and pass it to bind, which finds the button
 * by id and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code custom_dialog.xml}
 */
public final class CustomDialogBinding implements ViewBinding {
    @NonNull
    public final CardView rootLayout;

    @NonNull
    public final AppCompatButton okButton;

    public CustomDialogBinding(@NonNull CardView rootLayout, @NonNull AppCompatButton okButton) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
    }

    @NonNull
    public CardView getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout_ attributes have no parent to resolve
        // against and are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_dialog_custom_ok;
            // ViewBindings.findChildViewById searches only the root's descendants, so the id must
            // sit below the CardView, not on it.
            AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_dialog_custom_ok);
            if (okButton == null) {
                break missingId;
            }

            // Casting rootView to CardView throws ClassCastException when bind is handed a tree
            // whose root is some other type.
            return new CustomDialogBinding((CardView) rootView, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
