/*
 * Binds activity_workshop: a ConstraintLayout root holding three ImageViews, two RecyclerViews,
 * four TextViews and a Toolbar. inflate builds the tree and delegates to bind. bind resolves the
 * ten children in a fixed order and throws on the first one missing. Constructor parameter names
 * differ from the field names, so the constructor is where each looked-up view is matched to its
 * public field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

public final class WorkshopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view with id imageView37.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Receives the constructor's backImage argument, the view with id ivBack.
     */
    @NonNull
    public final ImageView back;

    /**
     * Receives floatTeachImage, the view with id ivFloatTeach.
     */
    @NonNull
    public final ImageView floatTeach;

    /**
     * rvTemplates holds rcv_workshop_temp and rvTypes holds rcv_workshop_type. Both are
     * RecyclerView, so swapping the two constructor arguments would compile and silently cross
     * them.
     */
    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final RecyclerView rvTypes;

    /**
     * Holds the view with id textView72.
     */
    @NonNull
    public final TextView label;

    /**
     * Despite its name, this field is the androidx Toolbar with id toolbar; the TextView under
     * tvTitle is titleText.
     */
    @NonNull
    public final Toolbar titleBar;

    /**
     * Receives favoriteText, the view with id tvFavorite.
     */
    @NonNull
    public final TextView favorite;

    /**
     * Holds the view with id tvStartFloat.
     */
    @NonNull
    public final TextView startFloatText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional, and several share a type (ImageView, RecyclerView, TextView).
     * Reordering arguments of the same type compiles but binds views to the wrong fields.
     */
    public WorkshopBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull ImageView backImage, @NonNull ImageView floatTeachImage,
            @NonNull RecyclerView tempRecyclerView, @NonNull RecyclerView typeRecyclerView,
            @NonNull TextView label, @NonNull Toolbar toolbar, @NonNull TextView favoriteText,
            @NonNull TextView startFloatText, @NonNull TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.back = backImage;
        this.floatTeach = floatTeachImage;
        this.rvTemplates = tempRecyclerView;
        this.rvTypes = typeRecyclerView;
        this.label = label;
        this.titleBar = toolbar;
        this.favorite = favoriteText;
        this.startFloatText = startFloatText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WorkshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the view is added to it by
        // hand on the next line.
        final View view = inflater.inflate(R.layout.activity_workshop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WorkshopBinding bind(@NonNull View view) {
        // Ten lookups run in order: imageView37, ivBack, ivFloatTeach, rcv_workshop_temp,
        // rcv_workshop_type, textView72, toolbar, tvFavorite, tvStartFloat, tvTitle. If toolbar is
        // missing, six lookups succeed, id holds R.id.toolbar, and the last three are never
        // searched.
        int id;
        id = R.id.imageView37;
        final ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivBack;
            final ImageView backImage = ViewBindings.findChildViewById(view, id);
            if (backImage != null) {
                id = R.id.ivFloatTeach;
                final ImageView floatTeachImage = ViewBindings.findChildViewById(view, id);
                if (floatTeachImage != null) {
                    id = R.id.rcv_workshop_temp;
                    final RecyclerView tempRecyclerView = ViewBindings.findChildViewById(view, id);
                    if (tempRecyclerView != null) {
                        id = R.id.rcv_workshop_type;
                        final RecyclerView typeRecyclerView = ViewBindings.findChildViewById(view, id);
                        if (typeRecyclerView != null) {
                            id = R.id.textView72;
                            final TextView label = ViewBindings.findChildViewById(view, id);
                            if (label != null) {
                                id = R.id.toolbar;
                                final Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.tvFavorite;
                                    final TextView favoriteText = ViewBindings.findChildViewById(view, id);
                                    if (favoriteText != null) {
                                        id = R.id.tvStartFloat;
                                        final TextView startFloatText = ViewBindings.findChildViewById(view, id);
                                        if (startFloatText != null) {
                                            id = R.id.tvTitle;
                                            final TextView titleText = ViewBindings.findChildViewById(view, id);
                                            if (titleText != null) {
                                                // The root cast throws ClassCastException if the
                                                // view is not a ConstraintLayout, even after all ten
                                                // children resolved.
                                                return new WorkshopBinding((ConstraintLayout) view, imageView,
                                                        backImage, floatTeachImage, tempRecyclerView,
                                                        typeRecyclerView, label, toolbar,
                                                        favoriteText, startFloatText, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id in lookup order reaches the message, so fixing it may reveal
        // another missing view on the next run.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
