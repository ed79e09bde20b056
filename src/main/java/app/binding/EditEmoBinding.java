/*
 * Connects the dialog_edit_emo layout to typed references for its root ConstraintLayout and eight
 * child views. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException. The resulting object only holds views; it keeps no other state and sets no
 * listeners, so callers add behaviour through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

/**
 * 编辑表情绑定入口：承载编辑表情对话框的视图绑定逻辑。
 */
public final class EditEmoBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so it is the very
     * object that was bound.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from et_nickname; several fields differ from their IDs, for example avatarImage comes
     * from imageView14, contentLayout from shapeConstraintLayout9, titleText from textView39 and
     * hintText from textView58.
     */
    @NonNull
    public final ShapeEditText nicknameInput;

    @NonNull
    public final ShapeImageView avatarImage;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView confirmIcon;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    public EditEmoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeEditText nicknameInput,
            @NonNull ShapeImageView avatarImage,
            @NonNull ImageView cancelIcon,
            @NonNull ImageView clearIcon,
            @NonNull ImageView confirmIcon,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.nicknameInput = nicknameInput;
        this.avatarImage = avatarImage;
        this.cancelIcon = cancelIcon;
        this.clearIcon = clearIcon;
        this.confirmIcon = confirmIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.hintText = hintText;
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
    public static EditEmoBinding bind(@NonNull View rootView) {
        // One id variable is reused by every lookup, so each failure branch reports the ID of the
        // lookup that has just returned null.
        int id;
        id = R.id.et_nickname;
        // findChildViewById searches rootView's descendants and returns null when the ID is
        // absent; the result is cast to the declared type, so a view of another class under this
        // ID throws ClassCastException here instead.
        ShapeEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
        if (nicknameInput == null) {
            // The message names the full resource, for example
            // com.sysaza.yinyuepai:id/et_nickname.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.imageView14;
        ShapeImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.ivCancel;
        ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
        if (cancelIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.ivClear;
        ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
        if (clearIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.ivConfirm;
        ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
        if (confirmIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.shapeConstraintLayout9;
        ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView39;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.textView58;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must itself be a ConstraintLayout; this cast runs only after all eight lookups
        // succeed, so a missing child is reported before a wrong root type.
        return new EditEmoBinding(
                (ConstraintLayout) rootView,
                nicknameInput,
                avatarImage,
                cancelIcon,
                clearIcon,
                confirmIcon,
                contentLayout,
                titleText,
                hintText);
    }

    /**
     * 从 LayoutInflater 填充绑定实例（仅根视图，不 attach 到 parent）。
     */
    @NonNull
    public static EditEmoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 填充绑定实例。
     */
    @NonNull
    public static EditEmoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflates with attachToRoot false whatever the caller asked, so the parent only supplies
        // layout params and the returned View is the layout root, which is then added explicitly.
        View rootView = inflater.inflate(R.layout.dialog_edit_emo, parent, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true, and parent must then be non-null because
            // addView is called on it directly.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
