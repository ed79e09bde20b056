/*
 * Gson model of a created order: an integer id and pay data holding a WeChat Pay parameter set and
 * an Alipay body. Every nested object starts as an empty instance, so a missing key still gives
 * non-null fields.
 */
package com.sysaza.yinyuepai.http.api.vip

import com.google.gson.annotations.SerializedName

class OrderEntity {
    /**
     * Stays 0 when the response has no order_id key.
     */
    var order_id: Int = 0
    @SerializedName("pay_data") var payData: PayData = PayData()
    override fun toString(): String {
        return "OrderEntity(order_id=$order_id, payData=$payData)"
    }
    class PayData {
        @SerializedName("wx_pay") var wxPay: WxPay = WxPay()
        @SerializedName("ali_pay") var aliPay: AliPay = AliPay()
    }
    class WxPay {
        var appid:String = ""
        var partnerid:String = ""
        var noncestr:String = ""
        var prepayid:String = ""
        /**
         * package is a Kotlin hard keyword; with no SerializedName here, Gson binds this property
         * to the JSON key packageX.
         */
        var packageX:String = ""
        var timestamp:String = ""
        var sign:String = ""
        override fun toString(): String {
            return "WxPay(appid='$appid', partnerid='$partnerid', noncestr='$noncestr', prepayid=$prepayid, timestamp=$timestamp, sign='$sign', package='$packageX')"
        }
    }
    class AliPay {
        var body: String = ""
        override fun toString(): String {
            return "AliPay(body='$body')"
        }
    }
}
