package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import j.Nullable;
import v3.ViewBinding;
import v3.ViewBindings;

/**
 * Binding for item_emo: a ShapeConstraintLayout root with one required ShapeTextView, tvEmoName.
 */
public final class ItemEmoBinding implements ViewBinding {

    @j.NonNull
    public final ShapeConstraintLayout rootView;

    @j.NonNull
    public final ShapeTextView nameText;

    public ItemEmoBinding(@j.NonNull ShapeConstraintLayout rootView,
                          @j.NonNull ShapeTextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @j.NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @j.NonNull
    public static ItemEmoBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j.NonNull
    public static ItemEmoBinding inflate(@j.NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root for bind. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_emo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j.NonNull
    public static ItemEmoBinding bind(@j.NonNull View rootView) {
        // The lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.tvEmoName;
            ShapeTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root cast is unchecked, so another root type throws ClassCastException here.
            return new ItemEmoBinding((ShapeConstraintLayout) rootView, nameText);
        }
        // Reached only when tvEmoName is absent, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
