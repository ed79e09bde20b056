/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView, not served): ShapeRecyclerView. See the class comment.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ShapeView's {@code ShapeRecyclerView} (com.github.getActivity:ShapeView, not served): a plain
 * {@link RecyclerView} that the layouts can name.
 */
public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context) {
        super(context);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
