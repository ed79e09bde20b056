/*
 * Binds the worker_fragment layout, holding references to twenty views under a ConstraintLayout
 * root: six ShapeRadioButtons and a ShapeRadioGroup, two ShapeRecyclerViews, a SmartRefreshLayout,
 * a Toolbar, two check boxes, several text views and shape layouts, and a close image. inflate
 * builds the tree and hands it to bind, which requires every one of the twenty views and throws on
 * the first one that is absent. The constructor copies each found view into its public final
 * field. One field, llBatchManager, is filled from the view with ID shapeLinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkerFragmentBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ShapeConstraintLayout clWorkerTip;

  @NonNull
  public final ImageView ivWorkerClose;

  @NonNull
  public final ShapeRecyclerView rcvUserSongs;

  @NonNull
  public final ShapeRecyclerView rcvUserWorker;

  @NonNull
  public final ShapeConstraintLayout sclBottomView;

  /**
   * Filled from the view with ID shapeLinearLayout, not from an ID matching this field name.
   */
  @NonNull
  public final ShapeLinearLayout llBatchManager;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeRadioGroup srgTab;

  /**
   * One of six ShapeRadioButton fields, each found by its own ID independently of srgTab; bind
   * does not check that they sit inside that group.
   */
  @NonNull
  public final ShapeRadioButton tbCoverSong;

  @NonNull
  public final ShapeRadioButton tbCreateSong;

  @NonNull
  public final ShapeRadioButton tbCustom;

  @NonNull
  public final ShapeRadioButton tbLocal;

  @NonNull
  public final ShapeRadioButton tbSeparate;

  @NonNull
  public final ShapeRadioButton tbTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvFastDelete;

  /**
   * Holds a ShapeCheckBox, so this view carries a checked state rather than being a plain label.
   */
  @NonNull
  public final ShapeCheckBox tvManager;

  @NonNull
  public final ShapeTextView tvWorkerTip;

  /**
   * Takes the twenty child views in the same order that bind looks them up; the shapeLinearLayout
   * parameter lands in llBatchManager.
   */
  public WorkerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAll,
      @NonNull ShapeConstraintLayout clWorkerTip, @NonNull ImageView ivWorkerClose,
      @NonNull ShapeRecyclerView rcvUserSongs, @NonNull ShapeRecyclerView rcvUserWorker,
      @NonNull ShapeConstraintLayout sclBottomView, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeRadioGroup srgTab,
      @NonNull ShapeRadioButton tbCoverSong, @NonNull ShapeRadioButton tbCreateSong,
      @NonNull ShapeRadioButton tbCustom, @NonNull ShapeRadioButton tbLocal,
      @NonNull ShapeRadioButton tbSeparate, @NonNull ShapeRadioButton tbTxt,
      @NonNull Toolbar toolbar, @NonNull ShapeTextView tvDelete, @NonNull TextView tvFastDelete,
      @NonNull ShapeCheckBox tvManager, @NonNull ShapeTextView tvWorkerTip) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clWorkerTip = clWorkerTip;
    this.ivWorkerClose = ivWorkerClose;
    this.rcvUserSongs = rcvUserSongs;
    this.rcvUserWorker = rcvUserWorker;
    this.sclBottomView = sclBottomView;
    this.llBatchManager = shapeLinearLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srgTab = srgTab;
    this.tbCoverSong = tbCoverSong;
    this.tbCreateSong = tbCreateSong;
    this.tbCustom = tbCustom;
    this.tbLocal = tbLocal;
    this.tbSeparate = tbSeparate;
    this.tbTxt = tbTxt;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvFastDelete = tvFastDelete;
    this.tvManager = tvManager;
    this.tvWorkerTip = tvWorkerTip;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static WorkerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.worker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in a fixed order. Each writes its ID to id first, so a break carries the
    // first missing view's ID out of the block and the later views are not searched. For example,
    // if both tb_local and toolbar were absent, the search stops at tb_local and the message names
    // it.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cl_worker_tip;
      // findChildViewById searches the whole subtree under rootView, not only its direct children,
      // so these views may sit at any depth.
      ShapeConstraintLayout clWorkerTip = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWorkerTip == null) {
        break missingId;
      }

      id = R.id.iv_worker_close;
      ImageView ivWorkerClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorkerClose == null) {
        break missingId;
      }

      id = R.id.rcv_user_songs;
      ShapeRecyclerView rcvUserSongs = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvUserSongs == null) {
        break missingId;
      }

      id = R.id.rcv_user_worker;
      ShapeRecyclerView rcvUserWorker = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvUserWorker == null) {
        break missingId;
      }

      id = R.id.scl_bottom_view;
      ShapeConstraintLayout sclBottomView = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.srg_tab;
      ShapeRadioGroup srgTab = (ShapeRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (srgTab == null) {
        break missingId;
      }

      // Each of the six radio buttons is required, so a layout lacking any one of them fails
      // binding even though the group is found.
      id = R.id.tb_cover_song;
      ShapeRadioButton tbCoverSong = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tbCoverSong == null) {
        break missingId;
      }

      id = R.id.tb_create_song;
      ShapeRadioButton tbCreateSong = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tbCreateSong == null) {
        break missingId;
      }

      id = R.id.tb_custom;
      ShapeRadioButton tbCustom = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tbCustom == null) {
        break missingId;
      }

      id = R.id.tb_local;
      ShapeRadioButton tbLocal = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tbLocal == null) {
        break missingId;
      }

      id = R.id.tb_separate;
      ShapeRadioButton tbSeparate = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tbSeparate == null) {
        break missingId;
      }

      id = R.id.tb_txt;
      ShapeRadioButton tbTxt = (ShapeRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tbTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFastDelete;
      TextView tvFastDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFastDelete == null) {
        break missingId;
      }

      id = R.id.tvManager;
      // Cast to ShapeCheckBox, so the view with ID tvManager must be that type or a subclass;
      // otherwise a ClassCastException is thrown instead of the missing-view exception.
      ShapeCheckBox tvManager = (ShapeCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_worker_tip;
      ShapeTextView tvWorkerTip = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerTip == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all
      // twenty children have been found.
      return new WorkerFragmentBinding((ConstraintLayout) rootView, cbAll, clWorkerTip, ivWorkerClose,
          rcvUserSongs, rcvUserWorker, sclBottomView, shapeLinearLayout, smartRefreshLayout, srgTab,
          tbCoverSong, tbCreateSong, tbCustom, tbLocal, tbSeparate, tbTxt, toolbar, tvDelete,
          tvFastDelete, tvManager, tvWorkerTip);
    }
    // getResourceName converts the integer ID to its full resource name, for example
    // package:id/tb_local, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
