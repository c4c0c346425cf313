/*
 * Sets the new and old password once, in the constructor; nothing in the class reads them back.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 修改密码
 */
public class ModifyPasswordNetBean {

    /**
     * newPwd :
     * oldPwd :
     */

    private String newPwd;
    private String oldPwd;

    public ModifyPasswordNetBean(String newPwd, String oldPwd) {
        this.newPwd = newPwd;
        this.oldPwd = oldPwd;
    }
}
