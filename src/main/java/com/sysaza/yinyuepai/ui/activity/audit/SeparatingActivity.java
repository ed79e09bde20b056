/*
 * Waits for a separation task to finish by asking the server for its status, once at once and then
 * every second, for the id in the TASK_ID extra. If the task failed, it shows a toast and stops
 * polling. If it succeeded, it stops polling, bumps a daily counter, passes the whole
 * TaskQueryData to SeparateResultActivity under "TaskQueryResult" and finishes. Any other status
 * keeps polling, and onDestroy disposes the timer.
 */
package com.sysaza.yinyuepai.ui.activity.audit;

import android.content.Intent;

import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.StatsCountUtil;

import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import app.binding.SeparatingActivityBinding;

import io.reactivex.rxjava3.core.Observable;

import report.ErrorLog;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SeparatingActivity extends AppActivityVB<SeparatingActivityBinding> {

    public String taskId;
    public Disposable pollingTimer;
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // If the extra is missing, taskId is null and is still sent with every query.
        taskId = getStringExtra("TASK_ID");
    }

    @Override
    public void initData() {
        // The direct query avoids waiting for the first interval tick, which comes only after 1000
        // ms.
        queryTaskStatus();
        startPolling();
    }

    @Override
    public SeparatingActivityBinding createBinding() {
        return SeparatingActivityBinding.inflate(getLayoutInflater());
    }

    private void pollTaskStatus(Long time) throws Exception {
        queryTaskStatus();
    }

    public final void queryTaskStatus() {
        ApiUtil.getInstance().getTaskDetail(this, taskId, this::handleTaskResult);
    }

    private void handleTaskResult(TaskQueryData result) {
        // A null result is ignored, so polling goes on and the next tick asks again.
        if (result == null) {
            return;
        }

        // resolveStatus is compared against the type codes of TaskStatus. Any status other than
        // FAILED and SUCCESS falls through and polling continues.
        if (result.resolveStatus() == TaskStatus.FAILED.getType()) {
            Toaster.show("任务失败，请重试");
            stopPolling();
        } else if (result.resolveStatus() == TaskStatus.SUCCESS.getType()) {
            // Polling stops before the next screen opens, so no further query can start a second
            // result screen.
            stopPolling();
            StatsCountUtil.incrementDailyCount("COUNT_SpkSeparate_EVERYDAY");

            Intent intent = new Intent(this, SeparateResultActivity.class);
            intent.putExtra("TaskQueryResult", result);
            startActivity(intent);
            finish();
        }
    }

    public final void startPolling() {
        // Disposing first means calling this twice never leaves two timers running.
        stopPolling();
        pollingTimer = Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(l -> queryTaskStatus(),
                SeparatingActivity::logPollError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    /**
     * If a tick throws, RxJava sends the error here and ends the subscription, so polling stops
     * after the error is logged.
     */
    public static void logPollError(Throwable e) throws Exception {
        ErrorLog.error("error:", e);
    }

    public final void stopPolling() {
        if (pollingTimer != null && !pollingTimer.isDisposed()) {
            pollingTimer.dispose();
        }
    }
}
