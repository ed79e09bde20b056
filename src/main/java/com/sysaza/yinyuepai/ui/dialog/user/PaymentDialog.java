/*
 * Bottom popup for choosing a payment method for a VIP package and placing an order. The
 * constructor indexes the package's items by pay type, shows the radio buttons for the types
 * present and preselects one, then listens for changes to selectedPayType. On confirm it
 * dismisses. When an item exists for the selected type, it passes orderCallback an OrderInfo built
 * from that item's type and id and the pay type. Only one item per pay type is kept, so
 * getSelectedItem maps the current radio choice straight to an item.
 */
package com.sysaza.yinyuepai.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.Utils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.OrderInfo;
import com.sysaza.yinyuepai.http.api.vip.VipPackageApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class PaymentDialog extends BasePopupWindow {
    public final VipPackageApi.VipPackageEntity packageEntity;
    public final RadioGroup payTypeGroup;
    /**
     * Keyed by pay type; the first item seen for a type wins and later duplicates are skipped.
     */
    public final Map<Integer, VipPackageApi.VipItemData> itemsByType = new HashMap<>();
    public Utils.Consumer<OrderInfo> orderCallback;
    // 1: Alipay, 2: WeChat Pay
    public int selectedPayType = 2;

    public PaymentDialog(Context context, VipPackageApi.VipPackageEntity packageEntity) {
        super(context);
        this.packageEntity = packageEntity;
        setContentView(R.layout.dialog_payment);
        setPopupGravity(Gravity.BOTTOM);
        payTypeGroup = findViewById(R.id.radioGroup);
        // Alipay is checked here before any items are read; updatePayTypeVisibility may then
        // switch to WeChat Pay.
        payTypeGroup.check(R.id.rb_pay_ali);
        fillItems();
        // Registered after fillItems, so the check() calls made there do not go through this
        // listener; updatePayTypeVisibility sets selectedPayType itself.
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any checked id other than rb_pay_wx maps to 1.
                selectedPayType = id == R.id.rb_pay_wx ? 2 : 1;
            }
        });
        findViewById(R.id.tvConfirmPay).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Dismisses before building the order, so the popup closes even when no item
                // matches and nothing is sent.
                dismiss();
                if (orderCallback != null) {
                    VipPackageApi.VipItemData selectedItem = getSelectedItem();
                    // Happens when the package has no item for the selected type; an empty item
                    // list, for example, leaves the map empty.
                    if (selectedItem == null) {
                        return;
                    }
                    orderCallback.accept(new OrderInfo(selectedItem.getType(), selectedPayType, selectedItem.getId()));
                }
            }
        });
        findViewById(R.id.ivPayClose).setOnClickListener(this::onPayCloseClicked);
    }

    private void onPayCloseClicked(View v) {
        dismiss();
    }

    public final VipPackageApi.VipItemData getSelectedItem() {
        return itemsByType.get(selectedPayType);
    }

    public final void fillItems() {
        List<VipPackageApi.VipItemData> items = packageEntity.getVipItemDataList();
        // A null item list is treated as empty.
        for (VipPackageApi.VipItemData item : items != null ? items : new ArrayList<VipPackageApi.VipItemData>()) {
            if (itemsByType.containsKey(item.getPayType())) continue;
            itemsByType.put(item.getPayType(), item);
        }
        updatePayTypeVisibility();
    }

    public void setOrderCallback(Utils.Consumer<OrderInfo> orderCallback) {
        this.orderCallback = orderCallback;
    }

    /**
     * Only ever makes buttons visible; with both types present Alipay is preselected. With neither
     * type present nothing changes here, and getSelectedItem then returns null.
     */
    public final void updatePayTypeVisibility() {
        VipPackageApi.VipItemData aliItem = itemsByType.get(1);
        VipPackageApi.VipItemData wechatItem = itemsByType.get(2);
        if (aliItem != null && wechatItem != null) {
            findViewById(R.id.rb_pay_ali).setVisibility(View.VISIBLE);
            findViewById(R.id.rb_pay_wx).setVisibility(View.VISIBLE);
            payTypeGroup.check(R.id.rb_pay_ali);
            selectedPayType = 1;
        } else if (aliItem != null) {
            findViewById(R.id.rb_pay_ali).setVisibility(View.VISIBLE);
            payTypeGroup.check(R.id.rb_pay_ali);
            selectedPayType = 1;
        } else if (wechatItem != null) {
            findViewById(R.id.rb_pay_wx).setVisibility(View.VISIBLE);
            payTypeGroup.check(R.id.rb_pay_wx);
            selectedPayType = 2;
        }
    }
}
