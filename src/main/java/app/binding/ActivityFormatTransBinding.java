package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for activity_format_trans, holding rvFormat, titleBar and tvConfirm under a
 * ConstraintLayout root.
 */
public final class ActivityFormatTransBinding implements c_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final RecyclerView rvFormat;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final ImageView tvConfirm;

  public ActivityFormatTransBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 RecyclerView rvFormat, @n0_2 TitleBar titleBar, @n0_2 ImageView tvConfirm) {
    this.rootView = rootView;
    this.rvFormat = rvFormat;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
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
  public static ActivityFormatTransBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only consulted for layout params during inflation, and with attachToParent true
   * it must be non-null.
   */
  @n0_2
  public static ActivityFormatTransBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_format_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rvFormat, titleBar and tvConfirm in that order. It either returns a fully bound
   * instance or throws NullPointerException naming the first absent view.
   */
  @n0_2
  public static ActivityFormatTransBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.rvFormat;
      RecyclerView rvFormat = (RecyclerView) d_2.a(rootView, id);
      if (rvFormat == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // tvConfirm is declared as ImageView, so the layout's tvConfirm view must be an ImageView or
      // the cast throws ClassCastException.
      ImageView tvConfirm = (ImageView) d_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView is cast only at this point, after every lookup has passed.
      return new ActivityFormatTransBinding((ConstraintLayout) rootView, rvFormat, titleBar,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
