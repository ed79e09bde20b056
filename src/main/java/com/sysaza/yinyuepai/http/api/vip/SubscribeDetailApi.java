/*
 * Request spec for order/subscribeDetail, with SubscribeEntity wrapping a single SubscribeData
 * under detail. Neither nested class has setters or a constructor with arguments, so their fields
 * hold Java defaults (0, 0f, null) unless filled from outside.
 */
package com.sysaza.yinyuepai.http.api.vip;

import request.ApiSpec;

/**
 * 订阅详情
 */
public class SubscribeDetailApi implements ApiSpec {


    @Override
    public String getApiPath() {
        return "order/subscribeDetail";
    }

    public static class SubscribeEntity {
        private SubscribeData detail;

        /**
         * Returns null while detail has not been filled.
         */
        public SubscribeData getDetail() {
            return detail;
        }
    }

    public static class SubscribeData {

        private int create_time;
        private int id;
        private int subscribe_cycle_time;
        private int subscribe_next_time;
        private int subscribe_num;
        /**
         * Held as a float, so decimal amounts may not be exact; 0.1, for example, has no exact
         * float value.
         */
        private float subscribe_price;
        private int subscribe_type;

        public int getCreateTime() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        /**
         * Compares raw codes: 1 and 2, the same numbers PayWay defines, give the two fixed labels.
         * Any other value, including the default 0, gives the fallback label.
         */
        public String getSubscribeTypeName() {
            if (subscribe_type == 1) {
                return "支付宝";
            } else if (subscribe_type == 2) {
                return "微信";
            } else {
                return "其他";
            }
        }

        public int getSubscribeCycleTime() {
            return subscribe_cycle_time;
        }

        public int getSubscribeNextTime() {
            return subscribe_next_time;
        }

        public int getSubscribeNum() {
            return subscribe_num;
        }

        public float getSubscribePrice() {
            return subscribe_price;
        }

        public int getSubscribeType() {
            return subscribe_type;
        }
    }
}
