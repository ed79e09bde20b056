/*
 * Shows each purchase-notice string as one plain TextView row. The row view is built in code
 * rather than inflated from a layout, and convert only sets the text on the recycled view.
 */
package adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import base.BaseItemAdapter;

/**
 * 购买须知列表：每条须知（已带序号）一行文字
 */
public class AgreementAdapter extends BaseItemAdapter<String, BaseViewHolder> {

    public AgreementAdapter() {
        // 条目视图由 onCreateDefViewHolder 直接创建，不用布局文件
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // RecyclerView.LayoutParams is used because the TextView is added straight to the
        // RecyclerView. The MATCH_PARENT width lets long notices wrap across the full row.
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#999999"));
        // Adds 3dp of extra space between wrapped lines, with the multiplier kept at 1.0. The 3dp
        // top and bottom padding separates one notice from the next.
        textView.setLineSpacing(SizeUtils.dp2px(3), 1.0f);
        textView.setPadding(0, SizeUtils.dp2px(3), 0, SizeUtils.dp2px(3));
        return createBaseViewHolder(textView);
    }

    /**
     * The holder's itemView is the bare TextView created in onCreateDefViewHolder, so this cast
     * holds only while that method keeps returning a TextView.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText(item);
    }
}
