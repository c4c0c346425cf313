/*
 * Carries the parent id, menu type and token used to choose a page; the field initializers set
 * parentId to -1 and menuType to 1 before any constructor body runs.
 */
package com.alreto.device_management_sdk.bean.request;

/**
 * 按照参数进入h5不同页面
 */
public class GoToDmRequest {
    //参数-1 跳入总的水机菜单
    //参数1 我的水机 2 账号总览 3 水机报表
    public GoToDmRequest() {
    }

    /**
     * Keeps both defaults, so new GoToDmRequest("t") yields parentId -1, menuType 1 and token "t".
     */
    public GoToDmRequest(String userProxyToken) {
        this.userProxyToken = userProxyToken;
    }

    /**
     * Overrides both defaults and leaves userProxyToken null.
     */
    public GoToDmRequest(int parentId, int menuType) {
        this.parentId = parentId;
        this.menuType = menuType;
    }

    public GoToDmRequest(int parentId, int menuType, String userProxyToken) {
        this.parentId = parentId;
        this.menuType = menuType;
        this.userProxyToken = userProxyToken;
    }


    private int parentId = -1;

    private int menuType = 1;

    /**
     * Null unless set through a constructor or the setter.
     */
    private String userProxyToken;

    public String getUserProxyToken() {
        return userProxyToken;
    }

    public void setUserProxyToken(String userProxyToken) {
        this.userProxyToken = userProxyToken;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
