// Stand-in for AMap 3D map (com.amap.api.maps.CameraUpdate): a camera move (a new zoom, or a whole
// new position).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {

    final Float zoom;
    final CameraPosition position;

    CameraUpdate(Float zoom, CameraPosition position) {
        this.zoom = zoom;
        this.position = position;
    }
}
