/*
 * Gives typed access to the fourteen views of the dialog_send_teach layout. Callers either inflate
 * the layout through one of the inflate overloads or call bind on a root they inflated themselves.
 * Both paths reach bind, which resolves thirteen children by id and casts the root to
 * ConstraintLayout. If any lookup returns null it throws, so a constructed binding never holds a
 * null view. The field names differ from several of the resource ids they come from, so the id
 * used for each field is fixed only by the code in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendTeachDialogBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final CheckBox tipCheckBox;
/**
 * Filled from the view with id imageView14, typed as ShapeImageView rather than plain ImageView.
 */
@NonNull
public final ShapeImageView headerImage;
/**
 * stepOneIcon and stepTwoIcon come from imageView40 and imageView41 respectively.
 */
@NonNull
public final ImageView stepOneIcon;
@NonNull
public final ImageView stepTwoIcon;
@NonNull
public final ImageView closeImage;
@NonNull
public final ImageView sendIcon;
@NonNull
public final ImageView teachIcon;
@NonNull
public final ShapeConstraintLayout shapeLayout;
/**
 * titleText, contentText and hintText come from textView39, textView58 and textView70 in that
 * order.
 */
@NonNull
public final TextView titleText;
@NonNull
public final TextView contentText;
@NonNull
public final TextView hintText;
@NonNull
public final TextView stepOneText;
@NonNull
public final TextView stepTwoText;

/**
 * Plain field assignment with no checks; non-null arguments are guaranteed only when the
 * constructor is reached through bind.
 */
public SendTeachDialogBinding(@NonNull ConstraintLayout rootLayout,
    @NonNull CheckBox tipCheckBox, @NonNull ShapeImageView headerImage,
    @NonNull ImageView stepOneIcon, @NonNull ImageView stepTwoIcon, @NonNull ImageView closeImage,
    @NonNull ImageView sendIcon, @NonNull ImageView teachIcon,
    @NonNull ShapeConstraintLayout shapeLayout, @NonNull TextView titleText,
    @NonNull TextView contentText, @NonNull TextView hintText, @NonNull TextView stepOneText,
    @NonNull TextView stepTwoText) {
  this.rootLayout = rootLayout;
  this.tipCheckBox = tipCheckBox;
  this.headerImage = headerImage;
  this.stepOneIcon = stepOneIcon;
  this.stepTwoIcon = stepTwoIcon;
  this.closeImage = closeImage;
  this.sendIcon = sendIcon;
  this.teachIcon = teachIcon;
  this.shapeLayout = shapeLayout;
  this.titleText = titleText;
  this.contentText = contentText;
  this.hintText = hintText;
  this.stepOneText = stepOneText;
  this.stepTwoText = stepTwoText;
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootLayout;
}

@Override
@NonNull
public View getRoot() {
  return rootLayout;
}

@NonNull
public static SendTeachDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static SendTeachDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is false here and attaching happens below, so the root, not the parent, is what bind
  // receives.
  View root = inflater.inflate(R.layout.dialog_send_teach, parent, false);
  if (attachToParent) {
    // A true attachToParent with a null parent throws here, so attaching requires a real parent.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SendTeachDialogBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.cbTip;
    // Checks run top to bottom and stop at the first null, so at most one missing id is ever
    // reported per call.
    CheckBox tipCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
    if (tipCheckBox == null) {
      break missingId;
    }

    id = R.id.imageView14;
    ShapeImageView headerImage = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
    if (headerImage == null) {
      break missingId;
    }

    id = R.id.imageView40;
    ImageView stepOneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (stepOneIcon == null) {
      break missingId;
    }

    id = R.id.imageView41;
    ImageView stepTwoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (stepTwoIcon == null) {
      break missingId;
    }

    // ivClose is likewise searched only inside this dialog's tree.
    id = R.id.ivClose;
    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (closeImage == null) {
      break missingId;
    }

    id = R.id.ivSend;
    ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (sendIcon == null) {
      break missingId;
    }

    id = R.id.ivTeach;
    ImageView teachIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (teachIcon == null) {
      break missingId;
    }

    // shapeConstraintLayout9 is also looked up by another binding. The search is scoped to
    // rootView's own descendants, so the same id in another layout does not collide.
    id = R.id.shapeConstraintLayout9;
    ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (shapeLayout == null) {
      break missingId;
    }

    id = R.id.textView39;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.textView58;
    TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (contentText == null) {
      break missingId;
    }

    id = R.id.textView70;
    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      break missingId;
    }

    id = R.id.tvSendStep1;
    TextView stepOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (stepOneText == null) {
      break missingId;
    }

    id = R.id.tvSendStep2;
    TextView stepTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (stepTwoText == null) {
      break missingId;
    }

    // Argument order must match the constructor's parameter order, since several parameters share
    // a type. Swapping two TextView arguments would compile but put the wrong view in a field.
    return new SendTeachDialogBinding((ConstraintLayout) rootView, tipCheckBox, headerImage,
        stepOneIcon, stepTwoIcon, closeImage, sendIcon, teachIcon, shapeLayout, titleText,
        contentText, hintText, stepOneText, stepTwoText);
  }
  // Example: if cbTip and imageView14 exist but imageView40 does not, id equals imageView40 when
  // the break fires, and the message carries its resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
