/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif, native decoder that cannot load here): GifImageView. See the class comment.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for android-gif-drawable's {@code GifImageView} (pl.droidsonroids.gif, native decoder): a plain
 * {@link AppCompatImageView}; the code gives it {@link GifDrawable}s to show.
 */
public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
