package com.sysaza.yinyuepai;

import static com.sysaza.yinyuepai.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.yinyuepai.http.api.vip.CurrencyNode;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;
import com.sysaza.yinyuepai.service.CommonService;
import com.sysaza.yinyuepai.ui.activity.home.HomeActivity;
import com.sysaza.yinyuepai.ui.activity.home.WriteSongActivity;
import com.sysaza.yinyuepai.ui.activity.user.GoldListActivity;
import com.sysaza.yinyuepai.ui.activity.user.RechargeActivity;
import com.sysaza.yinyuepai.ui.activity.vip.SubscribeActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs 12-16 (VIP, gold coins, payment): buying VIP on VipActivity, the promotion offer on Home,
 * buying gold on RechargeActivity, the gold records on GoldListActivity and the auto-renew
 * subscription on SubscribeActivity. The payment stand-ins never pay: each purchase creates the
 * order on the stand-in server and the app shows it cancelled; where a job goes on, the test plays
 * the payment provider's callback with the server's markOrderPaid and the app shows the result
 * after it refreshes the user info.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipJobsTest extends JobTest {

    private static final Pattern ORDER_ID = Pattern.compile("order create:OrderEntity\\(order_id=(\\d+)");

    /** Job 12: Me tab VIP card -> VipActivity -> pay (cancelled); once paid, the Me tab shows VIP. */
    @Test
    public void buysVipFromTheMeTab() {
        login("13800138012");
        ActivityController<HomeActivity> homeController = homeController();
        HomeActivity home = homeController.get();
        // Android runs the CommonService Home started; it caches the limit-time offer
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CommonService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CommonService.class, service).create().startCommand(0, 1);
        Screens.waitUntil("the limit-time offer", () -> MMKV.mmkvWithID("SETTING")
                .decodeParcelable("LIMIT_VIP_PACKAGE", VipPackageApi.VipPackageEntity.class) != null);
        home.switchTab(3);
        View vipCard = home.findViewById(R.id.ivUserVipBg);
        Screens.waitUntil("the VIP card", vipCard::isShown);
        vipCard.performClick();
        ActivityController<VipActivity> vipController =
                Robolectric.buildActivity(VipActivity.class, Screens.waitForStart(VipActivity.class)).setup();
        VipActivity vip = vipController.get();
        Screens.waitUntil("the VIP packages", () -> vip.packageAdapter.getItemCount() > 0 && vip.selectedItem != null);
        List<String> center = Screens.show("12-vip-center");
        assertTrue(center.contains("你还不是会员"));
        assertTrue(center.contains("月卡会员") && center.contains("￥18.00"));

        vip.binding.tvVipAgreement.performClick();
        vip.binding.btnVipSubmit.performClick();
        int orderId = orderCreated();
        Screens.waitUntil("the cancelled payment", () -> "已取消支付".equals(toastText()));
        assertFalse(UserUtils.isVip());

        // the payment provider's callback for the order the app created (it was unpaid until now)
        assertTrue(server.markOrderPaid(orderId));
        // leaving as a non-VIP first shows the limit-time offer; closing it closes the page
        vip.onBackPressed();
        assertTrue(vip.limitTimeSaleDialog.isShowing());
        Screens.show("12-limit-time-offer");
        vip.limitTimeSaleDialog.findViewById(R.id.ivClose).performClick();
        assertTrue(vip.isFinishing());
        vipController.pause().stop().destroy();
        homeController.pause().resume();
        TextView vipSubTitle = home.findViewById(R.id.tvVipSubTitle);
        Screens.waitUntil("the VIP badge", () -> vipSubTitle.getText().toString().endsWith("到期"));
        assertTrue(UserUtils.isVip());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_user_crown).getVisibility());
        Screens.show("12-me-tab-vip");
    }

    /** Job 13: Home offers the promotion package to a logged-in non-VIP user; its confirm orders it. */
    @Test
    public void homeOffersThePromotionToANonVipUser() {
        login("13800138013");
        ActivityController<HomeActivity> controller = homeController();
        HomeActivity home = controller.get();
        Screens.waitUntil("the promotion popup",
                () -> home.promotionDialog != null && home.promotionDialog.isShowing());
        TextView price = home.promotionDialog.findViewById(R.id.tv_content);
        assertEquals("仅需 ￥9.90 /新人月卡", price.getText().toString());
        Screens.show("13-home-promotion");

        home.promotionDialog.findViewById(R.id.tvConfirm).performClick();
        int orderId = orderCreated();
        Screens.waitUntil("the cancelled payment", () -> "已取消支付".equals(toastText()));
        assertFalse(UserUtils.isVip());
        assertTrue(server.markOrderPaid(orderId));
        controller.pause().stop().destroy(); // Home stops listening for payments
    }

    /** Job 14: WriteSong "recharge" -> RechargeActivity -> buy gold (cancelled); once paid, the balance grows. */
    @Test
    public void buysGoldCoins() {
        login("13800138014");
        ActivityController<RechargeActivity> controller = openRecharge();
        RechargeActivity recharge = controller.get();
        Screens.waitUntil("the gold packages and balance", () -> recharge.goldAdapter.getItemCount() == 3
                && "100".contentEquals(recharge.binding.goldBalanceText.getText()));
        assertEquals("100金币", recharge.selectedGoldItem.getTitle());
        List<String> shown = Screens.show("14-recharge");
        assertTrue(shown.contains("￥10.00") && shown.contains("￥118.00"));

        recharge.binding.goldAgreementCheck.performClick();
        recharge.binding.buyGoldButton.performClick();
        int orderId = orderCreated();
        Screens.waitUntil("the cancelled payment", () -> "已取消支付".equals(toastText()));
        assertEquals("100", recharge.binding.goldBalanceText.getText().toString());

        assertTrue(server.markOrderPaid(orderId));
        controller.pause().resume(); // back on the screen, it reloads the balance
        Screens.waitUntil("the new balance", () -> "200".contentEquals(recharge.binding.goldBalanceText.getText()));
        assertEquals(200, UserUtils.getUserInfo().getCurrency());
    }

    /** Job 15: Recharge "records" -> GoldListActivity lists the server's gold records. */
    @Test
    public void listsTheGoldRecords() {
        login("13800138015");
        RechargeActivity recharge = openRecharge().get();
        recharge.binding.goldListEntry.performClick();
        GoldListActivity list = started(GoldListActivity.class);
        Screens.waitUntil("the gold records", () -> list.adapter.getItemCount() > 0
                && "100".contentEquals(list.binding.titleBar.getRightTitle()));
        List<CurrencyNode> records = list.adapter.getData();
        assertEquals(1, records.size());
        assertEquals("新用户赠送", records.get(0).getTitle());
        assertEquals(100, records.get(0).getAmount());
        RecyclerView rows = list.findViewById(R.id.rcvGoldList);
        Screens.waitUntil("the first row", () -> rows.getChildCount() > 0);
        List<String> texts = Screens.show("15-gold-list");
        assertTrue(texts.contains("新用户赠送"));
        assertTrue(texts.contains("+100"));
    }

    /** Job 16: Me tab VIP card -> VipActivity "订阅" -> SubscribeActivity: subscribe (cancelled), paid, then cancel it. */
    @Test
    public void managesTheAutoRenewSubscription() {
        login("13800138016");
        HomeActivity home = home();
        SubscribeActivity subscribe = openSubscribe(home);
        Screens.waitUntil("the subscribe offer", () -> subscribe.selectedPackage != null
                && subscribe.binding.unsubscribeGroup.getVisibility() == View.VISIBLE);
        assertEquals("开通连续包月￥15.00", subscribe.binding.payButton.getText().toString());
        Screens.show("16-subscribe-offer");
        assertFalse(subscribe.binding.cancelButton.isShown());

        subscribe.binding.vipAgreementText.performClick();
        subscribe.binding.payButton.performClick();
        int orderId = orderCreated();
        Screens.waitUntil("the cancelled payment", () -> "已取消支付".equals(toastText()));
        assertTrue(server.markOrderPaid(orderId));

        // opened again, the screen shows the running subscription and cancels it
        SubscribeActivity again = openSubscribe(home);
        Screens.waitUntil("the subscription", () -> again.subscribeData != null && again.subscribeData.getId() == orderId);
        assertEquals(View.VISIBLE, again.binding.subscribeGroup.getVisibility());
        assertEquals("支付宝", again.binding.subscribeTypeText.getText().toString());
        Screens.show("16-subscribed");
        assertTrue(again.binding.cancelButton.isShown() && !again.binding.payButton.isShown());
        again.binding.cancelButton.performClick();
        Screens.waitUntil("the cancellation", again::isFinishing);
        assertEquals("已取消订阅", toastText());

        SubscribeActivity third = openSubscribe(home);
        Screens.waitUntil("no subscription", () -> third.subscribeData != null && third.subscribeData.getId() == 0);
        assertEquals(View.GONE, third.binding.subscribeGroup.getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Home module "AI写歌" -> WriteSongActivity -> its recharge button -> RechargeActivity. */
    private static ActivityController<RechargeActivity> openRecharge() {
        clickModule(homeModules(home()), 60);
        WriteSongActivity write = started(WriteSongActivity.class);
        write.binding.recharge.performClick();
        return Robolectric.buildActivity(RechargeActivity.class, Screens.waitForStart(RechargeActivity.class)).setup();
    }

    /** Me tab VIP card -> VipActivity -> its "subscription" link -> SubscribeActivity. */
    private static SubscribeActivity openSubscribe(HomeActivity home) {
        home.switchTab(3);
        View vipCard = home.findViewById(R.id.ivUserVipBg);
        Screens.waitUntil("the VIP card", vipCard::isShown);
        vipCard.performClick();
        VipActivity vip = started(VipActivity.class);
        assertEquals(View.VISIBLE, vip.binding.tvSubscribe.getVisibility());
        vip.binding.tvSubscribe.performClick();
        return started(SubscribeActivity.class);
    }

    /** The id of the order the app just created, from BuyVipUtil's log of the server's answer. */
    private static int orderCreated() {
        int[] id = new int[1];
        Screens.waitUntil("the order", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BuyVipUtil")) {
                Matcher m = ORDER_ID.matcher(item.msg);
                if (m.find()) {
                    id[0] = Integer.parseInt(m.group(1));
                }
            }
            return id[0] != 0;
        });
        return id[0];
    }
}
