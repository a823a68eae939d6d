// Stand-in for the app's server: its state, in memory. Seeded at start from the plain data file
// com/daldenor/backend/seed.json (stubs/resources): users, rooms, gifts, games, labels, banners,
// hall categories and the other catalogues; everything the API changes afterwards (logins, codes,
// follows, seats, gifts, posts, orders, uploads, ...) is kept here until the server stops.
package com.daldenor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    static final String SEED = "com/daldenor/backend/seed.json";
    static final int SEATS = 9;

    final String base;
    final SecureRandom random = new SecureRandom();

    /** The seed's catalogues (config, gifts, games, labels, banners, ...), as read. */
    final JSONObject seed;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Rooms by owner user id (the app's voice_id). */
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final Map<Integer, Video> videos = new LinkedHashMap<>();
    public final Map<Integer, Audio> audios = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Income> incomes = new ArrayList<>();
    public final List<GiftLog> giftLogs = new ArrayList<>();
    /** Post rewards paid (a type "1" gift with no post) and not yet given their post: giver/receiver/gift/count/bag -> the gift sent. */
    final Map<String, JSONObject> unpostedRewards = new HashMap<>();
    /** What the boxes gave: {uid, gift_id, count, addtime}. */
    public final List<JSONObject> boxWins = new ArrayList<>();
    public final Map<Integer, Skill> skills = new LinkedHashMap<>();
    public final Map<Integer, PlayOrder> playOrders = new LinkedHashMap<>();
    public final List<JSONObject> reports = new ArrayList<>();
    /** Completed shares the app told of (setShareInfo): {uid, type (1 moments, 2 other), time}. */
    public final List<JSONObject> shares = new ArrayList<>();
    public final List<JSONObject> feedbacks = new ArrayList<>();
    public final Map<Integer, JSONObject> dispatches = new LinkedHashMap<>();
    public final Map<Integer, Call> calls = new LinkedHashMap<>();
    public final Map<Integer, Guild> guilds = new LinkedHashMap<>();
    /** Evaluations after one-to-one calls: {uid, to_user_id, label}. */
    public final List<JSONObject> callEvaluations = new ArrayList<>();
    /** The last SMS code made per phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /**
     * When set, the config call answers code 0 with this text (the server is closed for
     * maintenance); tests set it to see how the app shows a refused config.
     */
    public volatile String maintenance;

    private int nextId = 1;

    private Store(String base, JSONObject seed) {
        this.base = base;
        this.seed = seed;
    }

    // =============================================================================== entities

    public static final class User {
        public int id;
        public String nickname = "";
        public String avatar = "";
        public int sex;
        public String birthday = "";
        public String province = "";
        public String city = "";
        public String signature = "";
        public String constellation = "";
        public String occupation = "";
        public String label = "";
        public String visualizeName = "";
        public String mobile = "";
        public String areaCode = "";
        /** way -> open id of the third-party identities this account signs in with. */
        public Map<String, String> platforms = new HashMap<>();
        public String token;
        public String userSign = "";
        public String inviteCode = "";
        public boolean perfect;
        public int level = 1;
        public int incomeLevel = 1;
        /** Recharged coins (currency_name). */
        public long coin;
        /** Earnings (system_currency_name), what withdrawals draw on. */
        public long earnings;
        public int vip;
        public String vipEnd = "";
        /** Real-name check: 0 none, 1 passed, 2 waiting. */
        public int auth;
        public String realName = "";
        public String idNumber = "";
        /** Anchor (host) check: 0 none, 1 passed, 2 waiting. */
        public int anchorAuth;
        /** Official check: -1 none, 0 waiting, 1 passed. */
        public int officialAuth = -1;
        /** The anchor category chosen (its id) and the official type named, as sent. */
        public String anchorType = "";
        public String officialType = "";
        public int unionId;
        public boolean online;
        public long lastBeat;
        public final List<Img> imgs = new ArrayList<>();
        public final List<Integer> playTags = new ArrayList<>();
        public final List<Integer> talkTags = new ArrayList<>();
        public String audioFile = "";
        public int audioTime;
        public final Set<Integer> follows = new LinkedHashSet<>();
        public final Set<Integer> blacks = new LinkedHashSet<>();
        /** visitor id -> last visit. */
        public final Map<Integer, Long> visitors = new LinkedHashMap<>();
        public final Set<Integer> notInterested = new LinkedHashSet<>();
        public final Set<Integer> subscribed = new LinkedHashSet<>();
        public int isPlayer;
        public int isTalker;
        public String voicePrice = "0";
        public String videoPrice = "0";
        /** gift id -> count in the bag. */
        public final Map<Integer, Integer> bag = new LinkedHashMap<>();
        public int signDays;
        public String lastSign = "";
        /** Owner id of the room the user is in (0: none). */
        public int inRoom;
        public long regTime = System.currentTimeMillis();
        public boolean deleted;
        /** When the deletion was asked for: it waits 7 days, and a phone login in them cancels it. */
        public long deletedAt;
        public final Set<Integer> tasksDone = new LinkedHashSet<>();
        /** Who may see: 0 everyone, 1 the users I follow, 2 only me. */
        public int privacyData;
        public int privacyVideo;
        public int privacyDynamic;
        /** The guild asked to join (0: none); unionId is the guild the user is in. */
        public int guildApplied;
        /** The member's share of its earnings, in percent, as the guild leader set it. */
        public int guildRatio = 70;
        /** The anchor check's photos. */
        public final List<String> anchorImgs = new ArrayList<>();
        /** The withdrawal account: holder's name and account. */
        public String payName = "";
        public String payAccount = "";
        /** The box game's "deduct automatically" switch ("0" off, "1" on). */
        public String boxDeduction = "0";

        public int age() {
            try {
                return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                return 0;
            }
        }

        public int fansCount(Store s) {
            int n = 0;
            for (User u : s.users.values()) {
                if (u.follows.contains(id)) {
                    n++;
                }
            }
            return n;
        }
    }

    public static final class Img {
        public int id;
        public String img;

        Img(int id, String img) {
            this.id = id;
            this.img = img;
        }
    }

    public static final class Room {
        public int id;
        /** The owner's user id: the room's voice_id. */
        public int owner;
        public String title = "";
        public String avatar = "";
        public String announcement = "";
        public String password = "";
        public int typeId;
        public int themeId;
        public int bgId;
        /** Charm (heat) raised by the gifts sent in the room. */
        public long heat;
        public boolean charmOn = true;
        public final Set<Integer> online = new LinkedHashSet<>();
        public final Seat[] seats = new Seat[SEATS];
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final Set<Integer> hosts = new LinkedHashSet<>();
        public final Set<Integer> banSpeak = new LinkedHashSet<>();
        public final Set<Integer> kicked = new LinkedHashSet<>();
        public final Set<Integer> collectors = new LinkedHashSet<>();
        /** Users asking for a seat, in order. */
        public final List<Integer> applies = new ArrayList<>();
        /** user id -> location of the seat the user asked for. */
        public final Map<Integer, Integer> appliedSeats = new LinkedHashMap<>();
        /** user id -> coins spent on gifts in the room. */
        public final Map<Integer, Long> spent = new LinkedHashMap<>();
        /** user id -> gift value received in the room. */
        public final Map<Integer, Long> received = new LinkedHashMap<>();
        public final Set<Integer> everJoined = new LinkedHashSet<>();
        public int roomType = 1;
        public long created = System.currentTimeMillis();

        Room() {
            for (int i = 0; i < SEATS; i++) {
                seats[i] = new Seat(i + 1);
            }
        }

        public Seat seatOf(int userId) {
            for (Seat s : seats) {
                if (s.userId == userId) {
                    return s;
                }
            }
            return null;
        }

        /** The seat by wheat id (= its location as text), or null. */
        public Seat seat(String wheatId) {
            int loc = toInt(wheatId, 0);
            return loc >= 1 && loc <= SEATS ? seats[loc - 1] : null;
        }

        public boolean isLocked() {
            return !password.isEmpty();
        }
    }

    public static final class Seat {
        public final int location;
        /**
         * The seat's mode as the app reads it (wheat type): "1" an application to the managers is
         * needed (applyOnly), "0" anyone in the room may sit down directly.
         */
        public boolean applyOnly;
        public int userId;
        /** Muted by a manager. */
        public int banVoice;
        /** The seated user's own microphone state (1 on). */
        public int voiceStatus = 1;
        public long earnings;
        /** When the seat was taken or its charm last cleared: its givers' list counts from then. */
        public long since;

        Seat(int location) {
            this.location = location;
        }
    }

    public static final class Post {
        public int id;
        public int uid;
        public String content = "";
        public final List<String> imgs = new ArrayList<>();
        public String video = "";
        public String cover = "";
        public String atUid = "";
        public String city = "";
        public int isAudio;
        public long time = System.currentTimeMillis();
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<Integer> comments = new ArrayList<>();
        /** giver id -> coins given to this post. */
        public final Map<Integer, Long> gifts = new LinkedHashMap<>();
    }

    public static final class Comment {
        public int id;
        public int uid;
        public int postId;
        /** The comment this one answers (0: a top comment). */
        public int replyTo;
        public String body = "";
        public long time = System.currentTimeMillis();
        public final List<Integer> replies = new ArrayList<>();
    }

    public static final class Video {
        public int id;
        public int uid;
        public String title = "";
        public String url = "";
        public String cover = "";
        public String address = "";
        public int type;
        public long coin;
        public double lat;
        public double lng;
        public long time = System.currentTimeMillis();
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final Set<Integer> viewers = new LinkedHashSet<>();
    }

    public static final class Audio {
        public int id;
        public int uid;
        public String title = "";
        public String img = "";
        public String label = "";
        public String url = "";
        public int status = 1;
        public long time = System.currentTimeMillis() / 1000;
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    public static final class Order {
        public String id;
        public int uid;
        public int ruleId;
        /** The store item (VIP, noble, dress-up) ordered, 0 for a coin recharge. */
        public int item;
        public String payType = "";
        public long coin;
        public String money = "0";
        /** 0 unpaid (it stays so: no payment service answers here), 1 paid. */
        public int status;
        public long time = System.currentTimeMillis();
    }

    public static final class Withdrawal {
        public int id;
        public int uid;
        public String money;
        public long points;
        /** 0 waiting for review. */
        public int status;
        public long time = System.currentTimeMillis();
    }

    public static final class Income {
        public int uid;
        public int fromUid;
        public long coin;
        /** 1 room gift, 2 other gift, 3 play order. */
        public int type;
        public String text = "";
        public long time = System.currentTimeMillis();
    }

    public static final class GiftLog {
        public int from;
        public int to;
        public int roomOwner;
        public int giftId;
        public int count;
        public long coin;
        public long time = System.currentTimeMillis();
    }

    public static final class Skill {
        public int id;
        public int uid;
        public int gameId;
        public String name = "";
        public String img = "";
        public String price = "10";
        public String orderType = "局";
        public String sign = "";
        public String audioFile = "";
        public int audioTime;
        public String features = "";
        /** 0 waiting, 1 passed, 2 refused. */
        public int status;
        /** Price and times are published (the skill takes orders). */
        public boolean published;
        public String day = "";
        public String startTime = "";
        public String endTime = "";
        public final List<JSONObject> reviews = new ArrayList<>();
    }

    public static final class PlayOrder {
        public int id;
        public int uid;
        public int touid;
        public int skillId;
        public int num;
        public long coin;
        public long total;
        public String message = "";
        public String time = "";
        /**
         * As the app shows it: 1 unpaid, 2 waiting for the player, 3 serving, 4 waiting for
         * confirmation, 5 waiting for a review, 6 finished, 7 rejected, 8 cancelled, 9 refund asked,
         * 10 refunded, 11 refund refused.
         */
        public int status = 1;
        public String refundInfo = "";
        public String refuseReason = "";
        public long created = System.currentTimeMillis();
        /** When it was completed, refused, cancelled or its refund answered; when a refund was asked. */
        public long edited = created;
        public long refundAsked;
        public JSONObject evaluation;
    }

    public static final class Call {
        public String channel;
        public int from;
        public int to;
        public int type;
        /** 0 calling, 1 answered, 2 ended. */
        public int status;
        public long started = System.currentTimeMillis();
        public long charged;
    }

    public static final class Guild {
        public int id;
        public String name = "";
        public String logo = "";
        public String introduce = "";
        public int leader;
        public final Set<Integer> members = new LinkedHashSet<>();
    }

    /** May viewer see what owner shows at level (0 everyone, 1 the users owner follows, 2 only owner)? */
    static boolean visible(User owner, User viewer, int level) {
        if (viewer != null && owner.id == viewer.id) {
            return true;
        }
        return level == 0 || (level == 1 && viewer != null && owner.follows.contains(viewer.id));
    }

    public static final class Upload {
        public final byte[] bytes;
        public final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    // =============================================================================== helpers

    int newId() {
        return nextId++;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A four-digit SMS code, made at random per request. */
    String newSmsCode(String phone) {
        // Six digits: the account-deletion screen takes a code only when all six boxes are filled.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** A new account (its profile is completed after the first login). */
    User newUser() {
        User u = new User();
        u.id = newId();
        u.userSign = "sig-" + u.id;
        u.inviteCode = String.valueOf(u.id);
        users.put(u.id, u);
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByPlatform(String way, String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.platforms.get(way))) {
                return u;
            }
        }
        return null;
    }

    /**
     * The room by its owner's user id, or by the room's own id (voice.id): the app sends either as
     * voice_id (the id it entered with, or getVoice().getId()). Users and rooms draw their ids
     * from one counter, so the two never clash.
     */
    public Room roomOf(int ownerOrRoomId) {
        Room room = rooms.get(ownerOrRoomId);
        if (room == null) {
            for (Room r : rooms.values()) {
                if (r.id == ownerOrRoomId) {
                    return r;
                }
            }
        }
        return room;
    }

    JSONObject config() {
        return seed.getJSONObject("config");
    }

    JSONArray catalog(String name) {
        JSONArray a = seed.getJSONArray(name);
        return a == null ? new JSONArray() : a;
    }

    JSONObject catalogItem(String name, int id) {
        for (Object o : catalog(name)) {
            JSONObject j = (JSONObject) o;
            if (j.getIntValue("id") == id) {
                return j;
            }
        }
        return null;
    }

    String url(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    String putUpload(String key, byte[] bytes, String contentType) {
        uploads.put(key, new Upload(bytes, contentType == null || contentType.isEmpty()
                ? guessType(key) : contentType));
        return base + "/upload/" + key;
    }

    private static String guessType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".gif")) return "image/gif";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".aac") || k.endsWith(".m4a")) return "audio/aac";
        return "application/octet-stream";
    }

    String h5Page(String name) {
        JSONObject pages = seed.getJSONObject("h5_pages");
        String text = pages == null ? null : pages.getString(name);
        if (text == null) {
            return null;
        }
        if (name.equals("my_charge")) {
            // The recharge page: one link per rule and pay way, which the app's web view turns
            // into a recharge order (wallet://open_native?id=..&pay_type=..).
            StringBuilder links = new StringBuilder(text).append("<ul>");
            for (Object o : catalog("pay_rules")) {
                JSONObject rule = (JSONObject) o;
                for (Object w : catalog("pay_ways")) {
                    JSONObject way = (JSONObject) w;
                    links.append("<li><a href=\"wallet://open_native?id=").append(rule.getIntValue("id"))
                            .append("&pay_type=").append(way.getString("id")).append("\">")
                            .append(rule.getString("money")).append(" 元 = ")
                            .append(rule.getLongValue("coin") + rule.getLongValue("give")).append(" ")
                            .append(config().getString("currency_name")).append(" (")
                            .append(way.getString("pay_name")).append(")</a></li>");
                }
            }
            text = links.append("</ul>").toString();
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + text + "</body></html>";
    }

    static int toInt(Object v, int def) {
        if (v == null) {
            return def;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        String s = v.toString().trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    // =============================================================================== loading

    static Store load(String base) {
        String text = readSeed();
        // Pictures and pages of the seed name this server by path; make them absolute.
        JSONObject seed = JSON.parseObject(text.replace("\"/static/", "\"" + base + "/static/")
                .replace("\"/h5/", "\"" + base + "/h5/"));
        Store s = new Store(base, seed);
        s.seedUsers();
        s.seedRooms();
        s.seedPosts();
        s.seedVideos();
        s.seedAudios();
        s.seedSkills();
        s.seedGuilds();
        return s;
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8);
            }
            File f = new File("stubs/resources/" + SEED);
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed " + SEED + " unreadable", e);
        }
    }

    private void bump(int id) {
        if (id >= nextId) {
            nextId = id + 1;
        }
    }

    private void seedUsers() {
        for (Object o : catalog("users")) {
            JSONObject j = (JSONObject) o;
            User u = new User();
            u.id = j.getIntValue("id");
            bump(u.id);
            u.nickname = j.getString("nickname");
            u.avatar = j.getString("avatar");
            u.sex = j.getIntValue("sex");
            u.birthday = j.getString("birthday");
            u.province = j.getString("province");
            u.city = j.getString("city");
            u.signature = j.getString("signature");
            u.constellation = j.getString("constellation");
            u.occupation = j.getString("occupation");
            u.label = j.getString("label");
            u.mobile = j.getString("mobile");
            u.areaCode = "86";
            u.coin = j.getLongValue("coin");
            u.earnings = j.getLongValue("earnings");
            u.level = Math.max(1, j.getIntValue("level"));
            u.incomeLevel = Math.max(1, j.getIntValue("income_level"));
            u.vip = j.getIntValue("is_vip");
            u.auth = j.getIntValue("auth");
            u.isPlayer = j.getIntValue("is_player");
            u.isTalker = j.getIntValue("is_talker");
            u.perfect = true;
            u.userSign = "sig-" + u.id;
            u.inviteCode = String.valueOf(u.id);
            JSONArray imgs = j.getJSONArray("imgs");
            if (imgs != null) {
                for (Object img : imgs) {
                    u.imgs.add(new Img(newId(), img.toString()));
                }
            }
            addInts(u.follows, j.getJSONArray("follows"));
            addInts(u.playTags, j.getJSONArray("play_tags"));
            addInts(u.talkTags, j.getJSONArray("talk_tags"));
            JSONObject platforms = j.getJSONObject("platforms");
            if (platforms != null) {
                for (String way : platforms.keySet()) {
                    u.platforms.put(way, platforms.getString(way));
                }
            }
            users.put(u.id, u);
        }
        JSONObject bags = seed.getJSONObject("bag");
        if (bags != null) {
            for (String uid : bags.keySet()) {
                User u = users.get(toInt(uid, 0));
                JSONObject bag = bags.getJSONObject(uid);
                for (String gid : bag.keySet()) {
                    if (u != null) {
                        u.bag.put(toInt(gid, 0), bag.getIntValue(gid));
                    }
                }
            }
        }
        // seeded users' names must not be null anywhere
        for (User u : users.values()) {
            if (u.nickname == null) u.nickname = "";
            if (u.avatar == null) u.avatar = "";
            if (u.birthday == null) u.birthday = "";
            if (u.province == null) u.province = "";
            if (u.city == null) u.city = "";
            if (u.signature == null) u.signature = "";
            if (u.constellation == null) u.constellation = "";
            if (u.occupation == null) u.occupation = "";
            if (u.label == null) u.label = "";
            if (u.mobile == null) u.mobile = "";
        }
    }

    private static void addInts(java.util.Collection<Integer> into, JSONArray a) {
        if (a != null) {
            for (Object o : a) {
                into.add(toInt(o, 0));
            }
        }
    }

    private void seedRooms() {
        for (Object o : catalog("rooms")) {
            JSONObject j = (JSONObject) o;
            Room r = new Room();
            r.owner = j.getIntValue("owner");
            r.id = newId();
            r.title = j.getString("title");
            r.avatar = j.getString("avatar");
            r.announcement = j.getString("announcement");
            r.typeId = j.getIntValue("type_id");
            r.themeId = j.getIntValue("theme_id");
            r.bgId = j.getIntValue("bg_id");
            r.heat = j.getLongValue("heat");
            r.password = j.getString("password") == null ? "" : j.getString("password");
            r.roomType = j.containsKey("room_type") ? j.getIntValue("room_type") : 1;
            JSONObject order = j.getJSONObject("dispatch"); // a dispatch room's running order
            if (order != null) {
                order.put("voice_id", String.valueOf(r.owner));
                order.put("status", "1");
                order.put("time", System.currentTimeMillis());
                dispatches.put(r.owner, order);
            }
            addInts(r.admins, j.getJSONArray("admins"));
            addInts(r.online, j.getJSONArray("online"));
            for (int uid : r.online) {
                User u = users.get(uid);
                if (u != null) {
                    u.online = true;
                    u.inRoom = r.owner;
                    r.everJoined.add(uid);
                }
            }
            JSONObject seated = j.getJSONObject("seats");
            if (seated != null) {
                for (String loc : seated.keySet()) {
                    Seat seat = r.seat(loc);
                    if (seat != null) {
                        seat.userId = seated.getIntValue(loc);
                        seat.since = System.currentTimeMillis();
                    }
                }
            }
            rooms.put(r.owner, r);
        }
    }

    private void seedPosts() {
        for (Object o : catalog("posts")) {
            JSONObject j = (JSONObject) o;
            Post p = new Post();
            p.id = newId();
            p.uid = j.getIntValue("uid");
            p.content = j.getString("content");
            p.city = users.containsKey(p.uid) ? users.get(p.uid).city : "";
            JSONArray imgs = j.getJSONArray("imgs");
            if (imgs != null) {
                for (Object img : imgs) {
                    p.imgs.add(img.toString());
                }
            }
            p.time = System.currentTimeMillis() - j.getLongValue("minutes_ago") * 60000L;
            addInts(p.likes, j.getJSONArray("likes"));
            posts.put(p.id, p);
        }
    }

    private void seedVideos() {
        for (Object o : catalog("videos")) {
            JSONObject j = (JSONObject) o;
            Video v = new Video();
            v.id = newId();
            v.uid = j.getIntValue("uid");
            v.title = j.getString("title");
            v.url = j.getString("url");
            v.cover = j.getString("cover");
            videos.put(v.id, v);
        }
    }

    private void seedAudios() {
        for (Object o : catalog("audios")) {
            JSONObject j = (JSONObject) o;
            Audio a = new Audio();
            a.id = newId();
            a.uid = j.getIntValue("uid");
            a.title = j.getString("title");
            a.img = j.getString("img");
            a.label = j.getString("label");
            a.url = j.getString("url");
            audios.put(a.id, a);
        }
    }

    private void seedGuilds() {
        for (Object o : catalog("guilds")) {
            JSONObject j = (JSONObject) o;
            Guild g = new Guild();
            g.id = j.getIntValue("id");
            g.name = j.getString("name");
            g.logo = j.getString("logo");
            g.introduce = j.getString("introduce");
            g.leader = j.getIntValue("leader");
            addInts(g.members, j.getJSONArray("members"));
            g.members.add(g.leader);
            for (int uid : g.members) {
                User u = users.get(uid);
                if (u != null) {
                    u.unionId = g.id;
                }
            }
            guilds.put(g.id, g);
        }
    }

    private void seedSkills() {
        for (Object o : catalog("skills")) {
            JSONObject j = (JSONObject) o;
            Skill s = new Skill();
            s.id = newId();
            s.uid = j.getIntValue("uid");
            s.gameId = j.getIntValue("game_id");
            s.name = j.getString("name");
            s.img = j.getString("img");
            s.price = j.getString("price");
            s.orderType = j.getString("order_type");
            s.sign = j.getString("sign") == null ? "" : j.getString("sign");
            s.features = j.getString("features") == null ? "" : j.getString("features");
            s.status = 1;
            s.published = true;
            s.day = "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday";
            s.startTime = "10:00";
            s.endTime = "23:00";
            skills.put(s.id, s);
        }
    }
}
