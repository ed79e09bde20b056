/*
 * Wraps the settings screen layout so that callers reach its ConstraintLayout root and four named
 * children through typed final fields instead of repeated lookups. Both inflate methods create the
 * view tree and end in bind, and a caller that already has an inflated view can go to bind
 * directly. bind finds every required child before the constructor runs, so a built binding never
 * holds a null field. A child that cannot be found stops binding with a NullPointerException that
 * names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ShapeTextView copyright;

  @androidx.annotation.NonNull
  public final RecyclerView rcvSettingFunc;

  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  @androidx.annotation.NonNull
  public final ImageView tvExit;

  public ActivitySettingBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull ShapeTextView copyright, @androidx.annotation.NonNull RecyclerView rcvSettingFunc,
      @androidx.annotation.NonNull TitleBar titleBar, @androidx.annotation.NonNull ImageView tvExit) {
    this.rootLayout = rootLayout;
    this.copyright = copyright;
    this.rcvSettingFunc = rcvSettingFunc;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ActivitySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself and a
    // given parent only supplies layout parameters. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.copyright;
      // findChildViewById is generic, so a view with this id that is not a ShapeTextView fails
      // with ClassCastException at this assignment and never reaches the missing-view message.
      ShapeTextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.rcv_setting_func;
      RecyclerView rcvSettingFunc = ViewBindings.findChildViewById(rootView, id);
      if (rcvSettingFunc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ImageView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind only
      // fits a view inflated from this layout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, copyright, rcvSettingFunc,
          titleBar, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
