package com.http.okhttp.bean;

/**
 * A body-type ("形体") label that users pick for themselves and filter by; the list comes with the
 * app config (ConfigModel.visualize_table).
 */
public class VisualizelTag {
    private String id;
    private String visualize_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }
}
