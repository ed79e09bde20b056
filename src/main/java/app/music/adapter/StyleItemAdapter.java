/*
 * Shows song-style tags as rounded chips built entirely in code, with no layout file. Selection
 * lives in each SongStyleBean. convert maps it onto the view's selected state, which switches both
 * the text color and the background through state lists.
 */
package app.music.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysaza.yinyuepai.http.api.song.SongStyleBean;

import base.BaseItemAdapter;

/**
 * 一类歌曲风格下的风格标签，选中的标签高亮（可多选，选中状态保存在 SongStyleBean 里）
 */
public class StyleItemAdapter extends BaseItemAdapter<SongStyleBean, BaseViewHolder> {

    public StyleItemAdapter() {
        // 条目视图由 onCreateDefViewHolder 直接创建，不用布局文件
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8dp right and bottom margins space the chips apart without adding a gap before the
        // first one.
        params.setMargins(0, 0, SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(5), SizeUtils.dp2px(12), SizeUtils.dp2px(5));
        // State lists use the first matching entry. The selected entry must therefore come before
        // the empty catch-all, or every chip would take the default color.
        textView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#666666")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(Color.parseColor("#7B5CFF")));
        // An empty state set matches any state, so this is the unselected fallback.
        background.addState(new int[]{}, roundRect(Color.parseColor("#F2F2F2")));
        textView.setBackground(background);
        return createBaseViewHolder(textView);
    }

    /**
     * Each call makes a new drawable, so each state of each chip has its own instance with a 14dp
     * corner radius.
     */
    private static GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(SizeUtils.dp2px(14));
        return drawable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SongStyleBean item) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getTitle());
        // Selection is set on every bind, so a recycled chip never carries over another item's
        // state.
        textView.setSelected(item.getSelected());
    }
}
