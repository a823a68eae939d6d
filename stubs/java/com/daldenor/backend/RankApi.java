// Stand-in for the app's server: /ranking_api — rankings computed from the gifts sent (by
// receivers, by senders, by rooms; per room and per user), over a day, a week, a month or all time.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

final class RankApi {

    private RankApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/ranking_api/earnings_ranking_list", r -> userRank(r, g -> g.to));
        api.put("/ranking_api/consumption_ranking_list", r -> userRank(r, g -> g.from));
        api.put("/ranking_api/room_ranking_lists", RankApi::roomRank);
        api.put("/ranking_api/getLiveRankList", RankApi::liveRank);
        api.put("/ranking_api/getLiveFansRankList", RankApi::fansRank);
        api.put("/ranking_api/getFansRankList", RankApi::fansRank);
        api.put("/ranking_api/getLiveAllRankList", RankApi::allRank);
        api.put("/ranking_api/getConsumptionListData", RankApi::roomSpenders);
        api.put("/ranking_api/getUserConsumptionListData", RankApi::roomGivers);
        api.put("/ranking_api/getRewardRankData", RankApi::rewardRank);
        api.put("/ranking_api/requestGetRankDesc", RankApi::description);
    }

    /** Start (millis) of the period: day, weeks, month; anything else = all time. */
    static long since(String type) {
        LocalDate today = LocalDate.now();
        LocalDate start;
        switch (type == null ? "" : type) {
            case "day":
            case "1":
                start = today;
                break;
            case "weeks":
            case "week":
            case "2":
                start = today.with(DayOfWeek.MONDAY);
                break;
            case "month":
            case "3":
                start = today.withDayOfMonth(1);
                break;
            default:
                return 0;
        }
        return start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Totals of gift value per key, biggest first. */
    static List<Map.Entry<Integer, Long>> totals(Store st, long since, Predicate<Store.GiftLog> filter,
                                                 ToIntFunction<Store.GiftLog> key) {
        Map<Integer, Long> totals = new LinkedHashMap<>();
        for (Store.GiftLog g : st.giftLogs) {
            if (g.time >= since && filter.test(g)) {
                totals.merge(key.applyAsInt(g), g.coin, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(totals.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return entries;
    }

    private static JSONObject rankAnswer(Req r, Store.User me, List<Map.Entry<Integer, Long>> entries) {
        List<JSONObject> rows = new ArrayList<>();
        int myRank = 0;
        for (int i = 0; i < entries.size(); i++) {
            Store.User u = r.store.users.get(entries.get(i).getKey());
            if (u == null) {
                continue;
            }
            rows.add(Views.rankRow(u, entries.get(i).getValue()));
            if (u.id == me.id) {
                myRank = rows.size();
            }
        }
        JSONObject answer = Req.list(Req.page(rows, r.page()));
        JSONObject mine = Req.obj("avatar", me.avatar, "user_nickname", me.nickname, "ranking", myRank);
        answer.put("user", mine);
        answer.put("user_ranking", mine);
        return answer;
    }

    /** JsonRequestVoiceRank over all gifts, keyed by receiver or sender. */
    static Object userRank(Req r, ToIntFunction<Store.GiftLog> key) {
        Store.User me = r.me();
        return rankAnswer(r, me, totals(r.store, since(r.str("type")), g -> true, key));
    }

    /** JsonRequestVoiceRank of rooms: id = voice_id, name = the room's title. */
    static Object roomRank(Req r) {
        Store.User me = r.me();
        List<Map.Entry<Integer, Long>> entries = totals(r.store, since(r.str("type")), g -> g.roomOwner != 0,
                g -> g.roomOwner);
        List<JSONObject> rows = new ArrayList<>();
        int myRank = 0;
        for (Map.Entry<Integer, Long> e : entries) {
            Store.Room room = r.store.roomOf(e.getKey());
            Store.User owner = r.store.users.get(e.getKey());
            if (room == null || owner == null) {
                continue;
            }
            JSONObject row = Views.rankRow(owner, e.getValue());
            row.put("avatar", room.avatar);
            row.put("user_nickname", room.title);
            rows.add(row);
            if (room.owner == me.id) {
                myRank = rows.size();
            }
        }
        JSONObject answer = Req.list(Req.page(rows, r.page()));
        Store.Room mine = r.store.roomOf(me.id);
        JSONObject user = Req.obj("avatar", mine == null ? me.avatar : mine.avatar,
                "user_nickname", mine == null ? me.nickname : mine.title, "ranking", myRank);
        answer.put("user", user);
        answer.put("user_ranking", user);
        return answer;
    }

    /** LiveRankBean: who gave gifts to user_id in the room (user_id empty: to anyone there). */
    static Object liveRank(Req r) {
        r.me();
        Store.Room room = r.room();
        int uid = r.integer("user_id", 0);
        List<Map.Entry<Integer, Long>> entries = totals(r.store, 0,
                g -> g.roomOwner == room.owner && (uid == 0 || g.to == uid), g -> g.from);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : entries) {
            Store.User u = r.store.users.get(e.getKey());
            if (u != null) {
                rows.add(Views.rankRow(u, e.getValue()));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** LiveFansRankBean: who gave gifts to to_user_id (type = period); user_ranking: the caller's place ("0" when off the list) and coins given. */
    static Object fansRank(Req r) {
        Store.User me = r.me();
        Store.User to = r.user("to_user_id");
        List<Map.Entry<Integer, Long>> entries = totals(r.store, since(r.str("type")), g -> g.to == to.id,
                g -> g.from);
        List<JSONObject> rows = new ArrayList<>();
        int myRank = 0;
        long myTotal = 0;
        for (Map.Entry<Integer, Long> e : entries) {
            Store.User u = r.store.users.get(e.getKey());
            if (u != null) {
                rows.add(Views.rankRow(u, e.getValue()));
                if (u.id == me.id) {
                    myRank = rows.size();
                    myTotal = e.getValue();
                }
            }
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page()),
                "user_ranking", Req.obj("ranking", Views.s(myRank), "gift_coin", Views.s(myTotal))));
    }

    /** LiveAllRankBean: receivers, each with its three biggest givers; user: the caller's place ("0" when off the list) and coins received. */
    static Object allRank(Req r) {
        Store.User me = r.me();
        long since = since(r.str("type"));
        List<Map.Entry<Integer, Long>> entries = totals(r.store, since, g -> true, g -> g.to);
        List<JSONObject> rows = new ArrayList<>();
        int myRank = 0;
        long myTotal = 0;
        for (Map.Entry<Integer, Long> e : entries) {
            Store.User u = r.store.users.get(e.getKey());
            if (u == null) {
                continue;
            }
            JSONObject row = Views.rankRow(u, e.getValue());
            JSONArray three = new JSONArray();
            for (Map.Entry<Integer, Long> g : totals(r.store, since, x -> x.to == u.id, x -> x.from)) {
                Store.User giver = r.store.users.get(g.getKey());
                if (giver != null && three.size() < 3) {
                    three.add(Req.obj("avatar", giver.avatar));
                }
            }
            row.put("ranking_three", three);
            rows.add(row);
            if (u.id == me.id) {
                myRank = rows.size();
                myTotal = e.getValue();
            }
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page()),
                "user", Req.obj("ranking", Views.s(myRank), "total_ticket", Views.s(myTotal))));
    }

    /** JsonRequestVoiceRank: the room's spenders (type = period). */
    static Object roomSpenders(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        return rankAnswer(r, me, totals(r.store, since(r.str("type")), g -> g.roomOwner == room.owner,
                g -> g.from));
    }

    /** JsonRequestVoiceRank: who gave to to_user_id in the room; on a seat, since the seat was taken or cleared. */
    static Object roomGivers(Req r) {
        Store.User me = r.me();
        Store.Room room = r.room();
        int to = r.integer("to_user_id", 0);
        Store.Seat seat = room.seatOf(to);
        return rankAnswer(r, me, totals(r.store, seat == null ? 0 : seat.since, g -> g.roomOwner == room.owner && g.to == to, g -> g.from));
    }

    /** RewardRankBean: who rewarded the post zone_id (its gifts), biggest first. */
    static Object rewardRank(Req r) {
        r.me();
        Store.Post post = r.store.posts.get(r.integer("zone_id", 0));
        if (post == null) {
            throw Req.error("动态不存在或已删除");
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(post.gifts.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : entries) {
            Store.User u = r.store.users.get(e.getKey());
            if (u != null) {
                JSONObject row = Views.rankRow(u, e.getValue());
                row.put("sex", u.sex);
                row.put("noble_img", "");
                rows.add(row);
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    static Object description(Req r) {
        r.me();
        return Req.data(Req.obj("list_description",
                "榜单按送出与收到的礼物价值计算：日榜每天零点、周榜每周一零点重新计算。"));
    }
}
