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

import j.b0_2;
import j.l_2;
import j.n0_2;
import j.n_2;
import j.p0_2;
import j.v_2;

/**
 * Fluent options. Nearly every setter returns PanelOptions for chaining, and the is/has/should
 * queries return plain booleans.
 */
public interface PanelOptions {

    PanelOptions enableAll();

    PanelOptions setMaxWidth(int width);

    /**
     * Same parameter shape as shouldIntercept (int, int, float, boolean), so mixing the two up
     * compiles silently.
     */
    boolean isInsideRange(int startX, int endY, float yRatio, boolean start);

    PanelOptions setTopOffsetRes(@b0_2 int topOffsetRes);

    PanelOptions setAlpha(float one);

    @p0_2
    PanelLayoutExtended getDragHelper();

    PanelOptions setScale(float v);

    /**
     * setMinAlpha, setAlphaRatio and setDimAmount are annotated with a 0 to 1 range. setZoom and
     * setSpeed are annotated with 1 to 10.
     */
    PanelOptions setMinAlpha(@v_2(from = 0.0F, to = 1.0F) float minAlpha);

    PanelOptions setClipToOutline(boolean clipToOutline);

    PanelOptions setBackgroundRes(@b0_2 int backgroundRes);

    PanelOptions setElevation(int elevation);

    /**
     * Varargs: a call with no ids passes an empty array, not null. The same applies to setResIds.
     */
    PanelOptions setChildIds(@n_2 int... childIds);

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
     * absolute is a boxed Boolean, so it can be null where the primitive b cannot.
     */
    PanelOptions setFlags(int flag, boolean b, Boolean absolute);

    boolean isShowing();

    PanelOptions setOutsideTouchable(boolean outsideTouchable);

    PanelOptions setDismissOnBack(boolean dismissOnBack);

    @p0_2
    PanelOverlay getOverlay();

    PanelOptions setAnimated(boolean animate);

    boolean hasFlag(int flag);

    PanelOptions setVisible(boolean visible);

    PanelOptions setEnabled(boolean enable);

    boolean isAttached();

    /**
     * reset, resetState, clearAll and clearListeners are distinct calls, and each returns the
     * options for further chaining.
     */
    PanelOptions reset();

    PanelOptions setClickable(boolean finalClickable);

    PanelOptions setBackgroundColorRes(@b0_2 int backgroundColorRes);

    PanelOptions setResIds(@l_2 int... state);

    PanelOptions clearListeners();

    PanelOptions addCallback(ViewScrollFilter callback);

    PanelOptions setLongPressEnabled(boolean longPressEnabled);

    @n0_2
    ViewGroup getContainer();

    PanelOptions setDelay(int delay);

    boolean isLoading();

    PanelOptions setZoom(@v_2(from = 1.0F, to = 10.0F) float zoom);

    @n0_2
    PanelState getState();

    PanelOptions addObserver(CombinedListener combinedListener);

    boolean shouldIntercept(int deltaX, int startY, float dragRatio, boolean translationX);

    PanelOptions setPeekListener(PageStateListener pageStateListener);

    boolean isInteractive();

    PanelOptions setScrollListener(DetachListener detachListener);

    PanelOptions setAnimationDuration(int duration);

    PanelOptions setAutoClose(boolean autoClose);

    PanelOptions setTransitionConfig(@n0_2 PanelOverlay transitionConfig);

    PanelOptions setAnchorView(@n0_2 View anchorView);

    PanelOptions setGravity(int gravity);

    PanelOptions setAlphaRatio(@v_2(from = 0.0F, to = 1.0F) float alphaRatio);

    /**
     * gravity comes before translationY. Both are ints, so their order is not checked by the
     * compiler.
     */
    PanelOptions attachAt(@n0_2 View anchor, int gravity, int translationY);

    boolean isSlotVisible(int value);

    PanelOptions toggle();

    PanelOptions setRounded(boolean rounded);

    PanelOptions setSpeed(@v_2(from = 1.0F, to = 10.0F) float speed);

    PanelOptions setMargin(float margin);

    boolean isDisposed();

    PanelOptions setStyleRes(@b0_2 int animationRes);

    PanelOptions setHideable(boolean hideable);

    PanelOptions setRestoreState(boolean restore);

    PanelOptions setMaxLines(int maxLines);

    PanelOptions setAnchorOffsets(@n0_2 PanelOverlay positions, int x, int y);

    PanelOptions clearAll();

    PanelOptions setDragCallback(@n0_2 PanelLayoutExtended dragCallback);

    PanelOptions resetState();

    PanelOptions attachWith(@n0_2 PanelLayoutExtended position, int duration, int toState);

    /**
     * duration comes first, then finalTop before finalLeft.
     */
    PanelOptions setSnap(int duration, boolean finalTop, boolean finalLeft);

    PanelOptions setOverlay(boolean overlay);

    PanelOptions setInterpolator(@n0_2 Interpolator interpolator);

    PanelOptions setAutoPeek(boolean autoPeek);

    PanelOptions setDimAmount(@v_2(from = 0.0F, to = 1.0F) float dimAmount);
}
