/*
 * Holds a target tab code and a must-refresh flag, shared through one static instance whose
 * starting tab comes from a config flag.
 */
package com.sysaza.yinyuepai.event;

import com.sysaza.yinyuepai.data.WorkerTabType;
import com.sysaza.yinyuepai.utils.ConfigUtil;

public class RefreshWorker {

    private int workerTabType;

    private boolean mustRefresh;

    /**
     * Built when the class loads, so ConfigUtil is read at that moment.
     */
    private static final RefreshWorker instance = new RefreshWorker();

    public static RefreshWorker getInstance() {
        return instance;
    }

    public int getWorkerTabType() {
        return workerTabType;
    }

    public boolean isMustRefresh() {
        return mustRefresh;
    }

    public void setMustRefresh(boolean mustRefresh) {
        this.mustRefresh = mustRefresh;
    }

    /**
     * Returns this so calls chain, e.g. getInstance().setWorkerTabType(WorkerTabType.LOCAL).
     */
    public RefreshWorker setWorkerTabType(int workerTabType) {
        this.workerTabType = workerTabType;
        return this;
    }

    /**
     * Picks SEPARATE (4) when the flag is enabled, else CREATE_SONGS (6).
     */
    public RefreshWorker() {
        workerTabType = ConfigUtil.getInstance().isFlagEnabled() ? WorkerTabType.SEPARATE : WorkerTabType.CREATE_SONGS;
    }


    @Override
    public String toString() {
        return "RefreshWorker{" +
                "index=" + workerTabType +
                ", mustRefresh=" + mustRefresh +
                '}';
    }
}
