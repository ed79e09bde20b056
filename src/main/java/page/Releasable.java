package page;

/**
 * 页面销毁时释放资源
 */
public interface Releasable {

    /**
     * 释放资源，页面的 onDestroy 会调用；默认什么也不做
     */
    default void releaseResources() {
    }
}
