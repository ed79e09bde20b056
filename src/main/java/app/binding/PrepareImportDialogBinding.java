/*
 * Binds the dialog_prepare_import tree, whose root is a ShapeConstraintLayout, to typed fields:
 * two ImageView views, a ShapeRecyclerView and a TextView. The inflate overloads create the tree
 * and route it through bind. bind resolves ivClose, ivRecordConfirm, srvPrepare and
 * tv_upload_title in that order and either returns a complete holder or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_prepare_import.xml}
 */
public final class PrepareImportDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * Bound from R.id.ivClose. The field name differs from the id, so searching the layout for
     * closeButton finds nothing.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView recordConfirmIcon;

    /**
     * Bound from R.id.srvPrepare; nothing here sets an adapter or layout manager on the list.
     */
    @NonNull
    public final ShapeRecyclerView prepareList;

    @NonNull
    public final TextView uploadTitle;

    /**
     * Assigns all five references without checking them; bind makes sure none is null before it
     * calls this.
     */
    public PrepareImportDialogBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull ImageView closeButton, @NonNull ImageView recordConfirmIcon,
            @NonNull ShapeRecyclerView prepareList, @NonNull TextView uploadTitle) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.recordConfirmIcon = recordConfirmIcon;
        this.prepareList = prepareList;
        this.uploadTitle = uploadTitle;
    }

    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PrepareImportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareImportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, then adds the root by hand when requested; attachToParent
        // true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_prepare_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepareImportDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast checks type as well as presence: a view under ivClose that is not an
            // ImageView raises ClassCastException rather than the missing-view error.
            id = R.id.ivClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ivRecordConfirm;
            ImageView recordConfirmIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRecordConfirm);
            if (recordConfirmIcon == null) {
                break missingId;
            }

            id = R.id.srvPrepare;
            ShapeRecyclerView prepareList = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, R.id.srvPrepare);
            if (prepareList == null) {
                break missingId;
            }

            id = R.id.tv_upload_title;
            TextView uploadTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_upload_title);
            if (uploadTitle == null) {
                break missingId;
            }

            return new PrepareImportDialogBinding((ShapeConstraintLayout) rootView, closeButton,
                    recordConfirmIcon, prepareList, uploadTitle);
        }
        // If tv_upload_title is missing after the other three were found, id holds that id and the
        // message ends in id/tv_upload_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
