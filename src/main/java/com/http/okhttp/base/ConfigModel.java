/*
 * Keeps one shared, lazily loaded copy of the server's app configuration and writes it to
 * JsonDataManage as a single JSON record, so reads after a restart see the last saved copy.
 * getInitData and saveInitData both lock on the class and share the static cache: the first read
 * fills the cache from the store, and each save replaces the cache and then the stored record. The
 * getters and setters, here and in the two nested beans, are the JSON properties that fastjson
 * reads and writes. Renaming one changes the key used both for stored records and for server
 * answers.
 */
package com.http.okhttp.base;

import com.alibaba.fastjson.JSON;
import com.http.okhttp.bean.LevelIcon;
import com.http.okhttp.bean.VisualizelTag;
import com.http.okhttp.greendao.JsonData;
import com.http.okhttp.greendao.JsonDataManage;

import java.util.List;

/**
 * The app configuration that the server answers to Api.getConfigData (the {@code data} of
 * JsonRequestConfig). The splash screen saves it with saveInitData; everyone else reads it with
 * getInitData. It is kept in JsonDataManage as JSON under {@value #CONFIG_INIT_DATA}, so a second
 * launch has it before the server answers again.
 */
public class ConfigModel {
    /**
     * Store key of the single configuration record; a second save under it replaces the first,
     * because saveInitData deletes it before writing.
     */
    public static final String CONFIG_INIT_DATA = "CONFIG_INIT_DATA";

    /**
     * Process-wide cache shared by every caller; once filled it is only replaced through
     * saveInitData, never reread from the store.
     */
    private static ConfigModel initData;

    private String currency_name;// 虚拟币名称
    private String system_currency_name;// 系统币（收益）名称
    private AppH5Bean app_h5;// H5 页面地址
    private String custom_service_qq;// 客服 QQ
    private String group_id;// 全局 IM 大群 id
    private String voice_charm_type;// 房间魅力值类型，"0" 为关闭
    private int android_unlock_great_god;// 是否开启大神（陪玩）入口
    private String app_qgorq_key;// 语音 SDK 的 app id
    private int is_binding_mobile;// 登录后是否必须绑定手机号
    private String open_app_time;// 启动页倒计时（秒）
    private String request_heartbeat_time;// 房间热度心跳间隔（秒）
    private int screening_maximum_price;// 筛选最高价格
    private int screening_minimum_price;// 筛选最低价格
    private String upload_short_video_time_limit;// 短视频最长时长（秒）
    private List<VisualizelTag> visualize_table;// 形体标签
    private String dirty_word;// 敏感词，逗号分隔
    private List<LevelIcon> level_list;// 等级图标
    private String logout_policy_url;// 注销须知（HTML）
    private String privacy_policy_url;// 隐私政策（HTML）
    private String system_log;// 系统消息头像
    private String system_message;// 进房系统提示
    private String splash_img_url;// 启动页图片
    private String splash_url;// 启动页图片点击打开的 H5 地址
    private int request_interval_is_online;// 是否开启房间热度心跳请求
    private List<BubbleBean> chat_bubble;// 聊天气泡
    private int open_login_qq;// QQ 登录开关
    private int open_login_wx;// 微信登录开关
    private int open_login_facebook;// Facebook 登录开关

    /**
     * The saved configuration. Before any was saved it is an empty one (null strings, 0 switches,
     * no H5 addresses).
     */
    public static synchronized ConfigModel getInitData() {
        // Only the first call after start, or after saveInitData(null), touches the store; later
        // calls return the cached object directly.
        if (initData == null) {
            // JsonDataManage returns null when no record exists under the key, for example on a
            // first launch before the splash screen saved anything.
            JsonData jsonData = JsonDataManage.getInstance().getData(CONFIG_INIT_DATA);
            if (jsonData != null && jsonData.getVal() != null) {
                // The JSON is mapped onto a fresh ConfigModel through its setters, so properties
                // missing from the text keep their defaults of null or 0.
                initData = JSON.parseObject(jsonData.getVal(), ConfigModel.class);
            }
            // Covers both a missing record and a parse that yields no object, so callers never
            // receive null from this method.
            if (initData == null) {
                // The empty object is cached as well, so every later call returns this same
                // instance until a save replaces it; for example, getRequest_interval_is_online()
                // answers 0 and getApp_h5() answers null.
                initData = new ConfigModel();
            }
        }
        // The same mutable instance goes to every caller, so a setter called on it changes what
        // all readers see, but the store is only rewritten by saveInitData.
        return initData;
    }

    /**
     * Shares the class lock with getInitData, so a reader never sees the cache half replaced.
     */
    public static synchronized void saveInitData(ConfigModel configModel) {
        // The cache is replaced first; passing null clears it, so the next getInitData falls back
        // to the store, which the next line has just emptied, and ends with a new empty
        // configuration.
        initData = configModel;
        // Deleting before writing leaves at most one record under the key; the old record's id is
        // dropped with it.
        JsonDataManage.getInstance().delete(CONFIG_INIT_DATA);
        // A null configuration just removes the stored copy; nothing is written.
        if (configModel == null) {
            return;
        }
        JsonData jsonData = new JsonData();
        // A null id makes JsonDataManage.saveData take the next number from its own counter.
        jsonData.setId(null);
        jsonData.setKey(CONFIG_INIT_DATA);
        // fastjson builds the text from the getters, including the nested AppH5Bean, lists of
        // VisualizelTag, LevelIcon and BubbleBean, and zero-valued switches.
        jsonData.setVal(JSON.toJSONString(configModel));
        // JsonDataManage commits synchronously, so the record is on disk when this method returns.
        JsonDataManage.getInstance().saveData(jsonData);
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getSystem_currency_name() {
        return system_currency_name;
    }

    public void setSystem_currency_name(String system_currency_name) {
        this.system_currency_name = system_currency_name;
    }

    /**
     * Null when the server sent no app_h5 object or nothing was saved yet; callers must check
     * before reading an address.
     */
    public AppH5Bean getApp_h5() {
        return app_h5;
    }

    public void setApp_h5(AppH5Bean app_h5) {
        this.app_h5 = app_h5;
    }

    public String getCustom_service_qq() {
        return custom_service_qq;
    }

    public void setCustom_service_qq(String custom_service_qq) {
        this.custom_service_qq = custom_service_qq;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Held as text rather than int, so a check against "0" must compare strings.
     */
    public String getVoice_charm_type() {
        return voice_charm_type;
    }

    public void setVoice_charm_type(String voice_charm_type) {
        this.voice_charm_type = voice_charm_type;
    }

    /**
     * An int switch where 0, the default for a missing value, leaves the entry closed.
     */
    public int getAndroid_unlock_great_god() {
        return android_unlock_great_god;
    }

    public void setAndroid_unlock_great_god(int android_unlock_great_god) {
        this.android_unlock_great_god = android_unlock_great_god;
    }

    public String getApp_qgorq_key() {
        return app_qgorq_key;
    }

    public void setApp_qgorq_key(String app_qgorq_key) {
        this.app_qgorq_key = app_qgorq_key;
    }

    public int getIs_binding_mobile() {
        return is_binding_mobile;
    }

    public void setIs_binding_mobile(int is_binding_mobile) {
        this.is_binding_mobile = is_binding_mobile;
    }

    /**
     * Seconds as text; a caller needs to parse it and handle null on an empty configuration.
     */
    public String getOpen_app_time() {
        return open_app_time;
    }

    public void setOpen_app_time(String open_app_time) {
        this.open_app_time = open_app_time;
    }

    /**
     * Seconds as text; only has an effect when request_interval_is_online enables the heartbeat.
     */
    public String getRequest_heartbeat_time() {
        return request_heartbeat_time;
    }

    public void setRequest_heartbeat_time(String request_heartbeat_time) {
        this.request_heartbeat_time = request_heartbeat_time;
    }

    /**
     * Together with the minimum, this bounds the price filter; both default to 0 when absent.
     */
    public int getScreening_maximum_price() {
        return screening_maximum_price;
    }

    public void setScreening_maximum_price(int screening_maximum_price) {
        this.screening_maximum_price = screening_maximum_price;
    }

    public int getScreening_minimum_price() {
        return screening_minimum_price;
    }

    public void setScreening_minimum_price(int screening_minimum_price) {
        this.screening_minimum_price = screening_minimum_price;
    }

    /**
     * Seconds as text; null until a configuration with this value has been saved.
     */
    public String getUpload_short_video_time_limit() {
        return upload_short_video_time_limit;
    }

    public void setUpload_short_video_time_limit(String upload_short_video_time_limit) {
        this.upload_short_video_time_limit = upload_short_video_time_limit;
    }

    /**
     * Null, not an empty list, when the configuration carries no such table.
     */
    public List<VisualizelTag> getVisualize_table() {
        return visualize_table;
    }

    public void setVisualize_table(List<VisualizelTag> visualize_table) {
        this.visualize_table = visualize_table;
    }

    /**
     * Whole comma-separated text; splitting it is left to the caller.
     */
    public String getDirty_word() {
        return dirty_word;
    }

    public void setDirty_word(String dirty_word) {
        this.dirty_word = dirty_word;
    }

    /**
     * Null when absent; each LevelIcon pairs a level name with its chat icon.
     */
    public List<LevelIcon> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<LevelIcon> level_list) {
        this.level_list = level_list;
    }

    /**
     * Despite the name the value holds HTML, per the field note, not a page address.
     */
    public String getLogout_policy_url() {
        return logout_policy_url;
    }

    public void setLogout_policy_url(String logout_policy_url) {
        this.logout_policy_url = logout_policy_url;
    }

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public String getSystem_log() {
        return system_log;
    }

    public void setSystem_log(String system_log) {
        this.system_log = system_log;
    }

    public String getSystem_message() {
        return system_message;
    }

    public void setSystem_message(String system_message) {
        this.system_message = system_message;
    }

    /**
     * Image shown on the splash screen; ApiUtils.isTrueUrl can tell whether the server sent a
     * usable address.
     */
    public String getSplash_img_url() {
        return splash_img_url;
    }

    public void setSplash_img_url(String splash_img_url) {
        this.splash_img_url = splash_img_url;
    }

    /**
     * RequestConfig.getConfigObj copies this value into its splashUrl.
     */
    public String getSplash_url() {
        return splash_url;
    }

    public void setSplash_url(String splash_url) {
        this.splash_url = splash_url;
    }

    /**
     * RequestConfig.getConfigObj copies this switch; 0 when absent, which keeps the heartbeat off.
     */
    public int getRequest_interval_is_online() {
        return request_interval_is_online;
    }

    public void setRequest_interval_is_online(int request_interval_is_online) {
        this.request_interval_is_online = request_interval_is_online;
    }

    /**
     * Null when absent; the stored JSON keeps each bubble's icon address.
     */
    public List<BubbleBean> getChat_bubble() {
        return chat_bubble;
    }

    public void setChat_bubble(List<BubbleBean> chat_bubble) {
        this.chat_bubble = chat_bubble;
    }

    /**
     * Login switches read as ints; 0 when absent, so a fresh install shows none of these logins
     * until a configuration arrives.
     */
    public int getOpen_login_qq() {
        return open_login_qq;
    }

    public void setOpen_login_qq(int open_login_qq) {
        this.open_login_qq = open_login_qq;
    }

    public int getOpen_login_wx() {
        return open_login_wx;
    }

    public void setOpen_login_wx(int open_login_wx) {
        this.open_login_wx = open_login_wx;
    }

    public int getOpen_login_facebook() {
        return open_login_facebook;
    }

    public void setOpen_login_facebook(int open_login_facebook) {
        this.open_login_facebook = open_login_facebook;
    }

    /**
     * A chat bubble that users can wear; its icon is the nine-patch image drawn behind messages.
     */
    public static class BubbleBean {
        /**
         * Image address of the bubble, as given by the server.
         */
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Addresses of the H5 pages the app opens in its web view.
     */
    public static class AppH5Bean {
        /**
         * Each field is one page address; any one is null when the server left it out.
         */
        private String user_clause_url;
        private String private_clause_url;
        private String real_name_url;
        private String anchor_level;
        private String dress_up;
        private String friend_info;
        private String invited_share_url;
        private String level_url;
        private String music_url;
        private String my_charge;
        private String my_consumption;
        private String my_earnings;
        private String my_exchange;
        private String my_guild;
        private String my_withdrawal;
        private String noble_url;
        private String receive_gift_log_url;
        private String shop_backpack;
        private String shop_url;
        private String vip_url;
        private String visitors_url;
        private String voice_revenue_url;

        /**
         * Page address of the user terms; null when the server left it out.
         */
        public String getUser_clause_url() {
            return user_clause_url;
        }

        public void setUser_clause_url(String user_clause_url) {
            this.user_clause_url = user_clause_url;
        }

        public String getPrivate_clause_url() {
            return private_clause_url;
        }

        public void setPrivate_clause_url(String private_clause_url) {
            this.private_clause_url = private_clause_url;
        }

        /**
         * Real-name page address, read like every other field of this bean.
         */
        public String getReal_name_url() {
            return real_name_url;
        }

        public void setReal_name_url(String real_name_url) {
            this.real_name_url = real_name_url;
        }

        public String getAnchor_level() {
            return anchor_level;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        public String getDress_up() {
            return dress_up;
        }

        public void setDress_up(String dress_up) {
            this.dress_up = dress_up;
        }

        public String getFriend_info() {
            return friend_info;
        }

        public void setFriend_info(String friend_info) {
            this.friend_info = friend_info;
        }

        /**
         * Sharing page address; null when the server sent none.
         */
        public String getInvited_share_url() {
            return invited_share_url;
        }

        public void setInvited_share_url(String invited_share_url) {
            this.invited_share_url = invited_share_url;
        }

        public String getLevel_url() {
            return level_url;
        }

        public void setLevel_url(String level_url) {
            this.level_url = level_url;
        }

        public String getMusic_url() {
            return music_url;
        }

        public void setMusic_url(String music_url) {
            this.music_url = music_url;
        }

        /**
         * Charge page address; the other "my_" pages are read the same way.
         */
        public String getMy_charge() {
            return my_charge;
        }

        public void setMy_charge(String my_charge) {
            this.my_charge = my_charge;
        }

        public String getMy_consumption() {
            return my_consumption;
        }

        public void setMy_consumption(String my_consumption) {
            this.my_consumption = my_consumption;
        }

        public String getMy_earnings() {
            return my_earnings;
        }

        public void setMy_earnings(String my_earnings) {
            this.my_earnings = my_earnings;
        }

        public String getMy_exchange() {
            return my_exchange;
        }

        public void setMy_exchange(String my_exchange) {
            this.my_exchange = my_exchange;
        }

        public String getMy_guild() {
            return my_guild;
        }

        public void setMy_guild(String my_guild) {
            this.my_guild = my_guild;
        }

        /**
         * Withdrawal page address; null when missing from the answer.
         */
        public String getMy_withdrawal() {
            return my_withdrawal;
        }

        public void setMy_withdrawal(String my_withdrawal) {
            this.my_withdrawal = my_withdrawal;
        }

        public String getNoble_url() {
            return noble_url;
        }

        public void setNoble_url(String noble_url) {
            this.noble_url = noble_url;
        }

        public String getReceive_gift_log_url() {
            return receive_gift_log_url;
        }

        public void setReceive_gift_log_url(String receive_gift_log_url) {
            this.receive_gift_log_url = receive_gift_log_url;
        }

        public String getShop_backpack() {
            return shop_backpack;
        }

        public void setShop_backpack(String shop_backpack) {
            this.shop_backpack = shop_backpack;
        }

        public String getShop_url() {
            return shop_url;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        /**
         * VIP page address, as given by the server.
         */
        public String getVip_url() {
            return vip_url;
        }

        public void setVip_url(String vip_url) {
            this.vip_url = vip_url;
        }

        public String getVisitors_url() {
            return visitors_url;
        }

        public void setVisitors_url(String visitors_url) {
            this.visitors_url = visitors_url;
        }

        /**
         * Last H5 address; fastjson stores it in the saved JSON as voice_revenue_url, derived from
         * this getter.
         */
        public String getVoice_revenue_url() {
            return voice_revenue_url;
        }

        public void setVoice_revenue_url(String voice_revenue_url) {
            this.voice_revenue_url = voice_revenue_url;
        }
    }
}
