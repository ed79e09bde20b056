/*
 * Stand-in for the WeChat OpenSDK request base class (com.tencent.mm.opensdk.modelbase.BaseReq).
 * The WeChat SDK is a sign-in / share SDK talking to the WeChat app; it is not used here.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
