package share;

/**
 * 分享平台。系统分享面板不告知用户选了哪个应用，记为 {@link #SYSTEM}。
 */
public enum ShareMedia {
    /** 系统分享面板 */
    SYSTEM
}
