package com.sysaza.yinyuepai.http.model;

import ce.a_2;

import yd.i_2;

public class RequestServer implements i_2 {

    /**
     * 服务器基础地址
     */
    @Override
    public String b() {
        return "http://api.musicapp.example/";
    }

    /**
     * 基础地址后面的路径，可以在这里进行统一配置
     */
    @Override
    public String getPath() {
        return "api/";
    }

    /**
     * 表单类型配置
     */
    @Override
    public a_2 c() {
        return a_2.FORM;
    }
}
