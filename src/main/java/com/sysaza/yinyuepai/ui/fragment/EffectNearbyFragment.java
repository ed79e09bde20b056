package com.sysaza.yinyuepai.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import b8.f_2;

import com.blankj.utilcode.util.r1_2;
import com.blankj.utilcode.util.w_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.VoiceMaterialListApi;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;

import app.binding.FragmentEffectNearbyBinding;

import j.n0_2;

import annotation.SingleClick;

import decoration.SpaceItemDecoration;

import base.BaseBindingFragment;

import t7.s_2;

import log.AppLog;

import ui.adapter.VoiceMaterialAdapter;

/**
 * Lists the secondary voice materials for EffectSetActivity and publishes the chosen item's file
 * URL through the activity's nearbyPath.
 */
public class EffectNearbyFragment extends BaseBindingFragment<FragmentEffectNearbyBinding> {
    public EffectSetActivity activity;

    public final VoiceMaterialAdapter adapter = new VoiceMaterialAdapter();
    /**
     * Position of the last clicked item. It starts at 0, so the first click deselects the item at
     * position 0 before selecting the new one.
     */
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_nearby;
    }

    @Override
    public void initViews() {
        View mHeaderView = new View(getContext());
        int mBottomHeight = w_2.w(70);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBottomHeight);
        mHeaderView.setLayoutParams(params);
        binding.rcvNearbyMaterial.o(new SpaceItemDecoration(r1_2.b(15), r1_2.b(10)));
        binding.rcvNearbyMaterial.X1(adapter);
        adapter.q(mHeaderView);
        adapter.o(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        adapter.F1(new f_2() {
            @Override
            @SingleClick
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                // The stored position may no longer match the current list, so a failure here is
                // only logged and the new selection still goes ahead.
                try {
                    EffectNearbyFragment.this.adapter.i0(EffectNearbyFragment.this.position).setSelected(false);
                    EffectNearbyFragment.this.adapter.notifyItemChanged(EffectNearbyFragment.this.position);
                } catch (Exception e) {
                    AppLog.d("onItemClick", "error:" + e);
                }
                EffectNearbyFragment.this.position = position;
                EffectNearbyFragment.this.adapter.i0(position).setSelected(true);
                EffectNearbyFragment.this.adapter.notifyItemChanged(position);
                activity.nearbyPath.n(EffectNearbyFragment.this.adapter.i0(position).getFileUrl());
            }
        });
        adapter.B1(new b8.d_2() {
            @SingleClick
            @Override
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                if (view.getId() == R.id.ivEdit) {
                    activity.showVolumeDialog();
                }
            }
        });

    }

    @Override
    public FragmentEffectNearbyBinding inflateBinding() {
        return FragmentEffectNearbyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeData() {
        // The adapter follows the activity's secondaryMaterials while this fragment's lifecycle is
        // active.
        activity.secondaryMaterials.j(this, adapter::p);
    }

    @Override
    public void onAttach(@n0_2 Context context) {
        // Only an EffectSetActivity host is kept. The click handlers and observeData go through
        // activity, so this fragment expects that host.
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            this.activity = (EffectSetActivity) context;
        }
    }
}
