/*
 * A vertical navigation rail with an optional header view above its menu. The constructor reads
 * style attributes for the header layout, menu gravity, item height and inset fitting, then
 * installs the insets listener. Item height and gravity are forwarded to the
 * NavigationRailMenuView from getMenuView. onMeasure enforces a minimum width and, when there is a
 * header, re-measures the menu into the height left under it. onLayout then shifts the menu below
 * the header, or down by headerMargin when there is no header and the menu is top-aligned.
 */
package navrail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.r1_2;
import androidx.core.view.w4_2;
import androidx.core.view.z1_2;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

import ub.j0_2;
import ub.r0_2;

public class NavigationRailView extends yb.e_2 {

  // Default gravity of the header view.
  public static final int DEFAULT_GRAVITY = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

  /**
   * Returned by v(); the insets listener passes the same value 7 to insets.f.
   */
  public static final int INSET_TYPES = 7;

  // Default gravity of the menu view.
  public static final int DEFAULT_MENU_GRAVITY = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

  /**
   * Sentinel for no explicit item height; the menu then takes item height from its width spec.
   */
  public static final int UNSET_VALUE = -1;

  @Nullable public View headerView;

  /**
   * null defers to z1_2.U(this) in resolveInset; a value read from the attributes overrides it.
   */
  @Nullable public Boolean fitTopInset = null;
  @Nullable public Boolean fitBottomInset = null;

  public final int headerMargin;

  public NavigationRailView(@NonNull Context context) {
    this(context, null /* attrs */);
  }

  public NavigationRailView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, wa.a_2.c_2.navigationRailStyle);
  }

  public NavigationRailView(
          @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, wa.a_2.n_2.Widget_MaterialComponents_NavigationRailView);
  }

  public NavigationRailView(
          @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    // Assigned before any header is inflated below, because setHeaderView uses it as the header's
    // top margin.
    headerMargin =
            getResources().getDimensionPixelSize(wa.a_2.f_2.mtrl_navigation_rail_margin);

    r1_2 a =
            j0_2.l(
                    getContext(),
                    attrs,
                    wa.a_2.o_2.NavigationRailView,
                    defStyleAttr,
                    defStyleRes);

    int headerLayoutResId = a.u(wa.a_2.o_2.NavigationRailView_headerLayout, 0);
    if (headerLayoutResId != 0) {
      inflateHeaderView(headerLayoutResId);
    }

    int menuGravity =
            a.o(wa.a_2.o_2.NavigationRailView_menuGravity, DEFAULT_MENU_GRAVITY);
    setMenuGravity(menuGravity);

    // Applied only when a.C reports the attribute, so without it the menu keeps UNSET_VALUE.
    if (a.C(wa.a_2.o_2.NavigationRailView_itemMinHeight)) {
      setItemHeight(
              a.g(wa.a_2.o_2.NavigationRailView_itemMinHeight, UNSET_VALUE));
    }

    if (a.C(wa.a_2.o_2.NavigationRailView_paddingTopSystemWindowInsets)) {
      this.fitTopInset = a.a(
                      wa.a_2.o_2.NavigationRailView_paddingTopSystemWindowInsets, false);
    }

    if (a.C(wa.a_2.o_2.NavigationRailView_paddingBottomSystemWindowInsets)) {
      this.fitBottomInset = a.a(
              wa.a_2.o_2.NavigationRailView_paddingBottomSystemWindowInsets, false);
    }

    a.I();
    setupInsetsListener();
  }

  /**
   * Inflates the given layout resource ID in to the navigation rail container.
   *
   * @param resId ID of a layout resource to be inflated
   *
   * @see #setHeaderView(View)
   */
  public void inflateHeaderView(@LayoutRes int resId) {
    setHeaderView(LayoutInflater.from(getContext()).inflate(resId, this, false));
  }

  /**
   * Adds the given view to the NavigationRailView container.
   *
   * @param headerView New header view to be added to the NavigationRailView
   *
   * @see #inflateHeaderView(int)
   * @see #getHeaderView()
   * @see #removeHeaderView()
   */
  public void setHeaderView(@NonNull View headerView) {
    // Removing first keeps at most one header. The new one goes in at index 0 with wrap-content
    // size, DEFAULT_GRAVITY and headerMargin as its top margin.
    removeHeaderView();
    this.headerView = headerView;
    final FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = DEFAULT_GRAVITY;
    layoutParams.topMargin = headerMargin;
    addView(this.headerView, 0, layoutParams);
  }

  public final void setupInsetsListener() {
    r0_2.f(
            this,
            new r0_2.e_2() {
              @NonNull
              @Override
              public w4_2 a(
                      View view,
                      @NonNull w4_2 insets,
                      @NonNull r0_2.f_2 relativePadding) {
                // The two fit flags each gate one addition from insets.f(7), and they are read
                // when the callback runs, not when it is created.
                if (resolveInset(fitTopInset)) {
                  relativePadding.b += insets.f(7).b;
                }
                if (resolveInset(fitBottomInset)) {
                  relativePadding.d += insets.f(7).d;
                }
                // Under RTL the end system window inset is added to relativePadding.a, otherwise
                // the start one. relativePadding.a(view) is then called after all adjustments, and
                // the same insets object is returned.
                final boolean isRtl = z1_2.Z(view) == View.LAYOUT_DIRECTION_RTL;
                final int startSystemWindowInset = insets.p();
                final int endSystemWindowInset = insets.q();
                relativePadding.a += isRtl ? endSystemWindowInset : startSystemWindowInset;
                relativePadding.a(view);
                return insets;
              }
            });
  }

  public final boolean resolveInset(Boolean override) {
    // An explicit Boolean wins: fitTopInset = false gives false whatever z1_2.U(this) returns, and
    // only null falls back to it.
    return override != null ? override : z1_2.U(this);
  }

  @NonNull
  @Override
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public NavigationRailMenuView d(@NonNull Context context) {
    return new NavigationRailMenuView(context);
  }

  /**
   * @return The currently set header view, or {@code null} if no header view has been set.
   *
   * @see #setHeaderView(View)
   * @see #inflateHeaderView(int)
   * @see #removeHeaderView()
   */
  @Nullable
  public View getHeaderView() {
    return headerView;
  }

  /** Returns the item height, or {@link #UNSET_VALUE} if none is set. */
  @Px
  public int getItemHeight() {
    return getMenuView().getItemHeight();
  }

  /** Returns the menu gravity. */
  public int getMenuGravity() {
    return getMenuView().getGravity();
  }

  public final NavigationRailMenuView getMenuView() {
    // Throws ClassCastException if y() returns anything other than a NavigationRailMenuView such
    // as the one d creates.
    return ((NavigationRailMenuView) y());
  }

  public final boolean hasHeaderView() {
    // An INVISIBLE header still counts because it keeps its space; only GONE counts as no header.
    return headerView != null && headerView.getVisibility() != View.GONE;
  }

  public final int ensureMinWidth(int widthMeasureSpec) {
    int minWidth = getSuggestedMinimumWidth();
    int specWidth = View.MeasureSpec.getMode(widthMeasureSpec);
    int returnSpec = widthMeasureSpec;

    // An EXACTLY width is kept as is. Otherwise the spec becomes EXACTLY at the smaller of its
    // size and the minimum width plus horizontal padding. Example: AT_MOST 200, minimum 72 and
    // padding 4 and 4 give EXACTLY 80. A minimum of 0 leaves the spec unchanged.
    if (specWidth != View.MeasureSpec.EXACTLY && minWidth > 0) {
      int desiredWidth = minWidth + getPaddingLeft() + getPaddingRight();
      returnSpec =
              View.MeasureSpec.makeMeasureSpec(
                      Math.min(View.MeasureSpec.getSize(widthMeasureSpec), desiredWidth),
                      View.MeasureSpec.EXACTLY);
    }

    return returnSpec;
  }

  /** Removes the header view from the navigation rail container. */
  public void removeHeaderView() {
    if (headerView != null) {
      removeView(headerView);
      headerView = null;
    }
  }

  /** Sets the item height for {@link NavigationRailItemView}. Use {@link #UNSET_VALUE} to unset. */
  public void setItemHeight(@Px int height) {
    getMenuView().setItemHeight(height);
  }

  /** Sets the gravity of the menu view. */
  public void setMenuGravity(int gravity) {
    getMenuView().setGravity(gravity);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // The base layout places the children first, and the menu is then moved down only if it
    // overlaps the header area or needs the top offset.
    super.onLayout(changed, l, t, r, b);

    final NavigationRailMenuView menuView = getMenuView();
    int menuTop = 0;
    if (hasHeaderView()) {
      // Example: header bottom 120 and headerMargin 8 give top 128, so a menu at 0 moves down by
      // 128 and one already at 200 stays put.
      int top = headerView.getBottom() + headerMargin;
      int menuViewTop = menuView.getTop();
      if (menuViewTop < top) {
        // Move the menu view so it is positioned below the header view.
        menuTop = top - menuViewTop;
      }
    } else if (menuView.isTopGravity()) {
      // Offset the menu view from the top edge.
      menuTop += headerMargin;
    }

    // Only the vertical position changes; left, right and height stay as the base layout set them.
    if (menuTop > 0) {
      menuView.layout(
              menuView.getLeft(),
              menuView.getTop() + menuTop,
              menuView.getRight(),
              menuView.getBottom() + menuTop);
    }
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    int newWidthSpec = ensureMinWidth(widthSpec);
    super.onMeasure(newWidthSpec, heightSpec);

    if (hasHeaderView()) {
      // The menu may use at most what remains under the header and its margin. Example: measured
      // height 800, header 120 and margin 8 give AT_MOST 672.
      int menuViewHeightSpec =
              MeasureSpec.makeMeasureSpec(
                      getMeasuredHeight()
                              - headerView.getMeasuredHeight()
                              - headerMargin,
                      MeasureSpec.AT_MOST);

      final NavigationRailMenuView menuView = getMenuView();
      measureChild(menuView, newWidthSpec, menuViewHeightSpec);
    }
  }

  @Override
  public int v() {
    return INSET_TYPES;
  }
}
