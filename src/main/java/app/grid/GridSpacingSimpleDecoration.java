package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;

/**
 * Horizontal-only variant of the edged split: top and bottom are never set here.
 */
public class GridSpacingSimpleDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingSimpleDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, @n0_2 View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.r0(view);
        int column = position % spanCount;
        // 设置左右边距
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
    }
}
