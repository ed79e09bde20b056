package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for the dialog_text_creation layout. Every field is set once in the constructor, and
 * getRootLayout and getRoot return the same root.
 */
public final class DialogTextCreationBinding implements c_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ImageView imageView7;

  @n0_2
  public final ImageView ivClose;

  public DialogTextCreationBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 ImageView imageView7, @n0_2 ImageView ivClose) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.ivClose = ivClose;
  }

  @n0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @n0_2
  public View getRoot() {
    return rootView;
  }

  @n0_2
  public static DialogTextCreationBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DialogTextCreationBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params. Attaching happens solely
    // through the addView below.
    View root = inflater.inflate(R.layout.dialog_text_creation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DialogTextCreationBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) d_2.a(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogTextCreationBinding((ConstraintLayout) rootView, imageView7, ivClose);
    }
    // id still holds the lookup that came back null, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
