/*
 * Holds the cart reply: code plus datas, whose specialtys list has one SpecialtysBean per cart
 * line. Each line keeps ids, category, image, title, PName, specification, price, quantity and buy
 * limits. Only the lines are Parcelable, so they can go into Intent extras; the envelope around
 * them cannot.
 */
package com.garnevia.kailitour.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartListBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<SpecialtysBean> specialtys;

        public List<SpecialtysBean> getSpecialtys() {
            return specialtys;
        }

        /**
         * One cart line. Parcelable because the checked lines travel to the order screen with
         * putParcelableArrayListExtra("carGoods").
         */
        public static class SpecialtysBean implements Parcelable {

            private String category;
            private String image;
            private int itemId;
            private int maxBuyNum;
            private int minBuyNum;
            private String PName;
            private int pid;
            private double price;
            private int quantity;
            private String specification;
            private String title;

            /**
             * Declaring the Parcel constructor removes the implicit no-arg one. This constructor
             * is written out so a line can still be built with new SpecialtysBean() or by
             * reflection.
             */
            public SpecialtysBean() {
            }

            /**
             * Reads the fields in exactly the order and types writeToParcel wrote them, because a
             * Parcel carries no field names. Swapping itemId and maxBuyNum would silently exchange
             * their values, and reading a String where an int was written shifts every later
             * field.
             */
            protected SpecialtysBean(Parcel in) {
                category = in.readString();
                image = in.readString();
                itemId = in.readInt();
                maxBuyNum = in.readInt();
                minBuyNum = in.readInt();
                PName = in.readString();
                pid = in.readInt();
                price = in.readDouble();
                quantity = in.readInt();
                specification = in.readString();
                title = in.readString();
            }

            /**
             * Any field added to the class must be written here and read in the Parcel constructor
             * at the same position. Otherwise it is lost, or corrupts the fields after it, when a
             * line crosses an Intent.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(category);
                dest.writeString(image);
                dest.writeInt(itemId);
                dest.writeInt(maxBuyNum);
                dest.writeInt(minBuyNum);
                dest.writeString(PName);
                dest.writeInt(pid);
                dest.writeDouble(price);
                dest.writeInt(quantity);
                dest.writeString(specification);
                dest.writeString(title);
            }

            /**
             * Returns 0 because a line holds only strings and numbers, no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this static CREATOR by name to rebuild lines, for example when a
             * receiving screen calls getParcelableArrayListExtra. newArray only allocates an empty
             * array of the requested size.
             */
            public static final Creator<SpecialtysBean> CREATOR = new Creator<SpecialtysBean>() {
                @Override
                public SpecialtysBean createFromParcel(Parcel in) {
                    return new SpecialtysBean(in);
                }

                @Override
                public SpecialtysBean[] newArray(int size) {
                    return new SpecialtysBean[size];
                }
            };

            public String getCategory() {
                return category;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getItemId() {
                return itemId;
            }

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public void setMaxBuyNum(int maxBuyNum) {
                this.maxBuyNum = maxBuyNum;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public void setMinBuyNum(int minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public String getPName() {
                return PName;
            }

            public void setPName(String PName) {
                this.PName = PName;
            }

            public int getPid() {
                return pid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getSpecification() {
                return specification;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
