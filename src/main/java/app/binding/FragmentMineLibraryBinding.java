package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.R;

import v3.ViewBinding;
import v3.ViewBindings;

/**
 * Holds typed references to the three named children of R.layout.fragment_mine_library under a
 * ConstraintLayout root.
 */
public final class FragmentMineLibraryBinding implements ViewBinding {
  @j.NonNull
  public final ConstraintLayout rootLayout;

  @j.NonNull
  public final ImageView ivUploadAudio;

  @j.NonNull
  public final RecyclerView rvMyMaterial;

  @j.NonNull
  public final TextView textView91;

  public FragmentMineLibraryBinding(@j.NonNull ConstraintLayout rootLayout,
      @j.NonNull ImageView ivUploadAudio, @j.NonNull RecyclerView rvMyMaterial,
      @j.NonNull TextView textView91) {
    this.rootLayout = rootLayout;
    this.ivUploadAudio = ivUploadAudio;
    this.rvMyMaterial = rvMyMaterial;
    this.textView91 = textView91;
  }

  @Override
  @j.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @j.NonNull
  public static FragmentMineLibraryBinding inflate(@j.NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @j.NonNull
  public static FragmentMineLibraryBinding inflate(@j.NonNull LayoutInflater inflater,
      @j.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens below, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.NonNull
  public static FragmentMineLibraryBinding bind(@j.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first missing view, and that view's id is reported.
    missingId: {
      id = R.id.ivUploadAudio;
      ImageView ivUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadAudio == null) {
        break missingId;
      }

      id = R.id.rvMyMaterial;
      RecyclerView rvMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMaterial == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMineLibraryBinding((ConstraintLayout) rootView, ivUploadAudio,
          rvMyMaterial, textView91);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
