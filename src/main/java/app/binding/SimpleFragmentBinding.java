/*
 * Gives typed access to the fragment_simple_tmp layout. That layout has a ConstraintLayout root
 * holding a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the layout and
 * delegate to bind. bind finds both children by id and only then constructs the binding, so both
 * fields are non-null on any built instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleFragmentBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final RecyclerView promptList;
@NonNull
public final SmartRefreshLayout refreshLayout;

public SimpleFragmentBinding(@NonNull ConstraintLayout rootLayout,
    @NonNull RecyclerView promptList, @NonNull SmartRefreshLayout refreshLayout) {
  this.rootLayout = rootLayout;
  this.promptList = promptList;
  this.refreshLayout = refreshLayout;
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
public static SimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static SimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is false so that the root is returned and later handed to bind. Adding it to the parent
  // is done separately, and that step needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_simple_tmp, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SimpleFragmentBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.rv_prompt_tmp;
    // rv_prompt_tmp is checked first, so if both children are missing the error names
    // rv_prompt_tmp.
    RecyclerView promptList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (promptList == null) {
      break missingId;
    }

    id = R.id.smartRefreshLayout;
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      break missingId;
    }

    // The root cast throws ClassCastException if fragment_simple_tmp is not rooted in a
    // ConstraintLayout.
    return new SimpleFragmentBinding((ConstraintLayout) rootView, promptList, refreshLayout);
  }
  // Reached only via a break, with id still naming the lookup that returned null.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
