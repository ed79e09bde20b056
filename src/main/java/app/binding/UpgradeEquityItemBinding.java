/*
 * Gives typed access to the item_upgrade_equity layout: a ConstraintLayout root with an icon and
 * main and sub title texts. Both inflate overloads reach bind. bind checks the three children in
 * order and builds the binding only when all are found, otherwise it throws with the first missing
 * id.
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

public final class UpgradeEquityItemBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final ImageView icon;
@NonNull
public final TextView mainTitleText;
@NonNull
public final TextView subTitleText;

public UpgradeEquityItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
    @NonNull TextView mainTitleText, @NonNull TextView subTitleText) {
  this.rootLayout = rootLayout;
  this.icon = icon;
  this.mainTitleText = mainTitleText;
  this.subTitleText = subTitleText;
}

@NonNull
public ConstraintLayout getRootLayout() {
  return rootLayout;
}

@Override
@NonNull
public View getRoot() {
  return rootLayout;
}

@NonNull
public static UpgradeEquityItemBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root gets no layout params from a container, which matters if the item is
  // later placed in one.
  return inflate(inflater, null, false);
}

@NonNull
public static UpgradeEquityItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is false so that this call returns the item root. An attaching caller must pass a
  // non-null parent for the addView below.
  View root = inflater.inflate(R.layout.item_upgrade_equity, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static UpgradeEquityItemBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.ivIcon;
    // ivIcon is checked first, then tvMainTitle, then tvSubTitle. That order decides which id is
    // named when several are missing.
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      break missingId;
    }

    id = R.id.tvMainTitle;
    TextView mainTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (mainTitleText == null) {
      break missingId;
    }

    id = R.id.tvSubTitle;
    TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subTitleText == null) {
      break missingId;
    }

    // The root cast assumes item_upgrade_equity is rooted in a ConstraintLayout.
    return new UpgradeEquityItemBinding((ConstraintLayout) rootView, icon, mainTitleText,
        subTitleText);
  }
  // Example: if ivIcon exists but tvMainTitle does not, id is tvMainTitle at the break, and its
  // resource name is reported without checking tvSubTitle.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
