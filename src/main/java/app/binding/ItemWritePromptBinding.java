/*
 * Binds the item_write_prompt_tmp layout to its ConstraintLayout root, an ImageView found by
 * R.id.ivCover and a TextView found by R.id.tvTitle. inflate builds the tree and passes its root
 * to bind. bind looks up both children and throws a NullPointerException naming whichever ID it
 * could not find first, and the getters return the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

public final class ItemWritePromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    public ItemWritePromptBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivCover, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemWritePromptBinding bind(@NonNull View view) {
        // ivCover is searched first, so if both views are missing, the message names ivCover.
        int id;
        id = R.id.ivCover;
        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCover);
        if (ivCover != null) {
          id = R.id.tvTitle;
          TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
          if (tvTitle != null) {
            return new ItemWritePromptBinding((ConstraintLayout) view, ivCover, tvTitle);
          }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWritePromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWritePromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters here; addView below does the attaching when
        // asked and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_write_prompt_tmp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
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
}
