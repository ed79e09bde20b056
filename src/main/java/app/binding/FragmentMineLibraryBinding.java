/*
 * Binds the fragment_mine_library layout to its ConstraintLayout root, an upload ImageView, a
 * RecyclerView and a TextView. Callers either use inflate to create and bind in one step, or call
 * bind on a view they inflated themselves. Either way, all three children are looked up before the
 * constructor runs, so no field is null. The first child that cannot be found stops binding with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineLibraryBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView ivUploadAudio;

  @androidx.annotation.NonNull
  public final RecyclerView rvMyMaterial;

  @androidx.annotation.NonNull
  public final TextView textView91;

  public FragmentMineLibraryBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull ImageView ivUploadAudio, @androidx.annotation.NonNull RecyclerView rvMyMaterial,
      @androidx.annotation.NonNull TextView textView91) {
    this.rootLayout = rootLayout;
    this.ivUploadAudio = ivUploadAudio;
    this.rvMyMaterial = rvMyMaterial;
    this.textView91 = textView91;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentMineLibraryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMineLibraryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. attachToParent
    // true therefore relies on the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMineLibraryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivUploadAudio;
      ImageView ivUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadAudio == null) {
        break missingId;
      }

      id = R.id.rvMyMaterial;
      // If the view with this id is not a RecyclerView, the generic assignment throws
      // ClassCastException instead of the missing-view message.
      RecyclerView rvMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMaterial == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentMineLibraryBinding((ConstraintLayout) rootView, ivUploadAudio,
          rvMyMaterial, textView91);
    }
    // With ivUploadAudio found but rvMyMaterial absent, id still equals R.id.rvMyMaterial,
    // textView91 is never looked up, and the message ends with ":id/rvMyMaterial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
