/*
 * Shows song-generation tasks from SongsResult, choosing a row layout from the item's status code:
 * DOING and LOCKED share one layout, and CANCEL and FAILED share another. convert skips LAPSE
 * rows, wires the selection checkbox for finished items, and then calls bindItem, which fills the
 * shared title and cover and dispatches by status to bindSuccess, bindProcessing or bindFailed. A
 * checkbox change stores the selection on the item and forwards the position and state to the
 * optional CheckedListener. selectMode only controls checkbox visibility when rows are bound;
 * setSelectMode does not refresh the list itself.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.SongsResult;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.utils.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import listener.CheckedListener;

public class SongsAdapter extends BaseMultiItemQuickAdapter<SongsResult, BaseViewHolder> {

    public boolean selectMode = false;

    public SongsAdapter() {
        // 不同任务状态对应不同的布局
        addItemType(TaskStatus.SUCCESS.getType(), R.layout.item_make_done);
        addItemType(TaskStatus.DOING.getType(), R.layout.item_make_making);
        addItemType(TaskStatus.LOCKED.getType(), R.layout.item_make_making);
        addItemType(TaskStatus.CANCEL.getType(), R.layout.item_make_failed);
        addItemType(TaskStatus.FAILED.getType(), R.layout.item_make_failed);
        addItemType(TaskStatus.LAPSE.getType(), R.layout.item_make_lapse);
        addItemType(TaskStatus.LOCAL.getType(), R.layout.item_make_local);

        // Clicks on these views are reported through the base adapter's child-click mechanism
        // rather than handled here.
        addChildClickViewIds(R.id.ivWorkerMore, R.id.tvWorkerDetail, R.id.tvWorkerMake, R.id.tvWorkerDelete, R.id.tvWorkerCancel, R.id.parentView);
    }

    /**
     * The position is read when the checkbox changes, not when the row was bound, so a row that
     * has since moved reports its current index. Storing the flag on the item keeps the selection
     * across rebinds.
     */
    private void onSuccessItemChecked(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        int position = holder.getLayoutPosition();
        SongsResult item = getItem(position);
        item.setSelected(isChecked);
        if (checkListener != null) {
            checkListener.onChecked(position, isChecked);
        }
    }

    private void onFailedItemChecked(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        int position = holder.getLayoutPosition();
        SongsResult item = getItem(position);
        item.setSelected(isChecked);
        if (checkListener != null) {
            checkListener.onChecked(position, isChecked);
        }
    }

    public CheckedListener checkListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, SongsResult item) {
        // LAPSE rows get no binding at all, so their layout shows only what it declares.
        if (item.getStatus() == TaskStatus.LAPSE.getType()) {
            return;
        }
        if (item.isFinished()) {
            CheckBox itemChecked = holder.getView(R.id.itemChecked);
            // The listener is detached before setChecked so that restoring a recycled row's state
            // does not fire the callback and change another item's selection.
            itemChecked.setOnCheckedChangeListener(null);
            itemChecked.setChecked(item.isSelected());
            itemChecked.setOnCheckedChangeListener((buttonView, isChecked) -> onSuccessItemChecked(holder, buttonView, isChecked));
            // The checkbox is hidden whenever select mode is off.
            holder.setGone(R.id.itemChecked, !selectMode);
        }
        bindItem(holder, item);
    }

    public void setCheckListener(CheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public final void bindItem(@NonNull BaseViewHolder holder, SongsResult item) {
        holder.setText(R.id.tvWorkerName, item.getTitle());
        ImageView ivWorkerCover = holder.getView(R.id.ivWorkerCover);
        // When StringUtils.isEmpty(icon) is true, the bundled local-music image is loaded instead of the URL.
        if (StringUtils.isEmpty(item.getIcon())) {
            GlideUtils.loadResourceImage(getContext(), R.drawable.ic_local_music, ivWorkerCover, 10);
        } else {
            GlideUtils.loadCornerImage(getContext(), item.getIcon(), ivWorkerCover, 10);
        }
        TextView tvLanguage = holder.getView(R.id.tvLanguage);
        // The language label and the worker title are hidden for every status.
        tvLanguage.setVisibility(View.GONE);
        holder.setText(R.id.tvWorkerName, item.getTitle());
        holder.setGone(R.id.tvWorkerTitle, true);

        // LOCAL items get only the shared title and cover, because no branch matches them.
        if (item.getStatus() == TaskStatus.SUCCESS.getType()) {
            bindSuccess(holder, item);
        } else if (item.getStatus() == TaskStatus.DOING.getType() || item.getStatus() == TaskStatus.LOCKED.getType()) {
            bindProcessing(holder, item);
        } else if (item.getStatus() == TaskStatus.FAILED.getType() || item.getStatus() == TaskStatus.CANCEL.getType()) {
            bindFailed(holder, item);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindProcessing(@NonNull BaseViewHolder holder, SongsResult item) {
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        TextView tvProgress = holder.getView(R.id.tvProgress);
        // INVISIBLE hides the progress views but keeps their layout space.
        progressBar.setVisibility(View.INVISIBLE);
        tvProgress.setVisibility(View.INVISIBLE);
        holder.setGone(R.id.tvWorkerCancel, true);
        // This fixed text replaces the title that bindItem set earlier.
        holder.setText(R.id.tvWorkerName, "制作中...");
        holder.setText(R.id.textView3, "预计5分钟完成，您可以进行其他操作");

    }

    public final void bindFailed(@NonNull BaseViewHolder holder, SongsResult item) {
        CheckBox itemChecked = holder.getView(R.id.itemChecked);
        itemChecked.setChecked(item.isSelected());
        // A failed item's selection follows the same path as a finished one: it is stored on the
        // item and then forwarded to checkListener.
        itemChecked.setOnCheckedChangeListener((buttonView, isChecked) -> onFailedItemChecked(holder, buttonView, isChecked));
        holder.setText(R.id.tvWorkerName, "生成失败");
        holder.setGone(R.id.itemChecked, !selectMode);
        // The make button is shown only when lifecycle is 0.
        holder.setVisible(R.id.tvWorkerMake, item.getLifecycle() == 0);
    }

    public final void bindSuccess(@NonNull BaseViewHolder holder, SongsResult item) {

        // createTime is in seconds. Multiplying by 1000L keeps the arithmetic in long, because any
        // value above about 2,147,483 would overflow int when multiplied by 1000.
        holder.setText(R.id.tvWorkerTime, TimeUtils.millis2String(item.getCreateTime() * 1000L, "yyyy-MM-dd"));
        ImageView ivWorkerMore = holder.getView(R.id.ivWorkerMore);
        ImageView tvWorkerDetail = holder.getView(R.id.tvWorkerDetail);
        // Lifecycle 0 shows the normal detail and more icons; any other value swaps in the expired
        // and delete icons.
        if (item.getLifecycle() == 0) {
            tvWorkerDetail.setImageResource(R.drawable.ic_click_view);
            ivWorkerMore.setImageResource(R.drawable.ic_worker_more);
        } else {
            tvWorkerDetail.setImageResource(R.drawable.ic_lapse);
            ivWorkerMore.setImageResource(R.drawable.ic_invalidate_delete);
        }

    }

}
