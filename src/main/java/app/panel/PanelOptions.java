/*
 * Option and query contract for a panel, shaped for chaining: every setter returns PanelOptions,
 * and the boolean methods report showing, attached, loading, interactive and range or intercept
 * checks. getDragHelper and getOverlay may return null, while getContainer and getState may not.
 * Range annotations mark alpha, dim and ratio values as 0 to 1 and zoom and speed as 1 to 10; lint
 * checks these ranges, and nothing checks them at run time.
 */
package app.panel;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import listeners.CombinedListener;
import listeners.DetachListener;
import listeners.ItemSelectListener;
import listeners.PageStateListener;
import listeners.ViewScrollFilter;

import state.PanelState;

import androidx.annotation.IdRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.FloatRange;

public interface PanelOptions {

    PanelOptions enableAll();

    PanelOptions setMaxWidth(int width);

    boolean isInsideRange(int startX, int endY, float yRatio, boolean start);

    PanelOptions setTopOffsetRes(@IdRes int topOffsetRes);

    PanelOptions setAlpha(float one);

    /**
     * Nullable, so callers must handle a panel that has no drag helper.
     */
    @Nullable
    PanelLayoutExtended getDragHelper();

    PanelOptions setScale(float v);

    PanelOptions setMinAlpha(@FloatRange(from = 0.0F, to = 1.0F) float minAlpha);

    PanelOptions setClipToOutline(boolean clipToOutline);

    PanelOptions setBackgroundRes(@IdRes int backgroundRes);

    PanelOptions setElevation(int elevation);

    /**
     * Each value is checked by lint as a color resource id; a call with no arguments passes an
     * empty array.
     */
    PanelOptions setChildIds(@ColorRes int... childIds);

    PanelOptions setSpacing(int spacing);

    boolean isClosed();

    PanelOptions setCancelable(boolean cancelable);

    PanelOptions setListener(ItemSelectListener itemSelectListener);

    PanelOptions setModal(boolean modal);

    PanelOptions setFocusable(boolean focusable);

    PanelOptions setTouchable(boolean touchable);

    PanelOptions setDimBehind(boolean dimBehind);

    PanelOptions setFullScreen(boolean fullScreen);

    PanelOptions setCornerRadius(float cornerRadius);

    /**
     * absolute is a boxed Boolean, so unlike b it may be passed as null.
     */
    PanelOptions setFlags(int flag, boolean b, Boolean absolute);

    boolean isShowing();

    PanelOptions setOutsideTouchable(boolean outsideTouchable);

    PanelOptions setDismissOnBack(boolean dismissOnBack);

    /**
     * May be null, unlike the overlays passed to setTransitionConfig and setAnchorOffsets, which
     * are marked non-null.
     */
    @Nullable
    PanelOverlay getOverlay();

    PanelOptions setAnimated(boolean animate);

    boolean hasFlag(int flag);

    PanelOptions setVisible(boolean visible);

    PanelOptions setEnabled(boolean enable);

    boolean isAttached();

    PanelOptions reset();

    PanelOptions setClickable(boolean finalClickable);

    PanelOptions setBackgroundColorRes(@IdRes int backgroundColorRes);

    /**
     * These values are annotated as color ints, not as resource ids as in setChildIds.
     */
    PanelOptions setResIds(@ColorInt int... state);

    PanelOptions clearListeners();

    PanelOptions addCallback(ViewScrollFilter callback);

    PanelOptions setLongPressEnabled(boolean longPressEnabled);

    @NonNull
    ViewGroup getContainer();

    PanelOptions setDelay(int delay);

    boolean isLoading();

    /**
     * The range allows 1 to 10 inclusive; lint warns about constant arguments outside it.
     */
    PanelOptions setZoom(@FloatRange(from = 1.0F, to = 10.0F) float zoom);

    /**
     * Non-null, so the current state can be read without a check.
     */
    @NonNull
    PanelState getState();

    PanelOptions addObserver(CombinedListener combinedListener);

    boolean shouldIntercept(int deltaX, int startY, float dragRatio, boolean translationX);

    PanelOptions setPeekListener(PageStateListener pageStateListener);

    boolean isInteractive();

    PanelOptions setScrollListener(DetachListener detachListener);

    PanelOptions setAnimationDuration(int duration);

    PanelOptions setAutoClose(boolean autoClose);

    PanelOptions setTransitionConfig(@NonNull PanelOverlay transitionConfig);

    PanelOptions setAnchorView(@NonNull View anchorView);

    PanelOptions setGravity(int gravity);

    PanelOptions setAlphaRatio(@FloatRange(from = 0.0F, to = 1.0F) float alphaRatio);

    /**
     * Takes a non-null anchor view together with a gravity and a translationY value.
     */
    PanelOptions attachAt(@NonNull View anchor, int gravity, int translationY);

    boolean isSlotVisible(int value);

    PanelOptions toggle();

    PanelOptions setRounded(boolean rounded);

    PanelOptions setSpeed(@FloatRange(from = 1.0F, to = 10.0F) float speed);

    PanelOptions setMargin(float margin);

    boolean isDisposed();

    PanelOptions setStyleRes(@IdRes int animationRes);

    PanelOptions setHideable(boolean hideable);

    PanelOptions setRestoreState(boolean restore);

    PanelOptions setMaxLines(int maxLines);

    PanelOptions setAnchorOffsets(@NonNull PanelOverlay positions, int x, int y);

    PanelOptions clearAll();

    PanelOptions setDragCallback(@NonNull PanelLayoutExtended dragCallback);

    PanelOptions resetState();

    /**
     * Pairs a non-null drag callback with a duration and a target state.
     */
    PanelOptions attachWith(@NonNull PanelLayoutExtended position, int duration, int toState);

    PanelOptions setSnap(int duration, boolean finalTop, boolean finalLeft);

    PanelOptions setOverlay(boolean overlay);

    PanelOptions setInterpolator(@NonNull Interpolator interpolator);

    PanelOptions setAutoPeek(boolean autoPeek);

    PanelOptions setDimAmount(@FloatRange(from = 0.0F, to = 1.0F) float dimAmount);
}
