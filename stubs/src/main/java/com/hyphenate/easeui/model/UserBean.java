/*
 * Stand-in for EaseUI's cached chat user (com.hyphenate.easeui.model.UserBean): a greenDAO entity
 * holding a chat user name with its nick and photo, stored by db.UserBeanDao.
 */
package com.hyphenate.easeui.model;

public class UserBean {
    private Long id;
    private String nick;
    private String username;
    private String photoUrl;

    public UserBean() {
    }

    public UserBean(Long id, String nick, String username, String photoUrl) {
        this.id = id;
        this.nick = nick;
        this.username = username;
        this.photoUrl = photoUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
