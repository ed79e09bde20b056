/*
 * Binds the fragment_simple layout to typed fields. inflate and inflateWithGroup create the view
 * tree and hand its root to bind. bind finds eleven child views by ID, fails on the first one that
 * is absent, and stores them with the root in final fields. Three fields are looked up through
 * snake_case IDs while the rest match their IDs exactly. Renaming a view ID in the layout
 * therefore means editing the matching R.id reference in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.sysaza.widget.layout.NestedViewPager;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for layout: fragment_simple.
 */
public final class FragmentSimpleBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to ConstraintLayout. getRoot and getRootLayout both
     * return this object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeEditText etInputLyrics;
    @NonNull
    public final ImageView ivGenerateLyrics;
    @NonNull
    public final ImageView ivMake;
    @NonNull
    public final ImageView ivVoiceTopLabel;
    /**
     * Found through R.id.rcv_prompt_tab, so the field name and the ID name differ.
     */
    @NonNull
    public final RecyclerView rcvPromptTab;
    @NonNull
    public final ShapeCheckBox scbModel;
    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout14;
    /**
     * Despite the name, this is an ImageView, so it has no text API. The view with this ID in the
     * layout must be assignable to ImageView, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView textView10;
    @NonNull
    public final TextView tvGoldConsume;
    @NonNull
    public final TextView tvInputContentCount;
    @NonNull
    public final NestedViewPager vpPromptTabPager;

    /**
     * Assigns references only. Nothing here checks for null, so the non-null guarantee holds only
     * for instances built by bind.
     */
    public FragmentSimpleBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeEditText etInputLyrics, @NonNull ImageView ivGenerateLyrics,
            @NonNull ImageView ivMake, @NonNull ImageView ivVoiceTopLabel,
            @NonNull RecyclerView rcvPromptTab, @NonNull ShapeCheckBox scbModel,
            @NonNull ShapeConstraintLayout shapeConstraintLayout14, @NonNull ImageView textView10,
            @NonNull TextView tvGoldConsume, @NonNull TextView tvInputContentCount,
            @NonNull NestedViewPager vpPromptTabPager) {
        this.rootLayout = rootLayout;
        this.etInputLyrics = etInputLyrics;
        this.ivGenerateLyrics = ivGenerateLyrics;
        this.ivMake = ivMake;
        this.ivVoiceTopLabel = ivVoiceTopLabel;
        this.rcvPromptTab = rcvPromptTab;
        this.scbModel = scbModel;
        this.shapeConstraintLayout14 = shapeConstraintLayout14;
        this.textView10 = textView10;
        this.tvGoldConsume = tvGoldConsume;
        this.tvInputContentCount = tvInputContentCount;
        this.vpPromptTabPager = vpPromptTabPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, because attach is false. The view joins parent
        // below when attachToParent is true, and that path requires a non-null parent or addView
        // throws NullPointerException.
        final View view = inflater.inflate(R.layout.fragment_simple, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSimpleBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so a break from any check leaves it naming the missing view
        // for the error below.
        missingId: {
            id = R.id.etInputLyrics;
            ShapeEditText etInputLyrics = ViewBindings.findChildViewById(rootView, id);
            if (etInputLyrics == null) {
                break missingId;
            }

            id = R.id.ivGenerateLyrics;
            ImageView ivGenerateLyrics = ViewBindings.findChildViewById(rootView, id);
            if (ivGenerateLyrics == null) {
                break missingId;
            }

            id = R.id.ivMake;
            ImageView ivMake = ViewBindings.findChildViewById(rootView, id);
            if (ivMake == null) {
                break missingId;
            }

            // Snake_case ID. The field name is the camelCase form of it, and the same applies to
            // the IDs of rcvPromptTab and vpPromptTabPager.
            id = R.id.iv_voice_top_label;
            ImageView ivVoiceTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceTopLabel == null) {
                break missingId;
            }

            id = R.id.rcv_prompt_tab;
            RecyclerView rcvPromptTab = ViewBindings.findChildViewById(rootView, id);
            if (rcvPromptTab == null) {
                break missingId;
            }

            id = R.id.scbModel;
            ShapeCheckBox scbModel = ViewBindings.findChildViewById(rootView, id);
            if (scbModel == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout14;
            ShapeConstraintLayout shapeConstraintLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout14 == null) {
                break missingId;
            }

            id = R.id.textView10;
            ImageView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.tvGoldConsume;
            TextView tvGoldConsume = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldConsume == null) {
                break missingId;
            }

            id = R.id.tvInputContentCount;
            TextView tvInputContentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInputContentCount == null) {
                break missingId;
            }

            // The last required lookup. If it fails, id is left as R.id.vp_prompt_tab_pager and
            // that name appears in the exception.
            id = R.id.vp_prompt_tab_pager;
            NestedViewPager vpPromptTabPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPromptTabPager == null) {
                break missingId;
            }

            // Runs only when all eleven views were found. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentSimpleBinding((ConstraintLayout) rootView, etInputLyrics, ivGenerateLyrics,
                    ivMake, ivVoiceTopLabel, rcvPromptTab, scbModel, shapeConstraintLayout14, textView10,
                    tvGoldConsume, tvInputContentCount, vpPromptTabPager);
        }
        // Reached only via break. The resource name gives the full package:type/entry of the first
        // view missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
