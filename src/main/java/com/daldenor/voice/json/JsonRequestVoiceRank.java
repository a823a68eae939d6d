/*
 * Parses a rank answer with fastjson into the list of ranked entries plus the current user's own
 * entry, which can arrive under either of two keys. getJsonObj returns the parsed object, or, on
 * any parse exception, a fresh one with code 0 and the exception message as msg.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.daldenor.voice.modle.VocieRankModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * A rank list with the place of the current user (sent as user or as user_ranking).
 */
public class JsonRequestVoiceRank extends JsonRequestBase {

    /**
     * Entries stay in the order the answer lists them, and the field is null when the answer has
     * no list key.
     */
    private List<VocieRankModel> list;
    /**
     * A key the answer lacks leaves its field null, so a reader that shows the user's own place
     * checks both user and user_ranking.
     */
    private UserRankBean user;
    private UserRankBean user_ranking;

    public static JsonRequestVoiceRank getJsonObj(String json) {
        JsonRequestVoiceRank json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestVoiceRank.class);
        } catch (Exception et) {
            json_obj = new JsonRequestVoiceRank();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public List<VocieRankModel> getList() {
        return list;
    }

    public void setList(List<VocieRankModel> list) {
        this.list = list;
    }

    public UserRankBean getUser() {
        return user;
    }

    public void setUser(UserRankBean user) {
        this.user = user;
    }

    public UserRankBean getUser_ranking() {
        return user_ranking;
    }

    public void setUser_ranking(UserRankBean user_ranking) {
        this.user_ranking = user_ranking;
    }

    /**
     * ranking 0 or less means not in the list.
     */
    public static class UserRankBean {

        private String avatar;
        private String user_nickname;
        /**
         * This is an int, so a missing ranking key parses as 0, which the class comment already
         * counts as not in the list.
         */
        private int ranking;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
