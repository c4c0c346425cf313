/*
 * Serializable holder for the menu entries, copier entries and group id picked when adding people.
 * Serialization only works if the element types of both lists are serializable too.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

public class AddPeopleBean implements Serializable {
   /**
    * Null until set. The getter returns this same list, not a copy.
    */
   private List<Bean7003.DataBean.MenuListBean>menuListBeans;
    private List<SchoolFlowModelCopyerBean> datas;
    private int schoolGroupId;

    public List<Bean7003.DataBean.MenuListBean> getMenuListBeans() {
        return menuListBeans;
    }

    public void setMenuListBeans(List<Bean7003.DataBean.MenuListBean> menuListBeans) {
        this.menuListBeans = menuListBeans;
    }

    public List<SchoolFlowModelCopyerBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SchoolFlowModelCopyerBean> datas) {
        this.datas = datas;
    }

    public int getSchoolGroupId() {
        return schoolGroupId;
    }

    public void setSchoolGroupId(int schoolGroupId) {
        this.schoolGroupId = schoolGroupId;
    }

}
