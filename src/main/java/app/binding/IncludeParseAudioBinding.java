/*
 * Binds the include_parse_audio layout, either inflated on its own or, as
 * ActivityExtractTextBinding does, from an included section that is already inflated and passed to
 * bind. bind finds seven views by ID under the root and stores them, with the root itself, in
 * final fields. Several fields carry names other than their layout IDs, and the constructor sets
 * that mapping. The first missing ID ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeParseAudioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbPlay;

    /**
     * Never looked up: it is the root view itself, so clAudio and root refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clAudio;

    /**
     * Field names differ from the IDs they come from: sbProgress holds seekBar, tvUse holds
     * tvInstantlyUse, tvInfo holds tvParseTitle and tvDownload holds tvSaveLocal.
     */
    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout12;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ShapeTextView tvUse;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final ShapeTextView tvDownload;

    /**
     * Parameter names follow the layout IDs while the fields use other names; rootContainer
     * becomes clAudio and is the same object as rootView.
     */
    public IncludeParseAudioBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPlay,
        @NonNull ConstraintLayout rootContainer, @NonNull SeekBar seekBar,
        @NonNull ShapeConstraintLayout shapeConstraintLayout12, @NonNull TextView textView8,
        @NonNull ShapeTextView tvInstantlyUse, @NonNull TextView tvParseTitle,
        @NonNull ShapeTextView tvSaveLocal) {
        this.root = rootView;
        this.cbPlay = cbPlay;
        this.clAudio = rootContainer;
        this.sbProgress = seekBar;
        this.shapeConstraintLayout12 = shapeConstraintLayout12;
        this.textView8 = textView8;
        this.tvUse = tvInstantlyUse;
        this.tvInfo = tvParseTitle;
        this.tvDownload = tvSaveLocal;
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

    @NonNull
    public static IncludeParseAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static IncludeParseAudioBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so that it returns the layout root for bind;
        // the include path skips this method and calls bind directly.
        View root = inflater.inflate(R.layout.include_parse_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeParseAudioBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cbPlay;
            CheckBox cbPlay = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbPlay == null) {
                break missingId;
            }

            // The container is the root itself, so it is cast rather than searched for. The cast
            // runs before the remaining lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException even when a later ID is missing.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // The ID seekBar feeds the sbProgress field; renaming either side needs this line and
            // the constructor to stay in step.
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout12;
            ShapeConstraintLayout shapeConstraintLayout12 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout12 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tvInstantlyUse;
            ShapeTextView tvInstantlyUse = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInstantlyUse == null) {
                break missingId;
            }

            id = R.id.tvParseTitle;
            TextView tvParseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvParseTitle == null) {
                break missingId;
            }

            id = R.id.tvSaveLocal;
            ShapeTextView tvSaveLocal = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaveLocal == null) {
                break missingId;
            }

            // rootView is cast again for root, giving the same object as rootContainer.
            // tvInstantlyUse and tvSaveLocal share a type, as do textView8 and tvParseTitle, so
            // argument order alone keeps each in the right field.
            return new IncludeParseAudioBinding((ConstraintLayout) rootView, cbPlay, rootContainer,
                seekBar, shapeConstraintLayout12, textView8, tvInstantlyUse, tvParseTitle,
                tvSaveLocal);
        }
        // For example, if only tvSaveLocal is absent, the message names that ID. When the whole
        // section is absent from an extract screen, ActivityExtractTextBinding reports
        // includeParseAudio instead and this method never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
