/*
 * Wraps the guide_item layout, whose root is an AppCompatImageView with no child views to look up.
 * bind therefore only checks for null and casts the root, and that same view serves as both the
 * field and the result of getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: guide_item.
 */
public final class GuideItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView guideImage;

  public GuideItemBinding(@NonNull AppCompatImageView guideImage) {
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return guideImage;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, this is the only check. A non-null root of another class
    // fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideItemBinding((AppCompatImageView) rootView);
  }
}
