package constants;

/**
 * 穿山甲广告位 id（内置默认值，配置中下发的广告位 id 优先）
 */
public final class AdConstants {

    /** Banner 广告位 */
    public static final String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";
    /** 信息流广告位 */
    public static final String FEED_CODE_ID = "YOUR_FEED_CODE_ID";
    /** 激励视频广告位 */
    public static final String REWARD_VIDEO_CODE_ID = "YOUR_REWARD_VIDEO_CODE_ID";

    private AdConstants() {
    }
}
