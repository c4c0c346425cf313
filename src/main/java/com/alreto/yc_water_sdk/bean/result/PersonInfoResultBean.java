/*
 * Holds a person's user name, name, photo URL and a list of per-organization entries, and
 * implements Android's Parcelable so the whole tree can be passed through a Parcel. writeToParcel
 * writes the three strings and then the list, and the Parcel constructor reads them back in that
 * same order. Each list element is an OrganizationListBean, which is itself Parcelable and is
 * rebuilt through its own CREATOR during readList. Changing the field order on one side without
 * the other misaligns every value read after it.
 */
package com.alreto.yc_water_sdk.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoResultBean implements Parcelable {

    private String userName;
    private String name;
    private String photoUrl;
    /**
     * Can be null while set directly, but an object rebuilt from a Parcel always gets a fresh
     * ArrayList that readList fills.
     */
    private List<OrganizationListBean> organizationList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<OrganizationListBean> getOrganizationList() {
        return organizationList;
    }

    public void setOrganizationList(List<OrganizationListBean> organizationList) {
        this.organizationList = organizationList;
    }

    /**
     * Returns 0 because neither class writes file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.name);
        dest.writeString(this.photoUrl);
        // writeList writes each element as a typed value, so every element must be Parcelable or
        // another type a Parcel can hold. OrganizationListBean meets this.
        dest.writeList(this.organizationList);
    }

    public PersonInfoResultBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. It is protected so that outside
     * code normally goes through CREATOR.
     */
    protected PersonInfoResultBean(Parcel in) {
        this.userName = in.readString();
        this.name = in.readString();
        this.photoUrl = in.readString();
        this.organizationList = new ArrayList<OrganizationListBean>();
        // The class loader of OrganizationListBean is passed so the Parcel can find that class and
        // its CREATOR when rebuilding each element.
        in.readList(this.organizationList, OrganizationListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<PersonInfoResultBean> CREATOR = new Parcelable.Creator<PersonInfoResultBean>() {
        @Override
        public PersonInfoResultBean createFromParcel(Parcel source) {
            return new PersonInfoResultBean(source);
        }

        @Override
        public PersonInfoResultBean[] newArray(int size) {
            return new PersonInfoResultBean[size];
        }
    };

    /**
     * One organization entry for the person, with its own getters and setters and its own Parcel
     * round trip.
     */
    public static class OrganizationListBean  implements Parcelable {

        private int organizationId;
        private String organizationName;
        private String serverCardNo;
        /**
         * cardId and cardStatus are boxed Integers, so they can be null. They are written with
         * writeValue rather than writeInt, so null survives the round trip instead of failing on
         * unboxing.
         */
        private Integer cardId;
        private int disabledType;
        private int isDefault;
        private double money;
        private String photoUrl;
        private Integer cardStatus;

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getServerCardNo() {
            return serverCardNo;
        }

        public void setServerCardNo(String serverCardNo) {
            this.serverCardNo = serverCardNo;
        }

        public Integer getCardId() {
            return cardId;
        }

        public void setCardId(Integer cardId) {
            this.cardId = cardId;
        }

        public int getDisabledType() {
            return disabledType;
        }

        public void setDisabledType(int disabledType) {
            this.disabledType = disabledType;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Integer getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(Integer cardStatus) {
            this.cardStatus = cardStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.organizationId);
            dest.writeString(this.organizationName);
            dest.writeString(this.serverCardNo);
            dest.writeValue(this.cardId);
            dest.writeInt(this.disabledType);
            dest.writeInt(this.isDefault);
            dest.writeDouble(this.money);
            dest.writeString(this.photoUrl);
            dest.writeValue(this.cardStatus);
        }

        public OrganizationListBean() {
        }

        protected OrganizationListBean(Parcel in) {
            this.organizationId = in.readInt();
            this.organizationName = in.readString();
            this.serverCardNo = in.readString();
            // readValue returns Object, so the cast to Integer relies on writeValue having written
            // an Integer or null in this slot.
            this.cardId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.disabledType = in.readInt();
            this.isDefault = in.readInt();
            this.money = in.readDouble();
            this.photoUrl = in.readString();
            this.cardStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<OrganizationListBean> CREATOR = new Parcelable.Creator<OrganizationListBean>() {
            @Override
            public OrganizationListBean createFromParcel(Parcel source) {
                return new OrganizationListBean(source);
            }

            @Override
            public OrganizationListBean[] newArray(int size) {
                return new OrganizationListBean[size];
            }
        };
    }
}
