/*
 * Serves as a pull-to-refresh header that shows a looping image and a status line. initView
 * inflates the layout into this frame and loads the image. The refresh layout then drives the text
 * through its callbacks: pull text on init and while dragging, refreshing text on release, and
 * success or failure text on finish. getView and getSpinnerStyle tell the layout what to add and
 * how to move it.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;

import glide.ext.GlideApi;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import log.AppLog;

public class RefreshHeaderView extends FrameLayout implements RefreshHeader {
    public TextView messageText;
    public ImageView runningImage;

    /**
     * With only a Context constructor, this header is built in code and cannot be inflated from
     * XML.
     */
    public RefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated and both view fields stay null.
        if (inflater != null) {
            View view = inflater.inflate(R.layout.layout_refresh, this);

            messageText = view.findViewById(R.id.tv_refresh_msg);
            runningImage = view.findViewById(R.id.imgRunning);
            // Loading through the Glide wrapper rather than setImageResource lets an animated
            // drawable play in the image view.
            GlideApi.with(context).load(R.drawable.ic_refresh).into(runningImage);
        }
    }

    /**
     * 初始化时调用
     *
     * @param builder       刷新控制
     * @param headerHeight  头部高度
     * @param maxDragHeight 最大下拉高度
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onInitialized(@NonNull RefreshKernel builder, int headerHeight, int maxDragHeight) {
        // This resets the text to the pull prompt each time the header is attached to a layout.
        messageText.setText("下拉刷新");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // The debug line records the header height and maximum drag height on every move, which
        // can be many times per gesture.
        AppLog.debug("onMoving", headerHeight + "：" + maxDragHeight);
        // headerHeight 下拉的高度 maxDragHeight 最大下拉高度
        if (isDragging) {
            // Only user drags rewrite the text. Moves caused by the layout's own animation leave
            // the current refreshing or result text in place.
            messageText.setText("下拉刷新");
        }
    }

    /**
     * 刷新完成 根据结果设置不同文案 返回500，动画执行结束
     *
     * @param refreshLayout 刷新布局
     * @param success       成功， 还是失败
     * @return 延迟时间
     */
    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // One call both shows the outcome text and, through the returned value, sets how long the
        // layout waits before closing the header.
        messageText.setText(success ? "刷新成功o(*≧▽≦)ツ" : "刷新失败o(╥﹏╥)o");
        return 500;
    }

    /**
     * 开始动画时调用
     *
     * @param refreshLayout 刷新布局
     * @param headerHeight  头部高度
     * @param maxDragHeight maxDragHeight
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {
        AppLog.debug("onStartAnimator", headerHeight + "：" + maxDragHeight);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        // Release is when loading begins, so the text switches from the pull prompt to the
        // in-progress message.
        messageText.setText("正在刷新中...");

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percent, int offsetPixels, int headerHeight) {
    }


    /**
     * 状态改变时调用
     *
     * @param refreshLayout 刷新布局
     * @param oldState      旧状态
     * @param newState      新状态
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }


    @NonNull
    @Override
    public View getView() {
        // Returning the frame itself means the inflated layout is exactly what the refresh layout
        // places above the content.
        return this;
    }

    /**
     * @return 模式
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header slides into view together with the pulled content instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    /**
     * 是否支持水平拖动
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, so onHorizontalDrag has no work to do and stays empty.
        return false;
    }
}
