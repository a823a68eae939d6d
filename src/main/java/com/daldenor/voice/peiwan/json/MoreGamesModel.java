/*
 * Models the game catalogue in three levels: data holds three lists of categories, and each
 * category carries a type name and its own list of GameBeanX games. The same category class serves
 * all three lists, so code that renders one list can render the others.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：游戏分类（list 全部分类，auth_list 已认证的，game_list 其他的）
 */
public class MoreGamesModel extends JsonRequestBase {
    private MoreGamesDataModel data;

    public MoreGamesDataModel getData() {
        return data;
    }

    public void setData(MoreGamesDataModel data) {
        this.data = data;
    }

    public static class MoreGamesDataModel {
        private List<GameSpeciesBean> list;
        private List<GameSpeciesBean> auth_list;
        /**
         * Shares its name with GameSpeciesBean.game_list but has a different element type: here
         * each item is a category, there each item is a game.
         */
        private List<GameSpeciesBean> game_list;

        public List<GameSpeciesBean> getList() {
            return list;
        }

        public void setList(List<GameSpeciesBean> list) {
            this.list = list;
        }

        public List<GameSpeciesBean> getAuth_list() {
            return auth_list;
        }

        public void setAuth_list(List<GameSpeciesBean> auth_list) {
            this.auth_list = auth_list;
        }

        public List<GameSpeciesBean> getGame_list() {
            return game_list;
        }

        public void setGame_list(List<GameSpeciesBean> game_list) {
            this.game_list = game_list;
        }
    }

    public static class GameSpeciesBean {
        private String type_name;
        /**
         * Null when never set, so loops over a category's games need a null check.
         */
        private List<GameBeanX> game_list;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<GameBeanX> getGame_list() {
            return game_list;
        }

        public void setGame_list(List<GameBeanX> game_list) {
            this.game_list = game_list;
        }
    }
}
