package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for include_parse_image. rootView and container are always the same ConstraintLayout.
 */
public final class IncludeParseImageBinding implements c_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ConstraintLayout container;

  @n0_2
  public final RecyclerView recyclerView;

  @n0_2
  public final TextView textView8;

  @n0_2
  public final ShapeTextView tvSaveLocal;

  public IncludeParseImageBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 ConstraintLayout container, @n0_2 RecyclerView recyclerView,
      @n0_2 TextView textView8, @n0_2 ShapeTextView tvSaveLocal) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView8 = textView8;
    this.tvSaveLocal = tvSaveLocal;
  }

  @n0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @n0_2
  public View getRoot() {
    return rootView;
  }

  @n0_2
  public static IncludeParseImageBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static IncludeParseImageBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, so bind
    // receives that root and not the parent.
    View root = inflater.inflate(R.layout.include_parse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static IncludeParseImageBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container, so this cast runs before any lookup. A root of
      // the wrong type throws ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) d_2.a(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvSaveLocal;
      ShapeTextView tvSaveLocal = (ShapeTextView) d_2.a(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      // container fills both the rootView and container fields.
      return new IncludeParseImageBinding(container, container, recyclerView,
          textView8, tvSaveLocal);
    }
    // The message reports the first of recyclerView, textView8 and tvSaveLocal whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
