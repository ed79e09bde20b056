/*
 * Binds the dialog_share_float layout to typed fields for a switch icon, two radio buttons in a
 * radio group, two RecyclerViews, a content layout and four text views. inflate builds the tree
 * and hands its root to bind, which checks one child, casts the root, then checks the remaining
 * children in a fixed order, throwing a NullPointerException that names the first ID it cannot
 * find. The root is exposed under two names, rootView and containerLayout, which always refer to
 * the same ConstraintLayout. No adapters, listeners or selection state are set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.sysaza.yinyuepai.R;

/**
 * 分享悬浮层入口：承载分享悬浮层的视图绑定逻辑。
 */
public final class ShareFloatBinding implements ViewBinding {

    /**
     * Same object as containerLayout, because bind passes the cast root into both constructor
     * slots.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView switchIcon;

    /**
     * Not looked up by ID; it is the root view itself, so changes to it affect the whole dialog
     * tree.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ShapeRadioButton favoriteRadio;

    @NonNull
    public final ShapeRadioButton workerRadio;

    /**
     * Handed over bare; bind sets no adapter or layout manager on either list, so callers must do
     * that before items appear.
     */
    @NonNull
    public final RecyclerView favoriteList;

    @NonNull
    public final RecyclerView workList;

    @NonNull
    public final RadioGroup switchGroup;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView closeFloatText;

    @NonNull
    public final TextView collapseText;

    @NonNull
    public final TextView toAppText;

    /**
     * Thirteen positional parameters, several of the same type, so two swapped RecyclerViews or
     * TextViews would compile and bind the wrong views.
     */
    public ShareFloatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView switchIcon,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ShapeRadioButton favoriteRadio,
            @NonNull ShapeRadioButton workerRadio,
            @NonNull RecyclerView favoriteList,
            @NonNull RecyclerView workList,
            @NonNull RadioGroup switchGroup,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull TextView descriptionText,
            @NonNull TextView closeFloatText,
            @NonNull TextView collapseText,
            @NonNull TextView toAppText) {
        this.rootView = rootView;
        this.switchIcon = switchIcon;
        this.containerLayout = containerLayout;
        this.favoriteRadio = favoriteRadio;
        this.workerRadio = workerRadio;
        this.favoriteList = favoriteList;
        this.workList = workList;
        this.switchGroup = switchGroup;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.closeFloatText = closeFloatText;
        this.collapseText = collapseText;
        this.toAppText = toAppText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从视图创建绑定实例。
     */
    @NonNull
    public static ShareFloatBinding bind(@NonNull View rootView) {
        // Shared by all lookups so every failure message names the ID just searched for.
        int id;
        id = R.id.ivSwitch;
        // findChildViewById searches descendants of rootView and yields null when the ID is
        // absent; the result is cast to the field type at this assignment.
        ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
        if (switchIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Cast placed after the ivSwitch lookup, so a missing ivSwitch throws NullPointerException
        // first, while a root that is not a ConstraintLayout throws ClassCastException before any
        // later child is checked.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        id = R.id.rbUserFavorite;
        ShapeRadioButton favoriteRadio = ViewBindings.findChildViewById(rootView, id);
        if (favoriteRadio == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.rbUserWorker;
        ShapeRadioButton workerRadio = ViewBindings.findChildViewById(rootView, id);
        if (workerRadio == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.rcvFavorite;
        RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
        if (favoriteList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.rcvUserWork;
        RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
        if (workList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.rgSwitch;
        RadioGroup switchGroup = ViewBindings.findChildViewById(rootView, id);
        if (switchGroup == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.sclContent;
        ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // textView74 fills descriptionText; the other text fields map to tvCloseFloat, tvCollapse
        // and tvToApp.
        id = R.id.textView74;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvCloseFloat;
        TextView closeFloatText = ViewBindings.findChildViewById(rootView, id);
        if (closeFloatText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvCollapse;
        TextView collapseText = ViewBindings.findChildViewById(rootView, id);
        if (collapseText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvToApp;
        TextView toAppText = ViewBindings.findChildViewById(rootView, id);
        if (toAppText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // containerLayout appears twice because the constructor takes the root in both the
        // rootView and containerLayout positions.
        return new ShareFloatBinding(
                containerLayout,
                switchIcon,
                containerLayout,
                favoriteRadio,
                workerRadio,
                favoriteList,
                workList,
                switchGroup,
                contentLayout,
                descriptionText,
                closeFloatText,
                collapseText,
                toAppText);
    }

    /**
     * 从 LayoutInflater 填充绑定实例（仅根视图，不 attach 到 parent）。
     */
    @NonNull
    public static ShareFloatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout root's layout_* attributes have no parent to resolve
        // against and are not applied at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 填充绑定实例。
     */
    @NonNull
    public static ShareFloatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Always inflates detached so the returned View is the dialog root; the parent only
        // provides layout params.
        View rootView = inflater.inflate(R.layout.dialog_share_float, parent, false);
        if (attachToRoot) {
            // Only when attachToRoot is true, and then parent must be non-null because addView is
            // called on it directly.
            parent.addView(rootView);
        }
        // Binding runs after the view is added, so a failed lookup leaves the view attached to the
        // parent.
        return bind(rootView);
    }
}
