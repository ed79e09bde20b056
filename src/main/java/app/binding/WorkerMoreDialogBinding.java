/*
 * Gives typed access to the dialog_worker_more tree: a ShapeConstraintLayout root with one
 * ImageView and two TextView children. inflate builds the tree and passes it to bind, which finds
 * ivClose, tv_worker_delete and tv_worker_rename in that order and throws for the first id it
 * cannot resolve. A returned holder therefore always has all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_worker_more.xml}
 */
public final class WorkerMoreDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView renameText;

    /**
     * The two TextView parameters share a type, so exchanging deleteText and renameText at a call
     * site compiles but swaps which view each field holds.
     */
    public WorkerMoreDialogBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull ImageView closeButton, @NonNull TextView deleteText,
            @NonNull TextView renameText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.deleteText = deleteText;
        this.renameText = renameText;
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
    public static WorkerMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root's layout_ attributes
        // then produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkerMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done here by addView, not by the inflater, so attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_worker_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkerMoreDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            // PrepareImportDialogBinding uses the same id name, but the lookup is limited to this
            // rootView, so only this tree's ivClose is bound.
            id = R.id.ivClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_worker_delete;
            TextView deleteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_worker_delete);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.tv_worker_rename;
            TextView renameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_worker_rename);
            if (renameText == null) {
                break missingId;
            }

            return new WorkerMoreDialogBinding((ShapeConstraintLayout) rootView, closeButton,
                    deleteText, renameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
