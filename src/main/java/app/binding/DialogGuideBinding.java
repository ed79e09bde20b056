/*
 * Binds the dialog_guide layout, exposing its ConstraintLayout root and one required ShapeView
 * found by the id textView14. inflate creates the tree and bind builds the binding, or throws when
 * that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for {@code dialog_guide} view.
 */
public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeView dialogBackground;

  public DialogGuideBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeView dialogBackground) {
    this.root = root;
    this.dialogBackground = dialogBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the optional addView below attaches the view, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so the throw below is reached only when textView14 is not found
    // under the root.
    missingId: {
      id = R.id.textView14;
      ShapeView dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogGuideBinding((ConstraintLayout) rootView, dialogBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
