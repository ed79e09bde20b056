/*
 * Holds typed, non-null references to the five child views of the item_simple_model layout under a
 * ConstraintLayout root. inflate inflates that layout, attaches it to parent only when asked, and
 * passes the root to bind. bind looks each view up by an id matching its field name, in
 * declaration order, and either returns a complete binding or throws naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSimpleModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModelBg;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvModelDesc;

  @NonNull
  public final TextView tvModelName;

  public ItemSimpleModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivModelBg,
      @NonNull ImageView ivVipLabel, @NonNull TextView tvGoldNum, @NonNull TextView tvModelDesc,
      @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.ivModelBg = ivModelBg;
    this.ivVipLabel = ivVipLabel;
    this.tvGoldNum = tvGoldNum;
    this.tvModelDesc = tvModelDesc;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the manual attach below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleModelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view; with both
    // tvGoldNum and tvModelName absent, tvGoldNum is reported because it is checked first.
    missingId: {
      id = R.id.ivModelBg;
      ImageView ivModelBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivModelBg == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      ImageView ivVipLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvModelDesc;
      TextView tvModelDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelDesc == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemSimpleModelBinding((ConstraintLayout) rootView, ivModelBg, ivVipLabel,
          tvGoldNum, tvModelDesc, tvModelName);
    }
    // Converts the numeric id into its full resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
