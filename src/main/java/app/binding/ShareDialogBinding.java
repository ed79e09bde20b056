/*
 * Binds a share dialog whose root is a ShapeLinearLayout holding a RecyclerView. With only one
 * child to find, bind checks it directly instead of nesting checks. Both inflate overloads end in
 * bind, so the constructor always receives a list that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.sysaza.yinyuepai.R;

public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;
    @NonNull
    public final RecyclerView rvShareList;

    public ShareDialogBinding(@NonNull ShapeLinearLayout root, @NonNull RecyclerView rvShareList) {
        this.root = root;
        this.rvShareList = rvShareList;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView, not rootView itself, so the list must be a
        // descendant of the inflated root.
        RecyclerView rvShareList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_share_list);
        if (rvShareList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rv_share_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // A root of any type other than ShapeLinearLayout fails this cast with a
            // ClassCastException.
            return new ShareDialogBinding((ShapeLinearLayout)rootView, rvShareList);
        }
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout parameters; attachment waits for
        // the check below.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
