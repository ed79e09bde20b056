/*
 * Measures and lays out the rail's menu items as one vertical stack. onMeasure either gives every
 * child the same height spec from computeItemMeasureSpec, or measures one large child first and
 * gives the rest its height. measureChildHeight does the per-child work and skips GONE children.
 * onLayout then stacks the measured children from the top at full width. itemHeight and the
 * gravity in layoutParams are the shared state, and their setters act only when the value changes.
 */
package navrail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

import yb.c_2;

/**
 * 导航栏内部的菜单视图，竖直排列各条目，显示在头视图下方。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class NavigationRailMenuView extends c_2 {

  /**
   * 条目高度（像素）。为 -1 时未设置，改用宽度规格的大小，并受可用高度均分值限制。
   */
  @Px
  public int itemHeight = NavigationRailView.UNSET_VALUE;
  public final FrameLayout.LayoutParams layoutParams;

  public NavigationRailMenuView(@NonNull Context context) {
    super(context);
    layoutParams =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = NavigationRailView.DEFAULT_MENU_GRAVITY;
    setLayoutParams(layoutParams);
    T(true);
  }

  @NonNull
  @Override
  public yb.a_2 h(@NonNull Context context) {
    return new NavigationRailItemView(context);
  }

  public int getGravity() {
    return layoutParams.gravity;
  }

  @Px
  public int getItemHeight() {
    return itemHeight;
  }

  public boolean isTopGravity() {
    return (layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
  }

  /**
   * The available height is split evenly across the items and capped by itemHeight, or by the
   * width spec's size when itemHeight is unset; Math.max keeps a count of 0 from dividing by zero.
   * Example: maxHeight 600, 4 items, width 80 and no itemHeight give min(80, 150) = 80.
   * UNSPECIFIED mode lets NavigationRailItemView grow to at least this size.
   */
  public final int computeItemMeasureSpec(int widthMeasureSpec, int maxHeight, int menuItemCount) {
    final int inactiveItemMaxHeight = maxHeight / Math.max(1, menuItemCount);
    final int givenItemHeight = itemHeight != NavigationRailView.UNSET_VALUE ? itemHeight : View.MeasureSpec.getSize(widthMeasureSpec);
    int actualItemHeight = Math.min(givenItemHeight, inactiveItemMaxHeight);
    return View.MeasureSpec.makeMeasureSpec(actualItemHeight, View.MeasureSpec.UNSPECIFIED);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int count = getChildCount();
    int width = right - left;
    // Running top offset: each visible child starts where the previous one ended, so GONE children
    // leave no gap.
    int currentHeight = 0;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      // 仅对可见子项进行布局。
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      int childHeight = child.getMeasuredHeight();
      child.layout(0, currentHeight, width, currentHeight + childHeight);
      currentHeight += childHeight;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    int totalVisibleItems = C().H().size();

    int totalHeight;
    // A single visible item never takes the large-child path, which also needs I(B(),
    // totalVisibleItems) to hold.
    if (totalVisibleItems > 1 && I(B(), totalVisibleItems)) {
      totalHeight = measureWithLargeChild(widthMeasureSpec, maxHeight, totalVisibleItems);
    } else {
      totalHeight = measureOtherChildren(widthMeasureSpec, maxHeight, totalVisibleItems, null);
    }

    // Width always takes the spec's size, while resolveSizeAndState fits the summed child height
    // to the height spec's mode.
    setMeasuredDimension(
        View.MeasureSpec.getSize(widthMeasureSpec),
        View.resolveSizeAndState(totalHeight, heightMeasureSpec, 0));
  }

  public final int measureChildHeight(View child, int widthMeasureSpec, int itemHeightSpec) {
    int usedHeight = 0;
    if (child.getVisibility() != View.GONE) {
      child.measure(widthMeasureSpec, itemHeightSpec);
      usedHeight += child.getMeasuredHeight();
    }
    return usedHeight;
  }

  public final int measureOtherChildren(int widthMeasureSpec, int largeChildRemainingHeight, int remainingChildCount, View largeChild) {
    // Without a large child, the remaining height is split evenly. With one, every other child
    // gets the large child's measured height as an UNSPECIFIED spec, so the remaining height and
    // count go unused.
    int otherItemHeightSpec = largeChild == null
                    ? computeItemMeasureSpec(widthMeasureSpec, largeChildRemainingHeight, remainingChildCount)
                    : View.MeasureSpec.makeMeasureSpec(largeChild.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
    int usedHeight = 0;
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child == largeChild) {
        continue;
      }
      usedHeight += measureChildHeight(child, widthMeasureSpec, otherItemHeightSpec);
    }
    return usedHeight;
  }

  public final int measureWithLargeChild(int widthMeasureSpec, int heightMeasureSpec, int menuItemCount) {
    // 先测量较大的子视图，其余子视图按它测得的高度测量。
    View largeChild = getChildAt(G());
    int usedHeight = 0;
    // heightMeasureSpec here carries the available height in pixels from onMeasure. If getChildAt
    // returned null, every child shares the full height through the even split.
    if (largeChild != null) {
      int largeChildMeasureSpec = computeItemMeasureSpec(widthMeasureSpec, heightMeasureSpec, menuItemCount);

      // Measure the large child to get its desired height.
      usedHeight = measureChildHeight(largeChild, widthMeasureSpec, largeChildMeasureSpec);
      // Example: 600 available and 4 items become 504 and 3 when the large child measures 96.
      // Adding usedHeight back on return counts that child exactly once in the total.
      heightMeasureSpec -= usedHeight;
      menuItemCount--;
    }
    return measureOtherChildren(widthMeasureSpec, heightMeasureSpec, menuItemCount, largeChild) + usedHeight;
  }

  public void setGravity(int gravity) {
    if (layoutParams.gravity != gravity) {
      layoutParams.gravity = gravity;
      setLayoutParams(layoutParams);
    }
  }

  /**
   * Sets the item height of each item in the menu.
   *
   * @param itemHeight The item height in pixels. Use
   *     {@link NavigationRailView#UNSET_VALUE} to clear the item height and allow the height to be
   *     divided evenly.
   */
  public void setItemHeight(@Px int itemHeight) {
    if (this.itemHeight != itemHeight) {
      this.itemHeight = itemHeight;
      requestLayout();
    }
  }
}
