package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import v3.c_2;
import v3.d_2;

/**
 * Binding for item_prepare_record: a cover image and two title views under a ConstraintLayout
 * root. All three are required.
 */
public final class ItemPrepareRecordBinding implements c_2 {
  @j.n0_2
  public final ConstraintLayout rootView;

  @j.n0_2
  public final ImageView ivCover;

  @j.n0_2
  public final TextView tvMainTitle;

  @j.n0_2
  public final TextView tvSubTitle;

  public ItemPrepareRecordBinding(@j.n0_2 ConstraintLayout rootView,
      @j.n0_2 ImageView ivCover, @j.n0_2 TextView tvMainTitle,
      @j.n0_2 TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @j.n0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @j.n0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @j.n0_2
  public static ItemPrepareRecordBinding inflate(@j.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j.n0_2
  public static ItemPrepareRecordBinding inflate(@j.n0_2 LayoutInflater inflater,
      @j.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_prepare_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.n0_2
  public static ItemPrepareRecordBinding bind(@j.n0_2 View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in order cover, main title, sub title. Only the first missing one is reported.
      id = R.ViewIds.ivCover;
      ImageView ivCover = d_2.a(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.tvMainTitle;
      TextView tvMainTitle = d_2.a(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubTitle;
      TextView tvSubTitle = d_2.a(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPrepareRecordBinding((ConstraintLayout) rootView, ivCover, tvMainTitle,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
