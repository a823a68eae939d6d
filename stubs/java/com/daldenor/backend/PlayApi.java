// Stand-in for the app's server: /playwith_api and /game_index_api — the accompany ("play with")
// part: games, a player's skill certification and published offer, the lists of players,
// orders (the buyer pays the price in coins; confirming gives the player the earnings),
// evaluations and the play labels.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayApi {

    private PlayApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/playwith_api/get_game_list", PlayApi::gameList);
        api.put("/playwith_api/getGameListData", PlayApi::gameList);
        api.put("/playwith_api/getAuthGame", PlayApi::gameList);
        api.put("/game_index_api/recommend", PlayApi::players);
        api.put("/game_index_api/get_focus_game_list", PlayApi::followedPlayers);
        api.put("/playwith_api/getAccompanyHomeData", PlayApi::players);
        api.put("/playwith_api/getAuthState", PlayApi::authState);
        api.put("/playwith_api/getGameInfoData", PlayApi::gameInfo);
        api.put("/playwith_api/pushCertificationInfo", PlayApi::certify);
        api.put("/playwith_api/cancleGameAuth", PlayApi::cancelCertify);
        api.put("/playwith_api/getOrderConfigData", PlayApi::orderConfig);
        api.put("/playwith_api/getFliterData", PlayApi::orderConfig);
        api.put("/playwith_api/uploadPublishInformationData", PlayApi::publish);
        api.put("/playwith_api/getGameSearchData", PlayApi::searchFilter);
        api.put("/playwith_api/getSkillListData", PlayApi::userSkills);
        api.put("/playwith_api/getUserInfoData", PlayApi::skillDetail);
        api.put("/playwith_api/getCommentSignList", PlayApi::commentSigns);
        api.put("/playwith_api/getCommentsList", PlayApi::comments);
        api.put("/playwith_api/deleteEvaluate", PlayApi::deleteEvaluation);
        api.put("/playwith_api/getOrderData", PlayApi::orderData);
        api.put("/playwith_api/submitOrder", PlayApi::submitOrder);
        api.put("/playwith_api/getOrderList", PlayApi::orders);
        api.put("/playwith_api/getOrderDetailsList", PlayApi::orderDetail);
        api.put("/playwith_api/getConfirmOrder", PlayApi::confirmOrder);
        api.put("/playwith_api/getLabelOrderList", PlayApi::evaluationLabels);
        api.put("/playwith_api/getToEvaluate", PlayApi::evaluate);
        api.put("/playwith_api/setEvaluationData", PlayApi::evaluate);
        api.put("/playwith_api/getSeeEvaluate", PlayApi::seeEvaluation);
        api.put("/playwith_api/getWholeEvaluate", PlayApi::allEvaluations);
        api.put("/playwith_api/requestGetPlayLabelList", PlayApi::playLabels);
        api.put("/playwith_api/requestSavePlayUserPlayTag", PlayApi::savePlayLabels);
        api.put("/playwith_api/getReceivingOrderList", PlayApi::receivedOrders);
        api.put("/playwith_api/getReceivingOrderDetails", PlayApi::receivedOrderDetail);
        api.put("/playwith_api/operateReceivingOrder", PlayApi::operate);
        api.put("/playwith_api/applyRefund", PlayApi::applyRefund);
        api.put("/playwith_api/cancelOrder", PlayApi::cancelOrder);
    }

    /** An order waits this long for the player before it may be cancelled freely. */
    static final long ACCEPT_WINDOW = 15 * 60 * 1000L;
    /** An accepted order is to be served within this time of being placed. */
    static final long SERVE_WINDOW = 24 * 60 * 60 * 1000L;

    static boolean done(Store.PlayOrder o) {
        return o.status == 5 || o.status == 6;
    }

    static boolean ongoing(Store.PlayOrder o) {
        return o.status <= 5 || o.status == 9;
    }

    static JSONObject game(Req r, int id) {
        JSONObject g = r.store.catalogItem("games", id);
        if (g == null) {
            throw Req.error("游戏不存在");
        }
        return g;
    }

    static Store.Skill skillOf(Store st, int uid, int gameId) {
        for (Store.Skill s : st.skills.values()) {
            if (s.uid == uid && s.gameId == gameId) {
                return s;
            }
        }
        return null;
    }

    static Store.Skill skill(Req r, String param) {
        Store.Skill s = r.store.skills.get(r.integer(param, 0));
        if (s == null) {
            throw Req.error("技能不存在");
        }
        return s;
    }

    private static JSONObject gameX(Store st, JSONObject g, Store.User me) {
        Store.Skill mine = me == null ? null : skillOf(st, me.id, g.getIntValue("id"));
        return Req.obj("id", g.getIntValue("id"), "name", g.getString("name"), "img", g.getString("img"),
                "skill_id", mine != null && mine.published ? Views.s(mine.id) : "0",
                "skillInfo", mine != null && mine.published ? skillInfo(mine).toJSONString() : "");
    }

    /** What the publish form shows again of a published skill (GameBeanX.skillInfo, as JSON). */
    private static JSONObject skillInfo(Store.Skill s) {
        return Req.obj("price", Store.toInt(s.price, 0), "order_type", s.orderType, "order_date", s.day,
                "order_time_start", s.startTime, "order_time_end", s.endTime, "declaration", s.sign,
                "audio_file", s.audioFile, "audio_time", s.audioTime, "other", other(s));
    }

    /** The skill's features as rows {name, val, is_game_level}: the publish form sends them so. */
    private static JSONArray other(Store.Skill s) {
        if (s.features.trim().startsWith("[")) {
            try {
                return JSONArray.parseArray(s.features);
            } catch (RuntimeException e) {
                // not the form's rows: shown as one row below
            }
        }
        JSONArray other = new JSONArray();
        if (!s.features.isEmpty()) {
            other.add(Req.obj("name", "特点", "val", s.features, "is_game_level", 0));
        }
        return other;
    }

    /** MoreGamesModel: games by kind (list), the caller's certified ones (auth_list), all (game_list). */
    static Object gameList(Req r) {
        Store.User me = r.me();
        Map<String, JSONArray> byKind = new LinkedHashMap<>();
        Map<String, JSONArray> mineByKind = new LinkedHashMap<>();
        for (Object o : r.store.catalog("games")) {
            JSONObject g = (JSONObject) o;
            String kind = g.getString("type_name");
            byKind.computeIfAbsent(kind, k -> new JSONArray()).add(gameX(r.store, g, me));
            Store.Skill mine = skillOf(r.store, me.id, g.getIntValue("id"));
            if (mine != null && mine.status == 1) {
                mineByKind.computeIfAbsent(kind, k -> new JSONArray()).add(gameX(r.store, g, me));
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byKind.entrySet()) {
            list.add(Req.obj("type_name", e.getKey(), "game_list", e.getValue()));
        }
        JSONArray auth = new JSONArray();
        for (Map.Entry<String, JSONArray> e : mineByKind.entrySet()) {
            auth.add(Req.obj("type_name", e.getKey(), "game_list", e.getValue()));
        }
        return Req.data(Req.obj("list", list, "auth_list", auth, "game_list", list));
    }

    /** HomeTypeListBean row: one published skill (id = the skill id). */
    static JSONObject playerRow(Store st, Store.Skill s) {
        Store.User u = st.users.get(s.uid);
        JSONArray tags = new JSONArray();
        for (String t : u.label.split(",")) {
            if (!t.trim().isEmpty()) tags.add(Req.obj("name", t.trim()));
        }
        int done = 0;
        int good = 0;
        for (Store.PlayOrder o : st.playOrders.values()) {
            if (o.skillId == s.id && done(o)) {
                done++;
                if (o.evaluation != null && o.evaluation.getIntValue("star") >= 4) {
                    good++;
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("id", Views.s(s.id));
        o.put("uid", Views.s(u.id));
        o.put("user_nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("user_name_colors", "");
        o.put("sex", u.sex);
        o.put("age", Views.s(u.age()));
        o.put("city", u.city);
        o.put("is_online", u.online ? 1 : 0);
        o.put("user_medal", "");
        o.put("user_tag", tags);
        o.put("game_name", s.name);
        o.put("game_level", "");
        o.put("skills_order_num", Views.s(done));
        o.put("praise_rate", done == 0 ? "100%" : (good * 100 / done) + "%");
        o.put("price", s.price);
        o.put("discount_price", s.price);
        o.put("order_type", s.orderType);
        o.put("audio_file", s.audioFile.isEmpty() ? u.audioFile : s.audioFile);
        o.put("audio_time", s.audioFile.isEmpty() ? u.audioTime : s.audioTime);
        return o;
    }

    /**
     * The offers of game_id (or id; 0 and the followed page's -1: all games), sex, city and price
     * range; consumption: one of the game's price tiers (by name); features / other: the feature
     * values chosen, comma-joined, each of which the offer's features must hold.
     */
    private static List<Store.Skill> offers(Req r, Store.User me) {
        int gameId = r.integer("game_id", r.integer("id", 0));
        int sex = r.integer("sex", 0);
        String city = r.str("city");
        long min = r.longv("min_price", 0);
        long max = r.longv("max_price", Long.MAX_VALUE);
        for (Object o : r.has("consumption") ? game(r, gameId).getJSONArray("prices") : new JSONArray()) {
            if (((JSONObject) o).getString("name").equals(r.str("consumption"))) {
                min = ((JSONObject) o).getLongValue("min_price");
                max = ((JSONObject) o).getLongValue("max_price");
            }
        }
        List<String> chosen = new ArrayList<>(Arrays.asList((r.str("features") + "," + r.str("other")).split(",")));
        chosen.removeIf(String::isEmpty);
        List<Store.Skill> out = new ArrayList<>();
        for (Store.Skill s : r.store.skills.values()) {
            Store.User u = r.store.users.get(s.uid);
            long price = Store.toInt(s.price, 0);
            List<String> held = new ArrayList<>();
            for (Object row : other(s)) {
                held.add(((JSONObject) row).getString("val"));
            }
            if (s.status == 1 && s.published && u != null && !u.deleted && !me.blacks.contains(u.id)
                    && (gameId <= 0 || s.gameId == gameId) && (sex == 0 || u.sex == sex)
                    && (city.isEmpty() || city.equals(u.city)) && price >= min && price <= max
                    && held.containsAll(chosen)) {
                out.add(s);
            }
        }
        // The list's order (List.sort keeps the store's order among equals): type 1 recommended
        // first (good reviews), 2 most served first, 3 and sort 1 experts first (game level), 4 the
        // caller's city first, 5 by price; anything else (sort 0, ""): as stored.
        switch ("1".equals(r.str("sort")) ? "3" : r.str("type")) {
            case "1":
                out.sort(Comparator.comparingInt(s -> -recommendCount(r.store, s, true)));
                break;
            case "2":
                out.sort(Comparator.comparingInt(s -> -served(r.store, s)));
                break;
            case "3":
                out.sort(Comparator.comparingInt(s -> -gameLevel(r, s)));
                break;
            case "4":
                out.sort(Comparator.comparing(s -> !me.city.equals(r.store.users.get(s.uid).city)));
                break;
            case "5":
                out.sort(Comparator.comparingInt(s -> Store.toInt(s.price, 0)));
                break;
            default:
                break;
        }
        return out;
    }

    /** The skill's finished orders. */
    private static int served(Store st, Store.Skill s) {
        int n = 0;
        for (Store.PlayOrder o : st.playOrders.values()) {
            if (o.skillId == s.id && done(o)) {
                n++;
            }
        }
        return n;
    }

    /** The place of the skill's game level (its is_game_level feature) among the game's levels; -1: none. */
    private static int gameLevel(Req r, Store.Skill s) {
        for (Object row : other(s)) {
            JSONObject chosen = (JSONObject) row;
            for (Object f : game(r, s.gameId).getJSONArray("features")) {
                if (chosen.getIntValue("is_game_level") == 1 && chosen.getString("name").equals(((JSONObject) f).getString("name"))) {
                    return ((JSONObject) f).getJSONArray("val").indexOf(chosen.getString("val"));
                }
            }
        }
        return -1;
    }

    /** HomeTypeListBean: the offers matching game, sex, city and price range. */
    static Object players(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Skill s : Req.page(offers(r, me), r.page())) {
            rows.add(playerRow(r.store, s));
        }
        return Req.data(rows);
    }

    /** HomeTypeListBean: offers of the players the caller follows. */
    static Object followedPlayers(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Skill s : offers(r, me)) {
            if (me.follows.contains(s.uid)) {
                rows.add(playerRow(r.store, s));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** AuthStateBean: 0 waiting, 1 passed, 2 refused, 4 not certified yet. */
    static Object authState(Req r) {
        Store.User me = r.me();
        game(r, r.integer("game_id", 0));
        Store.Skill s = skillOf(r.store, me.id, r.integer("game_id", 0));
        return Req.data(Req.obj("status", s == null ? 4 : s.status, "refuse_info", ""));
    }

    static Object gameInfo(Req r) {
        r.me();
        JSONObject g = game(r, r.integer("game_id", 0));
        return Req.data(Req.obj("demo_img", g.getString("demo_img"), "name", g.getString("name")));
    }

    /**
     * game_id, skill_name (the level the user typed, for a reviewer), skill_img: the certification
     * of the game's skill (checked at once: it passes).
     */
    static Object certify(Req r) {
        Store.User me = r.me();
        JSONObject g = game(r, r.integer("game_id", 0));
        String img = r.need("skill_img", "请上传技能截图");
        Store.Skill s = skillOf(r.store, me.id, g.getIntValue("id"));
        if (s == null) {
            s = new Store.Skill();
            s.id = r.store.newId();
            s.uid = me.id;
            s.gameId = g.getIntValue("id");
            r.store.skills.put(s.id, s);
        }
        s.name = g.getString("name");
        s.img = img;
        s.status = 1;
        me.isPlayer = 1;
        return Req.ok("认证成功");
    }

    static Object cancelCertify(Req r) {
        Store.User me = r.me();
        Store.Skill s = skillOf(r.store, me.id, r.integer("game_id", 0));
        if (s == null) {
            throw Req.error("你没有该游戏的认证");
        }
        r.store.skills.remove(s.id);
        boolean any = false;
        for (Store.Skill x : r.store.skills.values()) {
            any |= x.uid == me.id;
        }
        me.isPlayer = any ? 1 : 0;
        return Req.ok("已取消认证");
    }

    /** OrderCinfigBean: the game's features, price ranges and order units. */
    static Object orderConfig(Req r) {
        r.me();
        JSONObject g = game(r, r.integer("game_id", 0));
        JSONArray features = new JSONArray();
        for (Object o : g.getJSONArray("features")) {
            JSONObject f = (JSONObject) o;
            JSONArray val = new JSONArray();
            for (Object v : f.getJSONArray("val")) {
                val.add(Req.obj("name", v.toString()));
            }
            features.add(Req.obj("name", f.getString("name"), "is_game_level", f.getIntValue("is_game_level"),
                    "val", val));
        }
        JSONArray units = new JSONArray();
        for (Object u : g.getJSONArray("order_types")) {
            units.add(Req.obj("name", u.toString()));
        }
        return Req.data(Req.obj("list", features, "price", g.getJSONArray("prices"), "order_type", units));
    }

    /** The player's offer for a certified game: price, unit, days and hours, words, voice. */
    static Object publish(Req r) {
        Store.User me = r.me();
        JSONObject g = game(r, r.integer("game_id", 0));
        Store.Skill s = skillOf(r.store, me.id, g.getIntValue("id"));
        if (s == null || s.status != 1) {
            throw Req.error("请先完成该游戏的认证");
        }
        if (r.longv("price", 0) <= 0) {
            throw Req.error("请设置价格");
        }
        s.price = Views.s(r.longv("price", 0));
        s.orderType = r.str("order_type", s.orderType);
        s.day = r.str("day");
        s.startTime = hourMinute(r.str("start_time"));
        s.endTime = hourMinute(r.str("end_time"));
        s.sign = r.str("sign");
        s.audioFile = r.str("audio_file");
        s.audioTime = r.integer("audio_time", 0);
        s.features = r.str("features");
        s.published = true;
        JSONObject answer = Req.data(Req.obj("skill_id", Views.s(s.id)));
        answer.put("msg", "发布成功");
        return answer;
    }

    /** Open hours are kept as HH:mm: the app sends the picked hour, or the saved HH:mm, with ":00" added. */
    static String hourMinute(String time) {
        String[] parts = time.split(":");
        return time.isEmpty() ? "" : (parts[0].length() == 1 ? "0" : "") + parts[0] + ":" + (parts.length > 1 ? parts[1] : "00");
    }

    /** AccompanyListFilterBean: the game's features and price ranges, for filtering. */
    static Object searchFilter(Req r) {
        r.me();
        JSONObject g = game(r, r.integer("game_id", 0));
        JSONArray features = new JSONArray();
        for (Object o : g.getJSONArray("features")) {
            JSONObject f = (JSONObject) o;
            JSONArray val = new JSONArray();
            for (Object v : f.getJSONArray("val")) {
                val.add(Req.obj("name", v.toString()));
            }
            features.add(Req.obj("name", f.getString("name"), "game_features", val));
        }
        JSONArray consumption = new JSONArray();
        for (Object o : g.getJSONArray("prices")) {
            consumption.add(((JSONObject) o).getString("name"));
        }
        JSONObject answer = Req.ok();
        answer.put("features", features);
        answer.put("consumption", consumption);
        return answer;
    }

    /** AccompanyUserInfoBean: a player's published skills. */
    static Object userSkills(Req r) {
        r.me();
        Store.User u = r.user("to_user_id");
        JSONArray list = new JSONArray();
        for (Store.Skill s : r.store.skills.values()) {
            if (s.uid == u.id && s.status == 1 && s.published) {
                JSONObject row = playerRow(r.store, s);
                row.put("img", s.img);
                row.put("recommend_count", Views.s(recommendCount(r.store, s, true)));
                list.add(row);
            }
        }
        return Req.data(list);
    }

    static int recommendCount(Store st, Store.Skill s, boolean recommended) {
        int n = 0;
        for (Store.PlayOrder o : st.playOrders.values()) {
            if (o.skillId == s.id && o.evaluation != null
                    && (o.evaluation.getIntValue("star") >= 4) == recommended) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject commentRow(Store st, Store.PlayOrder o) {
        Store.User u = st.users.get(o.uid);
        JSONArray labels = new JSONArray();
        String ids = o.evaluation.getString("label_ids");
        if (ids != null) {
            JSONArray names = st.catalog("comment_labels");
            for (String id : ids.split(",")) {
                int i = Store.toInt(id, 0);
                if (i >= 1 && i <= names.size()) {
                    labels.add(names.getString(i - 1));
                }
            }
        }
        return Req.obj("cid", o.id, "id", Views.s(o.id), "uid", Views.s(o.uid),
                "user_nickname", u == null ? "" : u.nickname, "avatar", u == null ? "" : u.avatar,
                "avatar_frame", "", "content", o.evaluation.getString("content"),
                "addtime", o.evaluation.getString("addtime"), "num", Views.s(o.evaluation.getIntValue("star")),
                "is_recommend", o.evaluation.getIntValue("star") >= 4 ? 1 : 0, "label", labels);
    }

    /** SkillDetailUserInfoBean: a skill with its player (id = the player's user id). */
    static Object skillDetail(Req r) {
        Store.User me = r.me();
        Store.Skill s = skill(r, "skill_id");
        Store.User u = r.store.users.get(s.uid);
        JSONObject row = playerRow(r.store, s);
        JSONObject o = new JSONObject(true);
        o.put("id", Views.s(u.id));
        o.put("uid", Views.s(u.id));
        o.put("skill_id", Views.s(s.id));
        o.put("user_nickname", u.nickname);
        o.put("avatar", u.avatar);
        o.put("user_name_colors", "");
        o.put("is_online", u.online ? 1 : 0);
        o.put("is_attention", me.follows.contains(u.id) ? 1 : 0);
        o.put("is_black", me.blacks.contains(u.id) ? 1 : 0);
        o.put("game_name", s.name);
        o.put("declaration", s.sign);
        o.put("skills_order_num", row.getString("skills_order_num"));
        o.put("praise_rate", row.getString("praise_rate"));
        o.put("is_recommend", 1);
        o.put("price", Store.toInt(s.price, 0));
        o.put("special_price", s.price);
        o.put("order_type", s.orderType);
        o.put("order_date", s.day);
        o.put("order_time_start", s.startTime);
        o.put("order_time_end", s.endTime);
        o.put("audio_file", row.getString("audio_file"));
        o.put("audio_time", row.getIntValue("audio_time"));
        List<Store.PlayOrder> rated = new ArrayList<>();
        for (Store.PlayOrder po : r.store.playOrders.values()) {
            if (po.skillId == s.id && po.evaluation != null) {
                rated.add(po);
            }
        }
        o.put("comment_count", rated.size());
        if (!rated.isEmpty()) {
            o.put("comment", commentRow(r.store, rated.get(rated.size() - 1)));
        }
        o.put("other", other(s));
        JSONArray imgs = new JSONArray();
        imgs.add(Req.obj("img", s.img));
        o.put("player_img", imgs);
        JSONArray more = new JSONArray();
        for (Store.Skill x : r.store.skills.values()) {
            Store.User xu = r.store.users.get(x.uid);
            if (x.gameId == s.gameId && x.uid != s.uid && x.published && xu != null && more.size() < 4) {
                JSONObject um = Views.userModel(r.store, xu, false, null);
                um.put("skill_id", Views.s(x.id));
                more.add(um);
            }
        }
        o.put("recommend_game", more);
        return Req.data(o);
    }

    /** CommentSignBean: counts and how often each evaluation label was given. */
    static Object commentSigns(Req r) {
        r.me();
        Store.Skill s = skill(r, "skill_id");
        JSONArray names = r.store.catalog("comment_labels");
        int[] counts = new int[names.size()];
        int done = 0;
        for (Store.PlayOrder o : r.store.playOrders.values()) {
            if (o.skillId != s.id) {
                continue;
            }
            if (done(o)) {
                done++;
            }
            if (o.evaluation != null && o.evaluation.getString("label_ids") != null) {
                for (String id : o.evaluation.getString("label_ids").split(",")) {
                    int i = Store.toInt(id, 0);
                    if (i >= 1 && i <= counts.length) {
                        counts[i - 1]++;
                    }
                }
            }
        }
        JSONArray labels = new JSONArray();
        for (int i = 0; i < counts.length; i++) {
            labels.add(Req.obj("name", names.getString(i), "num", Views.s(counts[i])));
        }
        return Req.data(Req.obj("skills_order_num", Views.s(done),
                "recommend_count", Views.s(recommendCount(r.store, s, true)),
                "recommend_not_count", Views.s(recommendCount(r.store, s, false)), "comment_label", labels));
    }

    /** CommentsBean: the skill's evaluations, newest first (key: a label name to filter by). */
    static Object comments(Req r) {
        r.me();
        Store.Skill s = skill(r, "skill_id");
        String key = r.str("key");
        List<JSONObject> rows = new ArrayList<>();
        List<Store.PlayOrder> orders = new ArrayList<>(r.store.playOrders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Store.PlayOrder o = orders.get(i);
            if (o.skillId == s.id && o.evaluation != null) {
                JSONObject row = commentRow(r.store, o);
                if (key.isEmpty() || row.getJSONArray("label").contains(key)) {
                    rows.add(row);
                }
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object deleteEvaluation(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = r.store.playOrders.get(r.integer("comment_id", 0));
        if (o == null || o.evaluation == null) {
            throw Req.error("评价不存在");
        }
        if (o.uid != me.id) {
            throw Req.error("只能删除自己的评价");
        }
        o.evaluation = null;
        return Req.ok("删除成功");
    }

    /** PlaceOrderBean: the offer and the caller's coins. */
    static Object orderData(Req r) {
        Store.User me = r.me();
        Store.Skill s = skill(r, "skill_id");
        Store.User u = r.store.users.get(s.uid);
        return Req.data(Req.obj("list", Req.obj("user_nickname", u.nickname, "avatar", u.avatar,
                "game_name", s.name, "price", s.price, "special_price", s.price, "order_type", s.orderType,
                "order_date", s.day, "order_time_start", s.startTime, "order_time_end", s.endTime),
                "user", Req.obj("coin", Views.s(me.coin))));
    }

    /** to_user_id, skill_id, time, num, message: the price x num is paid in coins. */
    static Object submitOrder(Req r) {
        Store.User me = r.me();
        Store.Skill s = skill(r, "skill_id");
        if (s.uid == me.id) {
            throw Req.error("不能给自己下单");
        }
        if (!s.published || s.status != 1) {
            throw Req.error("该技能暂不接单");
        }
        int num = r.integer("num", 1);
        if (num <= 0) {
            throw Req.error("请选择数量");
        }
        long total = (long) Store.toInt(s.price, 0) * num;
        if (me.coin < total) {
            throw new Req.ApiError(Req.NO_MONEY, "余额不足，请先充值");
        }
        me.coin -= total;
        Store.PlayOrder o = new Store.PlayOrder();
        o.id = r.store.newId();
        o.uid = me.id;
        o.touid = s.uid;
        o.skillId = s.id;
        o.num = num;
        o.coin = Store.toInt(s.price, 0);
        o.total = total;
        o.time = r.str("time");
        o.message = r.str("message");
        o.status = 2;
        r.store.playOrders.put(o.id, o);
        Store.User u = r.store.users.get(s.uid);
        JSONObject answer = Req.data(Req.obj("order_id", Views.s(o.id), "user_nickname", u.nickname,
                "avatar", u.avatar, "game_name", s.name, "coin", Views.s(total), "calc_method", s.orderType,
                "num", Views.s(num), "ordertime", Views.s(seconds(o.time))));
        answer.put("msg", "下单成功");
        return answer;
    }

    private static JSONObject orderRow(Store st, Store.PlayOrder o, Store.User me) {
        Store.Skill s = st.skills.get(o.skillId);
        Store.User other = st.users.get(o.uid == me.id ? o.touid : o.uid);
        JSONObject row = new JSONObject(true);
        row.put("id", o.id);
        row.put("order_id", Views.s(o.id));
        row.put("uid", o.uid);
        row.put("touid", o.touid);
        row.put("skills_id", o.skillId);
        row.put("game_id", s == null ? 0 : s.gameId);
        row.put("user_nickname", other == null ? "" : other.nickname);
        row.put("avatar", other == null ? "" : other.avatar);
        row.put("is_online", other != null && other.online ? 1 : 0);
        row.put("game_name", s == null ? "" : s.name);
        row.put("coin", Views.s(o.coin));
        row.put("total_coin", Views.s(o.total));
        row.put("total_income", Views.s(o.total));
        row.put("num", o.num);
        row.put("calc_method", s == null ? "" : s.orderType);
        row.put("ordertime", o.time);
        row.put("order_time", o.time);
        row.put("content", o.message);
        row.put("status", o.status);
        row.put("addtime", Store.date(o.created));
        row.put("edit_time", Store.date(o.created));
        row.put("img", s == null ? "" : s.img);
        long left = o.status == 2 ? Math.max(0, o.created + ACCEPT_WINDOW - System.currentTimeMillis()) / 1000 : 0;
        // time_left: the countdown of the state (accepting while waiting, serving while in
        // service: the player's serve button needs it); last_time: the time left to accept.
        row.put("time_left", o.status == 3
                ? Math.max(0, o.created + SERVE_WINDOW - System.currentTimeMillis()) / 1000 : left);
        row.put("last_time", left);
        row.put("refund_info", o.refundInfo);
        row.put("refuse_reason", o.refuseReason);
        row.put("denial_reason", o.refuseReason);
        return row;
    }

    /** MyOrderBean: the caller's orders, ongoing (list) and finished (list_end). */
    static Object orders(Req r) {
        Store.User me = r.me();
        JSONArray ongoing = new JSONArray();
        JSONArray ended = new JSONArray();
        List<Store.PlayOrder> all = new ArrayList<>(r.store.playOrders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.PlayOrder o = all.get(i);
            if (o.uid == me.id) {
                (ongoing(o) ? ongoing : ended).add(orderRow(r.store, o, me));
            }
        }
        return Req.data(Req.obj("list", ongoing, "list_end", ended));
    }

    static Store.PlayOrder order(Req r, Store.User me) {
        Store.PlayOrder o = r.store.playOrders.get(r.integer("order_id", 0));
        if (o == null || (o.uid != me.id && o.touid != me.id)) {
            throw Req.error("订单不存在");
        }
        return o;
    }

    /** The order's times in seconds, as the details screen reads them. */
    static Object orderDetail(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        JSONObject row = orderRow(r.store, o, me);
        row.putAll(Req.obj("ordertime", Views.s(seconds(o.time)), "addtime", Views.s(o.created / 1000),
                "edit_time", Views.s(o.edited / 1000), "refund_addtime", Views.s(o.refundAsked / 1000),
                "refund_edit_time", Views.s(o.edited / 1000)));
        return Req.data(row);
    }

    /** An order's time ("yyyy-MM-dd HH:mm") in seconds, 0 when it is none. */
    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The buyer confirms the service is done: the player earns the price. */
    static Object confirmOrder(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.uid != me.id) {
            throw Req.error("只有下单用户可以确认");
        }
        if (o.status != 3 && o.status != 4) {
            throw Req.error("当前订单状态不能确认完成");
        }
        finish(r, o);
        return Req.data(orderRow(r.store, o, me));
    }

    /** Service done: waiting for the buyer's review; the player is paid. */
    static void finish(Req r, Store.PlayOrder o) {
        o.status = 5;
        o.edited = System.currentTimeMillis();
        Store.User buyer = r.store.users.get(o.uid);
        Store.User player = r.store.users.get(o.touid);
        if (player != null) {
            player.earnings += o.total;
            Store.Income in = new Store.Income();
            in.uid = player.id;
            in.fromUid = buyer == null ? 0 : buyer.id;
            in.coin = o.total;
            in.type = 3;
            in.text = "陪玩订单 " + o.id;
            r.store.incomes.add(in);
        }
    }

    static void refund(Req r, Store.PlayOrder o) {
        Store.User buyer = r.store.users.get(o.uid);
        if (buyer != null) {
            buyer.coin += o.total;
        }
    }

    /** The player's side: orders for the caller's skills, in progress (list) and ended (list_end). */
    static Object receivedOrders(Req r) {
        Store.User me = r.me();
        JSONArray ongoing = new JSONArray();
        JSONArray ended = new JSONArray();
        List<Store.PlayOrder> all = new ArrayList<>(r.store.playOrders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.PlayOrder o = all.get(i);
            if (o.touid == me.id) {
                (ongoing(o) ? ongoing : ended).add(orderRow(r.store, o, me));
            }
        }
        return Req.data(Req.obj("list", ongoing, "list_end", ended));
    }

    static Object receivedOrderDetail(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.touid != me.id) {
            throw Req.error("订单不存在");
        }
        return Req.data(orderRow(r.store, o, me));
    }

    /** The player: accept, refuse, serve (service given), complete, agree_refund, refuse_refund. */
    static Object operate(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.touid != me.id) {
            throw Req.error("只有接单人可以操作");
        }
        String action = r.str("action");
        switch (action) {
            case "accept":
                need(o, 2);
                o.status = 3;
                return Req.ok("已接单");
            case "refuse":
                need(o, 2);
                o.status = 7;
                o.edited = System.currentTimeMillis();
                o.refuseReason = r.str("reason", "接单人已拒绝");
                refund(r, o);
                return Req.ok("已拒绝，款项已退回");
            case "serve":
                need(o, 3);
                o.status = 4;
                return Req.ok("已服务，等待对方确认");
            case "complete":
                if (o.status != 3 && o.status != 4) {
                    throw Req.error("当前订单状态不能完成");
                }
                finish(r, o);
                return Req.ok("订单已完成");
            case "agree_refund":
                need(o, 9);
                o.status = 10;
                o.edited = System.currentTimeMillis();
                refund(r, o);
                return Req.ok("已同意退款");
            case "refuse_refund":
                need(o, 9);
                o.status = 11;
                o.edited = System.currentTimeMillis();
                return Req.ok("已拒绝退款");
            default:
                throw Req.error("未知操作");
        }
    }

    private static void need(Store.PlayOrder o, int status) {
        if (o.status != status) {
            throw Req.error("当前订单状态不能进行此操作");
        }
    }

    /** The buyer asks for the money back while the order is being served. */
    static Object applyRefund(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.uid != me.id) {
            throw Req.error("只有下单用户可以申请退款");
        }
        if (o.status != 3 && o.status != 4) {
            throw Req.error("当前订单状态不能申请退款");
        }
        o.refundInfo = r.need("refund_info", "请填写退款原因");
        o.status = 9;
        o.refundAsked = System.currentTimeMillis();
        return Req.ok("退款申请已提交");
    }

    /** The buyer cancels before the player accepts: the money comes back. */
    static Object cancelOrder(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.uid != me.id) {
            throw Req.error("只有下单用户可以取消");
        }
        if (o.status != 1 && o.status != 2) {
            throw Req.error("接单后不能取消，请申请退款");
        }
        o.status = 8;
        o.edited = System.currentTimeMillis();
        o.refuseReason = r.str("reason");
        if (o.total > 0) {
            refund(r, o);
        }
        return Req.ok("订单已取消");
    }

    static Object evaluationLabels(Req r) {
        r.me();
        JSONArray list = new JSONArray();
        JSONArray names = r.store.catalog("comment_labels");
        for (int i = 0; i < names.size(); i++) {
            list.add(Req.obj("id", Views.s(i + 1), "label_name", names.getString(i)));
        }
        return Req.data(list);
    }

    /** order_id, star, content, label_ids: the buyer's evaluation of a finished order. */
    static Object evaluate(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.uid != me.id) {
            throw Req.error("只有下单用户可以评价");
        }
        if (o.evaluation != null || o.status == 6) {
            throw Req.error("该订单已评价");
        }
        if (o.status != 5) {
            throw Req.error("订单完成后才能评价");
        }
        int star = r.integer("star", 0);
        String labelIds = r.str("label_ids");
        if (r.path.endsWith("getToEvaluate")) {
            // The order's review screen sends star 1 (recommended: 3 stars or more) or 0, and the
            // chosen labels by name; kept as 5 or 1 stars and label ids, like the other reviews.
            if (!"0".equals(r.str("star")) && !"1".equals(r.str("star"))) {
                throw Req.error("请选择评分");
            }
            star = star == 1 ? 5 : 1;
            JSONArray names = r.store.catalog("comment_labels");
            List<String> ids = new ArrayList<>();
            for (String name : labelIds.split(",")) {
                int i = names.indexOf(name.trim());
                if (i >= 0) {
                    ids.add(String.valueOf(i + 1));
                }
            }
            labelIds = String.join(",", ids);
        }
        if (star < 1 || star > 5) {
            throw Req.error("请选择评分");
        }
        o.evaluation = Req.obj("star", star, "content", r.str("content"), "label_ids", labelIds,
                "addtime", Store.date(System.currentTimeMillis()));
        o.status = 6;
        return Req.ok("评价成功");
    }

    static Object seeEvaluation(Req r) {
        Store.User me = r.me();
        Store.PlayOrder o = order(r, me);
        if (o.evaluation == null) {
            throw Req.error("该订单还没有评价");
        }
        return Req.data(commentRow(r.store, o));
    }

    static Object allEvaluations(Req r) {
        Store.User me = r.me();
        Store.PlayOrder base = order(r, me);
        List<JSONObject> rows = new ArrayList<>();
        for (Store.PlayOrder o : r.store.playOrders.values()) {
            if (o.skillId == base.skillId && o.evaluation != null) {
                rows.add(commentRow(r.store, o));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** JsonListDataReturn: the games as labels, the caller's play tags marked. */
    static Object playLabels(Req r) {
        Store.User me = r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("play_labels")) {
            JSONObject l = (JSONObject) o;
            int id = l.getIntValue("id");
            list.add(Req.obj("id", Views.s(id), "name", l.getString("name"),
                    "is_selected", me.playTags.contains(id) ? 1 : 0));
        }
        return Req.data(list);
    }

    static Object savePlayLabels(Req r) {
        Store.User me = r.me();
        List<Integer> ids = UserApi.validIds(r, r.ids("tags"), "play_labels");
        me.playTags.clear();
        me.playTags.addAll(ids);
        JSONObject answer = Req.data(new JSONArray());
        answer.put("msg", "保存成功");
        return answer;
    }
}
