/*
 * Binds local image paths into a three-column grid of square cells. An empty string is drawn as
 * the add cell, and any other path shows its image with a delete button. Every cell rewrites a
 * shared counter from the data size minus one, so the counter treats one entry as the add cell.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.utils.GlideUtils;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

import java.util.Locale;

public class PhotoAdapter extends BaseItemAdapter<String, BaseViewHolder> {


    public PhotoAdapter() {
        super(R.layout.item_photo);
        // Taps on the delete icon go to the child click listener.
        addChildClickViewIds(R.id.imgDelete);
    }

    @Override
    public void setData(int position, String data) {
        super.setData(position, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {

        //按屏幕宽度计算条目宽高，每行三个
        ShapeConstraintLayout con = holder.getView(R.id.container);
        // The cast requires the cell to sit in a grid layout manager; other LayoutParams types
        // would throw ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) con.getLayoutParams();
        // Three cells per row. The width is (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56)) / 3, truncated by integer
        // division.
        params.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(56)) / 3;
        // Height uses the same expression, so cells are square: a 1080 px screen where 56 dp is
        // 168 px gives (1080 - 168) / 3 = 304 px.
        params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56)) / 3;
        con.setLayoutParams(params);

        //默认状态
        Group ctlAdd = holder.getView(R.id.group_add);
        ImageView ivPhoto = holder.getView(R.id.imgPhoto);
        ImageView ivDelete = holder.getView(R.id.imgDelete);
        TextView tvPhotoItems = holder.getView(R.id.tvPhotoItems);
        // With two photos plus the add entry the size is 3, so the counter shows 2/3.
        tvPhotoItems.setText(String.format(Locale.getDefault(), "截图(%d/3)", getData().size() - 1));
        // Entries where StringUtils.isEmpty(item) holds render as the add cell, with delete and image hidden.
        if (StringUtils.isEmpty(item)) {
            ctlAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
            return;
        }
        // All three views are reset here because a recycled holder may come from the add cell.
        ctlAdd.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.VISIBLE);
        GlideUtils.loadLocalFileImage(getContext(), item, ivPhoto,1);
    }
}
