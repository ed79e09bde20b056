/*
 * Turns an audio file into text through a cloud flash-recognition SDK and sends the text to
 * registered listeners. requestAndRecognize first fetches temporary cloud credentials over HTTP.
 * startFlashRecognition then builds a recognizer with them, registers this object as its callback
 * and submits the file. The SDK's recognizeResult parses the JSON and publishes the first
 * segment's text. Every failure path publishes an empty string instead, so listeners should be
 * added before a request starts and must treat "" as failure.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.data.RecognizeResult;
import com.sysaza.yinyuepai.http.api.config.TencentCloudStsApi;
import com.sysaza.yinyuepai.http.model.HttpData;

import java.util.ArrayList;
import java.util.List;

import listener.OnHttpListener;

import log.AppLog;

import request.ApiRequest;

public class Audio2TextManager implements QCloudFlashRecognizerListener {

    /**
     * Each startFlashRecognition call replaces this, so release only detaches the most recent
     * recognizer.
     */
    private QCloudFlashRecognizer fileFlashRecognizer;
    private final static String TAG = "Audio2TextManager";
    /**
     * Kept in registration order; addResultListener ignores duplicates, so each listener gets one
     * call per notifyResults.
     */
    private final List<Utils.Consumer<String>> resultMethods = new ArrayList<>();
    private final Gson gson = new Gson();

    public void requestAndRecognize(BaseActivity ac,String mediaPath){
        new ApiRequest(ac).api(new TencentCloudStsApi()).request(new OnHttpListener<HttpData<TencentCloudStsApi.TencentCloudData>>() {

            @Override
            public void onSucceed(HttpData<TencentCloudStsApi.TencentCloudData> result) {

                if(result == null || result.getData() == null){
                    // A missing credential payload is reported the same way as an HTTP failure, as
                    // an empty result.
                    notifyResults("");
                    return;
                }

                // 开始识别
                startFlashRecognition(mediaPath,result.getData());
            }

            @Override
            public void onFail(Exception e) {
                notifyResults("");
            }
        });
    }

    public void release() {
        if(fileFlashRecognizer == null){
            return;
        }

        // Clearing the callback stops later SDK responses from reaching recognizeResult;
        // registered listeners stay in the list.
        fileFlashRecognizer.setCallback(null);
    }

    public final void notifyResults(String result){
        // Sends the same string to every registered listener in registration order.
        resultMethods.forEach(cs-> cs.accept(result));
    }

    public void addResultListener(Utils.Consumer<String> cs){
        if(resultMethods.contains(cs)){
            return ;
        }
        resultMethods.add(cs);
        AppLog.d(TAG,"register resultMethods:"+resultMethods);
    }

    public final void startFlashRecognition(String mediaPath,TencentCloudStsApi.TencentCloudData cloudData){

        // The app id, secret id and secret key must all be non-empty; the token is passed on
        // without a check.
        if (StringUtils.isEmpty(cloudData.getAppid()) || StringUtils.isEmpty(cloudData.getSecretId()) || StringUtils.isEmpty(cloudData.getSecretKey())){
            notifyResults("");
            return;
        }

        try {
            fileFlashRecognizer = new QCloudFlashRecognizer(cloudData.getAppid(),cloudData.getSecretId(),cloudData.getSecretKey(),cloudData.getToken());
            fileFlashRecognizer.setCallback(this);

            AppLog.d(TAG, "startTask MediaInfo:" + mediaPath);
            // Starts from the SDK defaults and overrides each option. The voice format comes from
            // the file extension, so a path ending in song.mp3 sends "mp3".
            QCloudFlashRecognitionParams params = (QCloudFlashRecognitionParams) QCloudFlashRecognitionParams.defaultRequestParams();
            params.setPath(mediaPath);
            params.setVoiceFormat(FileUtils.getFileExtension(mediaPath));
            params.setEngineModelType("16k_zh"); // 引擎模型
            params.setFilterDirty(0);   // 是否过滤脏词
            params.setFilterModal(0);   // 是否过滤语气词
            params.setFilterPunc(0);    // 是否过滤标点符号
            params.setConvertNumMode(1); // 是否转换阿拉伯数字
            params.setSpeakerDiarization(1); // 是否开启说话人分离
            params.setFirstChannelOnly(1);   // 是否只识别首个声道
            params.setWordInfo(0);      // 时间戳功能
            params.setCustomizationID("");    // 自学习模型ID
            params.setHotwordID("");          // 热词ID

            fileFlashRecognizer.recognize(params);
        } catch (Exception e) {
            AppLog.d(TAG, "startTask err:" + e);
            notifyResults("");
        }
    }

    public void removeResultListener(Utils.Consumer<String> cs){
        if(!resultMethods.contains(cs)){
            return ;
        }
        resultMethods.remove(cs);
        AppLog.d(TAG,"unRegister resultMethods:"+resultMethods);
    }

    @Override
    public void recognizeResult(QCloudFlashRecognizer qCloudFlashRecognizer, String response, Exception e) {
        // The exception argument is never read. Gson turns a null response into null, which the
        // check below reports as an empty result.
        RecognizeResult result = gson.fromJson(response, RecognizeResult.class);


        AppLog.d(TAG, "recognizeResult:" + result);

        if(result == null || result.getCode() != 0){
            notifyResults("");
            return;
        }

        // Only the first flash result's text is published; a missing or empty result list gives
        // "".
        notifyResults(result.getFlashResult() != null && !result.getFlashResult().isEmpty() ? result.getFlashResult().get(0).getText() : "");
    }
}
