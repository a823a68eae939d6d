/*
 * Holds one user's profile, account flags and room decoration data as a mutable bean that Android
 * can pass between components as a Parcelable. Values arrive through the setters or the no-arg
 * constructor. They cross a parcel by writeToParcel on one side and, on the other, the protected
 * Parcel constructor (reached through CREATOR) or readFromParcel. Those three methods share one
 * fixed sequence of 54 reads and writes, so a field that is added, removed or moved must change in
 * all three at the same position. A few getters derive values: id and user_id stand in for each
 * other, both level fields default to "1", and three string flags are turned into booleans by
 * comparing with "1".
 */
package com.http.okhttp.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UserModel implements Parcelable {
    /**
     * Kept apart from user_id, but getId and getUser_id each fall back to the other when their own
     * field is null, so either can hold the identifier.
     */
    private String id;//用户id
    private String token;//token
    private int sex;//性别
    private String user_nickname;//用户昵称
    private String avatar;//头像
    private String address;//地址
    private int is_reg_perfect;//是否完善注册信息
    private String user_sign;//用户签名
    private String is_open_do_not_disturb;//是否开启免打扰
    /**
     * Stored as text; getLevel swaps a null or empty value for "1" and writes that back into this
     * field.
     */
    private String level;//人气等级
    private String income_level;//收益等级
    private String user_auth_status;//实名认证
    private String mobile;//手机号
    private int luck;// 幸运值
    private String user_id;// 用户ID
    private String vip_end_time;// VIP 到期时间
    private String birthday;
    private String focus;// 关注数量
    /**
     * getIs_kick_out_b treats only the exact string "1" as kicked out.
     */
    private String is_kick_out;// 是否踢出 1踢
    private String constellation;// 星座
    private String signature;// 签名
    private int is_binding_mobile;// 是否绑定手机号
    private String is_ban_voice;// 是否禁言
    /**
     * The initial 1 survives only for objects built with the no-arg constructor; both parcel
     * readers overwrite it with whatever int was written.
     */
    private int is_voice_online = 1;// 是否在麦坐下
    private int age;// 年龄
    private String province;//省
    private String city;//市
    private String img;// 进场图标
    private String sum;// 进场数量
    private String money;// 进场展示金额
    private String send_msg;// 礼物展示类型
    private String gift_name;// 礼物名称
    private String car_url;//座驾动画
    private String car_name;//座驾名称
    private String car_svga_url;//座驾 SVGA 图
    private String headwear_url;//头饰
    private String headwear_name;//头饰名称
    private String chat_bubble_url;//聊天气泡
    private String chat_bubble_ios_url;//聊天气泡
    private String chat_bubble_name;//聊天气泡名字
    private int is_vip;// 是否 VIP
    private String user_name_colors;//昵称颜色
    private String car_type;
    private String car_svga;
    private String img_key;
    private String headdress;
    private String noble_img;
    private String entry_effects;
    private String nickname_card_url;//昵称卡
    private String business_card_url;//背景卡
    private String badge_url;//徽章
    /**
     * Compared against "1" by getIs_admin_b; is_host below follows the same rule through
     * getIs_host_b.
     */
    private String is_admin;//是否管理员
    private String is_host;//是否房主
    private String is_player;
    /**
     * Not part of the parcel sequence, so a copy rebuilt from a parcel holds 0 here whatever the
     * sender had.
     */
    private int is_online;//是否在线
    /**
     * Not written to the parcel either, so it is null after a round trip; UserTagModel has no
     * Parcelable support of its own.
     */
    private List<UserTagModel> user_tag;//个性标签
    /**
     * The last of the three fields left out of the parcel; a rebuilt copy has null here.
     */
    private String real_name;//真实姓名
    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Carries only a tag name with a getter and setter; it is a plain object, so it cannot be
     * written to a Parcel as it stands.
     */
    public static class UserTagModel{
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;
    }

    /**
     * Leaves every String null and every int 0 except is_voice_online, which starts at 1.
     */
    public UserModel() {
    }

    /**
     * Rebuilds an instance from the exact sequence writeToParcel produced. Each readString or
     * readInt takes the next value in the stream, so the order and the int/String kind at every
     * step must match the writer. If two lines were swapped, for example sex and user_nickname,
     * the int would be read as a string and every later field would be shifted.
     */
    protected UserModel(Parcel in) {
        id = in.readString();
        token = in.readString();
        sex = in.readInt();
        user_nickname = in.readString();
        avatar = in.readString();
        address = in.readString();
        is_reg_perfect = in.readInt();
        user_sign = in.readString();
        is_open_do_not_disturb = in.readString();
        level = in.readString();
        income_level = in.readString();
        user_auth_status = in.readString();
        mobile = in.readString();
        // luck is the second int in the stream, after sex and is_reg_perfect; int reads must sit
        // at the same positions as the writer's writeInt calls.
        luck = in.readInt();
        user_id = in.readString();
        vip_end_time = in.readString();
        birthday = in.readString();
        focus = in.readString();
        is_kick_out = in.readString();
        constellation = in.readString();
        signature = in.readString();
        is_binding_mobile = in.readInt();
        is_ban_voice = in.readString();
        // Replaces the default of 1 with the value written by the sender.
        is_voice_online = in.readInt();
        age = in.readInt();
        province = in.readString();
        city = in.readString();
        img = in.readString();
        sum = in.readString();
        money = in.readString();
        send_msg = in.readString();
        gift_name = in.readString();
        car_url = in.readString();
        car_name = in.readString();
        car_svga_url = in.readString();
        headwear_url = in.readString();
        headwear_name = in.readString();
        chat_bubble_url = in.readString();
        chat_bubble_ios_url = in.readString();
        chat_bubble_name = in.readString();
        is_vip = in.readInt();
        user_name_colors = in.readString();
        car_type = in.readString();
        car_svga = in.readString();
        img_key = in.readString();
        headdress = in.readString();
        noble_img = in.readString();
        entry_effects = in.readString();
        nickname_card_url = in.readString();
        business_card_url = in.readString();
        badge_url = in.readString();
        is_admin = in.readString();
        is_host = in.readString();
        // is_player is the last value written, so the stream holds nothing more for this object to
        // read.
        is_player = in.readString();
    }

    public List<UserTagModel> getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(List<UserTagModel> user_tag) {
        this.user_tag = user_tag;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getChat_bubble_ios_url() {
        return chat_bubble_ios_url;
    }

    public void setChat_bubble_ios_url(String chat_bubble_ios_url) {
        this.chat_bubble_ios_url = chat_bubble_ios_url;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    /**
     * Only the exact text "1" yields true; null, "0", " 1" or "true" all give false, and a null
     * field never throws because the literal is the receiver of equals.
     */
    public boolean getIs_admin_b() {
        return "1".equals(is_admin);
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Same rule as getIs_admin_b: true only when is_host is exactly "1".
     */
    public boolean getIs_host_b() {
        return "1".equals(is_host);
    }

    public String getIs_host() {
        return is_host;
    }

    public void setIs_host(String is_host) {
        this.is_host = is_host;
    }

    public String getNickname_card_url() {
        return nickname_card_url;
    }

    public void setNickname_card_url(String nickname_card_url) {
        this.nickname_card_url = nickname_card_url;
    }

    public String getBusiness_card_url() {
        return business_card_url;
    }

    public void setBusiness_card_url(String business_card_url) {
        this.business_card_url = business_card_url;
    }

    public String getBadge_url() {
        return badge_url;
    }

    public void setBadge_url(String badge_url) {
        this.badge_url = badge_url;
    }

    public String getEntry_effects() {
        return entry_effects;
    }

    public void setEntry_effects(String entry_effects) {
        this.entry_effects = entry_effects;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getHeaddress() {
        return headdress;
    }

    public void setHeaddress(String headdress) {
        this.headdress = headdress;
    }

    public String getCar_svga() {
        return car_svga;
    }

    public void setCar_svga(String car_svga) {
        this.car_svga = car_svga;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getImg_key() {
        return img_key;
    }

    public void setImg_key(String img_key) {
        this.img_key = img_key;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getCar_url() {
        return car_url;
    }

    public void setCar_url(String car_url) {
        this.car_url = car_url;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getCar_svga_url() {
        return car_svga_url;
    }

    public void setCar_svga_url(String car_svga_url) {
        this.car_svga_url = car_svga_url;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public String getHeadwear_name() {
        return headwear_name;
    }

    public void setHeadwear_name(String headwear_name) {
        this.headwear_name = headwear_name;
    }

    public String getChat_bubble_url() {
        return chat_bubble_url;
    }

    public void setChat_bubble_url(String chat_bubble_url) {
        this.chat_bubble_url = chat_bubble_url;
    }

    public String getChat_bubble_name() {
        return chat_bubble_name;
    }

    public void setChat_bubble_name(String chat_bubble_name) {
        this.chat_bubble_name = chat_bubble_name;
    }

    public String getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(String is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }

    public int getIs_binding_mobile() {
        return is_binding_mobile;
    }

    public void setIs_binding_mobile(int is_binding_mobile) {
        this.is_binding_mobile = is_binding_mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    /**
     * True only when is_kick_out equals "1"; a missing value counts as not kicked out.
     */
    public boolean getIs_kick_out_b() {
        return "1".equals(is_kick_out);
    }

    public String getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(String is_kick_out) {
        this.is_kick_out = is_kick_out;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    /**
     * Returns the single static CREATOR instance, not a new one.
     */
    public static Creator<UserModel> getCREATOR() {
        return CREATOR;
    }

    public String getUser_id() {
        // Falls back to id only when user_id is null; an empty user_id is returned as is. For
        // example, with id "42" and user_id null this returns "42", and with both null it returns
        // null.
        return user_id == null ? id: user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getLuck() {
        return luck;
    }

    public void setLuck(int luck) {
        this.luck = luck;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSend_msg() {
        return send_msg;
    }

    public void setSend_msg(String send_msg) {
        this.send_msg = send_msg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public String getLevel() {
        // TextUtils.isEmpty is true for both null and "", so either becomes "1". The getter also
        // stores "1" in the field, so once it has run writeToParcel sends "1" instead of the empty
        // value.
        if (TextUtils.isEmpty(level)) {
            level = "1";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIncome_level() {
        // Same defaulting as getLevel: a null or empty income_level is replaced by "1" and kept in
        // the field from then on.
        if (TextUtils.isEmpty(income_level)) {
            income_level = "1";
        }
        return income_level;
    }

    public void setIncome_level(String income_level) {
        this.income_level = income_level;
    }

    public String getIs_open_do_not_disturb() {
        return is_open_do_not_disturb;
    }

    public void setIs_open_do_not_disturb(String is_open_do_not_disturb) {
        this.is_open_do_not_disturb = is_open_do_not_disturb;
    }

    public String getId() {
        // Mirror of getUser_id: returns user_id when id is null. With id null and user_id "7" both
        // getters give "7"; if both are null, both return null.
        return id == null?user_id:id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public int getIs_reg_perfect() {
        return is_reg_perfect;
    }

    public void setIs_reg_perfect(int is_reg_perfect) {
        this.is_reg_perfect = is_reg_perfect;
    }

    public int getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(int is_voice_online) {
        this.is_voice_online = is_voice_online;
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

    /**
     * Android uses this to rebuild instances from a parcel; createFromParcel hands the parcel to
     * the protected constructor, which does all the reading.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(user_nickname);
        dest.writeString(avatar);
        dest.writeString(address);
        dest.writeInt(is_reg_perfect);
        dest.writeString(user_sign);
        dest.writeString(is_open_do_not_disturb);
        dest.writeString(level);
        dest.writeString(income_level);
        dest.writeString(user_auth_status);
        dest.writeString(mobile);
        // An int slot; changing luck to a String would need writeString here and readString at the
        // matching place in both readers.
        dest.writeInt(luck);
        dest.writeString(user_id);
        dest.writeString(vip_end_time);
        dest.writeString(birthday);
        dest.writeString(focus);
        dest.writeString(is_kick_out);
        dest.writeString(constellation);
        dest.writeString(signature);
        dest.writeInt(is_binding_mobile);
        dest.writeString(is_ban_voice);
        dest.writeInt(is_voice_online);
        dest.writeInt(age);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(img);
        dest.writeString(sum);
        dest.writeString(money);
        dest.writeString(send_msg);
        dest.writeString(gift_name);
        dest.writeString(car_url);
        dest.writeString(car_name);
        dest.writeString(car_svga_url);
        dest.writeString(headwear_url);
        dest.writeString(headwear_name);
        dest.writeString(chat_bubble_url);
        dest.writeString(chat_bubble_ios_url);
        dest.writeString(chat_bubble_name);
        // is_vip is an int, unlike the String flags around it, so it is written with writeInt.
        dest.writeInt(is_vip);
        dest.writeString(user_name_colors);
        dest.writeString(car_type);
        dest.writeString(car_svga);
        dest.writeString(img_key);
        dest.writeString(headdress);
        dest.writeString(noble_img);
        dest.writeString(entry_effects);
        dest.writeString(nickname_card_url);
        dest.writeString(business_card_url);
        dest.writeString(badge_url);
        // is_admin, is_host and is_player close the sequence; a new field appended here must also
        // be appended at the end of both readers.
        dest.writeString(is_admin);
        dest.writeString(is_host);
        dest.writeString(is_player);
    }

    /**
     * Fills this existing instance in place with the same sequence as the Parcel constructor.
     * Reading starts at the parcel's current data position, so the caller must place the parcel at
     * the start of what writeToParcel wrote. Fields outside the sequence, such as real_name and
     * user_tag, keep their current values.
     */
    public void readFromParcel(Parcel dest){
        id = dest.readString();
        token = dest.readString();
        sex = dest.readInt();
        user_nickname = dest.readString();
        avatar = dest.readString();
        address = dest.readString();
        is_reg_perfect = dest.readInt();
        user_sign = dest.readString();
        is_open_do_not_disturb = dest.readString();
        level = dest.readString();
        income_level = dest.readString();
        user_auth_status = dest.readString();
        mobile = dest.readString();
        luck = dest.readInt();
        user_id = dest.readString();
        vip_end_time = dest.readString();
        birthday = dest.readString();
        focus = dest.readString();
        is_kick_out = dest.readString();
        constellation = dest.readString();
        signature = dest.readString();
        is_binding_mobile = dest.readInt();
        is_ban_voice = dest.readString();
        is_voice_online = dest.readInt();
        age = dest.readInt();
        province = dest.readString();
        city = dest.readString();
        img = dest.readString();
        sum = dest.readString();
        money = dest.readString();
        send_msg = dest.readString();
        gift_name = dest.readString();
        car_url = dest.readString();
        car_name = dest.readString();
        car_svga_url = dest.readString();
        headwear_url = dest.readString();
        headwear_name = dest.readString();
        chat_bubble_url = dest.readString();
        chat_bubble_ios_url = dest.readString();
        chat_bubble_name = dest.readString();
        is_vip = dest.readInt();
        user_name_colors = dest.readString();
        car_type = dest.readString();
        car_svga = dest.readString();
        img_key = dest.readString();
        headdress = dest.readString();
        noble_img = dest.readString();
        entry_effects = dest.readString();
        nickname_card_url = dest.readString();
        business_card_url = dest.readString();
        badge_url = dest.readString();
        is_admin = dest.readString();
        is_host = dest.readString();
        // Final read, matching the final write of is_player in writeToParcel.
        is_player = dest.readString();
    }
}
