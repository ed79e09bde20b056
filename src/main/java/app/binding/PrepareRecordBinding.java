/*
 * Binds the prepare-record dialog layout: a close image, a record-confirm image, a
 * ShapeRecyclerView list and an upload title over a ShapeConstraintLayout root. inflate builds the
 * view tree from R.layout.dialog_prepare_record and hands it to bind. bind resolves the four
 * required children in a fixed order and throws a NullPointerException naming the first one
 * absent, so a returned binding always has every field set.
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

public final class PrepareRecordBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView recordConfirmImage;

    @NonNull
    public final ShapeRecyclerView prepareList;

    @NonNull
    public final TextView uploadTitle;

    public PrepareRecordBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView recordConfirmImage,
            @NonNull ShapeRecyclerView prepareList, @NonNull TextView uploadTitle) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.recordConfirmImage = recordConfirmImage;
        this.prepareList = prepareList;
        this.uploadTitle = uploadTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrepareRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepareRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the dialog's own root. Attaching happens by
        // hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_prepare_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepareRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ivClose, ivRecordConfirm, srvPrepare, tv_upload_title. If both
        // ivClose and srvPrepare were absent, id would still hold ivClose when the block breaks,
        // so only that name appears in the message.
        missingId: {
            id = R.id.ivClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ivRecordConfirm;
            ImageView recordConfirmImage = ViewBindings.findChildViewById(rootView, id);
            if (recordConfirmImage == null) {
                break missingId;
            }

            id = R.id.srvPrepare;
            ShapeRecyclerView prepareList = ViewBindings.findChildViewById(rootView, id);
            if (prepareList == null) {
                break missingId;
            }

            id = R.id.tv_upload_title;
            TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
            if (uploadTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast requires the layout root to be
            // a ShapeConstraintLayout, otherwise it throws ClassCastException.
            return new PrepareRecordBinding((ShapeConstraintLayout) rootView, closeImage,
                    recordConfirmImage, prepareList, uploadTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message. If the view's resources do not know the id, this call throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as ShapeConstraintLayout.
     */
    @NonNull
    public ShapeConstraintLayout getRootLayout(){
        return rootView;
    }

}
