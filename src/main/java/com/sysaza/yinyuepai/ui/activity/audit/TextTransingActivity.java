/*
 * Turns the audio at the MEDIA_URL extra into text through the shared FlashRecognizerManager, with
 * this activity as the result listener through accept. A non-empty result opens
 * TransFinishedActivity with both the URL and the text. An empty one only shows a toast. Either
 * way the screen finishes after its first result, and onDestroy unregisters the listener and
 * clears the manager's callback.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.utils.FlashRecognizerManager;
import com.sysaza.yinyuepai.utils.StatsCountUtil;

import com.hjq.toast.Toaster;

import app.binding.ActivityTextTransingBinding;

import log.AppLog;

public class TextTransingActivity extends AppActivityVB<ActivityTextTransingBinding> implements Utils.Consumer<String> {

    public static final String TAG = "TextTransingActivity";

    /**
     * The manager is obtained from getInstance, so registration here is paired with
     * unregisterResultListener in onDestroy.
     */
    public final FlashRecognizerManager recognizerManager = FlashRecognizerManager.getInstance();
    public String mediaUrl;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        mediaUrl = getStringExtra("MEDIA_URL");
        // The listener is registered before recognition starts, so a result is delivered to
        // accept.
        recognizerManager.registerResultListener(this);
        recognizerManager.startRecognize(this, mediaUrl);
    }

    @Override
    public void initData() {
        // Not needed here
    }

    @Override
    public ActivityTextTransingBinding createBinding() {
        return ActivityTextTransingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recognizerManager.unregisterResultListener(this);
        recognizerManager.clearCallback();
    }

    @Override
    public void accept(String recognizerResult) {
        // The daily counter goes up for every result, empty ones included.
        StatsCountUtil.incrementDailyCount("COUNT_AUDIO2TEXT_EVERYDAY");
        AppLog.debug(TAG, "recognizerResult:" + recognizerResult);
        // When StringUtils.isEmpty is true for the result, only a toast is shown and no next screen opens.
        if (StringUtils.isEmpty(recognizerResult)) {
            Toaster.show(getString(R.string.extracted_text_empty));
        } else {
            Toaster.show(getString(R.string.extracted_text_success));
            Intent intent = new Intent(this, TransFinishedActivity.class);
            intent.putExtra("MEDIA_URL", mediaUrl);
            intent.putExtra("TRANS_TEXT", recognizerResult);
            startActivity(intent);
        }
        // Runs on both paths, so an empty result returns the user to the previous screen.
        finish();
    }
}
