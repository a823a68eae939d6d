/*
 * Holds one place for the location pickers: name, address text and the two coordinates come from
 * the constructor. select starts false and changes only through setSelect.
 */
package com.daldenor.voice.json;

/**
 * A place offered in the location pickers. select is the chosen row.
 */
public class LocationInfo {

    private String addressName;
    private String address;
    private double latitude;
    /**
     * lonTitude is the fourth constructor argument, stored beside latitude as a double; a missing
     * coordinate cannot be null and must be passed as a number.
     */
    private double lonTitude;
    /**
     * select is not a constructor argument, so every new instance begins unselected until
     * setSelect(true) is called.
     */
    private boolean select;

    public LocationInfo(String addressName, String address, double latitude, double lonTitude) {
        this.addressName = addressName;
        this.address = address;
        this.latitude = latitude;
        this.lonTitude = lonTitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLonTitude() {
        return lonTitude;
    }

    public void setLonTitude(double lonTitude) {
        this.lonTitude = lonTitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
