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

import j.n0_2;
import j.p0_2;
import v3.c_2;
import v3.d_2;

/**
 * Binding for worker_fragment. It holds twenty child views plus the root, all final and all
 * required by bind.
 */
public final class WorkerFragmentBinding implements c_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final CheckBox cbAll;

  @n0_2
  public final ShapeConstraintLayout clWorkerTip;

  @n0_2
  public final ImageView ivWorkerClose;

  @n0_2
  public final ShapeRecyclerView rcvUserSongs;

  @n0_2
  public final ShapeRecyclerView rcvUserWorker;

  @n0_2
  public final ShapeConstraintLayout sclBottomView;

  @n0_2
  public final ShapeLinearLayout shapeLinearLayout;

  @n0_2
  public final SmartRefreshLayout smartRefreshLayout;

  @n0_2
  public final ShapeRadioGroup srgTab;

  @n0_2
  public final ShapeRadioButton tbCoverSong;

  @n0_2
  public final ShapeRadioButton tbCreateSong;

  @n0_2
  public final ShapeRadioButton tbCustom;

  @n0_2
  public final ShapeRadioButton tbLocal;

  @n0_2
  public final ShapeRadioButton tbSeparate;

  @n0_2
  public final ShapeRadioButton tbTxt;

  @n0_2
  public final Toolbar toolbar;

  @n0_2
  public final ShapeTextView tvDelete;

  @n0_2
  public final TextView tvFastDelete;

  @n0_2
  public final ShapeCheckBox tvManager;

  @n0_2
  public final ShapeTextView tvWorkerTip;

  /**
   * Argument order must match the field list. Several neighbours share a type, such as the two
   * ShapeRecyclerViews and the six ShapeRadioButtons, so a swap still compiles but binds the wrong
   * view.
   */
  public WorkerFragmentBinding(@n0_2 ConstraintLayout rootView, @n0_2 CheckBox cbAll,
      @n0_2 ShapeConstraintLayout clWorkerTip, @n0_2 ImageView ivWorkerClose,
      @n0_2 ShapeRecyclerView rcvUserSongs, @n0_2 ShapeRecyclerView rcvUserWorker,
      @n0_2 ShapeConstraintLayout sclBottomView, @n0_2 ShapeLinearLayout shapeLinearLayout,
      @n0_2 SmartRefreshLayout smartRefreshLayout, @n0_2 ShapeRadioGroup srgTab,
      @n0_2 ShapeRadioButton tbCoverSong, @n0_2 ShapeRadioButton tbCreateSong,
      @n0_2 ShapeRadioButton tbCustom, @n0_2 ShapeRadioButton tbLocal,
      @n0_2 ShapeRadioButton tbSeparate, @n0_2 ShapeRadioButton tbTxt,
      @n0_2 Toolbar toolbar, @n0_2 ShapeTextView tvDelete, @n0_2 TextView tvFastDelete,
      @n0_2 ShapeCheckBox tvManager, @n0_2 ShapeTextView tvWorkerTip) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.clWorkerTip = clWorkerTip;
    this.ivWorkerClose = ivWorkerClose;
    this.rcvUserSongs = rcvUserSongs;
    this.rcvUserWorker = rcvUserWorker;
    this.sclBottomView = sclBottomView;
    this.shapeLinearLayout = shapeLinearLayout;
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
  @n0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @n0_2
  public View getRoot() {
    return rootView;
  }

  @n0_2
  public static WorkerFragmentBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly.
   */
  @n0_2
  public static WorkerFragmentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps root as the inflated layout root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.worker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so only one missing view is ever
   * reported even if several are absent. Reordering them changes which id appears in the message.
   */
  @n0_2
  public static WorkerFragmentBinding bind(@n0_2 View rootView) {
    // id is reassigned before every lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      id = R.id.cbAll;
      // Each cast must match the view's real class in the layout; a mismatch throws
      // ClassCastException rather than the missing-view error.
      CheckBox cbAll = (CheckBox) d_2.a(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cl_worker_tip;
      ShapeConstraintLayout clWorkerTip = (ShapeConstraintLayout) d_2.a(rootView, id);
      if (clWorkerTip == null) {
        break missingId;
      }

      id = R.id.iv_worker_close;
      ImageView ivWorkerClose = (ImageView) d_2.a(rootView, id);
      if (ivWorkerClose == null) {
        break missingId;
      }

      id = R.id.rcv_user_songs;
      ShapeRecyclerView rcvUserSongs = (ShapeRecyclerView) d_2.a(rootView, id);
      if (rcvUserSongs == null) {
        break missingId;
      }

      id = R.id.rcv_user_worker;
      ShapeRecyclerView rcvUserWorker = (ShapeRecyclerView) d_2.a(rootView, id);
      if (rcvUserWorker == null) {
        break missingId;
      }

      id = R.id.scl_bottom_view;
      ShapeConstraintLayout sclBottomView = (ShapeConstraintLayout) d_2.a(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) d_2.a(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.srg_tab;
      ShapeRadioGroup srgTab = (ShapeRadioGroup) d_2.a(rootView, id);
      if (srgTab == null) {
        break missingId;
      }

      id = R.id.tb_cover_song;
      ShapeRadioButton tbCoverSong = (ShapeRadioButton) d_2.a(rootView, id);
      if (tbCoverSong == null) {
        break missingId;
      }

      id = R.id.tb_create_song;
      ShapeRadioButton tbCreateSong = (ShapeRadioButton) d_2.a(rootView, id);
      if (tbCreateSong == null) {
        break missingId;
      }

      id = R.id.tb_custom;
      ShapeRadioButton tbCustom = (ShapeRadioButton) d_2.a(rootView, id);
      if (tbCustom == null) {
        break missingId;
      }

      id = R.id.tb_local;
      ShapeRadioButton tbLocal = (ShapeRadioButton) d_2.a(rootView, id);
      if (tbLocal == null) {
        break missingId;
      }

      id = R.id.tb_separate;
      ShapeRadioButton tbSeparate = (ShapeRadioButton) d_2.a(rootView, id);
      if (tbSeparate == null) {
        break missingId;
      }

      id = R.id.tb_txt;
      ShapeRadioButton tbTxt = (ShapeRadioButton) d_2.a(rootView, id);
      if (tbTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = (ShapeTextView) d_2.a(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFastDelete;
      // Declared as a plain TextView, so any TextView subclass in the layout passes this cast.
      TextView tvFastDelete = (TextView) d_2.a(rootView, id);
      if (tvFastDelete == null) {
        break missingId;
      }

      id = R.id.tvManager;
      // Declared as ShapeCheckBox, so the view behind tvManager must be a ShapeCheckBox or a
      // subclass of it.
      ShapeCheckBox tvManager = (ShapeCheckBox) d_2.a(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_worker_tip;
      ShapeTextView tvWorkerTip = (ShapeTextView) d_2.a(rootView, id);
      if (tvWorkerTip == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed.
      return new WorkerFragmentBinding((ConstraintLayout) rootView, cbAll, clWorkerTip, ivWorkerClose,
          rcvUserSongs, rcvUserWorker, sclBottomView, shapeLinearLayout, smartRefreshLayout, srgTab,
          tbCoverSong, tbCreateSong, tbCustom, tbLocal, tbSeparate, tbTxt, toolbar, tvDelete,
          tvFastDelete, tvManager, tvWorkerTip);
    }
    // getResourceName converts the failing id into its full resource name for the message and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
