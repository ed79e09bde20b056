/*
 * Binds task entries into fixed-width grid tiles that switch between a normal mode and an edit
 * mode. Each bind sizes the tile from the screen width and spanCount, then hides every overlay
 * icon. An item with an empty task id becomes the add tile; any other item sets its selection,
 * edit, share, delete and status overlays from resolveStatus, the share value and editMode. The
 * setters only store values, so a change shows once items are bound again.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.utils.GlideUtils;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class CustomTmpAdapter extends BaseItemAdapter<TaskQueryData, BaseViewHolder> {

    /**
     * When true, tiles drop the selection highlight and the share label and show the edit and
     * delete icons instead.
     */
    public boolean editMode = false;
    public int spanCount = 4;

    public CustomTmpAdapter() {
        super(R.layout.item_customize_tmp);
        // Taps on the delete, edit and top share icons are delivered to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.imgDelete, R.id.ivTopEdit, R.id.ivTopShare);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskQueryData item) {
        //按屏幕宽度和列数计算条目宽度
        ShapeConstraintLayout con = holder.getView(R.id.container);
        ViewGroup.LayoutParams params = con.getLayoutParams();
        // Same width rule as the song grid: with 4 columns, (ScreenUtils.getScreenWidth() - 5 * ConvertUtils.dp2px(15)) / 4.
        params.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15) * (spanCount + 1)) / spanCount;
        con.setLayoutParams(params);
        ImageView ivPhoto = holder.getView(R.id.imgPhoto);
        ImageView ivEdit = holder.getView(R.id.ivTopEdit);
        ImageView ivShare = holder.getView(R.id.tvShareLabel);
        ImageView ivDelete = holder.getView(R.id.imgDelete);
        ImageView ivTopShare = holder.getView(R.id.ivTopShare);
        ImageView ivMakeLabel = holder.getView(R.id.ivMakeLabel);

        // Every overlay is reset to GONE first because a recycled holder keeps the visibility left
        // by its previous item, and the add tile relies on this reset.
        ivEdit.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivTopShare.setVisibility(View.GONE);
        ivMakeLabel.setVisibility(View.GONE);

        if (StringUtils.isEmpty(item.getTaskId())) {
            holder.getView(R.id.svTempBg).setSelected(false);
            holder.setText(R.id.tvCustomizeName, R.string.sound_custom);
            GlideUtils.loadResourceImage(getContext(), R.drawable.ic_customize_add, ivPhoto, 10);
            return;
        }
        ShapeView ivBg = holder.getView(R.id.svTempBg);
        // The highlight is suppressed in edit mode even for a selected item.
        ivBg.setSelected(item.isSelected() && !editMode);
        // success holds only for a SUCCESS task while editMode is on, and it drives the edit and
        // top share icons.
        boolean success = item.resolveStatus() == TaskStatus.SUCCESS.getType() && editMode;
        ivEdit.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
        // The top share icon needs success and a share value other than 1.
        ivTopShare.setVisibility(success && item.getShare() != 1 ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.ivMakeLabel, item.isPending());
        // Outside edit mode the share label shows for successful tasks, drawn selected when share
        // equals 1; the check below hides it again for the selected item.
        ivShare.setVisibility(item.resolveStatus() == TaskStatus.SUCCESS.getType() && !editMode ? View.VISIBLE : View.GONE);
        ivShare.setSelected(item.getShare() == 1);
        if (item.isSelected() && ivShare.getVisibility() == View.VISIBLE) {
            ivShare.setVisibility(View.GONE);
        }
        ivMakeLabel.setImageResource(item.getStatusIcon());
        // Delete shows in edit mode for every status except DOING; otherwise it is INVISIBLE and
        // keeps its layout space.
        ivDelete.setVisibility(item.resolveStatus() != TaskStatus.DOING.getType() && editMode ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.tvCustomizeName, item.getTitle());
        GlideUtils.loadCornerImage(getContext(), item.getIcon(), ivPhoto, 10);
    }
}
