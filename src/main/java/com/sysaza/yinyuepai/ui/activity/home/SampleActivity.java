/*
 * Shows writing templates as a horizontal row of types above a list of templates for the selected
 * type. Types are first shown from the MMKV cache under AI_SAMPLE_TYPE_LIST, then replaced by the
 * network result, which is cached again. Applying a type list selects its first entry and fetches
 * that type's templates. Tapping a type moves the selection, reloads the templates and centers the
 * tapped type. Tapping a template, or its tvUse child, finishes the screen with the template text
 * in the recognizerResult extra.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTmpApi;
import com.sysaza.yinyuepai.http.api.ai.AiVoiceWriterTypeApi;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.CenterLayoutManager;
import com.sysaza.yinyuepai.utils.MMKVUtils;

import request.ApiRequest;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import aop.SingleClick;

import app.binding.CopywriteBinding;

import decoration.SpaceItemDecoration;

import ui.adapter.CopywriteTempAdapter;
import ui.adapter.SampleTypeAdapter;

/**
 * 文案模板
 *
 */
public class SampleActivity extends AppActivityVB<CopywriteBinding> {

    public final SampleTypeAdapter typeAdapter = new SampleTypeAdapter();
    public final CopywriteTempAdapter sampleAdapter = new CopywriteTempAdapter();
    /**
     * Position last centered, passed as the starting point to scrollToCenterPosition. It starts at
     * 0, matching the first type that applyTypes selects.
     */
    public int lastIndex;
    /**
     * Index of the type currently flagged as selected. setItemSelected always acts on this index.
     */
    public int selectedIndex;

    public CenterLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public CopywriteBinding inflateBinding() {
        return CopywriteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.rcvCopywriteType.setAdapter(typeAdapter);
        layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rcvCopywriteType.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)));
        binding.rcvCopywriteType.setLayoutManager(layoutManager);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The old item is cleared before selectedIndex changes and the new one is set
                // after. Because setItemSelected reads selectedIndex, swapping these steps would
                // leave two items flagged.
                setItemSelected(false);
                selectedIndex = position;
                setItemSelected(true);
                loadSamples(typeAdapter.getItem(selectedIndex).getId());
                scrollToPosition(position);
            }
        });

        binding.rcvCopywriteTemp.setAdapter(sampleAdapter);
        binding.rcvCopywriteTemp.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)));
        sampleAdapter.setOnItemChildClickListener(this::onChildClick);
        sampleAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void initData() {
        loadTypes();
    }

    public final void loadTypes() {
        List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> typeList =
                MMKVUtils.loadList("AI_SAMPLE_TYPE_LIST", new AiVoiceWriterTypeApi.AiVoiceWriterTypeData());
        // The cache is shown only when it is non-empty, but the network request always runs. With
        // a cache, types are applied twice and templates are fetched twice.
        if (!typeList.isEmpty()) {
            applyTypes(typeList);
        }

        ApiUtil.getInstance().getVoiceWriterTypes(this, this::onTypesLoaded);
    }

    private void onTypesLoaded(List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> types) {
        applyTypes(types);
        MMKVUtils.saveList(types, "AI_SAMPLE_TYPE_LIST");
    }

    public final void applyTypes(List<AiVoiceWriterTypeApi.AiVoiceWriterTypeData> types) {
        // Expects at least one type. Item 0 is flagged before setList, so the first bind already
        // shows it as selected.
        types.get(0).setSelected(true);
        loadSamples(types.get(0).getId());
        typeAdapter.setList(types);
    }

    public final void loadSamples(int typeId) {
        new ApiRequest(this)
                .api(new AiVoiceWriterTmpApi().setType(typeId))
               .request(new listener.HttpCallback<HttpData<BaseEntity<AiVoiceWriterTmpApi.AiWriterTmpData>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<AiVoiceWriterTmpApi.AiWriterTmpData>> data) {
                        // A null or empty response, like a failure, clears the list, so templates
                        // from the previously selected type never stay on screen.
                        if (data != null && data.getData() != null &&
                                data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                            sampleAdapter.setList(data.getData().getList());
                        } else {
                            sampleAdapter.setList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        sampleAdapter.setList(new ArrayList<>());
                    }
                });
    }

    public final void scrollToPosition(int position) {
        // The layout manager gets the previous and new positions, and lastIndex is then advanced
        // for the next tap.
        layoutManager.scrollToCenterPosition(binding.rcvCopywriteType, new RecyclerView.State(), lastIndex, position);
        if (lastIndex != position) {
            lastIndex = position;
        }
    }

    public final void setItemSelected(boolean selected) {
        typeAdapter.getItem(selectedIndex).setSelected(selected);
        // Only this row is rebound, so it redraws with its new selection state.
        typeAdapter.notifyItemChanged(selectedIndex);
    }

    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Child clicks on any view other than tvUse are ignored.
        if (view.getId() == R.id.tvUse) {
            finishWithResult(position);
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        finishWithResult(position);
    }

    public final void finishWithResult(int position) {
        // Returns RESULT_OK with the tapped template's content to the calling activity.
        setResult(RESULT_OK, new Intent()
                .putExtra("recognizerResult", sampleAdapter.getItem(position).getContent()));
        finish();
    }
}
