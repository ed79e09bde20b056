/*
 * Stand-in for the ShanYan one-key login SDK's LoginAuthListener
 * (com.chuanglan.shanyan_sdk.listener): the answer of its sign-in (loginAuth), see
 * OneKeyLoginManager.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface LoginAuthListener {

    void getToken(int code, String result);
}
