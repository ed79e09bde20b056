/*
 * Shows the secondary material list for the effect and writes the clicked item's file URL into the
 * host's nearbyPath, keeping a single highlighted row tracked by position. Rows are a fixed first
 * entry plus materials appended from the host's secondaryMaterials. The edit icon on any row opens
 * the host's volume dialog.
 */
package com.sysaza.yinyuepai.ui.fragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.VoiceMaterialListApi;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;

import app.binding.FragmentEffectNearbyBinding;

import androidx.annotation.NonNull;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import app.base.BaseBindingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import ui.adapter.VoiceMaterialAdapter;

public class EffectNearbyFragment extends BaseBindingFragment<FragmentEffectNearbyBinding> {
    public EffectSetActivity activity;

    public final VoiceMaterialAdapter adapter = new VoiceMaterialAdapter();
    /**
     * Index of the highlighted row; it starts at 0, which is the fixed first row.
     */
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_nearby;
    }

    @Override
    public void initViews() {
        View footerView = new View(getContext());
        int footerHeight = ConvertUtils.dp2px(70);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
        footerView.setLayoutParams(params);
        binding.rcvNearbyMaterial.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15), SizeUtils.dp2px(10)));
        binding.rcvNearbyMaterial.setAdapter(adapter);
        adapter.addFooterView(footerView);
        // Fixed first row with id 0 and an empty file URL, so materials from observeData start at
        // position 1.
        adapter.addData(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter and position parameters shadow the fields, hence the
                // qualified names; a failure while clearing the old row is only logged, and the
                // new selection still goes ahead.
                try {
                    EffectNearbyFragment.this.adapter.getItem(EffectNearbyFragment.this.position).setSelected(false);
                    EffectNearbyFragment.this.adapter.notifyItemChanged(EffectNearbyFragment.this.position);
                } catch (Exception e) {
                    AppLog.d("onItemClick", "error:" + e);
                }
                EffectNearbyFragment.this.position = position;
                EffectNearbyFragment.this.adapter.getItem(position).setSelected(true);
                EffectNearbyFragment.this.adapter.notifyItemChanged(position);
                // postValue hands the URL to nearbyPath asynchronously on the main thread.
                activity.nearbyPath.postValue(EffectNearbyFragment.this.adapter.getItem(position).getFileUrl());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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
        // Each emission is appended after the existing rows, not swapped in.
        activity.secondaryMaterials.observe(this, adapter::addData);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an EffectSetActivity host sets activity, which the click handlers and observeData
        // dereference.
        if (context instanceof EffectSetActivity) {
            this.activity = (EffectSetActivity) context;
        }
    }
}
