// Stand-in for the app's server: /gift_api and /box_api — sending gifts (coins move from the
// sender to the receivers' earnings, the room's charm and the seats' earnings rise), the gift
// panel (gifts, bag, balance), and the gift boxes (buying a draw, the pool, the winners).
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftApi {

    private GiftApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/gift_api/sendGift", r -> sendInRoom(r, false));
        api.put("/gift_api/sendBagGift", r -> sendInRoom(r, true));
        api.put("/gift_api/send_gift_giving", r -> sendPrivate(r, false));
        api.put("/gift_api/send_gift_bag_giving", r -> sendPrivate(r, true));
        api.put("/gift_api/doRequestGetWealthPageInfo", GiftApi::wealth);
        api.put("/gift_api/doGetGiftEarningsUser", GiftApi::receivers);
        api.put("/gift_api/getIncomeGiftList", GiftApi::incomeGifts);

        api.put("/box_api/getBoxListInfo", GiftApi::boxes);
        api.put("/box_api/getBoxPriceListInfo", GiftApi::boxPrices);
        api.put("/box_api/buyBoxGift", GiftApi::buyBox);
        api.put("/box_api/addGiftHistory", GiftApi::addHistory);
        api.put("/box_api/setGameSett", GiftApi::boxSetting);
        api.put("/box_api/getBoxGiftPool", GiftApi::boxPool);
        api.put("/box_api/getBoxRankList", GiftApi::boxRank);
        api.put("/box_api/getBoxWinHistory", GiftApi::boxHistory);
    }

    static JSONObject gift(Req r, int id) {
        JSONObject g = r.store.catalogItem("gifts", id);
        if (g == null) {
            throw Req.error("礼物不存在");
        }
        return g;
    }

    /** What a receiver earns of a gift worth coin. */
    private static long earned(Store st, long coin) {
        int percent = st.config().getIntValue("gift_earnings_percent");
        return coin * (percent <= 0 ? 100 : percent) / 100;
    }

    /**
     * Takes the gifts from the sender (coins, or the bag) and gives each receiver its value;
     * returns one LiveGiftToBean per receiver.
     */
    private static JSONArray give(Req r, Store.User me, List<Store.User> to, JSONObject g, int count, boolean bag,
                                  Store.Room room, int incomeType) {
        if (count <= 0) {
            throw Req.error("请选择礼物数量");
        }
        if (to.isEmpty()) {
            throw Req.error("请选择送礼对象");
        }
        int giftId = g.getIntValue("id");
        long unit = g.getLongValue("coin");
        long each = unit * count;
        long cost = each * to.size();
        if (bag) {
            int have = me.bag.getOrDefault(giftId, 0);
            if (have < count * to.size()) {
                throw Req.error("背包礼物数量不足");
            }
            if (have == count * to.size()) {
                me.bag.remove(giftId);
            } else {
                me.bag.put(giftId, have - count * to.size());
            }
        } else {
            if (me.coin < cost) {
                throw new Req.ApiError(Req.NO_MONEY, "余额不足，请先充值");
            }
            me.coin -= cost;
        }
        JSONArray sent = new JSONArray();
        for (Store.User u : to) {
            long value = earned(r.store, each);
            u.earnings += value;
            Store.GiftLog log = new Store.GiftLog();
            log.from = me.id;
            log.to = u.id;
            log.roomOwner = room == null ? 0 : room.owner;
            log.giftId = giftId;
            log.count = count;
            log.coin = each;
            r.store.giftLogs.add(log);
            Store.Income in = new Store.Income();
            in.uid = u.id;
            in.fromUid = me.id;
            in.coin = value;
            in.type = incomeType;
            // The income list shows the giver's nickname itself, before this text.
            in.text = "送出" + g.getString("name") + "x" + count;
            r.store.incomes.add(in);
            if (room != null) {
                room.received.merge(u.id, each, Long::sum);
                Store.Seat seat = room.seatOf(u.id);
                if (seat != null) {
                    seat.earnings += each;
                }
            }
            sent.add(Req.obj("sendId", Views.s(me.id), "to_user_id", Views.s(u.id), "gift_id", Views.s(giftId),
                    "gift_name", g.getString("name"), "gift_icon", g.getString("img"), "gift_count", Views.s(count),
                    "gift_coin", Views.s(unit), "prop_svga", g.getString("svga") == null ? "" : g.getString("svga")));
        }
        if (room != null) {
            room.spent.merge(me.id, cost, Long::sum);
            if (room.charmOn) {
                room.heat += cost;
            }
        }
        UserApi.taskDone(me, 3);
        return sent;
    }

    static long bagValue(Req r, Store.User u) {
        long total = 0;
        for (Map.Entry<Integer, Integer> e : u.bag.entrySet()) {
            JSONObject g = r.store.catalogItem("gifts", e.getKey());
            if (g != null) {
                total += g.getLongValue("coin") * e.getValue();
            }
        }
        return total;
    }

    /** voice_id, gift_id, to_user_id (one id or several, comma-separated), count. */
    static Object sendInRoom(Req r, boolean bag) {
        Store.User me = r.me();
        Store.Room room = r.room();
        if (!room.online.contains(me.id)) {
            throw Req.error("你不在该房间内");
        }
        JSONObject g = gift(r, r.integer("gift_id", 0));
        List<Store.User> to = new ArrayList<>();
        for (int id : r.ids("to_user_id")) {
            Store.User u = r.store.users.get(id);
            if (u == null) {
                throw Req.error("用户不存在");
            }
            if (u.id == me.id) {
                throw Req.error("不能给自己送礼物");
            }
            to.add(u);
        }
        int count = r.integer("count", 1);
        JSONArray sent = give(r, me, to, g, count, bag, room, 1);
        // The room sees the gift through the server's notice to its IM group (the app sends none).
        for (Store.User u : to) {
            Im.roomGift(r.store, room, me, u, g, count, g.getLongValue("coin") * count);
        }
        JSONObject answer = Req.data(sent);
        answer.put("msg", "赠送成功");
        answer.put("count", Views.s(bagValue(r, me)));
        answer.put("coin", Views.s(me.coin));
        answer.put("heat", Views.s(room.heat));
        return answer;
    }

    /**
     * Outside rooms: to_user_id, gift_id, count; type "1" with id = a post, "2" with id = a video
     * (the gift is counted on it), anything else = a gift in a chat or a call. A post's reward is
     * paid by a type "1" gift with no id, and the same gift with the post's id that follows only
     * counts it on the post.
     */
    static Object sendPrivate(Req r, boolean bag) {
        Store.User me = r.me();
        Store.User u = r.user("to_user_id");
        if (u.id == me.id) {
            throw Req.error("不能给自己送礼物");
        }
        JSONObject g = gift(r, r.integer("gift_id", 0));
        List<Store.User> to = new ArrayList<>();
        to.add(u);
        int count = r.integer("count", 1);
        String type = r.str("type");
        int id = r.integer("id", 0);
        Store.Post post = "1".equals(type) ? r.store.posts.get(id) : null;
        Store.Video video = "2".equals(type) ? r.store.videos.get(id) : null;
        String reward = me.id + "/" + u.id + "/" + g.getIntValue("id") + "/" + count + "/" + bag;
        JSONObject paid = post != null ? r.store.unpostedRewards.remove(reward) : null;
        JSONObject sent = paid != null ? paid : give(r, me, to, g, count, bag, null, 2).getJSONObject(0);
        if ("1".equals(type) && id == 0) {
            r.store.unpostedRewards.put(reward, sent);
        }
        long value = g.getLongValue("coin") * count;
        if (post != null) {
            post.gifts.merge(me.id, value, Long::sum);
        }
        if (video != null) {
            video.coin += value;
        }
        JSONObject answer = Req.data(sent);
        answer.put("msg", "赠送成功");
        return answer;
    }

    /** JsonRequestDoGetWealthPage: balance, the gift list, the bag. */
    static Object wealth(Req r) {
        Store.User me = r.me();
        JSONArray gifts = new JSONArray();
        for (Object o : r.store.catalog("gifts")) {
            gifts.add(Views.gift((JSONObject) o, 0));
        }
        JSONArray bag = new JSONArray();
        for (Map.Entry<Integer, Integer> e : me.bag.entrySet()) {
            JSONObject g = r.store.catalogItem("gifts", e.getKey());
            if (g != null && e.getValue() > 0) {
                bag.add(Views.gift(g, e.getValue()));
            }
        }
        JSONObject o = Req.ok();
        o.put("coin", Views.s(me.coin));
        o.put("friend_coin", Views.s(me.earnings));
        o.put("gift_list", gifts);
        o.put("bag_list", bag);
        o.put("bag_total_coin", Views.s(bagValue(r, me)));
        return o;
    }

    /** JsonDoRequestGiftUserList: who can receive gifts in the room (the seated). */
    static Object receivers(Req r) {
        r.me();
        Store.Room room = r.room();
        JSONArray list = new JSONArray();
        for (Store.Seat seat : room.seats) {
            Store.User u = r.store.users.get(seat.userId);
            if (u != null) {
                list.add(Req.obj("user_id", Views.s(u.id), "avatar", u.avatar, "user_nickname", u.nickname,
                        "location", seat.location));
            }
        }
        return Req.list(list);
    }

    /** LiveIncomeBean: the gifts user_id received in the room, per gift. */
    static Object incomeGifts(Req r) {
        r.me();
        Store.Room room = r.room();
        int uid = r.integer("user_id", 0);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.GiftLog log : r.store.giftLogs) {
            if (log.roomOwner == room.owner && (uid == 0 || log.to == uid)) {
                counts.merge(log.giftId, log.count, Integer::sum);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            JSONObject g = r.store.catalogItem("gifts", e.getKey());
            if (g != null) {
                list.add(Req.obj("name", g.getString("name"), "img", g.getString("img"),
                        "gift_sum", Views.s(e.getValue())));
            }
        }
        return Req.data(list);
    }

    // ------------------------------------------------------------------ boxes

    static JSONObject box(Req r, int id) {
        JSONObject b = r.store.catalogItem("boxes", id);
        if (b == null) {
            throw Req.error("宝箱不存在");
        }
        return b;
    }

    static Object boxes(Req r) {
        Store.User me = r.me();
        JSONArray list = new JSONArray();
        for (Object o : r.store.catalog("boxes")) {
            JSONObject b = (JSONObject) o;
            list.add(Req.obj("id", b.getIntValue("id"), "name", b.getString("name"), "img", b.getString("img"),
                    "open_img", b.getString("open_img")));
        }
        return Req.data(Req.obj("list", list, "rule", r.store.seed.getString("box_rule"),
                "user_info", Req.obj("game_box_deduction", me.boxDeduction, "coin", Views.s(me.coin))));
    }

    static Object boxPrices(Req r) {
        r.me();
        JSONObject b = box(r, r.integer("box_id", 0));
        return Req.data(Req.obj("list", b.getJSONArray("prices")));
    }

    /** Pays the price and draws count gifts from the box's pool into the bag (BoxWinBean). */
    static Object buyBox(Req r) {
        Store.User me = r.me();
        JSONObject b = box(r, r.integer("box_id", 0));
        JSONObject price = null;
        for (Object o : b.getJSONArray("prices")) {
            if (((JSONObject) o).getIntValue("id") == r.integer("price_id", 0)) {
                price = (JSONObject) o;
            }
        }
        if (price == null) {
            throw Req.error("请选择开启次数");
        }
        long money = price.getLongValue("money");
        if (me.coin < money) {
            throw new Req.ApiError(Req.NO_MONEY, "余额不足，请先充值");
        }
        me.coin -= money;
        JSONArray pool = b.getJSONArray("pool");
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < price.getIntValue("count"); i++) {
            won.merge(pool.getIntValue(r.store.random.nextInt(pool.size())), 1, Integer::sum);
        }
        JSONArray winning = new JSONArray();
        long total = 0;
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<Integer, Integer> e : won.entrySet()) {
            JSONObject g = gift(r, e.getKey());
            me.bag.merge(e.getKey(), e.getValue(), Integer::sum);
            total += g.getLongValue("coin") * e.getValue();
            JSONObject row = Req.obj("id", Views.s(e.getKey()), "name", g.getString("name"), "img", g.getString("img"),
                    "coin", g.getString("coin"), "count", e.getValue(), "addtime", Views.s(now));
            winning.add(row);
            JSONObject history = new JSONObject(true);
            history.putAll(row);
            history.put("uid", me.id);
            history.put("total", g.getLongValue("coin") * e.getValue());
            r.store.boxWins.add(history);
        }
        return Req.data(Req.obj("winning", winning, "winning_coin", Views.s(total)));
    }

    /**
     * gift: the gifts a draw gave, as buyBoxGift answers them (JSON [{id, count}, ...]): added to the
     * caller's box history; answers the rows added.
     */
    static Object addHistory(Req r) {
        Store.User me = r.me();
        JSONArray added = new JSONArray();
        for (Object o : JSONArray.parseArray(r.need("gift", "没有抽到的礼物"))) {
            JSONObject g = gift(r, ((JSONObject) o).getIntValue("id"));
            int count = Math.max(1, ((JSONObject) o).getIntValue("count"));
            JSONObject history = Req.obj("id", g.getString("id"), "name", g.getString("name"), "img", g.getString("img"),
                    "coin", g.getString("coin"), "count", count, "addtime", Views.s(System.currentTimeMillis() / 1000),
                    "uid", me.id, "total", g.getLongValue("coin") * count);
            r.store.boxWins.add(history);
            added.add(history);
        }
        return Req.data(added);
    }

    static Object boxSetting(Req r) {
        Store.User me = r.me();
        me.boxDeduction = "1".equals(me.boxDeduction) ? "0" : "1";
        return Req.data(Req.obj("game_box_deduction", me.boxDeduction));
    }

    static Object boxPool(Req r) {
        r.me();
        JSONObject b = box(r, r.integer("box_id", 0));
        JSONArray list = new JSONArray();
        for (Object id : b.getJSONArray("pool")) {
            JSONObject g = gift(r, Store.toInt(id, 0));
            list.add(Req.obj("id", g.getString("id"), "name", g.getString("name"), "img", g.getString("img"),
                    "coin", g.getString("coin"), "count", 1));
        }
        return Req.data(list);
    }

    /** Users by the value they won from boxes. */
    static Object boxRank(Req r) {
        r.me();
        Map<Integer, Long> totals = new LinkedHashMap<>();
        for (JSONObject w : r.store.boxWins) {
            totals.merge(w.getIntValue("uid"), w.getLongValue("total"), Long::sum);
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(totals.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Long> e : entries) {
            Store.User u = r.store.users.get(e.getKey());
            if (u != null) {
                list.add(Req.obj("user_id", Views.s(u.id), "user_nickname", u.nickname, "avatar", u.avatar,
                        "coin", Views.s(e.getValue())));
            }
        }
        return Req.data(list);
    }

    /** The caller's wins, newest first. */
    static Object boxHistory(Req r) {
        Store.User me = r.me();
        JSONArray list = new JSONArray();
        for (int i = r.store.boxWins.size() - 1; i >= 0; i--) {
            JSONObject w = r.store.boxWins.get(i);
            if (w.getIntValue("uid") == me.id) {
                list.add(w);
            }
        }
        return Req.data(list);
    }
}
