/*
 * Holds one profile record as plain fields with a getter and setter each, with no checks or
 * derived values. Flags come in two kinds, int (is_vip, is_auth, is_voice_online) and String
 * (is_player, is_talker, is_noble, is_noble_renew), and counts and levels are text, so every test
 * must use the type its field is declared with.
 */
package com.daldenor.voice.json.jsonmodle;

/**
 * The current user as shown on the "mine" page.
 * status is the guild state: 1 in a guild, 2 application pending, 4 no guild.
 */
public class UserCenterData {

    /**
     * Text here, while VoiceMeetUserInfo keeps its id as an int, so matching ids across the two
     * needs one side converted.
     */
    private String id;
    private String avatar;
    /**
     * Separate from avatar and null when unset, so drawing a frame needs its own null check.
     */
    private String user_avatar_frame;
    private String user_nickname;
    private String user_name_colors;
    private int sex;
    /**
     * An int, while AboutAndFans and VoiceMeetUserInfo keep age as text; a missing value reads 0.
     */
    private int age;
    /**
     * province and city are independent strings; either may be null, and joining them for display
     * is left to the caller.
     */
    private String province;
    private String city;
    private String signature;
    private String level;
    /**
     * An unset int flag reads 0, so it cannot be told apart from an explicit 0.
     */
    private int is_vip;
    private int is_auth;
    private String real_name;
    private int is_voice_online;
    /**
     * A String flag, so its test is a text comparison, and it is null when never set, unlike the
     * int flags.
     */
    private String is_player;
    private String is_talker;
    /**
     * player_level_name and player_level_img form a name and picture pair, as do the two talker
     * fields; each is set on its own, so nothing keeps a pair in step.
     */
    private String player_level_name;
    private String player_level_img;
    private String talker_level_name;
    private String talker_level_img;
    private String order_level;
    private String noble_img;
    /**
     * is_noble, noble_name, noble_img and noble_end_time are stored separately; nothing here
     * clears the others when is_noble changes.
     */
    private String is_noble;
    private String noble_name;
    /**
     * Raw text; no date parsing happens here, so whatever form arrives is passed through
     * unchanged.
     */
    private String noble_end_time;
    private String is_noble_renew;
    /**
     * Counts are text, so adding or sorting them needs parsing, and a non-numeric value fails only
     * at that point.
     */
    private String focus_count;
    private String fans_count;
    private String visitors_count;
    /**
     * Text, so the class comment's 1, 2 and 4 are matched as strings; any other value is stored as
     * is, since the setter checks nothing.
     */
    private String status;
    /**
     * Both call prices are text and are set independently of each other.
     */
    private String custom_audio_call_coin;
    private String custom_video_call_coin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_avatar_frame() {
        return user_avatar_frame;
    }

    public void setUser_avatar_frame(String user_avatar_frame) {
        this.user_avatar_frame = user_avatar_frame;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(int is_voice_online) {
        this.is_voice_online = is_voice_online;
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

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getTalker_level_img() {
        return talker_level_img;
    }

    public void setTalker_level_img(String talker_level_img) {
        this.talker_level_img = talker_level_img;
    }

    public String getOrder_level() {
        return order_level;
    }

    public void setOrder_level(String order_level) {
        this.order_level = order_level;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getIs_noble() {
        return is_noble;
    }

    public void setIs_noble(String is_noble) {
        this.is_noble = is_noble;
    }

    public String getNoble_name() {
        return noble_name;
    }

    public void setNoble_name(String noble_name) {
        this.noble_name = noble_name;
    }

    public String getNoble_end_time() {
        return noble_end_time;
    }

    public void setNoble_end_time(String noble_end_time) {
        this.noble_end_time = noble_end_time;
    }

    public String getIs_noble_renew() {
        return is_noble_renew;
    }

    public void setIs_noble_renew(String is_noble_renew) {
        this.is_noble_renew = is_noble_renew;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getVisitors_count() {
        return visitors_count;
    }

    public void setVisitors_count(String visitors_count) {
        this.visitors_count = visitors_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustom_audio_call_coin() {
        return custom_audio_call_coin;
    }

    public void setCustom_audio_call_coin(String custom_audio_call_coin) {
        this.custom_audio_call_coin = custom_audio_call_coin;
    }

    public String getCustom_video_call_coin() {
        return custom_video_call_coin;
    }

    public void setCustom_video_call_coin(String custom_video_call_coin) {
        this.custom_video_call_coin = custom_video_call_coin;
    }
}
