/*
 * Read-only holder of a user id, avatar, title and nickname; no shown constructor or setter
 * assigns them.
 */
package com.sysaza.yinyuepai.data;

public class ShowUser {

    private int user_id;
    private String avatar;
    private String title;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return user_id;
    }
}
