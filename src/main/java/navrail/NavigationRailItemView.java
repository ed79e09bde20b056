package navrail;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.DimenRes;
import androidx.annotation.RestrictTo;

import android.content.Context;
import android.view.View;

/**
 * 导航栏渲染单个条目的类。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NavigationRailItemView extends yb.a_2 {

  public NavigationRailItemView(@NonNull Context context) {
    super(context);
  }

  // Dimension resource of the icon margin
  @Override
  @DimenRes
  public int r() {
    // Only the dimension resource ID is returned here; the pixel value is not resolved in this
    // class.
    return wa.a_2.f_2.mtrl_navigation_rail_icon_margin;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The base pass runs first, and the spec size is only applied afterwards as a floor, so a
    // larger measured height is kept.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // With an unspecified height mode, the item takes at least the size offered by the spec.
    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
      int specSize = View.MeasureSpec.getSize(heightMeasureSpec);

      // Keeps the width and its state bits from the base pass. For example, a measured 40 with a
      // spec size of 56 gives 56.
      setMeasuredDimension(getMeasuredWidthAndState(),
          Math.max(getMeasuredHeight(), specSize));
    }
  }

  // Layout resource of the item
  @Override
  @LayoutRes
  public int s() {
    return wa.a_2.k_2.mtrl_navigation_rail_item;
  }
}
