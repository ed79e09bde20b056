/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif, native decoder that cannot load here): GifTextView. See the class comment.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for android-gif-drawable's {@code GifTextView} (pl.droidsonroids.gif, native decoder): a plain
 * {@link AppCompatTextView}; the code gives it {@link GifDrawable}s to show.
 */
public class GifTextView extends AppCompatTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
