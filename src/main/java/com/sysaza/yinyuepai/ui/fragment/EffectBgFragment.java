/*
 * Lets the user pick a background track for the effect from two lists and writes the chosen path
 * or URL into the host's bgPath. The online list is fed by the host activity's primaryMaterials,
 * and the local list is restored from MMKV. Both lists share one selection: each click first
 * clears the old highlight in both adapters via clearSelections, then records its own index in
 * onlinePosition or localPosition. New local tracks come back from ExtractAudioActivity through
 * extractLauncher and are appended and saved at once. The whole local list is saved again on every
 * pause.
 */
package com.sysaza.yinyuepai.ui.fragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.ExtractType;
import com.sysaza.yinyuepai.http.api.ai.VoiceMaterialListApi;
import com.sysaza.yinyuepai.ui.activity.ai.EffectSetActivity;
import com.sysaza.yinyuepai.ui.activity.home.ExtractAudioActivity;
import com.sysaza.yinyuepai.ui.dialog.ai.ImportAudioDialog;
import com.sysaza.yinyuepai.utils.MMKVUtils;

import app.binding.EffectBgFragmentBinding;

import androidx.annotation.NonNull;

import aop.SingleClick;

import decoration.SpaceItemDecoration;

import app.base.BaseBindingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import ui.adapter.BgAudioAdapter;
import ui.adapter.VoiceMaterialAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.activity.result.contract.ActivityResultContracts;

public class EffectBgFragment extends BaseBindingFragment<EffectBgFragmentBinding> {
    /**
     * Holds a fixed first row followed by materials appended from primaryMaterials; onlinePosition
     * indexes into this list.
     */
    public final VoiceMaterialAdapter onlineAdapter = new VoiceMaterialAdapter();
    public final BgAudioAdapter localAdapter = new BgAudioAdapter();

    public EffectSetActivity activity;
    /**
     * Index of the last clicked local row; it follows the same item when an earlier row is
     * removed, and may point past the end, which clearSelections and saveLocalAudios both
     * tolerate.
     */
    public int localPosition;
    public int onlinePosition;
    //add local audio
    public ActivityResultLauncher<Intent> extractLauncher;

    @Override
    public void onDestroy() {
        super.onDestroy();
        extractLauncher.unregister();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_bg;
    }

    @Override
    public void initViews() {
        // A blank view 70dp tall, added as a footer below the last online row.
        View footerView = new View(getContext());
        int footerHeight = ConvertUtils.dp2px(70);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
        footerView.setLayoutParams(params);
        binding.bgMaterialList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(15), SizeUtils.dp2px(10)));
        binding.bgMaterialList.setAdapter(onlineAdapter);
        onlineAdapter.addFooterView(footerView);
        // Fixed first row with id 0 and an empty file URL; materials from observeData are appended
        // after it, so they start at position 1.
        onlineAdapter.addData(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing before onlinePosition changes removes the highlight from whichever row
                // in either list was selected, so only one row across both lists is marked.
                clearSelections();

                onlinePosition = position;
                onlineAdapter.getItem(onlinePosition).setSelected(true);
                onlineAdapter.notifyItemChanged(onlinePosition);
                // postValue delivers the URL on the main thread later, so bgPath.getValue() can
                // still hold the old value right after this call.
                activity.bgPath.postValue(onlineAdapter.getItem(onlinePosition).getFileUrl());
            }
        });
        onlineAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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
        // Stored tracks are loaded before the adapter is attached; setList replaces any rows the
        // adapter already held.
        loadLocalAudios();
        extractLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAudioPicked);
        binding.localAudioList.setAdapter(localAdapter);
        localAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clearSelections();

                localPosition = position;
                localAdapter.getItem(localPosition).setSelected(true);
                localAdapter.notifyItemChanged(localPosition);
                activity.bgPath.postValue(localAdapter.getItem(localPosition).getPath());
            }
        });
        localAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivAudioClose) {
                    localAdapter.removeAt(position);
                    // Removing a row above the selected one shifts the selection up: removing row
                    // 1 while localPosition is 3 leaves the same item at index 2, so the index is
                    // decremented to follow it.
                    if (position < localPosition) {
                        localPosition--;
                    }
                } else if (view.getId() == R.id.ivEdit) {
                    activity.showVolumeDialog();
                }
            }
        });
    }

    public final void showImportDialog() {
        ImportAudioDialog dialog = new ImportAudioDialog(getContext());
        dialog.showPopupWindow();
        // The listener is set after the popup is shown; both sources open the same extract page,
        // one with the VIDEO extract type and one with AUDIO.
        dialog.sourceListener = new ImportAudioDialog.SourceListener() {
            @Override
            public void onExtractAudio() {
                //音频提取
                openExtractPage(ExtractType.VIDEO.getType());
            }

            @Override
            public void onLocalMusic() {
                openExtractPage(ExtractType.AUDIO.getType());
            }
        };
    }

    @Override
    public EffectBgFragmentBinding inflateBinding() {
        return EffectBgFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeData() {
        // Each emission is passed to addData, which appends to the online list rather than
        // replacing it, so rows accumulate after the fixed first row.
        activity.primaryMaterials.observe(this, onlineAdapter::addData);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an EffectSetActivity host sets activity; the click handlers and observeData
        // dereference it, so this fragment depends on that host.
        if (context instanceof EffectSetActivity) {
            this.activity = (EffectSetActivity) context;
        }
    }

    /**
     * 清空选择的条目
     */
    public final void clearSelections() {
        // Each list is cleared in its own try, so a failure on one does not stop the other; for
        // example, after the selected local row is removed, getItem(localPosition) can fail and is
        // only logged.
        try {
            localAdapter.getItem(localPosition).setSelected(false);
            localAdapter.notifyItemChanged(localPosition);
        } catch (Exception e) {
            AppLog.d("onItemClick", "local error:" + e);
        }
        try {
            onlineAdapter.getItem(onlinePosition).setSelected(false);
            onlineAdapter.notifyItemChanged(onlinePosition);
        } catch (Exception e) {
            AppLog.d("onItemClick", "online error:" + e);
        }
    }

    // 保存本地音频
    public final void saveLocalAudios() {
        // Selected flags are cleared before writing so the stored list carries no selection; the
        // flag of the entry still matching bgPath is restored afterwards.
        List<AudioData> data = localAdapter.getData();
        for (AudioData o : data) {
            o.setSelected(false);
        }
        MMKVUtils.saveList(localAdapter.getData(), "LOCAL_AUDIO_PATH");
        // The live entry that is still the chosen background keeps its selected flag.
        if (localPosition < data.size()
                && Objects.equals(data.get(localPosition).getPath(), activity.bgPath.getValue())) {
            data.get(localPosition).setSelected(true);
        }
    }


    /**
     * 加载本地音频
     */
    public final void loadLocalAudios() {
        // Reads the list stored under LOCAL_AUDIO_PATH, drops entries whose file no longer exists
        // on disk and shows the rest; the dropped entries stay in storage until the next save
        // writes the filtered list.
        ArrayList<AudioData> list = MMKVUtils.loadList("LOCAL_AUDIO_PATH", new AudioData());
        list.removeIf(EffectBgFragment::isMissingFile);
        localAdapter.setList(list);
    }

    // 检查文件是否缺失
    public static boolean isMissingFile(AudioData data) {
        return !FileUtils.isFileExists(data.getPath());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause persists removals made with the close button, which are not saved
        // at the moment they happen.
        saveLocalAudios();
    }

    /**
     * 打开音频提取界面
     */
    public final void openExtractPage(int tableItem) {
        Intent intent = new Intent(getHostContext(), ExtractAudioActivity.class);
        // ExtractAudioActivity receives the import source and the tab item; its result is handled
        // by onAudioPicked.
        intent.putExtra("IMPORT_TYPE", ImportFrom.AUDIO);
        intent.putExtra("TABLE_ITEM", tableItem);
        extractLauncher.launch(intent);
    }

    /**
     * @param result 提取音频回调
     */
    private void onAudioPicked(ActivityResult result) {
        // The result code is not checked, only the extras: a page that returns no intent or no
        // AUDIO_DATA leaves the list unchanged.
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        AudioData audioData = data.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        // The new track is appended without being selected, and the list is saved right away
        // rather than waiting for onPause.
        localAdapter.addData(audioData);
        saveLocalAudios();
    }
}
