/*
 * Gives typed access to the views of the activity_custom_record layout. Either inflate overload
 * inflates that layout and hands the root to bind. bind looks up sixteen child views by id in a
 * fixed order and, only when all are found, passes them to the constructor along with the root
 * cast to ConstraintLayout. When any lookup fails, bind throws instead of returning a partial
 * object, so every field of an instance built by bind refers to a view found under that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.WaveView;

/**
 * View Binding
 */
public final class ActivityCustomRecordBinding implements ViewBinding {

    /**
     * This is the same root that bind received, cast to ConstraintLayout, and getRoot returns this
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under id cb_record. Constructor parameters follow the ids while several
     * fields carry different names, so match each field to its view by position in the
     * constructor.
     */
    @NonNull
    public final CheckBox recordCheckBox;

    /**
     * Holds the ConstraintLayout Group from id group_waveView; a visibility set on a Group is
     * applied to the views it references in the layout.
     */
    @NonNull
    public final Group waveGroup;

    @NonNull
    public final ImageView ivVoiceTopLabel;

    @NonNull
    public final ShapeRecyclerView sampleContentList;

    /**
     * Typed as ImageView because bind looks it up as an ImageView; the field keeps the id name
     * textView10.
     */
    @NonNull
    public final ImageView textView10;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Holds the TextView under id tv_record; cancelButton and saveButton likewise hold
     * tv_record_cancel and tv_record_save.
     */
    @NonNull
    public final TextView recordButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView recordGold;

    @NonNull
    public final TextView sampleTitle;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView useGoldNum;

    /**
     * leftWave and rightWave hold the WaveView instances found under waveViewLeft and
     * waveViewRight.
     */
    @NonNull
    public final WaveView leftWave;

    @NonNull
    public final WaveView rightWave;

    /**
     * Stores each argument in its field without checking it. bind is the path that guarantees
     * every view was found, so a direct caller must supply non-null views itself, in exactly this
     * parameter order.
     */
    public ActivityCustomRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRecord,
                                       @NonNull Group groupWaveView, @NonNull ImageView ivVoiceTopLabel,
                                       @NonNull ShapeRecyclerView srvRecordSampleContent, @NonNull ImageView textView10,
                                       @NonNull TextView textView49, @NonNull TextView textView55, @NonNull TitleBar titleBar,
                                       @NonNull TextView tvRecord, @NonNull TextView tvRecordCancel,
                                       @NonNull TextView tvRecordGold, @NonNull TextView tvRecordSampleTitle,
                                       @NonNull TextView tvRecordSave, @NonNull TextView tvUseGoldNum,
                                       @NonNull WaveView waveViewLeft, @NonNull WaveView waveViewRight) {
        this.rootView = rootView;
        this.recordCheckBox = cbRecord;
        this.waveGroup = groupWaveView;
        this.ivVoiceTopLabel = ivVoiceTopLabel;
        this.sampleContentList = srvRecordSampleContent;
        this.textView10 = textView10;
        this.textView49 = textView49;
        this.textView55 = textView55;
        this.titleBar = titleBar;
        this.recordButton = tvRecord;
        this.cancelButton = tvRecordCancel;
        this.recordGold = tvRecordGold;
        this.sampleTitle = tvRecordSampleTitle;
        this.saveButton = tvRecordSave;
        this.useGoldNum = tvUseGoldNum;
        this.leftWave = waveViewLeft;
        this.rightWave = waveViewRight;
    }

    @NonNull
    public static ActivityCustomRecordBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The labeled block runs the lookups in declaration order, and a null result breaks out
        // with id still set to that lookup. If both tv_record and tv_record_save are absent, the
        // error names tv_record because it is checked first.
        missingId: {
            id = R.id.cb_record;
            CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
            if (cbRecord == null) {
                break missingId;
            }

            id = R.id.group_waveView;
            Group groupWaveView = ViewBindings.findChildViewById(rootView, id);
            if (groupWaveView == null) {
                break missingId;
            }

            id = R.id.iv_voice_top_label;
            ImageView ivVoiceTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceTopLabel == null) {
                break missingId;
            }

            id = R.id.srvRecordSampleContent;
            ShapeRecyclerView srvRecordSampleContent = ViewBindings.findChildViewById(rootView, id);
            if (srvRecordSampleContent == null) {
                break missingId;
            }

            id = R.id.textView10;
            ImageView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView49;
            TextView textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_record_cancel;
            TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCancel == null) {
                break missingId;
            }

            id = R.id.tvRecordGold;
            TextView tvRecordGold = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordGold == null) {
                break missingId;
            }

            id = R.id.tvRecordSampleTitle;
            TextView tvRecordSampleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordSampleTitle == null) {
                break missingId;
            }

            id = R.id.tv_record_save;
            TextView tvRecordSave = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordSave == null) {
                break missingId;
            }

            id = R.id.tvUseGoldNum;
            TextView tvUseGoldNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUseGoldNum == null) {
                break missingId;
            }

            id = R.id.waveViewLeft;
            WaveView waveViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (waveViewLeft == null) {
                break missingId;
            }

            id = R.id.waveViewRight;
            WaveView waveViewRight = ViewBindings.findChildViewById(rootView, id);
            if (waveViewRight == null) {
                break missingId;
            }

            // This is reached only after all sixteen lookups succeed. The cast requires the root
            // itself to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
            return new ActivityCustomRecordBinding((ConstraintLayout) rootView, cbRecord, groupWaveView,
                    ivVoiceTopLabel, srvRecordSampleContent, textView10, textView49, textView55, titleBar,
                    tvRecord, tvRecordCancel, tvRecordGold, tvRecordSampleTitle, tvRecordSave,
                    tvUseGoldNum, waveViewLeft, waveViewRight);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCustomRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Attach is
        // false so that the call returns the inflated root rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.activity_custom_record, parent, false);
        if (attachToParent) {
            // Attaching is done separately after inflation and calls addView on parent, so a
            // parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
