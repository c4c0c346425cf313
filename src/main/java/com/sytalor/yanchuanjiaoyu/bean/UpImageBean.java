/*
 * Models the image upload reply: a status, an errMessage for failures, and data with one
 * ImgUploadResBeanBean per uploaded image. Each entry's path is the location the server gives for
 * that stored image.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 图片上传返回数据
 */
public class UpImageBean {
    private String status;
    private String errMessage;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImgUploadResBeanBean> imgUploadResBean;

        public List<ImgUploadResBeanBean> getImgUploadResBean() {
            return imgUploadResBean;
        }

        public static class ImgUploadResBeanBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
