/*
 * Gives typed access to the ui_dialog layout, whose root is a CardView holding a container, title,
 * cancel and confirm texts, and a divider. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the five children in order and throws at the first one absent, so
 * every field of a constructed binding is set. The views are typed as SmartTextView and
 * AppCompatTextView, which fixes what kind of view each id must resolve to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.sysaza.widget.view.SmartTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UiDialogBinding implements ViewBinding {
@NonNull
public final CardView rootCard;

@NonNull
public final LinearLayout containerLayout;
@NonNull
public final SmartTextView cancelText;
@NonNull
public final AppCompatTextView confirmText;
@NonNull
public final SmartTextView titleText;
/**
 * Kept as plain View, so any view type under v_ui_line is accepted.
 */
@NonNull
public final View dividerView;

public UiDialogBinding(@NonNull CardView rootCard, @NonNull LinearLayout containerLayout,
    @NonNull SmartTextView cancelText, @NonNull AppCompatTextView confirmText,
    @NonNull SmartTextView titleText, @NonNull View dividerView) {
  this.rootCard = rootCard;
  this.containerLayout = containerLayout;
  this.cancelText = cancelText;
  this.confirmText = confirmText;
  this.titleText = titleText;
  this.dividerView = dividerView;
}

@NonNull
public CardView getRootCard() {
  return rootCard;
}

@Override
@NonNull
public View getRoot() {
  return rootCard;
}

@NonNull
public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach false keeps the returned view the CardView root. The parent only contributes layout
  // params, and attaching is left to addView.
  View root = inflater.inflate(R.layout.ui_dialog, parent, false);
  // Requires a non-null parent when attachToParent is true, or addView throws.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static UiDialogBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.ll_ui_container;
    LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (containerLayout == null) {
      break missingId;
    }

    id = R.id.tv_ui_cancel;
    SmartTextView cancelText = (SmartTextView) ViewBindings.findChildViewById(rootView, id);
    if (cancelText == null) {
      break missingId;
    }

    id = R.id.tv_ui_confirm;
    // Typed as AppCompatTextView while title and cancel are SmartTextView, so a mismatched view
    // type under tv_ui_confirm throws ClassCastException.
    AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (confirmText == null) {
      break missingId;
    }

    id = R.id.tv_ui_title;
    SmartTextView titleText = (SmartTextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.v_ui_line;
    // No cast is needed because the field is a plain View, so this step can fail only when the id
    // is absent.
    View dividerView = ViewBindings.findChildViewById(rootView, id);
    if (dividerView == null) {
      break missingId;
    }

    // The root must be a CardView; another root type fails with ClassCastException.
    return new UiDialogBinding((CardView) rootView, containerLayout, cancelText, confirmText,
        titleText, dividerView);
  }
  // id is the lookup that broke out. For example, a missing tv_ui_title reports that name, and
  // v_ui_line is never checked.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
