/*
 * Lets the user file a report made of text plus up to MAX_COUNT local images, then sends it to the
 * server. The image grid keeps an empty-string entry at position 0 as the add slot, so code that
 * counts images has to leave that entry out. On commit, text with no images goes straight to
 * submitReport. Otherwise submit shows loading, requestUploadAuth fetches temporary storage
 * credentials, and uploadImages puts each image to object storage. The last successful upload then
 * joins the stored keys and calls submitReport. uploadCount and uploadedPaths are shared by the
 * upload callbacks in a round, and uploadImages resets them when a round starts.
 */
package com.sysaza.yinyuepai.ui.activity.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.PhotoAdapter;

import androidx.annotation.NonNull;

import aop.SingleClick;

import base.BaseItemAdapter;

import listener.HttpCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.ReportData;
import com.sysaza.yinyuepai.http.api.common.AuthEntity;
import com.sysaza.yinyuepai.http.api.common.UploadAuthApi;
import com.sysaza.yinyuepai.http.api.user.ReportApi;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.utils.PictureSelectorUtil;

import app.binding.ActivityReportBinding;

import log.AppLog;

import decoration.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;


import osscallback.UploadCallback;

import osscredential.StsCredentials;

import osslog.OssLogger;

import ossmodel.PutObjectRequest;
import ossmodel.PutObjectResult;

import osssdk.ClientConfiguration;
import osssdk.ClientException;
import osssdk.OssClient;
import osssdk.ServiceException;

import request.ApiRequest;

import com.hjq.toast.Toaster;

public class ReportActivity extends AppActivityVB<ActivityReportBinding> {
    /**
     * Holds the local paths of picked images, plus an "" add-slot entry at position 0 whenever
     * there is room for more images.
     */
    public final PhotoAdapter imageAdapter = new PhotoAdapter();
    /**
     * Counts finished uploads in one submit round. It is reset to 0 when a round starts and after
     * the report has been submitted.
     */
    public int uploadCount = 0;
    /**
     * Storage keys of finished uploads, in the order the uploads completed rather than grid order;
     * uploadImages recreates the list for each round.
     */
    public List<String> uploadedPaths;
    /**
     * Sets both the grid's column count and the image limit: a pick of exactly 3 images leaves no
     * "" add slot in the list.
     */
    public static final int MAX_COUNT = 3;
    // 分隔符
    public static final String SEPARATOR = "&&##&&DIANDIANTIME&&";
    /**
     * Taken from the "ReportData" intent extra and may be null; when present, submitReport
     * switches the report type to AI_MODULE and appends this object's title and icon.
     */
    public ReportData reportData;

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public ActivityReportBinding createBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Retrieve the ReportData object from the intent's extras.
        reportData = getIntent().getParcelableExtra("ReportData");

        // Set up the RecyclerView with a GridLayoutManager and the custom adapter.
        binding.photosList.setLayoutManager(new GridLayoutManager(this, MAX_COUNT));
        binding.photosList.setAdapter(imageAdapter);
        // Adds 14dp of spacing between grid cells, converted to pixels for both arguments.
        binding.photosList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(14.0F), SizeUtils.dp2px(14.0F)));

        // 添加默认添加图标
        imageAdapter.addItem("");
        // Set click listeners for the adapter.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping any cell opens the picker, including a cell that already holds an image;
                // the result replaces the whole list in onImagesSelected.
                PictureSelectorUtil.getInstance().selectImagesWithPermission(ReportActivity.this, ReportActivity.this::onImagesSelected);
            }
        });
        // Child clicks inside a cell remove that image through onRemoveImageClick.
        imageAdapter.setOnItemChildClickListener(this::onRemoveImageClick);

        // 添加输入框文字数量变化监听
        binding.reportEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count of the report text.
                binding.textCount.setText(String.valueOf(s.length()));
                // 刷新确认按钮状态
                refreshSubmitEnabled();
            }
        });

        // 提交按钮监听
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                String text = binding.reportEdit.getText().toString();
                // A size of 1 means only the "" add slot is left, because three picked images give
                // a size of 3 with no slot.
                boolean noImagePicked = imageAdapter.getData().size() == 1;
                // A report needs text, at least one image, or both.
                if (StringUtils.isEmpty(text) && noImagePicked) {
                    ToastUtils.showShort(R.string.report_empty_tip);
                    return;
                }
                String icon = imageAdapter.getItem(0);
                // Text with no images skips the credential request and the upload, and submits
                // with an empty image string.
                if (noImagePicked && StringUtils.isEmpty(icon)) {
                    submitReport("");
                } else {
                    // Submit the report with the selected data.
                    submit();
                }
            }
        });
    }

    // 处理选择的图片
    private void onImagesSelected(List<String> data) {
        // The picker result replaces the whole grid list, and the add slot goes back in at 0.
        imageAdapter.setNewData(data);
        // Two picked paths give ["", a, b]; three give [a, b, c] with no add slot.
        if (data.size() < MAX_COUNT) {
            // 添加默认添加图标
            imageAdapter.addData(0, "");
        }
        // Refreshes position 0 so it is redrawn as the add slot or as an image after the list is
        // replaced.
        imageAdapter.notifyItemChanged(0);

        // 刷新确认按钮状态
        refreshSubmitEnabled();
    }

    private void onRemoveImageClick(BaseQuickAdapter<?, ?> baseItemAdapter, View v, int position) {
        // 点击item事件
        imageAdapter.removeItem(position);
        // Removing from a full list such as [a, b, c] at position 1 leaves [a, c], so "" is put
        // back at 0 to give [ "", a, c ].
        if (!imageAdapter.getItem(0).equals("")) {
            imageAdapter.addData(0, "");
        }
        imageAdapter.notifyItemChanged(0);
    }

    // 刷新提交按钮的状态
    public final void refreshSubmitEnabled() {
        // Enabled when there is text, or when the list holds more than the lone add slot.
        binding.commitButton.setEnabled(!StringUtils.isEmpty(binding.reportEdit.getText().toString()) || imageAdapter.getData().size() > 1);
    }

    // 请求上传权限
    public final void requestUploadAuth() {
        // Path type 0 is requested. Any response without data hides loading and shows the failure
        // toast, and a failed request only hides loading.
        new ApiRequest(this)
                .api(new UploadAuthApi().setPathType(0))
                .request(new HttpCallback<HttpData<AuthEntity>>() {
                    @Override
                    public void onSucceed(HttpData<AuthEntity> result) {
                        if (result != null && result.getData() != null) {
                            AuthEntity data = result.getData();
                            uploadImages(data);
                        } else {
                            hideLoading();
                            Toaster.show(getString(R.string.report_failed));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoading();
                    }
                });
    }

    // 提交反馈信息
    public final void submitReport(String images) {
        // The user's text is the base of the reason, and the joined upload keys are the base of
        // imgs; reportData may extend both below.
        StringBuilder reason = new StringBuilder(binding.reportEdit.getText().toString());
        StringBuilder imgs = new StringBuilder(images);
        ReportApi api = new ReportApi()
                .setType(ReportApi.ReportType.NORMAL);
        if (reportData != null) {
            // reportData's title and icon are appended after the user's text and uploaded paths.
            // The comma is added only when StringUtils.isEmpty returns false for what is already there.
            if (!StringUtils.isEmpty(reason)) {
                reason.append(",");
            }
            reason.append(reportData.getTitle());
            if (!StringUtils.isEmpty(imgs)) {
                imgs.append(",");
            }
            imgs.append(reportData.getIcon());
            // Replaces the NORMAL type set above; for example, text "spam" with images "k1,k2"
            // becomes reason "spam,<title>" and imgs "k1,k2,<icon>".
            api.setObjId(reportData.getId()).setType(ReportApi.ReportType.AI_MODULE);
        }
        api.setReason(reason.toString()).setImgs(imgs.toString());
        // Success hides loading, shows the success toast and closes the screen; failure keeps the
        // screen open so the user can submit again.
        new ApiRequest(this)
                .api(api)
                .request(new HttpCallback<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        hideLoading();
                        AppLog.i("report onSucceed:" + result.getData());
                        ToastUtils.showShort(R.string.report_success);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoading();
                        AppLog.i("report onFail:" + e);
                        ToastUtils.showShort(R.string.report_failed);
                    }
                });
    }

    /**
     * Loading is shown before the credential request; that request's callbacks and the later steps
     * call hideLoading.
     */
    public final void submit() {
        // 显示加载动画
        showLoading(false);
        // 获取权限，然后上传图片
        requestUploadAuth();
    }


    // 上传图片
    public final void uploadImages(AuthEntity data) {
        // A null auth entity ends the round with loading hidden and nothing uploaded.
        if (data == null) {
            hideLoading();
            return;
        }
        AuthEntity.Credentials credentials = data.getCredentials();
        // Builds temporary STS credentials from the auth response; the same credentials and
        // configuration serve every image in the round.
        StsCredentials stsCredentials = new StsCredentials(credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Sets 60-second connect and socket timeouts, 5 retries on error, and at most 2 concurrent
        // requests.
        conf.connectionTimeout = 60 * 1000;
        conf.socketTimeout = 60 * 1000;
        conf.maxErrorRetry = 5;
        conf.maxConcurrentRequests = 2;
        OssLogger.enableLog();
        // Shared by all of this round's callbacks, and filled only when the last upload finishes.
        StringBuilder currentValue = new StringBuilder();
        // Resets the round's counter and key list before any upload starts, so leftovers from an
        // earlier failed round do not count.
        uploadCount = 0;
        uploadedPaths = new ArrayList<>();

        // Walks the adapter list, skipping the "" add slot; the index i is kept inside objectKey.
        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            String path = imageAdapter.getData().get(i);
            if (StringUtils.isEmpty(path)) {
                continue;
            }
            final String localPath = path;
            final String name = new File(localPath).getName();
            final String objectKey = data.getFile_path() + name + SEPARATOR + i;

            // OSS client
            OssClient oss = new OssClient(this, data.getEndpoint(), stsCredentials, conf);
            // Create a request
            PutObjectRequest request = new PutObjectRequest(data.getBucket_name(), objectKey.split(SEPARATOR)[0], localPath, null);
            // Each progress callback only logs the byte counts.
            request.progressCallback = (PutObjectRequest req, long currentSize, long totalSize) -> logUploadProgress(req, currentSize, totalSize);
            oss.putObject(request, new UploadCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                    // Counts this success toward the round's total, which is compared below with
                    // the number of non-empty paths.
                    uploadCount++;

                    String[] split = objectKey.split(SEPARATOR);
                    if (split.length >= 2) {
                        String s = split[0];
                        uploadedPaths.add(s);
                        // The total comes from the adapter at callback time. Keys [k1, k2] build
                        // "k1,k2,", and the substring drops the trailing comma to give "k1,k2".
                        if (uploadCount == countNonEmptyPaths()) {
                            // 上传完成
                            for (int i = 0; i < uploadedPaths.size(); i++) {
                                currentValue.append(uploadedPaths.get(i)).append(",");
                            }

                            String e = currentValue.substring(0, currentValue.length() - 1);
                            submitReport(e);
                            // Resets the counter once the report has been sent.
                            uploadCount = 0;
                        } else {
                            // 正在上传
                            LogUtils.d("-----");
                        }
                    } else {
                        if (uploadCount == imageAdapter.getData().size()) {
                            uploadCount = 0;
                            submitReport(currentValue.toString());
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest req, ClientException clientErrorException, ServiceException serviceException) {
                    // Ends loading and shows the failure toast; because uploadCount then stops
                    // short of the total, no report is submitted for this round, and the next
                    // commit tap starts a fresh round.
                    AppLog.e("hideDialog", "onFailure");
                    hideLoading();
                    Toaster.show(getString(R.string.report_failed));
                    if (clientErrorException != null) {
                        clientErrorException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // Logs the service error code, request id, host id and raw message, then
                        // shows the raw message to the user.
                        AppLog.forTag("ErrorCode").log(serviceException.getErrorCode());
                        AppLog.forTag("RequestId").log(serviceException.getRequestId());
                        AppLog.forTag("HostId").log(serviceException.getHostId());
                        AppLog.forTag("RawMessage").log(serviceException.getRawMessage());
                        Toaster.show(serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    // 选择的图片数量
    public final int countNonEmptyPaths() {
        // Counts the picked images, leaving out the "" add slot; for ["", a, b] the result is 2.
        return (int) imageAdapter.getData().stream().filter(path -> !StringUtils.isEmpty(path)).count();
    }

    public static void logUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Logs the progress of one upload as current and total byte counts.
        AppLog.forTag("PutObject").info("currentSize: " + currentSize + " totalSize: " + totalSize);
    }
}
