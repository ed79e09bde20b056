package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code custom_dialog.xml}
 */
public final class CustomDialogBinding implements c_2 {
    @n0_2
    public final CardView rootLayout;

    @n0_2
    public final AppCompatButton okButton;

    public CustomDialogBinding(@n0_2 CardView rootLayout, @n0_2 AppCompatButton okButton) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
    }

    @n0_2
    public CardView getRootLayout() {
        return rootLayout;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootLayout;
    }

    @n0_2
    public static CustomDialogBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static CustomDialogBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and addView below does the attaching. That step needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static CustomDialogBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and falls through to the throw, which names
        // the id assigned last.
        missingId: {
            id = R.id.btn_dialog_custom_ok;
            AppCompatButton okButton = (AppCompatButton) d_2.a(rootView, R.id.btn_dialog_custom_ok);
            if (okButton == null) {
                break missingId;
            }

            // Casting to CardView throws ClassCastException if the root of custom_dialog is not a
            // CardView.
            return new CustomDialogBinding((CardView) rootView, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
