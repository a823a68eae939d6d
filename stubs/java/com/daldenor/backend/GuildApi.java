// Stand-in for the app's server: guilds ("unions") — /guild_api and the guild calls of
// /auth_api: the list of guilds, applying to one (its leader agrees or refuses), the guild's page,
// members and their share of earnings, and the members' income.
package com.daldenor.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GuildApi {

    private GuildApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/auth_api/getAnchorUnionData", GuildApi::unionState);
        api.put("/auth_api/doRequestSubmitUnionId", GuildApi::apply);
        api.put("/guild_api/getGuildList", GuildApi::list);
        api.put("/guild_api/getGuildInfo", GuildApi::info);
        api.put("/guild_api/getGuildUserList", GuildApi::members);
        api.put("/guild_api/getGuildApplyList", GuildApi::applications);
        api.put("/guild_api/doGuildApply", GuildApi::answer);
        api.put("/guild_api/changeGuildUserRatio", GuildApi::ratio);
        api.put("/guild_api/getGuildIncomeLog", GuildApi::incomeLog);
    }

    static Store.Guild guild(Req r, int id) {
        Store.Guild g = r.store.guilds.get(id);
        if (g == null) {
            throw Req.error("公会不存在");
        }
        return g;
    }

    /** The caller's own guild (as member or leader), else code 0. */
    static Store.Guild mine(Req r, Store.User me) {
        Store.Guild g = r.store.guilds.get(me.unionId);
        if (g == null) {
            throw Req.error("你还没有加入公会");
        }
        return g;
    }

    static Store.Guild led(Req r, Store.User me, int id) {
        Store.Guild g = guild(r, id == 0 ? me.unionId : id);
        if (g.leader != me.id) {
            throw Req.error("只有会长可以进行此操作");
        }
        return g;
    }

    /** UserCenterData; status "4" no guild, "2" applied (waiting), "1" a member. */
    static Object unionState(Req r) {
        Store.User me = r.me();
        JSONObject data = Views.userCenter(r.store, me);
        String status = me.unionId != 0 ? "1" : me.guildApplied != 0 ? "2" : "4";
        data.put("status", status);
        data.put("union_id", Views.s(me.unionId));
        JSONObject answer = Req.data(data);
        answer.put("msg", "2".equals(status) ? "你的公会申请正在审核中" : "4".equals(status) ? "你还没有加入公会" : "");
        return answer;
    }

    /** union_id: asks to join that guild; its leader answers. */
    static Object apply(Req r) {
        Store.User me = r.me();
        Store.Guild g = guild(r, r.integer("union_id", 0));
        if (me.unionId != 0) {
            throw Req.error("你已经加入了公会");
        }
        me.guildApplied = g.id;
        return Req.ok("申请已提交，请等待会长审核");
    }

    static long income(Store st, int uid, long since) {
        long total = 0;
        for (Store.Income in : st.incomes) {
            if (in.uid == uid && in.time >= since) {
                total += in.coin;
            }
        }
        return total;
    }

    static Object list(Req r) {
        r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Guild g : r.store.guilds.values()) {
            rows.add(Req.obj("id", Views.s(g.id), "name", g.name, "logo", g.logo, "num", Views.s(g.members.size())));
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page())));
    }

    /** {id, name, logo, introduce, num, day_total, total}: the members' income today and in all. */
    static Object info(Req r) {
        Store.User me = r.me();
        Store.Guild g = mine(r, me);
        long today = RankApi.since("day");
        long day = 0;
        long total = 0;
        for (int uid : g.members) {
            day += income(r.store, uid, today);
            total += income(r.store, uid, 0);
        }
        return Req.data(Req.obj("id", Views.s(g.id), "name", g.name, "logo", g.logo, "introduce", g.introduce,
                "num", Views.s(g.members.size()), "day_total", Views.s(day), "total", Views.s(total),
                "is_leader", g.leader == me.id ? 1 : 0));
    }

    private static JSONObject memberRow(Store st, Store.User u) {
        return Req.obj("user_id", Views.s(u.id), "user_nickname", u.nickname, "avatar", u.avatar,
                "level", Views.s(u.level), "income_total", Views.s(income(st, u.id, 0)), "ratio", Views.s(u.guildRatio));
    }

    static Object members(Req r) {
        Store.User me = r.me();
        Store.Guild g = guild(r, r.integer("guild_id", me.unionId));
        List<JSONObject> rows = new ArrayList<>();
        for (int uid : g.members) {
            Store.User u = r.store.users.get(uid);
            if (u != null) {
                rows.add(memberRow(r.store, u));
            }
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page())));
    }

    static Object applications(Req r) {
        Store.User me = r.me();
        Store.Guild g = led(r, me, r.integer("guild_id", 0));
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.guildApplied == g.id) {
                rows.add(memberRow(r.store, u));
            }
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page())));
    }

    /** guild_id, to_user_id, type 1 agree / 2 refuse. */
    static Object answer(Req r) {
        Store.User me = r.me();
        Store.Guild g = led(r, me, r.integer("guild_id", 0));
        Store.User u = r.user("to_user_id");
        if (u.guildApplied != g.id) {
            throw Req.error("该用户没有申请加入");
        }
        u.guildApplied = 0;
        if (r.integer("type", 0) == 1) {
            g.members.add(u.id);
            u.unionId = g.id;
            return Req.ok("已同意");
        }
        return Req.ok("已拒绝");
    }

    /** to_user_id, ratio (0..100): a member's share of its earnings. */
    static Object ratio(Req r) {
        Store.User me = r.me();
        Store.Guild g = led(r, me, 0);
        Store.User u = r.user("to_user_id");
        if (!g.members.contains(u.id)) {
            throw Req.error("该用户不是公会成员");
        }
        int ratio = r.integer("ratio", -1);
        if (ratio < 0 || ratio > 100) {
            throw Req.error("比例应在 0 到 100 之间");
        }
        u.guildRatio = ratio;
        return Req.ok("修改成功");
    }

    /** The members' income, newest first: {user_id, user_nickname, profit, content, create_time}. */
    static Object incomeLog(Req r) {
        Store.User me = r.me();
        Store.Guild g = mine(r, me);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = r.store.incomes.size() - 1; i >= 0; i--) {
            Store.Income in = r.store.incomes.get(i);
            Store.User u = r.store.users.get(in.uid);
            if (u != null && g.members.contains(in.uid)) {
                rows.add(Req.obj("user_id", Views.s(u.id), "user_nickname", u.nickname, "profit", Views.s(in.coin),
                        "content", in.text, "create_time", Store.date(in.time)));
            }
        }
        return Req.data(Req.obj("list", Req.page(rows, r.page())));
    }
}
