/*
 * Carries a set of filter choices (sex, address, price and age bounds, and a text id) plus four
 * random_ values, and can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same eleven values in the same order, because a
 * Parcel has no field names and values are matched only by position. No range checks are made, so
 * nothing stops a min bound from being larger than its max.
 */
package com.daldenor.voice.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class OtoFilterModel implements Parcelable {
    private int sex = 0;//性别
    private int address = 0;
    private int minPrice = 0;//最低价
    private int maxPrice = 0;//最大价格
    private int minAge = 0;//最小年龄
    private int maxAge = 0;//最大年龄
    /**
     * Starts as an empty string rather than null, but a null set through the setter is written and
     * read back as null.
     */
    private String visualizel = "";//卖点的id

    private int random_sex = 0;//页面随机用字段
    private int random_address = 0;//页面随机用字段
    /**
     * Unlike the fields above these have no initializer; as int fields they still start at 0.
     */
    private int random_minPrice;//最低价
    private int random_maxPrice;//最大价格

    public OtoFilterModel() {

    }


    /**
     * Reads six ints, then one string, then four ints, mirroring writeToParcel; adding, removing
     * or reordering a field on one side without the other shifts every later value.
     */
    protected OtoFilterModel(Parcel in) {
        sex = in.readInt();
        address = in.readInt();
        minPrice = in.readInt();
        maxPrice = in.readInt();
        minAge = in.readInt();
        maxAge = in.readInt();
        visualizel = in.readString();
        random_sex = in.readInt();
        random_address = in.readInt();
        random_minPrice = in.readInt();
        random_maxPrice = in.readInt();
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public String getVisualizel() {
        return visualizel;
    }

    public void setVisualizel(String visualizel) {
        this.visualizel = visualizel;
    }

    public int getRandom_sex() {
        return random_sex;
    }

    public void setRandom_sex(int random_sex) {
        this.random_sex = random_sex;
    }

    public int getRandom_address() {
        return random_address;
    }

    public void setRandom_address(int random_address) {
        this.random_address = random_address;
    }

    public int getRandom_minPrice() {
        return random_minPrice;
    }

    public void setRandom_minPrice(int random_minPrice) {
        this.random_minPrice = random_minPrice;
    }

    public int getRandom_maxPrice() {
        return random_maxPrice;
    }

    public void setRandom_maxPrice(int random_maxPrice) {
        this.random_maxPrice = random_maxPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sex);
        dest.writeInt(address);
        dest.writeInt(minPrice);
        dest.writeInt(maxPrice);
        dest.writeInt(minAge);
        dest.writeInt(maxAge);
        dest.writeString(visualizel);
        dest.writeInt(random_sex);
        dest.writeInt(random_address);
        dest.writeInt(random_minPrice);
        dest.writeInt(random_maxPrice);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and a string are written, with no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * Parcel, so it must keep that name.
     */
    public static final Creator<OtoFilterModel> CREATOR = new Creator<OtoFilterModel>() {
        @Override
        public OtoFilterModel createFromParcel(Parcel in) {
            return new OtoFilterModel(in);
        }

        @Override
        public OtoFilterModel[] newArray(int size) {
            return new OtoFilterModel[size];
        }
    };
}
