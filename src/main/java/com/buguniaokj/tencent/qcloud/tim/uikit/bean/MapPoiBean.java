/*
 * Carries one picked place as plain string fields with getters, setters and a readable toString.
 * Nothing here validates or converts a value.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.bean;

/**
 * A place picked on the map to send in a chat: its map screenshot, coordinates, name and address.
 * {@code isMap} is "map" for such a place.
 */
public class MapPoiBean {

    private String path;
    /**
     * Latitude and longitude are kept as text; any parsing to numbers is left to the reader of the
     * bean.
     */
    private String latitude;
    private String longitude;
    private String regionname;
    private String address;
    private String isMap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsMap() {
        return isMap;
    }

    public void setIsMap(String isMap) {
        this.isMap = isMap;
    }

    /**
     * Lists all six fields; an unset field prints as "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "MapPoiBean{path='" + path + "', latitude='" + latitude + "', longitude='" + longitude
                + "', regionname='" + regionname + "', address='" + address + "', isMap='" + isMap + "'}";
    }
}
