/*
 * Holds typed references to the views with ids in the fragment_customize layout that this class
 * requires, so a screen can reach its app bar, collapsing toolbar, refresh layout, lists, input
 * field, speed controls and labels without repeated lookups. Control runs from either inflate
 * overload, which builds R.layout.fragment_customize, into bind, which looks up each required id
 * under the root and only then calls the constructor. If any id is missing, bind throws a
 * NullPointerException naming it, so a binding that is returned has every field set. The fields
 * are final and are assigned once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;
import com.sysaza.yinyuepai.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold nothing but view references; the fields are public and final, so callers read
 * views directly, for example binding.speedSeekBar, and cannot swap them after bind.
 */
public final class CustomizeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeEditText inputEditText;

  @NonNull
  public final ImageView compositionImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView voiceImage;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to all the
   * views it references in the layout.
   */
  @NonNull
  public final Group speedGroup;

  @NonNull
  public final XCollapsingToolbarLayout homeToolbarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView topLabelImage;

  @NonNull
  public final ShapeRecyclerView customizeList;

  @NonNull
  public final TextView goldNumText;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final ImageView customizeTitleImage;

  @NonNull
  public final TextView customizeMakeTipText;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final ImageView toGetGoldImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeView tempBackground;

  @NonNull
  public final ShapeTextView textView2;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ShapeTextView bottomTipsText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView inputCountText;

  @NonNull
  public final TextView maskText;

  @NonNull
  public final ShapeTextView speedProgressText;

  @NonNull
  public final ShapeTextView tmpManageText;

  @NonNull
  public final TextView voiceNameText;

  /**
   * Found under the id csb_change_speed, so searching the layout by this field name will not find
   * it.
   */
  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Arguments are positional and many share a type, nine TextView, six ImageView and four
   * ShapeTextView parameters, so two swapped arguments still compile; the parameter order also
   * differs from the field order above, and bind passes values in this constructor's order.
   */
  public CustomizeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SeekBar speedSeekBar, @NonNull XCollapsingToolbarLayout homeToolbarLayout,
      @NonNull ShapeEditText inputEditText, @NonNull GifImageView gifImageView,
      @NonNull Group speedGroup, @NonNull ImageView imageView, @NonNull ImageView imageView9,
      @NonNull ImageView topLabelImage, @NonNull CircleImageView voiceImage,
      @NonNull ShapeRecyclerView customizeList, @NonNull RecyclerView emojiList,
      @NonNull ShapeConstraintLayout bottomLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeView tempBackground, @NonNull ShapeTextView textView2,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView backText,
      @NonNull ShapeTextView bottomTipsText, @NonNull TextView clearText,
      @NonNull ImageView compositionImage, @NonNull TextView customizeMakeTipText,
      @NonNull ImageView customizeTitleImage, @NonNull TextView goldNumText,
      @NonNull TextView inputCountText, @NonNull TextView maskText,
      @NonNull ShapeTextView speedProgressText, @NonNull ShapeTextView tmpManageText,
      @NonNull ImageView toGetGoldImage, @NonNull TextView voiceNameText) {
    // Only stores references; @NonNull is not checked at run time, so the non-null guarantee rests
    // on callers such as bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.speedSeekBar = speedSeekBar;
    this.homeToolbarLayout = homeToolbarLayout;
    this.inputEditText = inputEditText;
    this.gifImageView = gifImageView;
    this.speedGroup = speedGroup;
    this.imageView = imageView;
    this.imageView9 = imageView9;
    this.topLabelImage = topLabelImage;
    this.voiceImage = voiceImage;
    this.customizeList = customizeList;
    this.emojiList = emojiList;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.tempBackground = tempBackground;
    this.textView2 = textView2;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.backText = backText;
    this.bottomTipsText = bottomTipsText;
    this.clearText = clearText;
    this.compositionImage = compositionImage;
    this.customizeMakeTipText = customizeMakeTipText;
    this.customizeTitleImage = customizeTitleImage;
    this.goldNumText = goldNumText;
    this.inputCountText = inputCountText;
    this.maskText = maskText;
    this.speedProgressText = speedProgressText;
    this.tmpManageText = tmpManageText;
    this.toGetGoldImage = toGetGoldImage;
    this.voiceNameText = voiceNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View to satisfy ViewBinding, so code that only knows the
    // interface can still get the root.
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, typed as ConstraintLayout so callers can use its layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static CustomizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because with true LayoutInflater returns
    // the parent instead of the layout's own root, and bind would then search and cast the wrong
    // view; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the root reference while giving the same attached
      // result.
      parent.addView(root);
    }
    // A layout missing any required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and only the first missing id is reported; for example, if
   * app_bar_layout and coordinator_layout are found but csb_change_speed is not, the break leaves
   * id at R.id.csb_change_speed and the later ids are never looked up.
   */
  @NonNull
  public static CustomizeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.app_bar_layout;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches; its generic return takes the variable's type, so a view of another
      // class under this id fails with ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.csb_change_speed;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout homeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarLayout == null) {
        break missingId;
      }

      id = R.id.etInputText;
      ShapeEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      // The Group is required like any other view, so a layout without it makes bind fail even
      // though it shows nothing on screen.
      id = R.id.groupSpeed;
      Group speedGroup = ViewBindings.findChildViewById(rootView, id);
      if (speedGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_custom_top_label;
      ImageView topLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (topLabelImage == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      CircleImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.rcv_customize_list;
      ShapeRecyclerView customizeList = ViewBindings.findChildViewById(rootView, id);
      if (customizeList == null) {
        break missingId;
      }

      id = R.id.rcvEmo;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.sclBottomView;
      ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView tempBackground = ViewBindings.findChildViewById(rootView, id);
      if (tempBackground == null) {
        break missingId;
      }

      id = R.id.textView2;
      ShapeTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      ShapeTextView bottomTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsText == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      // Held as an ImageView although its id, tvComposition, starts with tv; find it in the layout
      // by id rather than by field name.
      id = R.id.tvComposition;
      ImageView compositionImage = ViewBindings.findChildViewById(rootView, id);
      if (compositionImage == null) {
        break missingId;
      }

      id = R.id.tvCustomizeMakeTip;
      TextView customizeMakeTipText = ViewBindings.findChildViewById(rootView, id);
      if (customizeMakeTipText == null) {
        break missingId;
      }

      // Also an ImageView under a tv id, tvCustomizeTitle, so the type comes from the layout and
      // not from the id prefix.
      id = R.id.tvCustomizeTitle;
      ImageView customizeTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (customizeTitleImage == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView goldNumText = ViewBindings.findChildViewById(rootView, id);
      if (goldNumText == null) {
        break missingId;
      }

      id = R.id.tvInputContentCount;
      TextView inputCountText = ViewBindings.findChildViewById(rootView, id);
      if (inputCountText == null) {
        break missingId;
      }

      id = R.id.tvMaskText;
      TextView maskText = ViewBindings.findChildViewById(rootView, id);
      if (maskText == null) {
        break missingId;
      }

      id = R.id.tvSpeedProgress;
      ShapeTextView speedProgressText = ViewBindings.findChildViewById(rootView, id);
      if (speedProgressText == null) {
        break missingId;
      }

      id = R.id.tvTmpManage;
      ShapeTextView tmpManageText = ViewBindings.findChildViewById(rootView, id);
      if (tmpManageText == null) {
        break missingId;
      }

      // tvToGetGold is bound as an ImageView, like tvComposition and tvCustomizeTitle above.
      id = R.id.tvToGetGold;
      ImageView toGetGoldImage = ViewBindings.findChildViewById(rootView, id);
      if (toGetGoldImage == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      TextView voiceNameText = ViewBindings.findChildViewById(rootView, id);
      if (voiceNameText == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so no argument is null; the cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomizeFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, speedSeekBar, homeToolbarLayout, inputEditText, gifImageView,
          speedGroup, imageView, imageView9, topLabelImage, voiceImage, customizeList, emojiList,
          bottomLayout, refreshLayout, tempBackground, textView2, textView32, textView33, backText,
          bottomTipsText, clearText, compositionImage, customizeMakeTipText, customizeTitleImage,
          goldNumText, inputCountText, maskText, speedProgressText, tmpManageText, toGetGoldImage,
          voiceNameText);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
