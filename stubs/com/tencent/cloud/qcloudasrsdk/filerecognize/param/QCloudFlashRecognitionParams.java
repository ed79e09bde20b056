/*
 * Stand-in for Tencent Cloud ASR's flash-recognition parameters. The recognition service is
 * remote and its SDK is not served; the values are only held.
 */
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * Of the values set here, only the path is read back (through getPath), so none of the others
 * changes what the recognizer stub answers, unlike the real SDK, which sends these settings to the
 * recognition service with the request.
 */
public final class QCloudFlashRecognitionParams {

    private String mPath;
    private String mVoiceFormat;
    private String mEngineModelType;
    private int mFilterDirty;
    private int mFilterModal;
    private int mFilterPunc;
    private int mConvertNumMode;
    private int mSpeakerDiarization;
    private int mFirstChannelOnly;
    private int mWordInfo;
    private String mCustomizationID;
    private String mHotwordID;

    private QCloudFlashRecognitionParams() {
    }

    public static QCloudFlashRecognitionParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setVoiceFormat(String voiceFormat) {
        mVoiceFormat = voiceFormat;
    }

    public void setEngineModelType(String engineModelType) {
        mEngineModelType = engineModelType;
    }

    public void setFilterDirty(int filterDirty) {
        mFilterDirty = filterDirty;
    }

    public void setFilterModal(int filterModal) {
        mFilterModal = filterModal;
    }

    public void setFilterPunc(int filterPunc) {
        mFilterPunc = filterPunc;
    }

    public void setConvertNumMode(int convertNumMode) {
        mConvertNumMode = convertNumMode;
    }

    public void setSpeakerDiarization(int speakerDiarization) {
        mSpeakerDiarization = speakerDiarization;
    }

    public void setFirstChannelOnly(int firstChannelOnly) {
        mFirstChannelOnly = firstChannelOnly;
    }

    public void setWordInfo(int wordInfo) {
        mWordInfo = wordInfo;
    }

    public void setCustomizationID(String customizationID) {
        mCustomizationID = customizationID;
    }

    public void setHotwordID(String hotwordID) {
        mHotwordID = hotwordID;
    }
}
