/*
 * Gives typed access to the views of the activity_report layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up each required child by ID and throws on
 * the first one it cannot find; otherwise it hands the cast root and all children to the
 * constructor. Because bind checks every lookup before constructing, a binding it returns has no
 * null fields, while the constructor itself checks nothing and stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.sysaza.yinyuepai.R;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; both getters return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeEditText reportEdit;
    @NonNull
    public final TextView reportTitle;
    @NonNull
    public final RecyclerView photosList;
    @NonNull
    public final ShapeLinearLayout reportLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView commitButton;
    @NonNull
    public final TextView textCount;

    public ActivityReportBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeEditText reportEdit,
            @NonNull TextView reportTitle,
            @NonNull RecyclerView photosList,
            @NonNull ShapeLinearLayout reportLayout,
            @NonNull TitleBar titleBar,
            @NonNull ImageView commitButton,
            @NonNull TextView textCount
    ) {
        this.rootLayout = rootLayout;
        this.reportEdit = reportEdit;
        this.reportTitle = reportTitle;
        this.photosList = photosList;
        this.reportLayout = reportLayout;
        this.titleBar = titleBar;
        this.commitButton = commitButton;
        this.textCount = textCount;
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block and skips the constructor call. id is
        // assigned before each lookup, so after a break it still holds the ID that was not found.
        // Lookups run top to bottom, so only the first missing view is named.
        missingId:
        {
            id = R.id.etReport;
            // Searches rootView's children, not rootView itself, and a null result means no view
            // has this ID. A view of another type fails the assignment's cast with
            // ClassCastException.
            ShapeEditText reportEdit = ViewBindings.findChildViewById(rootView, R.id.etReport);
            if (reportEdit == null) {
                break missingId;
            }
            id = R.id.etReportTitle;
            TextView reportTitle = ViewBindings.findChildViewById(rootView, R.id.etReportTitle);
            if (reportTitle == null) {
                break missingId;
            }
            id = R.id.rvPhotos;
            RecyclerView photosList = ViewBindings.findChildViewById(rootView, R.id.rvPhotos);
            if (photosList == null) {
                break missingId;
            }
            id = R.id.sllReport;
            ShapeLinearLayout reportLayout = ViewBindings.findChildViewById(rootView, R.id.sllReport);
            if (reportLayout == null) {
                break missingId;
            }
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tvCommit;
            ImageView commitButton = ViewBindings.findChildViewById(rootView, R.id.tvCommit);
            if (commitButton == null) {
                break missingId;
            }
            id = R.id.tvTextCount;
            TextView textCount = ViewBindings.findChildViewById(rootView, R.id.tvTextCount);
            if (textCount == null) {
                break missingId;
            }
            return new ActivityReportBinding(
                    (ConstraintLayout) rootView,
                    reportEdit,
                    reportTitle,
                    photosList,
                    reportLayout,
                    titleBar,
                    commitButton,
                    textCount
            );
        }
        // Turns the saved ID into its resource name for the message, for example one ending in
        // id/etReport when the edit box is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching lets parent supply the root's layout params,
        // while the call still returns the layout's own root, which bind needs. Attaching here
        // would return parent instead.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
