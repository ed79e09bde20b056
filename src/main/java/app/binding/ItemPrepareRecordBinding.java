/*
 * Binds one item of a prepare-record list: a cover image plus main and sub title text views inside
 * a ConstraintLayout root. The inflate methods create the tree from item_prepare_record and always
 * finish in bind. bind finds each child by id and either returns the binding or throws, naming the
 * first id it could not find. Callers that already hold an inflated item view can call bind on it
 * directly and skip inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPrepareRecordBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivCover;

  @androidx.annotation.NonNull
  public final TextView tvMainTitle;

  @androidx.annotation.NonNull
  public final TextView tvSubTitle;

  /**
   * Assigns the views as given and does no lookups, so every argument must already belong to the
   * same item tree for the binding to be consistent.
   */
  public ItemPrepareRecordBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView ivCover, @androidx.annotation.NonNull TextView tvMainTitle,
      @androidx.annotation.NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPrepareRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemPrepareRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root detached until the addView below; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_prepare_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPrepareRecordBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run as ivCover, tvMainTitle, then tvSubTitle. If the cover is missing, the title
    // lookups never run and the message names ivCover.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new ItemPrepareRecordBinding((ConstraintLayout) rootView, ivCover, tvMainTitle,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the id of the lookup that broke out of the block, so this message names a single
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
