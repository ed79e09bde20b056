package com.sysaza.yinyuepai.http.api.user;

import yd.b_2;

/**
 * 更新用户信息
 */
public class UserInfoSetApi implements b_2 {
    private String nickname;
    /**
     * sex starts at 0 and nickname at null. Both stay at these defaults if the setters are
     * skipped.
     */
    private int sex;

    @Override
    public String a() {
        return "user/infoSet";
    }

    public UserInfoSetApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UserInfoSetApi setSex(int sex) {
        this.sex = sex;
        return this;
    }
}
