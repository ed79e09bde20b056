/*
 * Banner adapter for the home carousel. Each page inflates item_home_banner and loads the banner's
 * image URL into it with GlideUtils. The Activity given to the constructor is used as the load
 * context.
 */
package app.home;

import android.app.Activity;

import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.common.BannerApi;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;

import app.binding.ItemHomeBannerBinding;

import banner.holder.CommonViewHolder;

/**
 * 首页顶部轮播图：每页一张广告图
 */
public class BannerAdapter extends BaseBannerAdapter<BannerApi.Banner> {

    private final Activity activity;

    public BannerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    @Override
    protected void bindData(CommonViewHolder<BannerApi.Banner> holder, BannerApi.Banner data, int position, int pageSize) {
        ItemHomeBannerBinding binding = ItemHomeBannerBinding.bind(holder.itemView);
        // Only the image is bound. The position and pageSize arguments are not used.
        GlideUtils.loadImage(activity, data.getImg(), binding.ivCover);
    }
}
