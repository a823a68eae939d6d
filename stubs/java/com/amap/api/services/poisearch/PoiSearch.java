// Stand-in for AMap search (com.amap.api.services.poisearch.PoiSearch). A vendor-cloud stand-in: the
// places are the names of the setting "standin.poi.names" (stubs/resources/standin.properties, see
// standin.StandInSettings), each put at its own distance and bearing around the bound's centre
// (within its radius), with the setting's province, city, district and street. A keyword keeps the
// places whose name contains it. searchPOIAsyn() answers on the main thread after it returns.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import standin.StandInSettings;

public class PoiSearch {

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public void setPageSize(int size) {
            this.pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final ArrayList<PoiItem> pois = search(q);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(q, pois), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search(Query q) {
        double lat;
        double lng;
        int radius;
        if (bound != null && bound.getCenter() != null) {
            lat = bound.getCenter().getLatitude();
            lng = bound.getCenter().getLongitude();
            radius = Math.max(1, bound.getRange());
        } else {
            lat = StandInSettings.getDouble("standin.location.lat", 0);
            lng = StandInSettings.getDouble("standin.location.lng", 0);
            radius = 3000;
        }
        String keyword = q == null ? "" : q.getQueryString().trim();
        int pageSize = q == null || q.getPageSize() <= 0 ? 20 : q.getPageSize();
        int pageNum = q == null || q.getPageNum() <= 0 ? 1 : q.getPageNum();

        String province = StandInSettings.get("standin.location.province", "");
        String city = StandInSettings.get("standin.location.city", "");
        String district = StandInSettings.get("standin.location.district", "");
        String street = StandInSettings.get("standin.location.street", "");
        String[] names = StandInSettings.get("standin.poi.names", "").split(",");

        ArrayList<PoiItem> matching = new ArrayList<>();
        int index = 0;
        for (String raw : names) {
            String name = raw.trim();
            if (name.isEmpty()) {
                continue;
            }
            index++;
            if (!keyword.isEmpty() && !name.contains(keyword)) {
                continue;
            }
            // The n-th place lies n/(count+1) of the radius away, turned 72 degrees from the last.
            double distance = radius * index / (double) (names.length + 1);
            double bearing = Math.toRadians(72.0 * index);
            double dLat = distance * Math.cos(bearing) / 111320.0;
            double dLng = distance * Math.sin(bearing) / (111320.0 * Math.max(0.01, Math.cos(Math.toRadians(lat))));
            PoiItem item = new PoiItem("standin-poi-" + index, new LatLonPoint(lat + dLat, lng + dLng), name, street);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setDistance((int) Math.round(distance));
            matching.add(item);
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < matching.size() && page.size() < pageSize; i++) {
            page.add(matching.get(i));
        }
        return page;
    }
}
