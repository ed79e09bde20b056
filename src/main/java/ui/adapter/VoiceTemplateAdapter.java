/*
 * Binds voice-template cards into equal-width grid cells, sizing each cell from the screen width
 * and column count. It then shows the free, favorite and new badges, the title, the cover, the
 * selection highlight and the share source. editMode shows the edit button and hides both the
 * highlight and the gif view; it is read only while binding, so setEditMode takes effect when rows
 * are rebound.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceTmpApi;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import pl.droidsonroids.gif.GifImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *    desc   : 语音模板适配器
 */
public class VoiceTemplateAdapter extends BaseQuickAdapter<AiVoiceTmpApi.AiVoiceTmpData, BaseViewHolder> {

    public int columnCount = 4;
    public boolean editMode;

    /**
     * columnCount must be at least 1, because convert divides by it. The other constructor keeps
     * the default of 4.
     */
    public VoiceTemplateAdapter(int layoutId , int columnCount) {
        super(layoutId);
        this.columnCount = columnCount;
        addChildClickViewIds(R.id.ivTopEdit, R.id.ivMore);
    }
    public VoiceTemplateAdapter(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.ivTopEdit, R.id.ivMore);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTmpApi.AiVoiceTmpData item) {

        TextView tvVoiceTempName = holder.getView(R.id.tvVoiceTempName);
        ImageView ivVoiceTempCover = holder.getView(R.id.ivVoiceTempCover);

        ConstraintLayout clVoiceTemp = holder.getView(R.id.clVoiceTemp);
        ViewGroup.LayoutParams layoutParams = clVoiceTemp.getLayoutParams();
        // The columns share the ScreenUtils.getScreenWidth() total minus columnCount + 1 gaps from ConvertUtils.dp2px(15). For
        // example, a total of 1080 with a gap of 45 and 4 columns gives (1080 - 225) / 4 = 213,
        // using integer division.
        int itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15.0F) * (columnCount + 1)) / columnCount;
        layoutParams.width = itemWidth;

        // The width is set before this early return, so a null item keeps the grid cell size and
        // shows the loading image.
        if (item == null) {
            ivVoiceTempCover.setImageResource(R.drawable.image_loading_ic);
            return;
        }
        Boolean waiver;//是否免费
        // For song items the free badge follows isFree. For other items it shows only to users
        // without VIP status on templates not marked VIP.
        if (item.getIsSong() == 1) {
            waiver = item.getIsFree() == 1;
        } else {
            waiver = !UserUtils.isVip() && item.getIsVip() == 0;
        }
        holder.setVisible(R.id.ivWaiver, waiver);
        holder.setVisible(R.id.ivFavorite, item.getIsCollect() == 1);
        holder.setVisible(R.id.ivNew, item.getIsNew() == 1);
        tvVoiceTempName.setText(item.getTitle());
        tvVoiceTempName.setSelected(item.isSelected());
        GlideUtils.loadCornerImage(getContext(), item.getIcon(), ivVoiceTempCover, 14);
        ShapeView svTempBg = holder.getView(R.id.svTempBg);
        // In edit mode the background highlight stays off even for a selected item, while the
        // title still shows as selected.
        svTempBg.setSelected(item.isSelected() && !editMode);
        GifImageView gifImageView = holder.getView(R.id.gifImageView);
        ShapeTextView ivTopEdit = holder.getView(R.id.ivTopEdit);

        ivTopEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The top padding grows with the cell width: half the width minus SizeUtils.dp2px(8).
        ivTopEdit.setPadding(0,layoutParams.width/2 - SizeUtils.dp2px(8.0F),0,0);
        if (editMode) {
            gifImageView.setVisibility(View.GONE);
        }

        // The share line shows only for song items with a nonzero sharer id. Other items use
        // getViewOrNull, so layouts without tvShareFrom are tolerated.
        if(item.getIsSong() == 1){
            TextView tvShareFrom = holder.getView(R.id.tvShareFrom);
            tvShareFrom.setText(String.format("来自用户：%s",item.getShareNickname()));
            tvShareFrom.setVisibility(item.getShareUserId() == 0?View.GONE:View.VISIBLE);
        } else {
            TextView tvShareFrom = holder.getViewOrNull(R.id.tvShareFrom);
            if (tvShareFrom != null) {
                tvShareFrom.setVisibility(View.GONE);
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
