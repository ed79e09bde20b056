/*
 * Sets per-item offsets so gaps appear only between items, never at the list edges. getItemOffsets
 * gets the item's adapter position. For grid and staggered layouts it works out a column and a
 * first-row flag and passes them to setGridOffsets. Linear and other layouts get one leading gap
 * on every item except the first. In grids, each column's left and right insets add up to the same
 * total, so all columns stay the same width.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表条目间距：条目之间留出水平间距和竖直间距（像素），列表四周不留。
 * <p>
 * 线性列表只在滚动方向上留间距（横向列表用水平间距，纵向列表用竖直间距）；网格列表列与列之间
 * 用水平间距（均分到每一列，列宽保持一致），行与行之间用竖直间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** 水平间距（像素） */
    private final int horizontalSpace;
    /** 竖直间距（像素） */
    private final int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // The span index is the position across the span direction, and the group index counts
            // lines of spans; only whether the group index is greater than 0 is used.
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            setGridOffsets(outRect, grid.getOrientation(), spanCount, column, row);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggered.getSpanCount();
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // 瀑布流没有行号，第一屏的每一列（position < spanCount）看作第一行
            int row = position < spanCount ? 0 : 1;
            setGridOffsets(outRect, staggered.getOrientation(), spanCount, column, row);
        } else {
            // Layout managers that are not LinearLayoutManager are treated as vertical lists.
            boolean horizontal = layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
            if (position == 0) {
                return;
            }
            // 除第一个条目外，每个条目与前一个条目之间留出间距
            if (horizontal) {
                outRect.left = horizontalSpace;
            } else {
                outRect.top = verticalSpace;
            }
        }
    }

    private void setGridOffsets(Rect outRect, int orientation, int spanCount, int column, int row) {
        if (orientation == RecyclerView.VERTICAL) {
            // Example: horizontalSpace 30 and 3 columns give left/right insets of 0/20, 10/10 and
            // 20/0, so every gap is 30 and every column loses 20. Integer division can leave a
            // one-pixel remainder.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            // Only the first row has no top gap; every later row gets the full vertical gap above
            // it.
            if (row > 0) {
                outRect.top = verticalSpace;
            }
        } else {
            // Horizontal grids mirror the vertical case: spans stack vertically and split
            // verticalSpace into top and bottom, and each later line gets a leading left gap.
            outRect.top = column * verticalSpace / spanCount;
            outRect.bottom = verticalSpace - (column + 1) * verticalSpace / spanCount;
            if (row > 0) {
                outRect.left = horizontalSpace;
            }
        }
    }
}
