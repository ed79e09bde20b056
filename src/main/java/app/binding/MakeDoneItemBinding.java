/*
 * Gives typed access to the root and nine child views of the item_make_done layout. The inflate
 * overloads end in bind, which looks up the children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is cast to ShapeConstraintLayout
 * partway through to fill contentLayout. A root of another type therefore fails with
 * ClassCastException after the first three lookups but before the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the {@code item_make_done} layout. */
public final class MakeDoneItemBinding implements ViewBinding {

  /**
   * The item's top-level view, returned by getRoot.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final ImageView moreButton;

  /**
   * Not a child found by id: bind stores the root itself here, so this field and rootView are one
   * object, and a change made through either affects both.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeTextView titleText;

  public MakeDoneItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CircleImageView cover, @NonNull ImageView moreButton,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull TextView languageText,
      @NonNull TextView descText, @NonNull ImageView detailIcon, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cover = cover;
    this.moreButton = moreButton;
    this.contentLayout = contentLayout;
    this.languageText = languageText;
    this.descText = descText;
    this.detailIcon = detailIcon;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeDoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeDoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the item view. The parent, when
    // given, only supplies layout params, and attaching happens below. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_make_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeDoneItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // A break leaves id set to the view that was not found. If tvWorkerDesc is absent, the four
    // lookups before it and the root cast have already run, and the message names tvWorkerDesc.
    missingId: {
      id = R.id.itemChecked;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivWorkerCover;
      CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivWorkerMore;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so this step cannot break out. If the cast fails,
      // the error is a ClassCastException, not the missing-view error below.
      ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tvLanguage;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tvWorkerDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvWorkerDetail;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvWorkerTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvWorkerTitle;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root a second time; it is the same object already held in contentLayout.
      return new MakeDoneItemBinding((ShapeConstraintLayout) rootView, checkBox, cover, moreButton,
          contentLayout, languageText, descText, detailIcon, nameText, timeText, titleText);
    }
    // Resolves the int id to its resource name, so the exception text identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
