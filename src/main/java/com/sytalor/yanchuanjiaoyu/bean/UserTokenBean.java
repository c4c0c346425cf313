/*
 * Request body for token login; it wraps the token and nothing else.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * token登录(2001)上送数据
 */
public class UserTokenBean {

    /**
     * token :
     */

    private String token;

    public UserTokenBean(String token) {
        this.token = token;
    }
}
