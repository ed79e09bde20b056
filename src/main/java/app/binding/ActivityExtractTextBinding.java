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

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Holds direct references to the views of the activity_extract_text layout. Every field is final
 * and is set once by the constructor. Of the code here, only bind checks that the views were
 * actually found.
 */
public final class ActivityExtractTextBinding implements c_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final ShapeEditText etLink;

    @n0_2
    public final ImageView imageView;

    @n0_2
    public final IncludeParseAudioBinding includeParseAudio;

    @n0_2
    public final IncludeParseImageBinding includeParseImage;

    @n0_2
    public final IncludeParseVideoBinding includeParseVideo;

    @n0_2
    public final ImageView ivBack;

    @n0_2
    public final ImageView ivExtractLink;

    @n0_2
    public final NestedScrollView parseContent;

    @n0_2
    public final ShapeRecyclerView rcvMedia;

    @n0_2
    public final ShapeConstraintLayout sclLink;

    @n0_2
    public final ShapeConstraintLayout sclParse;

    @n0_2
    public final ShapeRadioButton srbExtractAudio;

    @n0_2
    public final ShapeRadioButton srbExtractLink;

    @n0_2
    public final ShapeRadioButton srbExtractVideo;

    @n0_2
    public final ShapeRadioGroup srgExtractType;

    @n0_2
    public final TextView textView12;

    @n0_2
    public final ShapeTextView textView2;

    @n0_2
    public final TextView textView28;

    @n0_2
    public final TextView tvExtractTeach;

    @n0_2
    public final ShapeTextView tvLinkDelete;

    @n0_2
    public final ShapeTextView tvLinkStickup;

    @n0_2
    public final TextView tvTitle;

    @n0_2
    public final TextView tvTopTip;

    /**
     * Stores the given views as they are, with no checks. A caller other than bind must pass the
     * views that match the layout.
     */
    public ActivityExtractTextBinding(@n0_2 ConstraintLayout rootView,
        @n0_2 ShapeEditText etLink, @n0_2 ImageView imageView,
        @n0_2 IncludeParseAudioBinding includeParseAudio,
        @n0_2 IncludeParseImageBinding includeParseImage,
        @n0_2 IncludeParseVideoBinding includeParseVideo, @n0_2 ImageView ivBack,
        @n0_2 ImageView ivExtractLink, @n0_2 NestedScrollView parseContent,
        @n0_2 ShapeRecyclerView rcvMedia, @n0_2 ShapeConstraintLayout sclLink,
        @n0_2 ShapeConstraintLayout sclParse, @n0_2 ShapeRadioButton srbExtractAudio,
        @n0_2 ShapeRadioButton srbExtractLink, @n0_2 ShapeRadioButton srbExtractVideo,
        @n0_2 ShapeRadioGroup srgExtractType, @n0_2 TextView textView12,
        @n0_2 ShapeTextView textView2, @n0_2 TextView textView28,
        @n0_2 TextView tvExtractTeach, @n0_2 ShapeTextView tvLinkDelete,
        @n0_2 ShapeTextView tvLinkStickup, @n0_2 TextView tvTitle,
        @n0_2 TextView tvTopTip) {
        this.root = rootView;
        this.etLink = etLink;
        this.imageView = imageView;
        this.includeParseAudio = includeParseAudio;
        this.includeParseImage = includeParseImage;
        this.includeParseVideo = includeParseVideo;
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
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @n0_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
     * Use inflateAttached with a parent when those attributes matter.
     */
    @n0_2
    public static ActivityExtractTextBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * A parent with attachToParent false still lets the inflater build layout params from it.
     * Passing attachToParent true with a null parent throws a NullPointerException at addView.
     */
    @n0_2
    public static ActivityExtractTextBinding inflateAttached(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so bind always receives the layout root
        // and never the parent.
        View root = inflater.inflate(R.layout.activity_extract_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ActivityExtractTextBinding bind(@n0_2 View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        // The label gives every null check a single exit to the error path. A successful run
        // leaves the block only through the return. The label may share its name with a later
        // local because labels have their own namespace.
        missingId: {
            id = R.ViewIds.etLink;
            ShapeEditText etLink = (ShapeEditText) d_2.a(rootView, id);
            if (etLink == null) {
                break missingId;
            }

            id = R.ViewIds.imageView;
            ImageView imageView = (ImageView) d_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.ViewIds.includeParseAudio;
            View includeParseAudio = d_2.a(rootView, id);
            if (includeParseAudio == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found. If a view inside the
            // included layout is missing, that bind throws with the inner ID and the lookups below
            // never run.
            IncludeParseAudioBinding binding_includeParseAudio = IncludeParseAudioBinding.bind(includeParseAudio);

            id = R.ViewIds.includeParseImage;
            View includeParseImage = d_2.a(rootView, id);
            if (includeParseImage == null) {
                break missingId;
            }
            IncludeParseImageBinding binding_includeParseImage = IncludeParseImageBinding.bind(includeParseImage);

            id = R.ViewIds.includeParseVideo;
            View includeParseVideo = d_2.a(rootView, id);
            if (includeParseVideo == null) {
                break missingId;
            }
            IncludeParseVideoBinding binding_includeParseVideo = IncludeParseVideoBinding.bind(includeParseVideo);

            id = R.ViewIds.ivBack;
            ImageView ivBack = (ImageView) d_2.a(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.ivExtractLink;
            ImageView ivExtractLink = (ImageView) d_2.a(rootView, id);
            if (ivExtractLink == null) {
                break missingId;
            }

            id = R.ViewIds.parseContent;
            NestedScrollView parseContent = (NestedScrollView) d_2.a(rootView, id);
            if (parseContent == null) {
                break missingId;
            }

            // These IDs use underscores while the fields use camel case. Renaming an ID in the
            // layout means changing the R.ViewIds reference here, not the field name.
            id = R.ViewIds.rcv_media;
            ShapeRecyclerView rcvMedia = (ShapeRecyclerView) d_2.a(rootView, id);
            if (rcvMedia == null) {
                break missingId;
            }

            id = R.ViewIds.sclLink;
            ShapeConstraintLayout sclLink = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (sclLink == null) {
                break missingId;
            }

            id = R.ViewIds.sclParse;
            ShapeConstraintLayout sclParse = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (sclParse == null) {
                break missingId;
            }

            id = R.ViewIds.srb_extract_audio;
            ShapeRadioButton srbExtractAudio = (ShapeRadioButton) d_2.a(rootView, id);
            if (srbExtractAudio == null) {
                break missingId;
            }

            id = R.ViewIds.srb_extract_link;
            ShapeRadioButton srbExtractLink = (ShapeRadioButton) d_2.a(rootView, id);
            if (srbExtractLink == null) {
                break missingId;
            }

            id = R.ViewIds.srb_extract_video;
            ShapeRadioButton srbExtractVideo = (ShapeRadioButton) d_2.a(rootView, id);
            if (srbExtractVideo == null) {
                break missingId;
            }

            id = R.ViewIds.srg_extract_type;
            ShapeRadioGroup srgExtractType = (ShapeRadioGroup) d_2.a(rootView, id);
            if (srgExtractType == null) {
                break missingId;
            }

            id = R.ViewIds.textView12;
            TextView textView12 = (TextView) d_2.a(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.ViewIds.textView2;
            ShapeTextView textView2 = (ShapeTextView) d_2.a(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.ViewIds.textView28;
            TextView textView28 = (TextView) d_2.a(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.ViewIds.tvExtractTeach;
            TextView tvExtractTeach = (TextView) d_2.a(rootView, id);
            if (tvExtractTeach == null) {
                break missingId;
            }

            id = R.ViewIds.tvLinkDelete;
            ShapeTextView tvLinkDelete = (ShapeTextView) d_2.a(rootView, id);
            if (tvLinkDelete == null) {
                break missingId;
            }

            id = R.ViewIds.tvLinkStickup;
            ShapeTextView tvLinkStickup = (ShapeTextView) d_2.a(rootView, id);
            if (tvLinkStickup == null) {
                break missingId;
            }

            id = R.ViewIds.tvTitle;
            TextView tvTitle = (TextView) d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvTopTip;
            TextView tvTopTip = (TextView) d_2.a(rootView, id);
            if (tvTopTip == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new ActivityExtractTextBinding((ConstraintLayout) rootView, etLink, imageView,
                binding_includeParseAudio, binding_includeParseImage, binding_includeParseVideo,
                ivBack, ivExtractLink, parseContent, rcvMedia, sclLink, sclParse,
                srbExtractAudio, srbExtractLink, srbExtractVideo, srgExtractType, textView12,
                textView2, textView28, tvExtractTeach, tvLinkDelete, tvLinkStickup, tvTitle,
                tvTopTip);
        }
        // id still holds the ID that was last tried, so its resource name identifies the missing
        // view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
