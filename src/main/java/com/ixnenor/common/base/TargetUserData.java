/*
 * Carries another user's profile from the parsed home-page answer to the screens and dialogs that
 * show it. Fastjson fills it through the setters whose names match the answer's keys, and the
 * getters hand back the stored values without checks. Fields the answer leaves out keep Java
 * defaults: 0 for the int flags and counts, false for haveBlackBtn, null for Strings, and empty
 * lists for album and labels. Being Serializable, a whole profile, album included, can go into an
 * intent or bundle.
 */
package com.ixnenor.common.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile of another user as the home-page answer sends it (data of JsonRequestTarget); the
 * share dialog also gets one holding only uid and haveBlackBtn. uid and id are one value.
 */
public class TargetUserData implements Serializable {
    /**
     * setUid writes this same field, so a parsed key named uid fills it just as id does.
     */
    private String id;//用户id
    /**
     * Defaults to false, so the black button stays hidden unless setHaveBlackBtn(true) is called
     * or the parsed body carries this key.
     */
    private boolean haveBlackBtn;//分享框是否显示拉黑按钮
    /**
     * An int flag: a missing key leaves 0, which reads the same as not blacked.
     */
    private int is_black;//是否已拉黑 1是
    /**
     * A body without sex leaves 0, which is neither 1 nor 2, so a view choosing by sex needs a
     * third case.
     */
    private int sex;//性别 1男 2女
    private String avatar;//头像
    private String signature;//签名
    private String user_nickname;//昵称
    private String platform_name;//平台认证名称
    private int age;//年龄
    private String audio_file;//语音介绍
    /**
     * An int count of seconds, 0 when the key is missing; a 75 here would show as 1:15 once split
     * into 75 / 60 minutes and 75 % 60 seconds.
     */
    private int audio_time;//语音介绍时长（秒）
    /**
     * Starts empty, so a profile without an album still gives a list to loop over; it becomes null
     * only if setImg_list is called with null.
     */
    private List<ImgBean> img_list = new ArrayList<>();//相册
    private int is_online;//是否在线 1是
    /**
     * Unlike the int flags, is_player, is_talker, is_look_info and is_platform_auth are Strings
     * that read null when absent, so test them as "1".equals(value) to avoid a
     * NullPointerException.
     */
    private String is_player;//是否陪玩 1是
    private String is_talker;//是否声优 1是
    private String occupation;//职业
    private String city;//市
    private String province;//省
    private String constellation;//星座
    private String dress_svga;//装扮特效
    private List<String> label = new ArrayList<>();//个性标签
    private String noble_img;//贵族图标
    private String order_level;//接单等级图标
    /**
     * Separate from id: setting showId leaves id, and so getUid, unchanged.
     */
    private String showId;//展示id（靓号）
    private String talker_level_img;//声优等级图标
    private String talker_level_name;//声优等级名称
    private String player_level_img;//陪玩等级图标
    private String player_level_name;//陪玩等级名称
    private String user_medal;//勋章
    private String user_name_colors;//昵称颜色
    private String visualize_name;//形象标签
    /**
     * A count, not a flag like is_attention below; both read 0 when absent.
     */
    private int attention;//关注数
    private String friendship_level;//挚友等级
    private String headwear_url;//头饰
    private int income_level;//收益等级
    /**
     * Wealth level and income_level are two separate ints; a missing key gives 0 for either.
     */
    private int level;//财富等级
    private int is_attention;//是否已关注 1是
    private int is_auth;//是否认证 1是
    private String is_look_info;//是否可查看资料 1是
    private String is_platform_auth;//是否平台认证 1是
    private int is_vip;//是否VIP 1是
    /**
     * is_voice and voice_id arrive independently; nothing here keeps them in step, so voice_id can
     * be null even when is_voice reads 1.
     */
    private int is_voice;//是否有语音房 1是
    /**
     * Both call prices arrive as Strings and are kept as sent; arithmetic needs a parse that
     * handles null and non-numeric text.
     */
    private String video_deduction;//视频通话每分钟价格
    private String custom_audio_call_coin;//语音通话每分钟价格
    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed one, and a profile serialized under the old shape then fails to read back.
     */
    private String voice_id;//语音房id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same field as getId, so after setUid("42") both getUid() and getId() give "42".
     */
    public String getUid() {
        return id;
    }

    public void setUid(String uid) {
        this.id = uid;
    }

    /**
     * Through the is prefix, fastjson and other bean tools see this property as haveBlackBtn.
     */
    public boolean isHaveBlackBtn() {
        return haveBlackBtn;
    }

    public void setHaveBlackBtn(boolean haveBlackBtn) {
        this.haveBlackBtn = haveBlackBtn;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this profile.
     */
    public List<ImgBean> getImg_list() {
        return img_list;
    }

    /**
     * Keeps the given list as is; passing null replaces the empty default with null.
     */
    public void setImg_list(List<ImgBean> img_list) {
        this.img_list = img_list;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDress_svga() {
        return dress_svga;
    }

    public void setDress_svga(String dress_svga) {
        this.dress_svga = dress_svga;
    }

    /**
     * Like the album, the live list is returned and an absent key leaves it empty.
     */
    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getOrder_level() {
        return order_level;
    }

    public void setOrder_level(String order_level) {
        this.order_level = order_level;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getTalker_level_img() {
        return talker_level_img;
    }

    public void setTalker_level_img(String talker_level_img) {
        this.talker_level_img = talker_level_img;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(String user_medal) {
        this.user_medal = user_medal;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getFriendship_level() {
        return friendship_level;
    }

    public void setFriendship_level(String friendship_level) {
        this.friendship_level = friendship_level;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public int getIncome_level() {
        return income_level;
    }

    public void setIncome_level(int income_level) {
        this.income_level = income_level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getIs_look_info() {
        return is_look_info;
    }

    public void setIs_look_info(String is_look_info) {
        this.is_look_info = is_look_info;
    }

    public String getIs_platform_auth() {
        return is_platform_auth;
    }

    public void setIs_platform_auth(String is_platform_auth) {
        this.is_platform_auth = is_platform_auth;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_voice() {
        return is_voice;
    }

    public void setIs_voice(int is_voice) {
        this.is_voice = is_voice;
    }

    public String getVideo_deduction() {
        return video_deduction;
    }

    public void setVideo_deduction(String video_deduction) {
        this.video_deduction = video_deduction;
    }

    public String getCustom_audio_call_coin() {
        return custom_audio_call_coin;
    }

    public void setCustom_audio_call_coin(String custom_audio_call_coin) {
        this.custom_audio_call_coin = custom_audio_call_coin;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    /**
     * One photo of the user's album.
     */
    public static class ImgBean implements Serializable {
        /**
         * ImgBean must stay Serializable: serializing a profile writes img_list with its elements,
         * and a non-serializable element would throw NotSerializableException.
         */
        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned as stored; null when the album entry had no img key.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
