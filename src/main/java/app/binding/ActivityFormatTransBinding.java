/*
 * Holds direct references to the views of the activity_format_trans layout so callers avoid
 * repeated ID lookups. Callers get an instance either through inflate, which builds the view tree
 * and then delegates to bind, or through bind on a tree that is already inflated. getRoot and
 * getRootLayout both return the same ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFormatTransBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFormat;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView tvConfirm;

  public ActivityFormatTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFormat, @NonNull TitleBar titleBar, @NonNull ImageView tvConfirm) {
    this.rootView = rootView;
    this.rvFormat = rvFormat;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormatTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormatTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, while attachToParent
    // is fixed to false so the view is not added here. Attaching happens separately on the next
    // lines, and only when requested.
    View root = inflater.inflate(R.layout.activity_format_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormatTransBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found, and the later lookups are skipped.
    missingId: {
      id = R.id.rvFormat;
      RecyclerView rvFormat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFormat == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ImageView tvConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires the passed view to be one;
      // otherwise the cast throws ClassCastException.
      return new ActivityFormatTransBinding((ConstraintLayout) rootView, rvFormat, titleBar,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
