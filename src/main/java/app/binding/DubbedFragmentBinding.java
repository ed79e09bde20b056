/*
 * Declares the data-binding holder for the dubbing fragment layout: a ViewDataBinding subclass
 * that exposes the layout's child views as final fields, plus two bindable variables, a Boolean
 * enabled state and a String title. Instances come only from the inflate and bind factories, which
 * pass R.layout.dubbed_fragment to the ViewDataBinding runtime and cast what it returns. Reading
 * the two variables goes through plain getters here, while setting them is left to the abstract
 * setters that a concrete subclass must implement.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;
import com.sysaza.yinyuepai.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class DubbedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final XCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ShapeEditText editText;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final GifImageView gifImage;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView image0;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView teachButton;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ShapeRecyclerView shapeList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final ShapeConstraintLayout topLayout;

    @NonNull
    public final ShapeConstraintLayout bottomLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ShapeView divider;

    @NonNull
    public final ImageView makeButton;

    @NonNull
    public final ShapeTextView shapeText0;

    @NonNull
    public final TextView text0;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ShapeTextView urlIssue;

    @NonNull
    public final ImageView voiceChangeButton;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final TextView text3;

    @NonNull
    public final ShapeCheckBox checkBoxShape;

    @NonNull
    public final TextView text4;

    @NonNull
    public final ShapeTextView searchButton;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final ShapeTextView shapeText3;

    @NonNull
    public final ImageView extractTextButton;

    @NonNull
    public final TextView text7;

    @NonNull
    public final ImageView workshopButton;

    @Bindable
    public ObservableField<Boolean> enabledState;

    /**
     * Same pattern as enabledState, but holds the title text; null until assigned.
     */
    @Bindable
    public ObservableField<String> titleText;

    /**
     * Arguments are matched by position, not by name, and several are stored under different field
     * names. For example image5 becomes teachButton, image7 makeButton, text1 backButton,
     * shapeText1 urlIssue and image11 workshopButton. Adding or reordering a view therefore means
     * editing both the parameter list and the matching assignment.
     */
    public DubbedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppBarLayout appBar, CheckBox checkBox, CoordinatorLayout coordinator, SeekBar seekBar,
                                    XCollapsingToolbarLayout collapsingToolbar, ShapeEditText editText, EditText textInput,
                                    GifImageView gifImage, Group group, ImageView firstImage, ImageView image0, ImageView image1,
                                    ImageView image2, ImageView image3, ImageView image4, ImageView image5, CircleImageView avatarImage,
                                    ImageView image6, RecyclerView listView, ShapeRecyclerView shapeList, RecyclerView secondList,
                                    ShapeConstraintLayout topLayout, ShapeConstraintLayout bottomLayout,
                                    SmartRefreshLayout refreshLayout, ShapeView divider, ImageView image7,
                                    ShapeTextView shapeText0, TextView text0, TextView text1, ShapeTextView shapeText1, ImageView image8,
                                    TextView text2, ImageView image9, TextView text3, ShapeCheckBox checkBoxShape, TextView text4,
                                    ShapeTextView shapeText2, TextView text5, TextView text6, ShapeTextView shapeText3, ImageView image10,
                                    TextView text7, ImageView image11) {
        // Java requires the base constructor to run first. The binding component, root view and
        // local field count go to ViewDataBinding unchanged, before any child field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.checkBox = checkBox;
        this.coordinator = coordinator;
        this.seekBar = seekBar;
        this.collapsingToolbar = collapsingToolbar;
        this.editText = editText;
        this.textInput = textInput;
        this.gifImage = gifImage;
        this.group = group;
        this.firstImage = firstImage;
        this.image0 = image0;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        // This is the first renamed assignment, where parameter image5 is kept as teachButton.
        // Pointing a field at the wrong parameter still compiles when the types match, but the
        // field then refers to the wrong view.
        this.teachButton = image5;
        this.avatarImage = avatarImage;
        this.image6 = image6;
        this.listView = listView;
        this.shapeList = shapeList;
        this.secondList = secondList;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        // Parameter image7 is stored as makeButton; the parameters from here to the end follow the
        // same position-based renaming.
        this.makeButton = image7;
        this.shapeText0 = shapeText0;
        this.text0 = text0;
        this.backButton = text1;
        this.urlIssue = shapeText1;
        this.voiceChangeButton = image8;
        this.clearButton = text2;
        this.image9 = image9;
        this.text3 = text3;
        this.checkBoxShape = checkBoxShape;
        this.text4 = text4;
        this.searchButton = shapeText2;
        this.text5 = text5;
        this.text6 = text6;
        this.shapeText3 = shapeText3;
        this.extractTextButton = image10;
        this.text7 = text7;
        this.workshopButton = image11;
    }

    /**
     * Abstract: storing the value and any change notification are up to the subclass, so this
     * class never writes enabledState itself.
     */
    public abstract void setEnabledState(@Nullable ObservableField<Boolean> enabledState);

    /**
     * Returns the field as it stands, which is null if setTitleText has not assigned it.
     */
    @Nullable
    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(@Nullable ObservableField<String> titleText);

    /**
     * Returns the field as it stands, which is null if setEnabledState has not assigned it.
     */
    @Nullable
    public ObservableField<Boolean> getEnabledState() {
        return enabledState;
    }

    /**
     * Uses the default binding component and no parent. The call is equivalent to the two-argument
     * overload given DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static DubbedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubbedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, keeping the caller's
        // root and attachToRoot choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DubbedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dubbed_fragment and returns the binding the runtime
        // maps to that layout. The cast succeeds only when that mapping produces a
        // DubbedFragmentBinding subclass.
        return (DubbedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dubbed_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DubbedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, so the caller
        // must add the returned root view to a parent itself.
        return (DubbedFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dubbed_fragment, null, false, component);
    }

    public static DubbedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DubbedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the runtime for the binding of view under R.layout.dubbed_fragment. The cast
        // assumes the view was inflated from that layout.
        return (DubbedFragmentBinding)ViewDataBinding.bind(component, view, R.layout.dubbed_fragment);
    }
}
