/*
 * Shows the user agreement page, `userAgreement.html`, from the "app.server" system property base
 * or its default, in `BaseH5Activity`'s `WebView`. It supplies an empty `UserAgreementInterface`
 * as the page's bridge object.
 */
package com.alreto.yc_water_sdk.ui.activity.Web;

import android.os.Bundle;

import com.alreto.yc_water_sdk.Interface.H5InterfaceBean;
import com.alreto.yc_water_sdk.base.BaseH5Activity;

public class UserAgreementActivity extends BaseH5Activity<UserAgreementActivity.UserAgreementInterface> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UserAgreementInterface getH5Interface() {
        return new UserAgreementInterface();
    }

    @Override
    public String loadUrl() {
        return System.getProperty("app.server", "http://203.0.113.42:8666/") + "water/app/userAgreement.html";
    }



    class UserAgreementInterface implements H5InterfaceBean {


    }
}
