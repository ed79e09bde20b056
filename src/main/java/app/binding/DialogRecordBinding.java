/*
 * Binds the dialog_record layout to an object holding each of its required views. inflate builds
 * the hierarchy and calls bind, which finds each child by ID in a fixed order. bind stops with a
 * NullPointerException naming the first ID it cannot find; otherwise it builds the binding from
 * the cast root and the found views. The gifImageView ID also occurs in the timbre-choice binding
 * with another type. Each bind searches only the root it is given, so the two layouts do not
 * clash.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.WaveView;

import pl.droidsonroids.gif.GifTextView;

public final class DialogRecordBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final CheckBox recordCheckbox;
    /**
     * Found under the gifImageView ID but typed GifTextView, so the view carrying that ID in this
     * layout must be a GifTextView or bind fails its cast.
     */
    @NonNull
    public final GifTextView recordGif;
    /**
     * A ConstraintLayout Group, a helper that refers to other views so their visibility can be set
     * together; it is required like the other views.
     */
    @NonNull
    public final Group waveGroup;
    @NonNull
    public final TextView recordText;
    @NonNull
    public final TextView recordCancel;
    @NonNull
    public final TextView recordSave;
    @NonNull
    public final TextView recordTime;
    @NonNull
    public final WaveView leftWave;
    @NonNull
    public final WaveView rightWave;

    public DialogRecordBinding(
            @NonNull ShapeConstraintLayout rootLayout,
            @NonNull CheckBox recordCheckbox,
            @NonNull GifTextView recordGif,
            @NonNull Group waveGroup,
            @NonNull TextView recordText,
            @NonNull TextView recordCancel,
            @NonNull TextView recordSave,
            @NonNull TextView recordTime,
            @NonNull WaveView leftWave,
            @NonNull WaveView rightWave
    ) {
        this.rootLayout = rootLayout;
        this.recordCheckbox = recordCheckbox;
        this.recordGif = recordGif;
        this.waveGroup = waveGroup;
        this.recordText = recordText;
        this.recordCancel = recordCancel;
        this.recordSave = recordSave;
        this.recordTime = recordTime;
        this.leftWave = leftWave;
        this.rightWave = rightWave;
    }

    @NonNull
    public static DialogRecordBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block to the throw. Because id is updated just
        // before each lookup, the message names the view that was missing. For example, a layout
        // without tv_record_save reports that ID even though the five earlier lookups succeeded.
        missingId:
        {
            id = R.id.cb_record;
            CheckBox recordCheckbox = ViewBindings.findChildViewById(rootView, R.id.cb_record);
            if (recordCheckbox == null) {
                break missingId;
            }
            id = R.id.gifImageView;
            GifTextView recordGif = ViewBindings.findChildViewById(rootView, R.id.gifImageView);
            if (recordGif == null) {
                break missingId;
            }
            id = R.id.group_waveView;
            // Groups are views in the hierarchy too, so findChildViewById locates this one like
            // any widget.
            Group waveGroup = ViewBindings.findChildViewById(rootView, R.id.group_waveView);
            if (waveGroup == null) {
                break missingId;
            }
            id = R.id.tv_record;
            TextView recordText = ViewBindings.findChildViewById(rootView, R.id.tv_record);
            if (recordText == null) {
                break missingId;
            }
            id = R.id.tv_record_cancel;
            TextView recordCancel = ViewBindings.findChildViewById(rootView, R.id.tv_record_cancel);
            if (recordCancel == null) {
                break missingId;
            }
            id = R.id.tv_record_save;
            TextView recordSave = ViewBindings.findChildViewById(rootView, R.id.tv_record_save);
            if (recordSave == null) {
                break missingId;
            }
            id = R.id.tv_record_time;
            TextView recordTime = ViewBindings.findChildViewById(rootView, R.id.tv_record_time);
            if (recordTime == null) {
                break missingId;
            }
            id = R.id.waveViewLeft;
            WaveView leftWave = ViewBindings.findChildViewById(rootView, R.id.waveViewLeft);
            if (leftWave == null) {
                break missingId;
            }
            id = R.id.waveViewRight;
            WaveView rightWave = ViewBindings.findChildViewById(rootView, R.id.waveViewRight);
            if (rightWave == null) {
                break missingId;
            }
            // Casting rootView here means bind works only on a layout whose root is a
            // ShapeConstraintLayout.
            return new DialogRecordBinding(
                    (ShapeConstraintLayout) rootView,
                    recordCheckbox,
                    recordGif,
                    waveGroup,
                    recordText,
                    recordCancel,
                    recordSave,
                    recordTime,
                    leftWave,
                    rightWave
            );
        }
        // Only reached by a break, so id is always one that was searched for and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with parent for layout params but attachToRoot false, so the returned view is
        // the layout's root rather than parent.
        View root = inflater.inflate(R.layout.dialog_record, parent, false);
        // attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
