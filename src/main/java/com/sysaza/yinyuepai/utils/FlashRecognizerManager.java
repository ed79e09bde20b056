/*
 * Runs speech recognition on a media file. It first requests temporary credentials through
 * TencentCloudStsApi, then builds a flash recognizer with them and submits the file. The JSON
 * reply is parsed into RecognizeResult, and the text of the first result entry is broadcast to
 * every registered consumer. A failed request, missing data, missing credentials, a setup
 * exception, unparseable JSON or a non-zero code each broadcast an empty string instead. All
 * callers share one instance, its listener list and its current recognizer, so a consumer must be
 * registered before startRecognize to receive that run's result.
 */
package com.sysaza.yinyuepai.utils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.sysaza.base.BaseActivity;
import com.sysaza.yinyuepai.data.RecognizeResult;
import com.sysaza.yinyuepai.http.api.config.TencentCloudStsApi;
import com.sysaza.yinyuepai.http.model.HttpData;

import request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import log.AppLog;

public class FlashRecognizerManager  implements QCloudFlashRecognizerListener {
    private static final String TAG = "FlashRecognizerManager";

    /**
     * Created eagerly at class load; every caller shares this instance's listener list and
     * recognizer.
     */
    private static  final  FlashRecognizerManager instance = new FlashRecognizerManager();

    public static   FlashRecognizerManager getInstance(){
     return   instance;
    }

    /**
     * Replaced with a new recognizer on every startTask and null until the first one, which is why
     * clearCallback checks it.
     */
    private QCloudFlashRecognizer fileFlashRecognizer;
    private final Gson gson = new Gson();

    /**
     * Duplicate registration is filtered with contains (equals), so a consumer registered twice is
     * still called only once per result.
     */
    private   final   List<Utils.Consumer<String>> resultMethods = new ArrayList<>();

    public void clearCallback(){
        if(fileFlashRecognizer == null) return;
        fileFlashRecognizer.setCallback(null);
    }

    public final void notifyResults(String value){
        // Iterates a copy so a consumer that unregisters itself inside accept does not change the
        // list being walked; with no listeners the value is dropped.
        new ArrayList<>(resultMethods).forEach(objectConsumers -> objectConsumers.accept(value));
    }

    public  void startRecognize(BaseActivity activity, final String mediaPath){
       new ApiRequest(activity).api(new TencentCloudStsApi()).request(new listener.HttpCallback<HttpData<TencentCloudStsApi.TencentCloudData>>() {
          @Override
          public void onSucceed(HttpData<TencentCloudStsApi.TencentCloudData> result) {
            // A success with no body or no data is reported like a failure, as an empty string.
            if(result==null||result.getData()==null){
                forwardResult(FlashRecognizerManager.this, "");
                return;
            }
            startRecognitionFor(FlashRecognizerManager.this, mediaPath,result.getData());
          }
          @Override
          public void onFail(Exception e) {
           forwardResult(FlashRecognizerManager.this, "");
          }
       });
    }
    public void registerResultListener(Utils.Consumer<String> consumer){
        if(resultMethods.contains(consumer)) return;
        resultMethods.add(consumer);
        AppLog.d(TAG,"register resultMethods:"+resultMethods);
    }
    /**
     * 开始语音识别
     */
    public final void startTask(String mediaPath, TencentCloudStsApi.TencentCloudData data) {
        //每次都要重新调用recognize 必须重新构建
        if(StringUtils.isEmpty(data.getAppid())||StringUtils.isEmpty(data.getSecretId())||StringUtils.isEmpty(data.getSecretKey())){
            notifyResults("");
            return;
        }
        try {
            fileFlashRecognizer = new QCloudFlashRecognizer(data.getAppid(), data.getSecretId(), data.getSecretKey(),data.getToken());
            fileFlashRecognizer.setCallback(this);
            AppLog.d(TAG,"startTask MediaInfo:"+mediaPath);
            QCloudFlashRecognitionParams params =
                    QCloudFlashRecognitionParams.defaultRequestParams();
            params.setPath(mediaPath);
            // The format comes from the file extension alone; for example, a path ending in
            // clip.mp3 sends mp3.
            params.setVoiceFormat(FileUtils.getFileExtension(mediaPath));
            params.setEngineModelType("16k_zh");
            params.setFilterDirty(0);
            params.setFilterModal(0);
            params.setFilterPunc(0);
            params.setConvertNumMode(1);
            // 1：开，0：关
            params.setSpeakerDiarization(1);
            params.setFirstChannelOnly(1);
            params.setWordInfo(0);
            params.setCustomizationID("");
            params.setHotwordID("");

            // The reply arrives asynchronously in recognizeResult, because this manager was set as
            // the callback just above.
            fileFlashRecognizer.recognize(params);

        } catch (Exception e) {
            AppLog.d(TAG,"startTask err:"+e);
            notifyResults("");
        }
    }

    public static void forwardResult(FlashRecognizerManager flashRecognizerManager, String s) {
        flashRecognizerManager.notifyResults(s);
    }

    public static void startRecognitionFor(FlashRecognizerManager flashRecognizerManager, String mediaPath, TencentCloudStsApi.TencentCloudData data) {
        flashRecognizerManager.startTask(mediaPath,data);
    }

    public  void unregisterResultListener(Utils.Consumer<String> consumer) {
         if(!resultMethods.contains(consumer)) return;
         resultMethods.remove(consumer);
        AppLog.d(TAG,"unRegister resultMethods:"+resultMethods);
    }

    @Override
    public void recognizeResult(QCloudFlashRecognizer qCloudFlashRecognizer, String result, Exception e) {
        RecognizeResult recognizeResult;
        try {
            recognizeResult = gson.fromJson(result, RecognizeResult.class);
        } catch (JsonParseException ex) {
            AppLog.d(TAG,"recognizeResult parse err:"+ex);
            notifyResults("");
            return;
        }
        AppLog.d(TAG,"recognizeResult:"+recognizeResult);
        if(recognizeResult==null||recognizeResult.getCode()!=0){
            notifyResults("");
            return;
        }
        // For code 0 with entries [{text: "a"}, {text: "b"}], listeners get "a"; a null or empty
        // entry list gives "".
        notifyResults(recognizeResult.getFlashResult()==null||recognizeResult.getFlashResult().isEmpty()? "":recognizeResult.getFlashResult().get(0).getText());
    }
}
