/*
 * Binds the item_write_style layout, which holds a title label and a nested RecyclerView under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind searches for the two
 * required views by ID and either returns a filled binding or throws, naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWriteStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStyleItem;

  @NonNull
  public final TextView tvTitle;

  public ItemWriteStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStyleItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvStyleItem = rvStyleItem;
    this.tvTitle = tvTitle;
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
  public static ItemWriteStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it only borrows the parent for layout params; adding the
    // view to the parent happens below when requested.
    View root = inflater.inflate(R.layout.item_write_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvStyleItem is checked first, so if both views are missing the message names rvStyleItem.
      id = R.id.rvStyleItem;
      RecyclerView rvStyleItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStyleItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWriteStyleBinding((ConstraintLayout) rootView, rvStyleItem, tvTitle);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
