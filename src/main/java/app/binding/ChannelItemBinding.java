package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * ViewBinding for {@code item_channel.xml}
 */
public final class ChannelItemBinding implements c_2 {
    @n0_2
    public final ConstraintLayout rootLayout;

    @n0_2
    public final ShapeTextView channelName;

    public ChannelItemBinding(@n0_2 ConstraintLayout rootLayout,
            @n0_2 ShapeTextView channelName) {
        this.rootLayout = rootLayout;
        this.channelName = channelName;
    }

    @n0_2
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootLayout;
    }

    @n0_2
    public static ChannelItemBinding inflate(@n0_2 LayoutInflater inflater) {
        // With a null parent, the inflater ignores the root's layout_ attributes. The
        // three-argument overload keeps them.
        return inflate(inflater, null, false);
    }

    @n0_2
    public static ChannelItemBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below, not by the inflater. Passing true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static ChannelItemBinding bind(@n0_2 View rootView) {
        // Tracks the id being looked up so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvChannelName;
            ShapeTextView channelName = (ShapeTextView) d_2.a(rootView, R.id.tvChannelName);
            if (channelName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if item_channel's root is not a ConstraintLayout.
            return new ChannelItemBinding((ConstraintLayout) rootView, channelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
