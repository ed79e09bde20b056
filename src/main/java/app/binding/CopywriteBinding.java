/*
 * Holds typed references to the copywriting screen's ConstraintLayout root, its two RecyclerViews
 * and its TitleBar. Both inflate overloads inflate the layout and then call bind. bind looks up
 * the three children in order and only then calls the constructor, so every field is non-null once
 * a binding exists. The first missing child stops the lookup with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

public final class CopywriteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rcvCopywriteTemp;
    @NonNull
    public final RecyclerView rcvCopywriteType;
    @NonNull
    public final TitleBar titleBar;

    public CopywriteBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rcvCopywriteTemp, @NonNull RecyclerView rcvCopywriteType, @NonNull TitleBar titleBar) {
        this.root = root;
        this.rcvCopywriteTemp = rcvCopywriteTemp;
        this.rcvCopywriteType = rcvCopywriteType;
        this.titleBar = titleBar;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CopywriteBinding bind(@NonNull View rootView) {
        // Lookups run in the order rcv_copywrite_temp, rcv_copywrite_type, titleBar. id is updated
        // before each lookup, so the error names the first child that is absent; for example, a
        // missing titleBar yields a message ending in the titleBar resource name.
        int id = R.id.rcv_copywrite_temp;
        RecyclerView rcvCopywriteTemp = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_copywrite_temp);
        if (rcvCopywriteTemp != null) {
            id = R.id.rcv_copywrite_type;
            RecyclerView rcvCopywriteType = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_copywrite_type);
            if (rcvCopywriteType != null) {
                id = R.id.titleBar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.titleBar);
                if (titleBar != null) {
                    // rootView is cast rather than searched, so a root of another type fails with
                    // a ClassCastException even when all three children were found.
                    return new CopywriteBinding((ConstraintLayout)rootView, rcvCopywriteTemp, rcvCopywriteType, titleBar);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CopywriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent-derived layout parameters and
        // is not attached anywhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static CopywriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sample_copywrite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
