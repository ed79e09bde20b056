/*
 * Binds the wait_dialog layout, a CardView root holding one SmartTextView. bind either returns a
 * binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.sysaza.widget.view.SmartTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WaitDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final SmartTextView waitMessage;

  public WaitDialogBinding(@NonNull CardView rootCard, @NonNull SmartTextView waitMessage) {
    this.rootCard = rootCard;
    this.waitMessage = waitMessage;
  }

  @NonNull
  public CardView getRootCard() {
    // The same object as getRoot, but typed as CardView.
    return rootCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching it requires a non-null parent.
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The view found must be a SmartTextView, or the assignment throws ClassCastException.
      id = R.id.tv_wait_message;
      SmartTextView waitMessage = ViewBindings.findChildViewById(rootView, id);
      if (waitMessage == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast to succeed.
      return new WaitDialogBinding((CardView) rootView, waitMessage);
    }
    // Reached only when R.id.tv_wait_message is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
