/*
 * Binds the shop favorite layout to its ConstraintLayout root, a RecyclerView and a TitleBar, so a
 * built instance always holds both children. Both inflate overloads lead into bind, which looks up
 * the two children before the constructor runs. If either is absent, bind throws a
 * NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShopFavoriteBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final RecyclerView rcvWorkshopTemp;

  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  public ActivityShopFavoriteBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull RecyclerView rcvWorkshopTemp, @androidx.annotation.NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.rcvWorkshopTemp = rcvWorkshopTemp;
    this.titleBar = titleBar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ActivityShopFavoriteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and false, so the root gets no container layout
    // parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityShopFavoriteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attachToRoot is false.
    // Attaching happens in the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityShopFavoriteBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rcv_workshop_temp;
      // The lookup is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException here instead of producing the missing-view message.
      RecyclerView rcvWorkshopTemp = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkshopTemp == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new ActivityShopFavoriteBinding((ConstraintLayout) rootView, rcvWorkshopTemp,
          titleBar);
    }
    // This line is reached only through a break, with id naming the lookup that failed. If
    // rcv_workshop_temp exists but titleBar does not, the message ends with ":id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
