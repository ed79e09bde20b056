/*
 * Carries six int counters of AI usage, three for overall use and three prefixed kovely, and
 * exposes them only through getters. There are no setters or constructor arguments, so the fields
 * stay 0 unless a deserializer fills them by field name; renaming a field would stop it being
 * filled.
 */
package com.sysaza.yinyuepai.http.api.ai;

/**
 * des  ：  AI次数
 */
public class AiCount {
    private int yet_num; //总共已使用次数|
    private int max_num; //总共剩余可用次数|
    private int oaid_yet_num; //设备已使用次数|
    private int kovely_yet_num; //k已使用次数|
    private int kovely_max_num; //k剩余可用次数|
    private int kovely_oaid_yet_num; //k设备已使用次数|

    /**
     * Prints all six counters in declaration order, for logging.
     */
    @Override
    public String toString() {
        return "AiCount{" +
                "yet_num=" + yet_num +
                ", max_num=" + max_num +
                ", oaid_yet_num=" + oaid_yet_num +
                ", kovely_yet_num=" + kovely_yet_num +
                ", kovely_max_num=" + kovely_max_num +
                ", kovely_oaid_yet_num=" + kovely_oaid_yet_num +
                '}';
    }

    public int getKovelyMaxNum() {
        return kovely_max_num;
    }

    public int getKovelyOaidYetNum() {
        return kovely_oaid_yet_num;
    }

    public int getKovelyYetNum() {
        return kovely_yet_num;
    }

    public int getMaxNum() {
        return max_num;
    }

    public int getOaidYetNum() {
        return oaid_yet_num;
    }

    public int getYetNum() {
        return yet_num;
    }
}
