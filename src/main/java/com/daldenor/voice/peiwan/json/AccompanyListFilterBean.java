/*
 * Carries the filter options for the list screen. features holds named groups, each listing
 * GameFeaturesBean values, while consumption is a plain list of price-band labels.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：陪玩列表的筛选项（特色、价格档）
 */
public class AccompanyListFilterBean extends JsonRequestBase {
    private List<FeaturesBean> features;
    private List<String> consumption;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeaturesBean> features) {
        this.features = features;
    }

    public List<String> getConsumption() {
        return consumption;
    }

    public void setConsumption(List<String> consumption) {
        this.consumption = consumption;
    }

    /**
     * OrderCinfigBean.FeaturesBean has the same simple name but keeps its values in val, while
     * this one uses game_features. Importing the wrong class shows up as a missing
     * getGame_features or getVal.
     */
    public static class FeaturesBean {
        private String name;
        private List<GameFeaturesBean> game_features;
        /**
         * Has no initializer, so it is null until set, unlike the empty-string start in
         * OrderCinfigBean.FeaturesBean.
         */
        private String selectId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GameFeaturesBean> getGame_features() {
            return game_features;
        }

        public void setGame_features(List<GameFeaturesBean> game_features) {
            this.game_features = game_features;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }
    }
}
