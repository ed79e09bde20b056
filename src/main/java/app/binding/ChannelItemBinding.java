/*
 * Holds typed references to the views of the item_channel layout: a ConstraintLayout root and one
 * ShapeTextView. Either inflate overload creates the view tree and hands it to bind, which looks
 * up the child by id and builds the holder. bind can also wrap a tree that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_channel.xml}
 */
public final class ChannelItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView channelName;

    public ChannelItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeTextView channelName) {
        this.rootLayout = rootLayout;
        this.channelName = channelName;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the parent only supplies layout params. When
        // attachToParent is true the root is added by hand, so parent must then be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvChannelName;
            // The cast throws ClassCastException if tvChannelName belongs to some other view type.
            ShapeTextView channelName = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tvChannelName);
            if (channelName == null) {
                break missingId;
            }

            return new ChannelItemBinding((ConstraintLayout) rootView, channelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
