/*
 * Lets the user pick a target format for an existing audio file and runs the conversion through
 * CoreService. initView reads the source path from the intent, takes its extension, and builds the
 * format list without that extension, with the first entry preselected. Item clicks move a single
 * selection kept in selectedIndex and in each item's selected flag. Confirm checks the source
 * extension against supportedFormats, then convert shows a blocking dialog until the service
 * reports success or failure. On success a refresh signal is posted and the screen closes.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.FormatData;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.utils.CoreService;
import com.sysaza.yinyuepai.utils.CoreServiceImpl;
import com.sysaza.yinyuepai.utils.RefreshLiveData;

import adapters.FormatAdapter;

import aop.SingleClick;

import app.binding.ActivityFormatTransBinding;

import decoration.SpaceItemDecoration;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.AppLog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hjq.toast.Toaster;

public class FormatTransActivity extends AppActivityVB<ActivityFormatTransBinding>{


    /**
     * 原音频文件真实地址
     */
    public String mediaUrl;
    /**
     * Extension of the source file, taken from mediaUrl in initView; it names the output and
     * filters the format list.
     */
    public String format;

    public SavingDialog savingDialog;
    public final FormatAdapter adapter = new FormatAdapter();
    /**
     * Starts at 0 to match the item that loadFormatList marks selected; it must always point at
     * the item whose flag is set.
     */
    public int selectedIndex = 0;

    @Override
    public ActivityFormatTransBinding createViewBinding() {
        return ActivityFormatTransBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

   public final CoreService coreService=new CoreServiceImpl();

    /**
     * Checked against the source extension, not the chosen target, before any conversion starts.
     */
    public final List<String>  supportedFormats=new ArrayList<String>(){{
        add("mp3");
        add("aac");
        add("wav");
    }};
    @Override
    public void initView() {
        binding.rvFormat.setAdapter(adapter);
        binding.rvFormat.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(0f),SizeUtils.dp2px(15f)));
        // The listener is set before loadFormatList fills the adapter.
        adapter.setOnItemClickListener((adapter, view, position)->onItemClick(adapter,view,position));
        mediaUrl = getIntentString("MEDIA_URL");
        // For a path such as "/music/song.mp3" this gives "mp3", which drives both the list filter
        // and the output name.
        format= FileUtils.getFileExtension(mediaUrl);
        loadFormatList();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (!supportedFormats.contains(format)){
                    Toaster.show("暂不支持该格式，请重新选择");
                    return;
                }
                convert();
            }
        });
       AppLog.print("audioUrl:"+mediaUrl+",format:"+format);
    }

    @Override
    public void initData() {

    }
    public final void convert() {
        // Joins the source extension and the chosen item's name with an underscore: source "mp3"
        // with item name "wav" gives "mp3_wav".
        String name=String.format("%s_%s",format,adapter.getItem(selectedIndex).getName());
        showSavingDialog();
        coreService.mergeAudio(mediaUrl, name, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File output) {
                Toaster.show("转换成功，请前往作品查看");
                dismissSavingDialog();
                // Tells whoever observes RefreshLiveData that a new file exists before this screen
                // finishes.
                RefreshLiveData.getInstance().postValue(true);
                finish();
            }

            @Override
            public void onFailure() {
                dismissSavingDialog();
                Toaster.show("转换失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    public final void showSavingDialog() {
        // Reuses a single dialog across attempts and only refreshes its message.
        if (savingDialog == null) {
            savingDialog = new SavingDialog(getContext(), "正在转换中，请稍后...");
        } else {
            savingDialog.setMessage("正在转换中，请稍后...");
        }
        savingDialog.showPopupWindow();
    }
    public final void dismissSavingDialog() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the dialog even if the conversion is still running; the
        // callbacks can still arrive later.
        dismissSavingDialog();
    }

    /**
     * 加载音频格式列表
     */
    public final void loadFormatList() {
        List<FormatData> data = new ArrayList<FormatData>() {{
            add(new FormatData(FormatData.FormatType.WAV, "wav"));
            add(new FormatData(FormatData.FormatType.AAC, "aac"));
            add(new FormatData(FormatData.FormatType.M4A, "m4a"));
            add(new FormatData(FormatData.FormatType.FLAC, "flac"));
        }};
        List<FormatData> formatList=new ArrayList<>();
        // The four names are distinct, so at most one entry is dropped and at least three remain,
        // which keeps get(0) valid. A source "wav" leaves aac, m4a and flac, with aac selected.
        for (FormatData datum : data) {
            if (!datum.getName().equals(format)){
                formatList.add(datum);
            }
        }
        formatList.get(0).setSelected(true);
        adapter.setList(formatList);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing the old item must happen before selectedIndex moves, because setItemChecked
        // acts on whatever index is current.
        setItemChecked(false);
        selectedIndex=position;
        setItemChecked(true);
    }

    public final void setItemChecked(boolean isChecked){
        FormatData formatData = adapter.getItem(selectedIndex);
        formatData.setSelected(isChecked);
        adapter.notifyItemChanged(selectedIndex);
    }





}
