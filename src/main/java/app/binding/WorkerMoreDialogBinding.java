package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code dialog_worker_more.xml}
 */
public final class WorkerMoreDialogBinding implements c_2 {
    @n0_2
    public final ShapeConstraintLayout rootLayout;

    @n0_2
    public final ImageView closeButton;

    @n0_2
    public final TextView deleteText;

    @n0_2
    public final TextView renameText;

    /**
     * deleteText and renameText are both TextView. Swapping them at a call site compiles but wires
     * delete and rename to the wrong views.
     */
    public WorkerMoreDialogBinding(@n0_2 ShapeConstraintLayout rootLayout,
            @n0_2 ImageView closeButton, @n0_2 TextView deleteText,
            @n0_2 TextView renameText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.deleteText = deleteText;
        this.renameText = renameText;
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
    public static WorkerMoreDialogBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static WorkerMoreDialogBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_worker_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static WorkerMoreDialogBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        // A null from any lookup jumps past the return to the throw. At that point id holds the id
        // that failed.
        missingId: {
            id = R.id.ivClose;
            ImageView closeButton = (ImageView) d_2.a(rootView, R.id.ivClose);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_worker_delete;
            TextView deleteText = (TextView) d_2.a(rootView, R.id.tv_worker_delete);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.tv_worker_rename;
            TextView renameText = (TextView) d_2.a(rootView, R.id.tv_worker_rename);
            if (renameText == null) {
                break missingId;
            }

            return new WorkerMoreDialogBinding((ShapeConstraintLayout) rootView, closeButton,
                    deleteText, renameText);
        }
        // getResourceName turns id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
