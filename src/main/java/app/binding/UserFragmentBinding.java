/*
 * Binds the user_fragment layout and exposes thirteen of its child views plus the root as public
 * final fields. bind resolves each id in a fixed order under the root and stops at the first
 * lookup that returns null, throwing a NullPointerException carrying that id's resource name. Only
 * a full set of views reaches the constructor, which stores several of them under new names.
 * inflate inflates the layout unattached, optionally adds it to a parent, and ends in bind, so
 * getRoot returns the same root the lookups ran against.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

/**
 * View Binding
 */
public final class UserFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * avatar holds the CircleImageView found under ivUserAvatar; userCrown and vipBg hold
     * iv_user_crown and ivUserVipBg.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView userCrown;

    @NonNull
    public final ImageView vipBg;

    /**
     * userFuncList is the ShapeRecyclerView found under rcv_user_func.
     */
    @NonNull
    public final ShapeRecyclerView userFuncList;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout;

    @NonNull
    public final ShapeView shapeView;

    /**
     * Typed as the AndroidX appcompat Toolbar, so bind's lookup of the toolbar id expects that
     * class.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * nickName and userId are the TextViews found under tvNickName and tvUserId.
     */
    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView userId;

    /**
     * userToVip and vipMainTitle are ImageViews even though their ids begin with tv. Of the three,
     * only vipSubTitle is a TextView.
     */
    @NonNull
    public final ImageView userToVip;

    @NonNull
    public final ImageView vipMainTitle;

    @NonNull
    public final TextView vipSubTitle;

    /**
     * Parameters carry the id-based names and are stored under shorter field names, such as
     * ivUserAvatar into avatar and rcvUserFunc into userFuncList. bind passes them in this exact
     * order.
     */
    public UserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                               @NonNull CircleImageView ivUserAvatar, @NonNull ImageView ivUserCrown, @NonNull ImageView ivUserVipBg,
                               @NonNull ShapeRecyclerView rcvUserFunc, @NonNull ShapeConstraintLayout shapeConstraintLayout,
                               @NonNull ShapeView shapeView, @NonNull Toolbar toolbar, @NonNull TextView tvNickName,
                               @NonNull TextView tvUserId, @NonNull ImageView tvUserToVip,
                               @NonNull ImageView tvVipMainTitle, @NonNull TextView tvVipSubTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.avatar = ivUserAvatar;
        this.userCrown = ivUserCrown;
        this.vipBg = ivUserVipBg;
        this.userFuncList = rcvUserFunc;
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.shapeView = shapeView;
        this.toolbar = toolbar;
        this.nickName = tvNickName;
        this.userId = tvUserId;
        this.userToVip = tvUserToVip;
        this.vipMainTitle = tvVipMainTitle;
        this.vipSubTitle = tvVipSubTitle;
    }

    @NonNull
    public static UserFragmentBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Lookups run from imageView to tvVipSubTitle. If toolbar is the only absent view, the
        // first seven lookups succeed and the exception names toolbar.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_user_crown;
            ImageView ivUserCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCrown == null) {
                break missingId;
            }

            id = R.id.ivUserVipBg;
            ImageView ivUserVipBg = ViewBindings.findChildViewById(rootView, id);
            if (ivUserVipBg == null) {
                break missingId;
            }

            id = R.id.rcv_user_func;
            ShapeRecyclerView rcvUserFunc = ViewBindings.findChildViewById(rootView, id);
            if (rcvUserFunc == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout;
            ShapeConstraintLayout shapeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeConstraintLayout == null) {
                break missingId;
            }

            id = R.id.shapeView;
            ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvUserToVip;
            ImageView tvUserToVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUserToVip == null) {
                break missingId;
            }

            id = R.id.tvVipMainTitle;
            ImageView tvVipMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipMainTitle == null) {
                break missingId;
            }

            id = R.id.tvVipSubTitle;
            TextView tvVipSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipSubTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new UserFragmentBinding((ConstraintLayout) rootView, imageView, ivUserAvatar,
                    ivUserCrown, ivUserVipBg, rcvUserFunc, shapeConstraintLayout, shapeView, toolbar,
                    tvNickName, tvUserId, tvUserToVip, tvVipMainTitle, tvVipSubTitle);
        }
        // Resolving the id through rootView's resources gives the package-qualified id name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach stays false so inflate returns the layout root for bind; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.user_fragment, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
