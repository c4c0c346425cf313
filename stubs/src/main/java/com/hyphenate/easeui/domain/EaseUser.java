/*
 * Stand-in for EaseUI's chat user (com.hyphenate.easeui.domain.EaseUser): a chat user name with the
 * nick and avatar shown for it.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
