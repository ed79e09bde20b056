/*
 * Stand-in for the first-run guide overlay library (MaterialIntroView-style, not served; obfuscated f4/c4 in the app): MaterialIntroView. See the class comment.
 */
package co.mobiwise.materialintro.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Stand-in for the guide overlay library (MaterialIntroView-style, not served; the code calls it
 * by obfuscated names in packages f4 and c4). It darkens the activity except a hole around the
 * target view, shows a picture and/or text next to the hole, and closes on a tap. With a usage id
 * it is shown only once per install (remembered in SharedPreferences).
 */
public class MaterialIntroView extends FrameLayout {

    private static final String PREFERENCES = "material_intro_preferences";
    private static final int MASK_COLOR = 0xB3000000;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mHole = new RectF();
    private final LinearLayout mInfoLayout;
    private final ImageView mInfoImage;
    private final ImageView mInfoIcon;
    private final TextView mInfoText;
    private final float mHolePadding;

    private View mTarget;
    private ShapeType mShapeType = ShapeType.RECTANGLE;
    private boolean mDismissOnTouch;
    private boolean mPerformClick;
    private boolean mFadeAnimation;
    private boolean mDotAnimation;
    private boolean mIconEnabled;
    private boolean mInfoImageShown = true;
    private int mDelayMillis;
    private String mUsageId;
    private float mDotRadius;
    private ValueAnimator mDotAnimator;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        mMaskPaint.setColor(MASK_COLOR);
        mDotPaint.setColor(Color.WHITE);
        mHolePadding = dp(8);

        mInfoLayout = new LinearLayout(context);
        mInfoLayout.setOrientation(LinearLayout.VERTICAL);
        mInfoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mInfoImage = new ImageView(context);
        mInfoImage.setVisibility(GONE);
        mInfoLayout.addView(mInfoImage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout textRow = new LinearLayout(context);
        textRow.setGravity(Gravity.CENTER_VERTICAL);
        mInfoIcon = new ImageView(context);
        mInfoIcon.setImageResource(android.R.drawable.ic_dialog_info);
        mInfoIcon.setVisibility(GONE);
        textRow.addView(mInfoIcon);
        mInfoText = new TextView(context);
        mInfoText.setTextColor(Color.WHITE);
        mInfoText.setVisibility(GONE);
        textRow.addView(mInfoText);
        mInfoLayout.addView(textRow);
        addView(mInfoLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTarget == null) {
            return;
        }
        int[] self = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(self);
        mTarget.getLocationOnScreen(target);
        float x = target[0] - self[0];
        float y = target[1] - self[1];
        mHole.set(x - mHolePadding, y - mHolePadding, x + mTarget.getWidth() + mHolePadding,
                y + mTarget.getHeight() + mHolePadding);
        // The info goes below the hole when the hole is in the upper half, otherwise above it.
        int infoWidth = mInfoLayout.getMeasuredWidth();
        int infoHeight = mInfoLayout.getMeasuredHeight();
        int infoLeft = (int) Math.max(0, Math.min(getWidth() - infoWidth, mHole.centerX() - infoWidth / 2f));
        int infoTop = mHole.centerY() < getHeight() / 2f ? (int) (mHole.bottom + mHolePadding)
                : (int) (mHole.top - mHolePadding - infoHeight);
        mInfoLayout.layout(infoLeft, infoTop, infoLeft + infoWidth, infoTop + infoHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mTarget != null) {
            if (mShapeType == ShapeType.RECTANGLE) {
                path.addRoundRect(mHole, mHolePadding, mHolePadding, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, mMaskPaint);
        if (mTarget != null && mDotAnimation) {
            canvas.drawCircle(mHole.centerX(), mHole.centerY(), mDotRadius, mDotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean inHole = mHole.contains(event.getX(), event.getY());
        if (inHole && mPerformClick) {
            dismiss();
            mTarget.performClick();
        } else if (mDismissOnTouch || inHole) {
            dismiss();
        }
        return true;
    }

    private void show(Activity activity) {
        if (mUsageId != null) {
            SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            if (preferences.getBoolean(mUsageId, false)) {
                return;
            }
            preferences.edit().putBoolean(mUsageId, true).apply();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mFadeAnimation) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(300).start();
            }
            if (mDotAnimation) {
                mDotAnimator = ValueAnimator.ofFloat(dp(4), dp(10));
                mDotAnimator.setDuration(800);
                mDotAnimator.setRepeatMode(ValueAnimator.REVERSE);
                mDotAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mDotAnimator.addUpdateListener(animation -> {
                    mDotRadius = (float) animation.getAnimatedValue();
                    invalidate();
                });
                mDotAnimator.start();
            }
        }, mDelayMillis);
    }

    /**
     * Removes the overlay (fading out when fade animation is on).
     */
    public void dismiss() {
        if (mDotAnimator != null) {
            mDotAnimator.cancel();
        }
        Runnable remove = () -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        };
        if (mFadeAnimation) {
            animate().alpha(0f).setDuration(300).withEndAction(remove).start();
        } else {
            remove.run();
        }
    }

    /**
     * Builds and shows a guide overlay over an activity.
     */
    public static class Builder {

        private final Activity mActivity;
        private final MaterialIntroView mView;

        public Builder(Activity activity) {
            mActivity = activity;
            mView = new MaterialIntroView(activity);
        }

        /** Picture shown next to the hole. */
        public Builder setInfoImage(int drawableRes) {
            mView.mInfoImage.setImageResource(drawableRes);
            mView.mInfoImage.setVisibility(mView.mInfoImageShown ? VISIBLE : GONE);
            return this;
        }

        /** Whether the picture set with {@link #setInfoImage(int)} is shown. */
        public Builder showInfoImage(boolean show) {
            mView.mInfoImageShown = show;
            if (!show) {
                mView.mInfoImage.setVisibility(GONE);
            } else if (mView.mInfoImage.getDrawable() != null) {
                mView.mInfoImage.setVisibility(VISIBLE);
            }
            return this;
        }

        /** Text shown next to the hole; empty for none. */
        public Builder setInfoText(CharSequence text) {
            mView.mInfoText.setText(text);
            boolean hasText = !TextUtils.isEmpty(text);
            mView.mInfoText.setVisibility(hasText ? VISIBLE : GONE);
            mView.mInfoIcon.setVisibility(hasText && mView.mIconEnabled ? VISIBLE : GONE);
            return this;
        }

        /** A pulsing dot on the centre of the hole. */
        public Builder enableDotAnimation(boolean enable) {
            mView.mDotAnimation = enable;
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focusType) {
            return this;
        }

        /** Waits this long before showing. */
        public Builder setDelayMillis(int delayMillis) {
            mView.mDelayMillis = delayMillis;
            return this;
        }

        /** Fades the overlay in and out. */
        public Builder enableFadeAnimation(boolean enable) {
            mView.mFadeAnimation = enable;
            return this;
        }

        /** An info icon before the text (only when there is text). */
        public Builder enableIcon(boolean enable) {
            mView.mIconEnabled = enable;
            mView.mInfoIcon.setVisibility(enable && !TextUtils.isEmpty(mView.mInfoText.getText()) ? VISIBLE : GONE);
            return this;
        }

        /** A tap on the hole closes the overlay and clicks the target. */
        public Builder performClick() {
            mView.mPerformClick = true;
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            mView.mShapeType = shapeType;
            return this;
        }

        /** The view the hole is cut around. */
        public Builder setTarget(View target) {
            mView.mTarget = target;
            return this;
        }

        /** Whether a tap anywhere closes the overlay (a tap on the hole always does). */
        public Builder dismissOnTouch(boolean dismissOnTouch) {
            mView.mDismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Shows the guide with this id only once. */
        public Builder setUsageId(String usageId) {
            mView.mUsageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            mView.show(mActivity);
            return mView;
        }
    }
}
