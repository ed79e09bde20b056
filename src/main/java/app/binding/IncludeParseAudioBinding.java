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

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for include_parse_audio, which ActivityExtractTextBinding also binds as a nested
 * include. root and rootContainer hold the same object.
 */
public final class IncludeParseAudioBinding implements c_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final CheckBox cbPlay;

    @n0_2
    public final ConstraintLayout rootContainer;

    @n0_2
    public final SeekBar seekBar;

    @n0_2
    public final ShapeConstraintLayout shapeConstraintLayout12;

    @n0_2
    public final TextView textView8;

    @n0_2
    public final ShapeTextView tvInstantlyUse;

    @n0_2
    public final TextView tvParseTitle;

    @n0_2
    public final ShapeTextView tvSaveLocal;

    /**
     * rootView and rootContainer are stored separately. bind passes the same view for both.
     */
    public IncludeParseAudioBinding(@n0_2 ConstraintLayout rootView, @n0_2 CheckBox cbPlay,
        @n0_2 ConstraintLayout rootContainer, @n0_2 SeekBar seekBar,
        @n0_2 ShapeConstraintLayout shapeConstraintLayout12, @n0_2 TextView textView8,
        @n0_2 ShapeTextView tvInstantlyUse, @n0_2 TextView tvParseTitle,
        @n0_2 ShapeTextView tvSaveLocal) {
        this.root = rootView;
        this.cbPlay = cbPlay;
        this.rootContainer = rootContainer;
        this.seekBar = seekBar;
        this.shapeConstraintLayout12 = shapeConstraintLayout12;
        this.textView8 = textView8;
        this.tvInstantlyUse = tvInstantlyUse;
        this.tvParseTitle = tvParseTitle;
        this.tvSaveLocal = tvSaveLocal;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    @n0_2
    public static IncludeParseAudioBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @n0_2
    public static IncludeParseAudioBinding inflateAttached(@n0_2 LayoutInflater inflater,
        @p0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached. A null parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.include_parse_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static IncludeParseAudioBinding bind(@n0_2 View rootView) {
        // Each lookup records its ID so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.cbPlay;
            CheckBox cbPlay = (CheckBox) d_2.a(rootView, id);
            if (cbPlay == null) {
                break missingId;
            }

            // Needs no null check because it is the root itself. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, and it runs after the
            // cbPlay lookup has succeeded.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.ViewIds.seekBar;
            SeekBar seekBar = (SeekBar) d_2.a(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.ViewIds.shapeConstraintLayout12;
            ShapeConstraintLayout shapeConstraintLayout12 = (ShapeConstraintLayout) d_2.a(rootView, id);
            if (shapeConstraintLayout12 == null) {
                break missingId;
            }

            id = R.ViewIds.textView8;
            TextView textView8 = (TextView) d_2.a(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.ViewIds.tvInstantlyUse;
            ShapeTextView tvInstantlyUse = (ShapeTextView) d_2.a(rootView, id);
            if (tvInstantlyUse == null) {
                break missingId;
            }

            id = R.ViewIds.tvParseTitle;
            TextView tvParseTitle = (TextView) d_2.a(rootView, id);
            if (tvParseTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvSaveLocal;
            ShapeTextView tvSaveLocal = (ShapeTextView) d_2.a(rootView, id);
            if (tvSaveLocal == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new IncludeParseAudioBinding((ConstraintLayout) rootView, cbPlay, rootContainer,
                seekBar, shapeConstraintLayout12, textView8, tvInstantlyUse, tvParseTitle,
                tvSaveLocal);
        }
        // id holds the last ID tried. It never holds rootContainer's, because that view is not
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
