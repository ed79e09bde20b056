/*
 * Computes reprint prices in the app currency from the common config and the user's VIP status.
 * The common section is captured once when the class loads, so ConfigUtil.reset() does not change
 * what these methods read. Discount settings are percentages. VIP discounts are multiplied in as
 * the share still paid, with 0 meaning no discount. The share discount is the part taken off.
 */
package com.sysaza.yinyuepai.utils;

import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.utils.login.UserUtils;

public class CurrencyUtils {
    private static final CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();


    public static int getChannelPrice(Channel channel) {
        if (channel == null) return 0;
        int price = channel.getReprintOrgCurrency();
        // A VIP discount of 80 becomes 0.8, so a price of 100 costs a VIP 80. The cast truncates,
        // so 99 becomes 79.
        float spkReprintVipDiscount = common.getSpkReprintVipDiscount() / 100F;
        if (0 == spkReprintVipDiscount) {
            return price;
        }
        boolean vip = UserUtils.isVip();
        return vip ? (int) (price * spkReprintVipDiscount) : price;
    }


    public static CommonConfigApi.ReprintSongInfo getReprintInfo() {
        return common.getReprintSongInfo();
    }


    public static int getPrice() {
        return !UserUtils.isVip() ? getNormalPrice() : getVipPrice();
    }

    public static int getNormalPrice() {
        CommonConfigApi.ReprintSongInfo info = getReprintInfo();
        if (info == null) {
            return 0;
        }
        return info.getReprintOrgCurrency();
    }

    public static int getDiscountedPrice(boolean sell) {
        // Here the setting is the part removed: 20 gives 0.8, turning a price of 50 into 40 when
        // sell is true.
        float spkReprintShareDiscount = 1 - (common.getSpkReprintShareDiscount() / 100F);
        return sell ? (int) (getPrice() * spkReprintShareDiscount) : getPrice();
    }

    public static int getVipPrice() {
        float spkReprintDiscount = common.getSpkReprintVipDiscount() / 100F;
        if (spkReprintDiscount == 0) return getNormalPrice();
        return (int) (getNormalPrice() * spkReprintDiscount);
    }

    /**
     * Display prices use the orgCurrency field with the song VIP discount. getPrice() uses
     * reprintOrgCurrency with the reprint VIP discount instead.
     */
    public static int getDisplayPrice() {
        return !UserUtils.isVip() ? getOriginalPrice() : getVipOriginalPrice();
    }

    public static int getOriginalPrice() {
        CommonConfigApi.ReprintSongInfo info = getReprintInfo();
        if (info == null) {
            return 0;
        }
        return info.getOrgCurrency();
    }

    public static int getVipOriginalPrice() {
        float specialPriceDiscount = common.getSpkSongVipDiscount() / 100F;
        if (specialPriceDiscount == 0) return getOriginalPrice();
        return (int) (getOriginalPrice() * specialPriceDiscount);
    }

}
