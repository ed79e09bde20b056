/*
 * Draws a header with two parts: an optional filled wave, painted under the children, whose lower
 * edge bends with the pull, and a circular view showing the progress drawable. As the offset
 * grows, k moves the circle down from above the top edge, fades it in and feeds the drawable
 * values derived from the pull. l starts the drawable; i stops it, shrinks the circle to nothing
 * and sets finished; b restores the circle when a new pull begins. The fields state, finished,
 * headerHeight and extraOffset carry what these callbacks learn between calls and draws.
 */
package ui.header;

import app.panel.d_2;
import app.panel.e_2;
import app.panel.f_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import eg.b_2;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.ColorRes;

import zf.c_2;
import androidx.core.content.ContextCompat;

/**
 * Material样式的下拉刷新Header（拉动过程中可显示贝塞尔曲线的波浪）
 */
public class MaterialHeader extends b_2 implements d_2 {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_LARGE_ALT = 1;

    public static final int CIRCLE_BACKGROUND_COLOR = 0xfffafafa;
    public static final float MAX_PROGRESS_FACTOR = 0.8f;

    @VisibleForTesting public static final int SMALL_SIZE = 40;
    @VisibleForTesting public static final int LARGE_SIZE = 56;

    public c_2 progressDrawable;
    public Paint paint;
    public boolean showBezierWave = false;
    public boolean scrollableWhenRefreshing = true;
    /**
     * Set by i; while true, k moves the circle only during an active drag, and b clears it for the
     * next pull.
     */
    public boolean finished;
    public ImageView circleView;
    public int circleSize;
    /**
     * Height of the wave's straight sides; extraOffset is the pull beyond the header height, which
     * bends the curve.
     */
    public int headerHeight;
    public Path wavePath;
    public int extraOffset;
    public bg.b_2 state;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        b = bg.c_2.h;
        setMinimumHeight(fg.b_2.c(100.0f));

        progressDrawable = new c_2(this);
        progressDrawable.g(
                0xFF0099CC,
                0xFFFF4444,
                0xFF669900,
                0xFFAA66CC,
                0xFFFF8800
        );
        circleView = new zf.b_2(context, CIRCLE_BACKGROUND_COLOR);
        circleView.setImageDrawable(progressDrawable);
        circleView.setAlpha(0f);
        addView(circleView);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The circle starts at the 40 dp size, e.g. 120 px at density 3.
        circleSize = (int) (SMALL_SIZE * metrics.density);
        wavePath = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        final TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader);
        // The srl attributes are read first and the mh attributes after, each with the current
        // value as its default, so an mh value overrides the srl one and missing attributes keep
        // the field defaults.
        showBezierWave = ta.getBoolean(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_srlShowBezierWave, showBezierWave);
        scrollableWhenRefreshing = ta.getBoolean(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_srlScrollableWhenRefreshing, scrollableWhenRefreshing);
        paint.setColor(ta.getColor(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_srlPrimaryColor, 0xFF11BBFF));
        if (ta.hasValue(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_srlShadowRadius)) {
            int shadowRadius = ta.getDimensionPixelOffset(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_srlShadowRadius, 0);
            int shadowColor = ta.getColor(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhShadowColor, 0xFF000000);
            // A paint shadow layer on shapes is drawn only on a software layer, hence the change
            // of layer type.
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        showBezierWave = ta.getBoolean(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhShowBezierWave, showBezierWave);
        scrollableWhenRefreshing = ta.getBoolean(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhScrollableWhenRefreshing, scrollableWhenRefreshing);
        if (ta.hasValue(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhPrimaryColor)) {
            paint.setColor(ta.getColor(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhPrimaryColor, 0xFF11BBFF));
        }
        if (ta.hasValue(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhShadowRadius)) {
            int shadowRadius = ta.getDimensionPixelOffset(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhShadowRadius, 0);
            int shadowColor = ta.getColor(com.scwang.smart.refresh.header.material.R.styleable.MaterialHeader_mhShadowColor, 0xFF000000);
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        ta.recycle();
    }

    @Override
    public void b(@NonNull f_2 panel, @NonNull bg.b_2 oldState, @NonNull bg.b_2 newState) {
        final View circleView = this.circleView;
        // Every state is recorded for k, but only PullDownToRefresh changes the circle.
        this.state = newState;
        switch (newState) {
            case PullDownToRefresh:
                // Undoes what i left: the finished flag, the zero scale and any translation from
                // the previous pull.
                finished = false;
                circleView.setVisibility(VISIBLE);
                circleView.setTranslationY(0);
                circleView.setScaleX(1f);
                circleView.setScaleY(1f);
                break;
        }
    }

    public MaterialHeader setProgressColors(@ColorInt int... colors) {
        progressDrawable.g(colors);
        return this;
    }

    /**
     * 已经废弃
     */
    @Deprecated
    @Override
    public void d(@ColorInt int... colors) {
        // Only the first color is used, as the wave fill; an empty array keeps the current color.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public MaterialHeader setScrollableWhenRefreshing(boolean scrollable) {
        this.scrollableWhenRefreshing = scrollable;
        return this;
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        return this;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path goes down the left side to headerHeight, curves across with its control point
        // extraOffset * 1.9 lower, and climbs the right side; the fill closes it along the top.
        // E.g. headerHeight 100 and extraOffset 50 put the control point at y 195. It is drawn
        // before the children so the circle stays on top.
        if (showBezierWave) {
            wavePath.reset();
            wavePath.lineTo(0, headerHeight);
            wavePath.quadTo(getMeasuredWidth() / 2f, headerHeight + extraOffset * 1.9f, getMeasuredWidth(), headerHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void e(@NonNull e_2 builder, int frameHeight, int headerHeight) {
        if (!showBezierWave) {
            builder.k(this, false);
        }
        // In the layout editor the wave and the circle each get half the frame height, and
        // onLayout uses this headerHeight to centre the circle.
        if (isInEditMode()) {
            this.headerHeight = frameHeight / 2;
            this.extraOffset = frameHeight / 2;
        }
    }

    @Override
    public int i(@NonNull f_2 panel, boolean success) {
        final View circleView = this.circleView;
        progressDrawable.stop();
        circleView.animate().scaleX(0).scaleY(0);
        finished = true;
        return 0;
    }

    @Override
    public void k(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Nothing updates during Refreshing, so the circle and the wave hold their place.
        if (state == bg.b_2.Refreshing) {
            return;
        }
        if (showBezierWave) {
            // The wave height follows the offset up to the header height and the rest becomes
            // extraOffset, e.g. offset 150 with height 100 gives 100 and 50.
            this.headerHeight = Math.min(offset, height);
            this.extraOffset = Math.max(0, offset - height);
            postInvalidate();
        }
        // Runs while the user drags, and after release too while the drawable is not running and
        // the header has not finished.
        if (isDragging || (!progressDrawable.isRunning() && !finished)) {
            if (state != bg.b_2.Refreshing) {

                // For height 100, offset 80 gives percentComplete 0.8 and percentToRefresh (0.8 -
                // 0.4) * 5 / 3 ≈ 0.667. Below 40 percent the value stays 0, and at full height it
                // reaches 1.
                float percentComplete = Math.min(1f, Math.abs(offset * 1.0f / height)); //占比完成
                float percentToRefresh = (float) Math.max(percentComplete - 0.4, 0) * 5f / 3f;   //占比触发刷新(进度)

                // Tension is the overshoot past the header height as a fraction of that height,
                // capped at 2. For offset 200 and height 100 it is 1, the quarter is 0.25 and
                // tensionPercent is (0.25 - 0.0625) * 2 = 0.375.
                float  tensionSlingshotPercent = Math.max(0f, Math.min(Math.abs(offset) - height, height * 2f) / height);
                double tensionQuarter = tensionSlingshotPercent / 4f;
                float  tensionPercent = (float) (tensionQuarter - Math.pow(tensionQuarter, 2)) * 2f;

                progressDrawable.m(true);
                // Offset 80 sends 0.533 here and offset 200 sends the cap 0.8. The last call gets
                // (0 + 0.267 - 0.25) * 0.5 ≈ 0.008 for offset 80 and (0.75 + 0.4 - 0.25) * 0.5 =
                // 0.45 for offset 200.
                progressDrawable.k(0, Math.min(MAX_PROGRESS_FACTOR, percentToRefresh * MAX_PROGRESS_FACTOR));
                progressDrawable.f(Math.min(1, percentToRefresh));
                progressDrawable.h((tensionPercent * 2 + (percentToRefresh * 0.4f + -0.25f)) * 0.5f);
            }
            // The circle follows the offset until half its size plus half the offset is smaller.
            // With circleSize 120, offset 80 moves it 80 and offset 200 moves it 160. Alpha
            // reaches 1 at a quarter of circleSize, 30 px.
            float circleTranslation = Math.min(offset, circleSize / 2f + offset / 2f);
            final View circleView = this.circleView;
            circleView.setTranslationY(circleTranslation);
            circleView.setAlpha(Math.min(1f, offset * 4f / circleSize));
        }
    }

    @Override
    public void l(@NonNull f_2 panel, int height, int headerHeight) {
        progressDrawable.start();
    }

    public MaterialHeader setPrimaryColorIds(@ColorRes int... colorIds) {
        final Context context = getContext();
        // Each resource id is resolved to a color through the current context before the colors go
        // to the progress drawable.
        int[]colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorIds[i]);
        }
        return setProgressColors(colors);
    }

    public MaterialHeader setCircleBackgroundColor(@ColorInt int color) {
        circleView.setBackgroundColor(color);
        return this;
    }

    public MaterialHeader setCircleBackgroundColorId(@ColorRes int colorId) {
        setCircleBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        final View circleView = this.circleView;
        final int width = getMeasuredWidth();
        final int circleWidth = circleView.getMeasuredWidth();
        final int circleHeight = circleView.getMeasuredHeight();
        // Outside the editor the circle rests just above the top edge, hidden, and k's translation
        // brings it down. In the editor it is centred on headerHeight with the drawable filled and
        // full opacity.
        if (isInEditMode() && headerHeight > 0) {
            final int offset = headerHeight - circleHeight / 2;
            circleView.layout(width / 2 - circleWidth / 2, offset, width / 2 + circleWidth / 2, circleHeight + offset);
            progressDrawable.m(true);
            progressDrawable.k(0, MAX_PROGRESS_FACTOR);
            progressDrawable.f(1);
            circleView.setAlpha(1f);
            circleView.setVisibility(VISIBLE);
        }else {
            circleView.layout(width / 2 - circleWidth / 2, -circleHeight, width / 2 + circleWidth / 2, 0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers regardless of the spec mode, and sizes the circle
        // to exactly circleSize square.
        super.setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );
        circleView.measure(
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY)
        );
    }

    public MaterialHeader setSize(int mSpinnerStyle) {
        // Values other than 0 and 1 are ignored. At density 3, TYPE_DEFAULT gives 56 * 3 = 168 px
        // and TYPE_LARGE_ALT gives 40 * 3 = 120 px.
        if (mSpinnerStyle == TYPE_DEFAULT || mSpinnerStyle == TYPE_LARGE_ALT) {
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            int diameter = (int) ((mSpinnerStyle == TYPE_DEFAULT ? LARGE_SIZE : SMALL_SIZE) * metrics.density);
            circleSize = diameter;
            // Clearing the drawable first makes the ImageView take it again, since setting the
            // same drawable twice is ignored, so the size change is picked up.
            circleView.setImageDrawable(null);
            progressDrawable.o(mSpinnerStyle);
            circleView.setImageDrawable(progressDrawable);
        }
        return this;
    }

}
