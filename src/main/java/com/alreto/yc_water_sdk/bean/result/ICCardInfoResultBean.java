/*
 * Holds an int card id, which is 0 until set, and a photo URL string with plain getter and setter
 * pairs and no checks.
 */
package com.alreto.yc_water_sdk.bean.result;

public class ICCardInfoResultBean {

    private int cardId;
    private String photoUrl;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
