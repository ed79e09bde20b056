/*
 * Binds a fragment layout rooted in a ShapeConstraintLayout that holds two RecyclerViews, a
 * ShapeTextView and a TextView. The inflate overloads create the tree from
 * R.layout.fragment_effect_bg and route it through bind. bind looks up the four children in order,
 * throws on the first one that is absent, then casts the root. The class adds no behaviour beyond
 * holding these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class EffectBgFragmentBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout root;

    /**
     * Two separate lists are held. Nothing here sets an adapter or layout manager on either one,
     * and a RecyclerView shows no items until both are set.
     */
    @NonNull
    public final RecyclerView bgMaterialList;

    @NonNull
    public final RecyclerView localAudioList;

    @NonNull
    public final ShapeTextView addAudioButton;

    /**
     * Bound to R.id.textView35. The field name and the layout ID are unrelated, so the pairing
     * exists only in bind.
     */
    @NonNull
    public final TextView hintText;

    public EffectBgFragmentBinding(@NonNull ShapeConstraintLayout root,
                                   @NonNull RecyclerView bgMaterialList,
                                   @NonNull RecyclerView localAudioList,
                                   @NonNull ShapeTextView addAudioButton,
                                   @NonNull TextView hintText) {
        this.root = root;
        this.bgMaterialList = bgMaterialList;
        this.localAudioList = localAudioList;
        this.addAudioButton = addAudioButton;
        this.hintText = hintText;
    }

    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EffectBgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectBgFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater choose layout params that
        // match the parent, while this method decides when to add the view. A true flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_effect_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectBgFragmentBinding bind(@NonNull View view) {
        // findChildViewById searches below view, never view itself. A null result becomes a
        // NullPointerException carrying the full resource name.
        RecyclerView bgMaterialList = ViewBindings.findChildViewById(view, R.id.rcv_bg_material);
        if (bgMaterialList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.rcv_bg_material));
        }
        RecyclerView localAudioList = ViewBindings.findChildViewById(view, R.id.rcv_local_audio);
        if (localAudioList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.rcv_local_audio));
        }
        ShapeTextView addAudioButton = ViewBindings.findChildViewById(view, R.id.stv_add_audio);
        if (addAudioButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.stv_add_audio));
        }
        TextView hintText = ViewBindings.findChildViewById(view, R.id.textView35);
        if (hintText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(R.id.textView35));
        }
        // Casting last means any missing child is reported before a root of the wrong class fails
        // with ClassCastException.
        return new EffectBgFragmentBinding(
                (ShapeConstraintLayout) view,
                bgMaterialList,
                localAudioList,
                addAudioButton,
                hintText
        );
    }
}
