/*
 * Wraps the views of the activity_extract_text layout in one object, so callers reach each widget
 * through a final field instead of looking it up again. inflate and inflateAttached build the view
 * tree and hand its root to bind. bind finds every required view under that root, binds the three
 * included parse sections through their own bind methods, and passes everything to the
 * constructor. The first absent view stops bind with a NullPointerException naming its ID, so a
 * binding that is returned has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the views given to its constructor; each field is final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityExtractTextBinding implements ViewBinding {
    /**
     * The layout's top-level view, the same object that getRoot and getRootLayout return; bind
     * fills it by casting the view it was handed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeEditText etLink;

    @NonNull
    public final ImageView imageView;

    /**
     * Each of the three nested bindings was built by that section's own bind, run on the view
     * found under the includeParse IDs, so its fields reach views inside that section.
     */
    @NonNull
    public final IncludeParseAudioBinding layoutAudio;

    @NonNull
    public final IncludeParseImageBinding layoutImage;

    @NonNull
    public final IncludeParseVideoBinding layoutVideo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivExtractLink;

    @NonNull
    public final NestedScrollView parseContent;

    @NonNull
    public final ShapeRecyclerView rcvMedia;

    @NonNull
    public final ShapeConstraintLayout sclLink;

    @NonNull
    public final ShapeConstraintLayout sclParse;

    @NonNull
    public final ShapeRadioButton srbExtractAudio;

    @NonNull
    public final ShapeRadioButton srbExtractLink;

    @NonNull
    public final ShapeRadioButton srbExtractVideo;

    @NonNull
    public final ShapeRadioGroup srgExtractType;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final ShapeTextView textView2;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView tvExtractTeach;

    @NonNull
    public final ShapeTextView tvLinkDelete;

    @NonNull
    public final ShapeTextView tvLinkStickup;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTip;

    /**
     * Stores each argument unchanged; the three include bindings land in layoutAudio, layoutImage
     * and layoutVideo. No checks happen here, so the guarantee that no field is null comes from
     * bind.
     */
    public ActivityExtractTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull ShapeEditText etLink, @NonNull ImageView imageView,
        @NonNull IncludeParseAudioBinding includeParseAudio,
        @NonNull IncludeParseImageBinding includeParseImage,
        @NonNull IncludeParseVideoBinding includeParseVideo, @NonNull ImageView ivBack,
        @NonNull ImageView ivExtractLink, @NonNull NestedScrollView parseContent,
        @NonNull ShapeRecyclerView rcvMedia, @NonNull ShapeConstraintLayout sclLink,
        @NonNull ShapeConstraintLayout sclParse, @NonNull ShapeRadioButton srbExtractAudio,
        @NonNull ShapeRadioButton srbExtractLink, @NonNull ShapeRadioButton srbExtractVideo,
        @NonNull ShapeRadioGroup srgExtractType, @NonNull TextView textView12,
        @NonNull ShapeTextView textView2, @NonNull TextView textView28,
        @NonNull TextView tvExtractTeach, @NonNull ShapeTextView tvLinkDelete,
        @NonNull ShapeTextView tvLinkStickup, @NonNull TextView tvTitle,
        @NonNull TextView tvTopTip) {
        this.root = rootView;
        this.etLink = etLink;
        this.imageView = imageView;
        this.layoutAudio = includeParseAudio;
        this.layoutImage = includeParseImage;
        this.layoutVideo = includeParseVideo;
        this.ivBack = ivBack;
        this.ivExtractLink = ivExtractLink;
        this.parseContent = parseContent;
        this.rcvMedia = rcvMedia;
        this.sclLink = sclLink;
        this.sclParse = sclParse;
        this.srbExtractAudio = srbExtractAudio;
        this.srbExtractLink = srbExtractLink;
        this.srbExtractVideo = srbExtractVideo;
        this.srgExtractType = srgExtractType;
        this.textView12 = textView12;
        this.textView2 = textView2;
        this.textView28 = textView28;
        this.tvExtractTeach = tvExtractTeach;
        this.tvLinkDelete = tvLinkDelete;
        this.tvLinkStickup = tvLinkStickup;
        this.tvTitle = tvTitle;
        this.tvTopTip = tvTopTip;
    }

    /**
     * Gives the root typed as ConstraintLayout, for callers that need its layout methods without a
     * cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Meets the ViewBinding contract with the same root object, typed as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
     * container and the caller has to place it.
     */
    @NonNull
    public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added with
     * parent.addView; a null parent throws a NullPointerException at that call.
     */
    @NonNull
    public static ActivityExtractTextBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is the view bind needs. A parent that is given still lets the inflater build
        // fitting LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_extract_text, parent, false);
        if (attachToParent) {
            // The root is appended as the parent's last child, keeping the LayoutParams made
            // during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as it holds every required ID under a
     * ConstraintLayout root. A view with the right ID but a different class makes its cast throw
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityExtractTextBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // The block's only normal exit is the return at its end, and every failed lookup breaks
        // out. Reaching the code after the block therefore means id holds the ID that was not
        // found, and none of the later lookups has run.
        missingId: {
            id = R.id.etLink;
            // Lookups run in this fixed order, so when several views are missing, only the
            // earliest in this sequence is named.
            ShapeEditText etLink = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
            if (etLink == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.includeParseAudio;
            // Looked up as a plain View because only the nested binding needs a concrete type;
            // IncludeParseAudioBinding.bind casts it to ConstraintLayout.
            View includeParseAudio = ViewBindings.findChildViewById(rootView, id);
            if (includeParseAudio == null) {
                break missingId;
            }
            // The nested bind checks the section's inner views and throws from there, naming the
            // inner ID, before any lookup below has run.
            IncludeParseAudioBinding binding_includeParseAudio = IncludeParseAudioBinding.bind(includeParseAudio);

            id = R.id.includeParseImage;
            View includeParseImage = ViewBindings.findChildViewById(rootView, id);
            if (includeParseImage == null) {
                break missingId;
            }
            // The image section's inner views are checked inside IncludeParseImageBinding.bind, in
            // the same way as the audio section.
            IncludeParseImageBinding binding_includeParseImage = IncludeParseImageBinding.bind(includeParseImage);

            id = R.id.includeParseVideo;
            View includeParseVideo = ViewBindings.findChildViewById(rootView, id);
            if (includeParseVideo == null) {
                break missingId;
            }
            // The same pattern for the video section; a failure inside it names that section's
            // inner ID, not includeParseVideo.
            IncludeParseVideoBinding binding_includeParseVideo = IncludeParseVideoBinding.bind(includeParseVideo);

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivExtractLink;
            ImageView ivExtractLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExtractLink == null) {
                break missingId;
            }

            id = R.id.parseContent;
            NestedScrollView parseContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (parseContent == null) {
                break missingId;
            }

            // These IDs use underscores while the fields use camel case. Renaming an ID in the
            // layout means changing the R.id reference here, not the field name.
            id = R.id.rcv_media;
            ShapeRecyclerView rcvMedia = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvMedia == null) {
                break missingId;
            }

            id = R.id.sclLink;
            ShapeConstraintLayout sclLink = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sclLink == null) {
                break missingId;
            }

            id = R.id.sclParse;
            ShapeConstraintLayout sclParse = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sclParse == null) {
                break missingId;
            }

            id = R.id.srb_extract_audio;
            ShapeRadioButton srbExtractAudio = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (srbExtractAudio == null) {
                break missingId;
            }

            id = R.id.srb_extract_link;
            ShapeRadioButton srbExtractLink = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (srbExtractLink == null) {
                break missingId;
            }

            id = R.id.srb_extract_video;
            ShapeRadioButton srbExtractVideo = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (srbExtractVideo == null) {
                break missingId;
            }

            id = R.id.srg_extract_type;
            ShapeRadioGroup srgExtractType = (ShapeRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (srgExtractType == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView2;
            ShapeTextView textView2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.tvExtractTeach;
            TextView tvExtractTeach = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExtractTeach == null) {
                break missingId;
            }

            id = R.id.tvLinkDelete;
            ShapeTextView tvLinkDelete = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLinkDelete == null) {
                break missingId;
            }

            id = R.id.tvLinkStickup;
            ShapeTextView tvLinkStickup = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLinkStickup == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTopTip;
            TextView tvTopTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) {
                break missingId;
            }

            // Every local is non-null here. The root cast assumes the layout's top element is a
            // ConstraintLayout. Several parameters share a type, for example ivBack and
            // ivExtractLink, so the arguments must follow the constructor's order; a swap would
            // still compile but bind the wrong views.
            return new ActivityExtractTextBinding((ConstraintLayout) rootView, etLink, imageView,
                binding_includeParseAudio, binding_includeParseImage, binding_includeParseVideo,
                ivBack, ivExtractLink, parseContent, rcvMedia, sclLink, sclParse,
                srbExtractAudio, srbExtractLink, srbExtractVideo, srgExtractType, textView12,
                textView2, textView28, tvExtractTeach, tvLinkDelete, tvLinkStickup, tvTitle,
                tvTopTip);
        }
        // getResourceName turns the integer ID back into its package:type/entry name. For example,
        // when etLink is absent the message ends in id/etLink.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the only record of which view failed, and the labelled block means it
        // always names the first failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
