// Stand-in for AMap 3D map (com.amap.api.maps.UiSettings): which map controls are shown.
package com.amap.api.maps;

public class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
