/*
 * Holds only the ShareListener callback interface; the private constructor keeps the class itself
 * from being instantiated.
 */
package share;

/**
 * 分享结果回调
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * 分享结果监听
     */
    public interface ShareListener {
        /** 已交给分享目标 */
        void onResult(ShareMedia media);

        /** 用户取消 */
        void onCancel(ShareMedia media);

        /** 分享失败 */
        void onError(ShareMedia media, Throwable t);
    }
}
