package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code dialog_prepare_import.xml}
 */
public final class PrepareImportDialogBinding implements c_2 {
    @n0_2
    public final ShapeConstraintLayout rootLayout;

    @n0_2
    public final ImageView closeButton;

    @n0_2
    public final ImageView recordConfirmIcon;

    @n0_2
    public final ShapeRecyclerView prepareList;

    @n0_2
    public final TextView uploadTitle;

    /**
     * closeButton and recordConfirmIcon are both ImageView, so swapped arguments compile
     * unnoticed. The order must match the field list.
     */
    public PrepareImportDialogBinding(@n0_2 ShapeConstraintLayout rootLayout,
            @n0_2 ImageView closeButton, @n0_2 ImageView recordConfirmIcon,
            @n0_2 ShapeRecyclerView prepareList, @n0_2 TextView uploadTitle) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.recordConfirmIcon = recordConfirmIcon;
        this.prepareList = prepareList;
        this.uploadTitle = uploadTitle;
    }

    @n0_2
    public ShapeConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootLayout;
    }

    @n0_2
    public static PrepareImportDialogBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static PrepareImportDialogBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. Attaching happens in the next step and requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_prepare_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static PrepareImportDialogBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        // Lookups run in field order and stop at the first null. Only the first missing view is
        // reported, even if several are absent.
        missingId: {
            id = R.id.ivClose;
            ImageView closeButton = (ImageView) d_2.a(rootView, R.id.ivClose);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ivRecordConfirm;
            ImageView recordConfirmIcon = (ImageView) d_2.a(rootView, R.id.ivRecordConfirm);
            if (recordConfirmIcon == null) {
                break missingId;
            }

            id = R.id.srvPrepare;
            ShapeRecyclerView prepareList = (ShapeRecyclerView) d_2.a(rootView, R.id.srvPrepare);
            if (prepareList == null) {
                break missingId;
            }

            id = R.id.tv_upload_title;
            TextView uploadTitle = (TextView) d_2.a(rootView, R.id.tv_upload_title);
            if (uploadTitle == null) {
                break missingId;
            }

            // The ShapeConstraintLayout cast throws ClassCastException if the root element type
            // changes. It is reached only when all four children were found.
            return new PrepareImportDialogBinding((ShapeConstraintLayout) rootView, closeButton,
                    recordConfirmIcon, prepareList, uploadTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
