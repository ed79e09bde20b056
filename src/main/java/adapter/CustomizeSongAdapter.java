/*
 * Binds task entries into fixed-width grid tiles sized from the screen width and spanCount. Each
 * bind sets the selected background and toggles the more button for finished tasks and the status
 * label for pending ones. An item with an empty task id becomes the add tile and stops there.
 * Other items get a status label styled through applyLabelStyle by resolveStatus, then their title
 * and rounded cover image.
 */
package adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.utils.GlideUtils;

import androidx.annotation.NonNull;

import base.BaseItemAdapter;

public class CustomizeSongAdapter extends BaseItemAdapter<TaskQueryData, BaseViewHolder> {

    /**
     * Column count used in the width formula; setSpanCount only stores it, so it affects later
     * binds.
     */
    public int spanCount = 4;

    public CustomizeSongAdapter() {
        super(R.layout.item_customize_song);
        // Taps on the more button go to the child click listener.
        addChildClickViewIds(R.id.ivMore);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskQueryData item) {
        //按屏幕宽度和列数计算条目宽度
        ShapeConstraintLayout con = holder.getView(R.id.container);
        ViewGroup.LayoutParams params = con.getLayoutParams();
        // Four columns leave five gaps: (ScreenUtils.getScreenWidth() - 5 * ConvertUtils.dp2px(15)) / 4, truncated by integer
        // division.
        params.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15) * (spanCount + 1)) / spanCount;
        con.setLayoutParams(params);
        ImageView ivPhoto = holder.getView(R.id.imgPhoto);
        ShapeView ivBg = holder.getView(R.id.svTempBg);
        ivBg.setSelected(item.isSelected());
        // Both visibility checks also test the task id, because they run before the add-tile
        // return and must hide these views on the add tile.
        holder.setVisible(R.id.ivMore, !StringUtils.isEmpty(item.getTaskId()) && item.isDone());
        holder.setVisible(R.id.ivMakeLabel, !StringUtils.isEmpty(item.getTaskId()) && item.isPending());

        // Items where StringUtils.isEmpty(taskId) holds act as the add tile and skip the status label and
        // title.
        if (StringUtils.isEmpty(item.getTaskId())) {
            holder.setText(R.id.tvCustomizeName,R.string.cover_title);
            GlideUtils.loadResourceImage(getContext(), R.drawable.ic_customize_song_add, ivPhoto,14);
            return;
        }
        ShapeTextView label = holder.getView(R.id.ivMakeLabel);
        // Only DOING, FAILED and ILLEGAL restyle the label; any other status keeps the text and
        // colors the view already has.
        if (item.resolveStatus() == TaskStatus.DOING.getType()) {
            // Label text, fill color and text color are passed as ARGB hex strings for
            // Color.parseColor.
            applyLabelStyle(label, "生成中", "#FFFFFFFF", "#FF222222");
        } else if (item.resolveStatus() == TaskStatus.FAILED.getType()) {
            applyLabelStyle(label, "生成失败", "#FFFF5454", "#FFFFFFFF");
        } else if (item.resolveStatus() == TaskStatus.ILLEGAL.getType()) {
            applyLabelStyle(label, "违规", "#FFFFA500", "#FFFFFFFF");
        }

        holder.setText(R.id.tvCustomizeName, item.getTitle());
        GlideUtils.loadCornerImage(getContext(), item.getIcon(), ivPhoto,14);
    }

    /**
     * Sets the label text, fill color and text color. Color.parseColor throws
     * IllegalArgumentException on an unparseable string.
     */
    public final void applyLabelStyle(ShapeTextView label, String text, String solidColor, String textColor) {
        label.setText(text);
        com.hjq.shape.builder.ShapeDrawableBuilder drawable = label.getShapeDrawableBuilder();
        drawable.setSolidColor(Color.parseColor(solidColor));
        // Any gradient colors are cleared so the background uses the solid fill set above.
        drawable.clearSolidGradientColors();
        // intoBackground applies the builder's changes to the label; without it the new fill does
        // not show.
        drawable.intoBackground();
        com.hjq.shape.builder.TextColorBuilder textColorBuilder = label.getTextColorBuilder();
        textColorBuilder.setTextColor(Color.parseColor(textColor));
        // Likewise, the text color builder only takes effect once intoTextColor is called.
        textColorBuilder.intoTextColor();
    }
}
