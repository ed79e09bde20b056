/*
 * Binds the activity_text_transing layout: inflate creates the view tree, and bind finds a text
 * view and a TitleBar among the root's descendants and wraps them, together with the
 * ConstraintLayout root, in this object. If either lookup fails, bind throws a
 * NullPointerException naming the missing id; it checks textView76 first and then titleBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: activity_text_transing.
 */
public final class ActivityTextTransingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TitleBar titleBar;

  public ActivityTextTransingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleText, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTextTransingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextTransingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_transing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextTransingBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the error can name it; if textView76 is absent, titleBar is never
    // looked up.
    int id;
    missingId: {
      id = R.id.textView76;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityTextTransingBinding((ConstraintLayout) rootView, subtitleText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
