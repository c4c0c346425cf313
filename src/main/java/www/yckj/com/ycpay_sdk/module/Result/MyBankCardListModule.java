/*
 * Maps the card list reply as data.list; each entry is one bound card with its agreement id,
 * account, bank, phone and collection serial, plus a checked flag the screen toggles. Entries
 * implement Parcelable by writing the six fields in a fixed order and reading them back in that
 * same order in the constructor that CREATOR calls.
 */
package www.yckj.com.ycpay_sdk.module.Result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的银行卡列表（1022）返回
 */
public class MyBankCardListModule {
    /**
     * Nothing in this class assigns data or list, so both stay null until a deserializer fills
     * them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Parcelable so that a card can be handed to UnbindCardActivity.
         */
        public static class ListBean implements Parcelable {
            /** 签约协议 id */
            private int id;
            private String accountNo;
            private String bankName;
            private String bindUserMobile;
            private String collectionSerialNo;
            /** 仅界面选中状态 */
            private boolean checked;

            /**
             * The read order must match writeToParcel exactly; a new field has to be added at the
             * same place in both methods, or every later field reads a shifted value.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                accountNo = in.readString();
                bankName = in.readString();
                bindUserMobile = in.readString();
                collectionSerialNo = in.readString();
                // The boolean travels as one byte, and any nonzero value reads back as true.
                checked = in.readByte() != 0;
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 declares that no file descriptors are among the contents.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(accountNo);
                dest.writeString(bankName);
                dest.writeString(bindUserMobile);
                dest.writeString(collectionSerialNo);
                dest.writeByte((byte) (checked ? 1 : 0));
            }

            public int getId() {
                return id;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBindUserMobile() {
                return bindUserMobile;
            }

            public String getCollectionSerialNo() {
                return collectionSerialNo;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
