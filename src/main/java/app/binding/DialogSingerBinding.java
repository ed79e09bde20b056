/*
 * Binds the dialog_singer layout: a ShapeConstraintLayout root with a close icon, a RecyclerView
 * for the list and two text views. inflate creates the tree and passes it to bind, which resolves
 * ivClose, rvSinger, textView89 and textView93 in that order among the root's descendants. The
 * first unresolved id aborts binding with a NullPointerException carrying that id's resource name,
 * so a returned binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

/**
 * View Binding object for layout: dialog_singer.
 */
public final class DialogSingerBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView singerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public DialogSingerBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ImageView closeIcon, @NonNull RecyclerView singerList, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.singerList = singerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root is not added anywhere and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still holds the failing id; ids after the
    // first missing one are not looked up.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rvSinger;
      RecyclerView singerList = ViewBindings.findChildViewById(rootView, id);
      if (singerList == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DialogSingerBinding((ShapeConstraintLayout) rootView, closeIcon, singerList,
          titleText, subtitleText);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
