package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.VoiceMaterialListApi;
import com.sysaza.yinyuepai.utils.GlideUtils;

import androidx.annotation.NonNull;

import pl.droidsonroids.gif.GifImageView;

import base.BaseItemAdapter;

public class VoiceMaterialAdapter extends BaseItemAdapter<VoiceMaterialListApi.VoiceMaterial, BaseViewHolder> {
    public VoiceMaterialAdapter() {
        super(R.layout.item_voice_material);
        addChildClickViewIds(R.id.ivEdit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VoiceMaterialListApi.VoiceMaterial item) {
        TextView tvVoiceTemp = holder.getView(R.id.tvVoiceTempName);
        ImageView ivVoiceTempCover = holder.getView(R.id.ivVoiceTempCover);
        ConstraintLayout parentView = holder.getView(R.id.parentView);

        float  itemSpace = 15.0F;
        int leftAndRightPadding = ConvertUtils.dp2px(30.0F);
        // Width is (ScreenUtils.getScreenWidth() − ConvertUtils.dp2px(30) − 5 × SizeUtils.dp2px(15)) / 4: four equal cells after padding and
        // five 15-unit gaps. It is set before the null check so placeholder cells get the same
        // width.
        parentView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() - leftAndRightPadding - (SizeUtils.dp2px(itemSpace)*5))/4;

        // A null item only shows the loading image. Its name, selection and gif views keep
        // whatever the recycled view had.
        if (item == null){
            ivVoiceTempCover.setImageResource(R.drawable.image_loading_ic);
            return;
        }

        tvVoiceTemp.setText(item.getTitle());
        tvVoiceTemp.setSelected(item.isSelected());

        ImageView ivEdit = holder.getView(R.id.ivEdit);

        // When StringUtils.isEmpty(cover) is false, the cover is loaded and edit shows only on the selected
        // item. Otherwise the empty icon shows and edit stays hidden.
        if(!StringUtils.isEmpty(item.getIcon())) {

            GlideUtils.loadRoundedImage(getContext(), item.getIcon(), ivVoiceTempCover, 10);
            ivEdit.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            ivVoiceTempCover.setImageResource(R.drawable.ic_icon_empty);
            ivEdit.setVisibility(View.GONE);
        }

        ShapeView shapeView = holder.getView(R.id.svTempBg);
        shapeView.setSelected(item.isSelected());

        GifImageView gifImageView = holder.getView(R.id.gifImageView);
        // The gif is shown only on the selected item.
        gifImageView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
