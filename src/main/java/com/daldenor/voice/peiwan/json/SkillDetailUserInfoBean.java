/*
 * Wraps the full detail of one skill under data: the owner's profile and relation flags, the
 * skill's pitch, counts and prices, booking hours, a voice clip, the latest review, feature
 * values, a picture gallery and other recommended players. It combines CommentBean and
 * OtherSkillInfoBean from this package with UserModel for the recommendations. Its PlayerImgBean
 * plugs the gallery into XBanner the same way AccompanyBannerData.DataBean does. Numeric values
 * are mixed: some are ints that read 0 when never set, and others are strings that read null.
 */
package com.daldenor.voice.peiwan.json;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * 说明：陪玩技能详情
 */
public class SkillDetailUserInfoBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every reference field, including the three lists and comment, is null until set, so views
     * built from it must guard each one before use.
     */
    public static class DataBean {
        /**
         * price：单价；special_price：特价（0 为没有）；other：特色；player_img：技能图片；
         * comment：最新一条评价；recommend_game：推荐的其他陪玩
         */
        private String id;
        private String uid;
        private String user_nickname;
        private String avatar;
        private String user_name_colors;
        /**
         * is_online, is_attention and is_black are ints, so a value never set reads 0 and cannot
         * be told apart from an explicit 0.
         */
        private int is_online;
        private int is_attention;
        private int is_black;
        private String game_name;
        private String declaration;
        private String skills_order_num;
        /**
         * praise_rate is text, so it is shown or parsed as received; no numeric range is enforced
         * here.
         */
        private String praise_rate;
        /**
         * An int, unlike the string recommend_count in AccompanyUserInfoBean.
         */
        private int is_recommend;
        /**
         * price is an int while special_price is a String, so comparing the two needs
         * special_price parsed. For example, price 30 and special_price "25" compare only after
         * Integer.parseInt("25"), which throws on text such as "25.5".
         */
        private int price;
        private String special_price;
        /**
         * order_type, order_date and the start and end times share their names with the
         * PlaceOrderBean.DataBean.ListBean fields and are plain strings here too.
         */
        private String order_type;
        private String order_date;
        private String order_time_start;
        private String order_time_end;
        /**
         * audio_file is text while audio_time is an int that reads 0 when never set, so a clip
         * length of 0 and a missing length look the same.
         */
        private String audio_file;
        private int audio_time;
        /**
         * comment_count is a total while comment is a single CommentBean, so a count above 1 does
         * not mean this object holds more reviews.
         */
        private int comment_count;
        private CommentBean comment;
        /**
         * Each entry is a name and value pair, and the int is_game_level in each
         * OtherSkillInfoBean stays as received.
         */
        private List<OtherSkillInfoBean> other;
        private List<PlayerImgBean> player_img;
        /**
         * The entries are UserModel objects from another package, used as received.
         */
        private List<UserModel> recommend_game;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name_colors() {
            return user_name_colors;
        }

        public void setUser_name_colors(String user_name_colors) {
            this.user_name_colors = user_name_colors;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getDeclaration() {
            return declaration;
        }

        public void setDeclaration(String declaration) {
            this.declaration = declaration;
        }

        public String getSkills_order_num() {
            return skills_order_num;
        }

        public void setSkills_order_num(String skills_order_num) {
            this.skills_order_num = skills_order_num;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(String praise_rate) {
            this.praise_rate = praise_rate;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getSpecial_price() {
            return special_price;
        }

        public void setSpecial_price(String special_price) {
            this.special_price = special_price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOrder_time_start() {
            return order_time_start;
        }

        public void setOrder_time_start(String order_time_start) {
            this.order_time_start = order_time_start;
        }

        public String getOrder_time_end() {
            return order_time_end;
        }

        public void setOrder_time_end(String order_time_end) {
            this.order_time_end = order_time_end;
        }

        public String getAudio_file() {
            return audio_file;
        }

        public void setAudio_file(String audio_file) {
            this.audio_file = audio_file;
        }

        public int getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(int audio_time) {
            this.audio_time = audio_time;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public List<OtherSkillInfoBean> getOther() {
            return other;
        }

        public void setOther(List<OtherSkillInfoBean> other) {
            this.other = other;
        }

        public List<PlayerImgBean> getPlayer_img() {
            return player_img;
        }

        public void setPlayer_img(List<PlayerImgBean> player_img) {
            this.player_img = player_img;
        }

        public List<UserModel> getRecommend_game() {
            return recommend_game;
        }

        public void setRecommend_game(List<UserModel> recommend_game) {
            this.recommend_game = recommend_game;
        }

        /**
         * One gallery picture. Like AccompanyBannerData.DataBean it extends SimpleBannerInfo, so
         * XBanner can show a list of these directly.
         */
        public static class PlayerImgBean extends SimpleBannerInfo {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            @Override
            public Object getXBannerUrl() {
                // img is the source XBanner loads, and a null img reaches the banner unchanged.
                return img;
            }
        }
    }
}
