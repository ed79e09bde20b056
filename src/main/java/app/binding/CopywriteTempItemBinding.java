/*
 * Wraps one inflated copywriting-template list item: the root ShapeConstraintLayout, its content
 * TextView and its "use" ShapeTextView. Both inflate overloads end in bind, which finds each
 * required child by ID and builds the holder, so inflating and binding the same layout give the
 * same result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 文案模板项
 */
public final class CopywriteTempItemBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ShapeTextView useButton;

    public CopywriteTempItemBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull TextView content, @NonNull ShapeTextView useButton) {
        this.rootView = rootView;
        this.content = content;
        this.useButton = useButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CopywriteTempItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CopywriteTempItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater returns the item's own root instead of
        // the parent. The parent, when asked for, is attached by hand just below. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_copywrite_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CopywriteTempItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. Because id always
        // holds the last ID tried, the exception names the first child that was missing.
        missingId: {
            id = R.id.tvCopywriteTempContent;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tvUse;
            ShapeTextView useButton = ViewBindings.findChildViewById(rootView, id);
            if (useButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ShapeConstraintLayout; any other root type
            // throws ClassCastException here.
            return new CopywriteTempItemBinding((ShapeConstraintLayout) rootView, content,
                    useButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, but typed as ShapeConstraintLayout so callers need no
     * cast.
     */
    @NonNull
    public ShapeConstraintLayout getRootLayout(){
        return rootView;
    }

}
