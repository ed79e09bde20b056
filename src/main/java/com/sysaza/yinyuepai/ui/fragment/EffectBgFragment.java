package com.sysaza.yinyuepai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.a_2;
import androidx.activity.result.d_2;

import b8.f_2;

import com.blankj.utilcode.util.d0_2;
import com.blankj.utilcode.util.r1_2;
import com.blankj.utilcode.util.w_2;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.ExtractType;
import com.sysaza.yinyuepai.http.api.ai.VoiceMaterialListApi;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.ImportAudioDialog;
import com.sysaza.yinyuepai.utils.MMKVUtils;

import app.binding.EffectBgFragmentBinding;

import j.n0_2;

import annotation.SingleClick;

import decoration.SpaceItemDecoration;

import base.BaseBindingFragment;

import t7.s_2;

import log.AppLog;

import ui.adapter.BgAudioAdapter;
import ui.adapter.VoiceMaterialAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Background audio picker with an online list and a list of imported local audio. One selection is
 * kept across both lists, and its path goes to activity.bgPath.
 */
public class EffectBgFragment extends BaseBindingFragment<EffectBgFragmentBinding> {
    public final VoiceMaterialAdapter onlineAdapter = new VoiceMaterialAdapter();
    public final BgAudioAdapter localAdapter = new BgAudioAdapter();

    public EffectSetActivity activity;
    /**
     * Last selected position in each list. Both start at 0, and clearSelections uses both no
     * matter which list was clicked last.
     */
    public int localPosition;
    public int onlinePosition;
    //add local audio
    public d_2<Intent> extractLauncher;

    @Override
    public void onDestroy() {
        super.onDestroy();
        extractLauncher.d();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_bg;
    }

    @Override
    public void initViews() {
        View mHeaderView = new View(getContext());
        int mBottomHeight = w_2.w(70);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBottomHeight);
        mHeaderView.setLayoutParams(params);
        binding.bgMaterialList.o(new SpaceItemDecoration(r1_2.b(15), r1_2.b(10)));
        binding.bgMaterialList.X1(onlineAdapter);
        onlineAdapter.q(mHeaderView);
        onlineAdapter.o(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        onlineAdapter.F1(new f_2() {
            @SingleClick
            @Override
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                // Deselect in both lists first, so a choice in one list cancels any choice in the
                // other.
                clearSelections();

                onlinePosition = position;
                onlineAdapter.i0(onlinePosition).setSelected(true);
                onlineAdapter.notifyItemChanged(onlinePosition);
                activity.bgPath.n(onlineAdapter.i0(onlinePosition).getFileUrl());
            }
        });
        onlineAdapter.B1(new b8.d_2() {
            @SingleClick
            @Override
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                if (view.getId() == R.id.ivEdit) {
                    activity.showVolumeDialog();
                }
            }
        });

        //本地音频
        binding.addAudioButton.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                showImportDialog();
            }
        });
        loadLocalAudios();
        extractLauncher = registerForActivityResult(new i.b_2.n_2(), this::onAudioPicked);
        binding.localAudioList.X1(localAdapter);
        localAdapter.F1(new f_2() {
            @Override
            @SingleClick
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                clearSelections();

                localPosition = position;
                localAdapter.i0(localPosition).setSelected(true);
                localAdapter.notifyItemChanged(localPosition);
                activity.bgPath.n(localAdapter.i0(localPosition).getPath());
            }
        });
        localAdapter.B1(new b8.d_2() {
            @Override
            @SingleClick
            public void a(@n0_2 s_2<?, ?> adapter, @n0_2 View view, int position) {
                if (view.getId() == R.id.ivAudioClose) {
                    localAdapter.N0(position);
                } else if (view.getId() == R.id.ivEdit) {
                    activity.showVolumeDialog();
                }
            }
        });
    }

    public final void showImportDialog() {
        ImportAudioDialog dialog = new ImportAudioDialog(getContext());
        dialog.T1();
        dialog.sourceListener = new ImportAudioDialog.SourceListener() {
            @Override
            public void onExtractAudio() {
                //音频提取
                openExtractPage(ExtractType.AUDIO.getType());
            }

            @Override
            public void onLocalMusic() {
                openExtractPage(ExtractType.VIDEO.getType());
            }
        };
    }

    @Override
    public EffectBgFragmentBinding inflateBinding() {
        return EffectBgFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeData() {
        activity.primaryMaterials.j(this, onlineAdapter::p);
    }

    @Override
    public void onAttach(@n0_2 Context context) {
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            this.activity = (EffectSetActivity) context;
        }
    }

    /**
     * 清空选择的条目
     */
    public final void clearSelections() {
        // Each list is cleared in its own try, so a stale position in one list does not stop the
        // other from being cleared.
        try {
            localAdapter.i0(localPosition).setSelected(false);
            localAdapter.notifyItemChanged(localPosition);
        } catch (Exception e) {
            AppLog.d("onItemClick", "local error:" + e);
        }
        try {
            onlineAdapter.i0(onlinePosition).setSelected(false);
            onlineAdapter.notifyItemChanged(onlinePosition);
        } catch (Exception e) {
            AppLog.d("onItemClick", "online error:" + e);
        }
    }

    // 保存本地音频
    public final void saveLocalAudios() {
        // Selection flags are reset before saving, so restored entries never come back selected.
        List<AudioData> data = localAdapter.P();
        for (AudioData o : data) {
            o.setSelected(false);
        }
        // Stored under "LOCAL_AUDIO_PATH", the same key loadLocalAudios reads.
        MMKVUtils.saveList(localAdapter.P(), "LOCAL_AUDIO_PATH");
    }


    /**
     * 加载本地音频
     */
    public final void loadLocalAudios() {
        ArrayList<AudioData> list = MMKVUtils.loadList("LOCAL_AUDIO_PATH", new AudioData());
        // Entries whose file no longer exists are dropped on load.
        list.removeIf(EffectBgFragment::isMissingFile);
        localAdapter.z1(list);
    }

    // 检查文件是否缺失
    public static boolean isMissingFile(AudioData data) {
        return !d0_2.h0(data.getPath());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists on every pause so imported or removed entries survive leaving the screen.
        saveLocalAudios();
    }

    /**
     * 打开音频提取界面
     */
    public final void openExtractPage(int tableItem) {
        Intent intent = new Intent(getHostContext(), ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", 1);
        intent.putExtra("TABLE_ITEM", tableItem);
        extractLauncher.b(intent);
    }

    /**
     * @param result 提取音频回调
     */
    private void onAudioPicked(a_2 result) {
        Intent data = result.b;
        // No result intent or no AUDIO_DATA extra leaves the local list unchanged.
        if (data == null) {
            return;
        }
        AudioData audioData = data.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        localAdapter.o(audioData);
        // A newly picked audio is saved at once instead of waiting for onPause.
        saveLocalAudios();
    }
}
