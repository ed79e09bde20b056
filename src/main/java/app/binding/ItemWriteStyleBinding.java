package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for item_write_style. Its fields are final and set once.
 */
public final class ItemWriteStyleBinding implements c_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final RecyclerView rvStyleItem;

  @n0_2
  public final TextView tvTitle;

  public ItemWriteStyleBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 RecyclerView rvStyleItem, @n0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.rvStyleItem = rvStyleItem;
    this.tvTitle = tvTitle;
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
  public static ItemWriteStyleBinding inflate(@n0_2 LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemWriteStyleBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_write_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rvStyleItem, then tvTitle. It never returns null: the first absent view ends in
   * NullPointerException.
   */
  @n0_2
  public static ItemWriteStyleBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.rvStyleItem;
      RecyclerView rvStyleItem = (RecyclerView) d_2.a(rootView, id);
      if (rvStyleItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemWriteStyleBinding((ConstraintLayout) rootView, rvStyleItem, tvTitle);
    }
    // id was last set by the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
