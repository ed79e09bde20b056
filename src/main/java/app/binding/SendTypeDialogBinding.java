/*
 * Gives typed access to the root and three child views of the dialog_send_type layout. bind checks
 * textView66, tvSendQQ and tvSendWx in that order and throws a NullPointerException naming the
 * first absent id. Only then does it cast the root to ShapeConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the {@code dialog_send_type} layout. */
public final class SendTypeDialogBinding implements ViewBinding {

  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeView divider;

  @NonNull
  public final ShapeTextView qqButton;

  @NonNull
  public final ShapeTextView wxButton;

  /**
   * Stores the four references as given without checking them; bind performs the existence checks.
   */
  public SendTypeDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeView divider, @NonNull ShapeTextView qqButton,
      @NonNull ShapeTextView wxButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.qqButton = qqButton;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's root, not the parent, is returned. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTypeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // If only tvSendQQ is missing, textView66 is found, id is then set to R.id.tvSendQQ, that
    // lookup returns null, and the break carries that id to the error below.
    missingId: {
      id = R.id.textView66;
      ShapeView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvSendQQ;
      ShapeTextView qqButton = ViewBindings.findChildViewById(rootView, id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.tvSendWx;
      ShapeTextView wxButton = ViewBindings.findChildViewById(rootView, id);
      if (wxButton == null) {
        break missingId;
      }

      return new SendTypeDialogBinding((ShapeConstraintLayout) rootView, divider, qqButton,
          wxButton);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
