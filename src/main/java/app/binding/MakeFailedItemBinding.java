/*
 * Binds the item_make_failed layout, whose root is a ShapeConstraintLayout, to typed fields for
 * its check box, cover image, icons, texts and make button. Both inflate overloads end in bind,
 * which resolves eight child IDs in turn and throws on the first one missing. The object holds no
 * state beyond these view references, and one instance serves one inflated item view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

/**
 * 制作失败条目入口：承载制作失败条目的视图绑定逻辑。
 */
public final class MakeFailedItemBinding implements ViewBinding {

    /**
     * Typed as ShapeConstraintLayout because bind casts the root to that class; a layout with any
     * other root class fails with ClassCastException.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * Filled from itemChecked; the other fields map to ivWorkerCover, ivWorkerMore, tvLanguage,
     * tvWorkerDelete, tvWorkerMake, tvWorkerName and tvWorkerTitle in that order.
     */
    @NonNull
    public final CheckBox itemCheckBox;

    @NonNull
    public final CircleImageView workerCoverImage;

    @NonNull
    public final ImageView workerMoreIcon;

    @NonNull
    public final TextView languageText;

    @NonNull
    public final ImageView workerDeleteIcon;

    @NonNull
    public final ShapeTextView workerMakeButton;

    @NonNull
    public final TextView workerNameText;

    @NonNull
    public final ShapeTextView workerTitleText;

    /**
     * Parameters are positional and several share a type (ImageView, TextView, ShapeTextView), so
     * swapping two of the same type compiles but binds the wrong views.
     */
    public MakeFailedItemBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull CheckBox itemCheckBox,
            @NonNull CircleImageView workerCoverImage,
            @NonNull ImageView workerMoreIcon,
            @NonNull TextView languageText,
            @NonNull ImageView workerDeleteIcon,
            @NonNull ShapeTextView workerMakeButton,
            @NonNull TextView workerNameText,
            @NonNull ShapeTextView workerTitleText) {
        this.rootView = rootView;
        this.itemCheckBox = itemCheckBox;
        this.workerCoverImage = workerCoverImage;
        this.workerMoreIcon = workerMoreIcon;
        this.languageText = languageText;
        this.workerDeleteIcon = workerDeleteIcon;
        this.workerMakeButton = workerMakeButton;
        this.workerNameText = workerNameText;
        this.workerTitleText = workerTitleText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从视图创建绑定实例。
     */
    @NonNull
    public static MakeFailedItemBinding bind(@NonNull View rootView) {
        // Lookups run in this fixed order, and the first absent ID throws with its full resource
        // name, for example com.sysaza.yinyuepai:id/itemChecked.
        int id;
        id = R.id.itemChecked;
        // findChildViewById returns null when no descendant has the ID, and its generic result is
        // cast at this assignment to the declared type.
        CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (itemCheckBox == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.ivWorkerCover;
        // CircleImageView is the app's own view class; the view under ivWorkerCover must be that
        // class or a subclass.
        CircleImageView workerCoverImage = ViewBindings.findChildViewById(rootView, id);
        if (workerCoverImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.ivWorkerMore;
        ImageView workerMoreIcon = ViewBindings.findChildViewById(rootView, id);
        if (workerMoreIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvLanguage;
        TextView languageText = ViewBindings.findChildViewById(rootView, id);
        if (languageText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvWorkerDelete;
        // The view under tvWorkerDelete is taken as an ImageView, so the layout must declare an
        // ImageView (or subclass) there or this assignment throws ClassCastException.
        ImageView workerDeleteIcon = ViewBindings.findChildViewById(rootView, id);
        if (workerDeleteIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvWorkerMake;
        ShapeTextView workerMakeButton = ViewBindings.findChildViewById(rootView, id);
        if (workerMakeButton == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvWorkerName;
        TextView workerNameText = ViewBindings.findChildViewById(rootView, id);
        if (workerNameText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.tvWorkerTitle;
        ShapeTextView workerTitleText = ViewBindings.findChildViewById(rootView, id);
        if (workerTitleText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root cast runs after all child lookups, so a missing child is reported before a
        // wrong root class.
        return new MakeFailedItemBinding(
                (ShapeConstraintLayout) rootView,
                itemCheckBox,
                workerCoverImage,
                workerMoreIcon,
                languageText,
                workerDeleteIcon,
                workerMakeButton,
                workerNameText,
                workerTitleText);
    }

    /**
     * 从 LayoutInflater 填充绑定实例（仅根视图，不 attach 到 parent）。
     */
    @NonNull
    public static MakeFailedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so layout_*
        // attributes on the item root are not applied at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 填充绑定实例。
     */
    @NonNull
    public static MakeFailedItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Always inflates detached; the parent, when given, only supplies layout params for the
        // item root.
        View rootView = inflater.inflate(R.layout.item_make_failed, parent, false);
        if (attachToRoot) {
            // Needs a non-null parent whenever attachToRoot is true, since addView is called on it
            // directly.
            parent.addView(rootView);
        }
        // Runs after any addView, so if a lookup throws, the inflated view is already in the
        // parent.
        return bind(rootView);
    }
}
