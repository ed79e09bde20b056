/*
 * Declares the data-binding contract for the fragment_cover_song layout: typed references to its
 * many views plus three observable variables for a song name, a favorite flag and an artist.
 * Unlike the view-binding classes here, it extends ViewDataBinding and is abstract. Its inflate
 * and bind methods hand the work to ViewDataBinding and return a concrete subclass that implements
 * the setters. The setters are the way to supply the variables; the getters only read back the
 * fields. Every inflate and bind overload resolves to a variant that takes a binding component,
 * using DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;
import com.sysaza.yinyuepai.view.XCollapsingToolbarLayout;

import androidx.annotation.Nullable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract, so instances come only from ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * which pick the implementation for R.layout.fragment_cover_song.
 */
public abstract class FragmentCoverSongBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, after the superclass has
     * been set up.
     */
    @androidx.annotation.NonNull
    public final AppBarLayout appBarLayout;

    @androidx.annotation.NonNull
    public final CheckBox checkBox;

    @androidx.annotation.NonNull
    public final CheckBox checkBox2;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;

    @androidx.annotation.NonNull
    public final SeekBar seekBar;

    @androidx.annotation.NonNull
    public final XCollapsingToolbarLayout collapsingToolbarLayout;

    @androidx.annotation.NonNull
    public final EditText editText;

    @androidx.annotation.NonNull
    public final GifImageView gifImageView;

    @androidx.annotation.NonNull
    public final Group group;

    @androidx.annotation.NonNull
    public final Group group2;

    @androidx.annotation.NonNull
    public final ImageView playButton;

    @androidx.annotation.NonNull
    public final ImageView moreButton;

    @androidx.annotation.NonNull
    public final ImageView backButton;

    @androidx.annotation.NonNull
    public final ImageView shareIcon;

    @androidx.annotation.NonNull
    public final ImageView likeIcon;

    @androidx.annotation.NonNull
    public final ImageView downloadIcon;

    @androidx.annotation.NonNull
    public final ImageView addIcon;

    @androidx.annotation.NonNull
    public final ImageView coverIcon;

    @androidx.annotation.NonNull
    public final CircleImageView cover;

    @androidx.annotation.NonNull
    public final ImageView dotIcon;

    @androidx.annotation.NonNull
    public final ShapeRecyclerView songList;

    @androidx.annotation.NonNull
    public final RecyclerView commentList;

    @androidx.annotation.NonNull
    public final ShapeRecyclerView playlistList;

    @androidx.annotation.NonNull
    public final RecyclerView recommendList;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout headerLayout;

    @androidx.annotation.NonNull
    public final ShapeConstraintLayout bottomLayout;

    @androidx.annotation.NonNull
    public final SeekBar progressBar;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final ShapeView divider;

    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeTextView followButton;

    @androidx.annotation.NonNull
    public final ImageView arrowIcon;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView descText;

    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;

    @androidx.annotation.NonNull
    public final TextView likeCount;

    @androidx.annotation.NonNull
    public final TextView commentCount;

    @androidx.annotation.NonNull
    public final ShapeTextView shareButton;

    @androidx.annotation.NonNull
    public final ImageView menuIcon;

    @androidx.annotation.NonNull
    public final TextView emptyText;

    /**
     * The three Bindable fields are not final and start as null, so each getter below returns null
     * until its field is assigned.
     */
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<String> songName;
    /**
     * Holds a Boolean rather than a boolean, so get() on it can yield null as well as true or
     * false.
     */
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<Boolean> favorite;
    @androidx.databinding.Bindable
    public androidx.databinding.ObservableField<String> songArtist;

    /**
     * The first three arguments go straight to ViewDataBinding; _localFieldCount tells it how many
     * observable values it must track for this layout. The rest are the views, stored in the same
     * order they are listed.
     */
    public FragmentCoverSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppBarLayout appBarLayout, CheckBox checkBox,
                                    CheckBox checkBox2, CoordinatorLayout coordinatorLayout,
                                    SeekBar seekBar,
                                    XCollapsingToolbarLayout collapsingToolbarLayout,
                                    EditText editText, GifImageView gifImageView, Group group,
                                    Group group2, ImageView playButton, ImageView moreButton,
                                    ImageView backButton, ImageView shareIcon,
                                    ImageView likeIcon, ImageView downloadIcon,
                                    ImageView addIcon, ImageView coverIcon, CircleImageView cover,
                                    ImageView dotIcon, ShapeRecyclerView songList,
                                    RecyclerView commentList, ShapeRecyclerView playlistList,
                                    RecyclerView recommendList,
                                    ShapeConstraintLayout headerLayout,
                                    ShapeConstraintLayout bottomLayout, SeekBar progressBar,
                                    SmartRefreshLayout refreshLayout, ShapeView divider,
                                    ImageView closeIcon, TextView titleText,
                                    TextView subtitleText, ShapeTextView followButton,
                                    ImageView arrowIcon, TextView countText, TextView nameText,
                                    TextView timeText, TextView descText,
                                    ShapeTextView actionButton, TextView likeCount,
                                    TextView commentCount, ShapeTextView shareButton,
                                    ImageView menuIcon, TextView emptyText) {
        // Java requires super to run first, so the base binding exists before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.coordinatorLayout = coordinatorLayout;
        this.seekBar = seekBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.editText = editText;
        this.gifImageView = gifImageView;
        this.group = group;
        this.group2 = group2;
        this.playButton = playButton;
        this.moreButton = moreButton;
        this.backButton = backButton;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.downloadIcon = downloadIcon;
        this.addIcon = addIcon;
        this.coverIcon = coverIcon;
        this.cover = cover;
        this.dotIcon = dotIcon;
        this.songList = songList;
        this.commentList = commentList;
        this.playlistList = playlistList;
        this.recommendList = recommendList;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.followButton = followButton;
        this.arrowIcon = arrowIcon;
        this.countText = countText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.descText = descText;
        this.actionButton = actionButton;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareButton = shareButton;
        this.menuIcon = menuIcon;
        this.emptyText = emptyText;
    }

    @androidx.annotation.NonNull
    public static FragmentCoverSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component held by
        // DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentCoverSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it, honouring attachToParent directly
        // instead of adding the view afterwards as the ViewBinding classes here do.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cover_song, parent, attachToParent, component);
    }

    @androidx.annotation.NonNull
    public static FragmentCoverSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Same as the deprecated four-argument form, with the default component filled in.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentCoverSongBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root has no parent here, so it gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cover_song, null, false, component);
    }

    public static FragmentCoverSongBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a tree that was already inflated from fragment_cover_song, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCoverSongBinding bind(@androidx.annotation.NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can choose the matching implementation for this
        // view.
        return ViewDataBinding.bind(component, view, R.layout.fragment_cover_song);
    }

    /**
     * The three setters are abstract; the subclass returned by inflate or bind supplies them, and
     * each accepts null per its annotation.
     */
    public abstract void setSongName(@Nullable ObservableField<String> songName);

    public abstract void setFavorite(@Nullable ObservableField<Boolean> favorite);

    public abstract void setSongArtist(@Nullable ObservableField<String> songArtist);

    @Nullable
    public ObservableField<String> getSongName() {
        return songName;
    }

    @Nullable
    public ObservableField<Boolean> getFavorite() {
        return favorite;
    }

    @Nullable
    public ObservableField<String> getSongArtist() {
        return songArtist;
    }
}
