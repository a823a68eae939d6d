// Stand-in for the app's server: /wallet_api — balance, recharge and the H5 stores' items (an
// order is made and stays unpaid: no payment service answers here), income records, the
// withdrawal account and withdrawals (checked against the income).
package com.daldenor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private WalletApi() {
    }

    static void register(Map<String, BackendServer.Handler> api) {
        api.put("/wallet_api/getPayListRules", WalletApi::payWays);
        api.put("/wallet_api/getWallertData", WalletApi::wallet);
        api.put("/wallet_api/get_recharge_log", WalletApi::rechargeLog);
        api.put("/wallet_api/earnings_page", WalletApi::withdrawLog);
        api.put("/wallet_api/getIncomeData", WalletApi::income);
        api.put("/wallet_api/getIncomeTypeData", WalletApi::incomeTypes);
        api.put("/wallet_api/getWithDrawInfo", WalletApi::withdrawInfo);
        api.put("/wallet_api/bindWithDrawAccount", WalletApi::bindAccount);
        api.put("/wallet_api/toWithDraw", WalletApi::withdraw);
        api.put("/wallet_api/doRequestCharge", WalletApi::charge);
        api.put("/wallet_api/selectToPay", WalletApi::buy);
        api.put("/wallet_api/getRechargeRules", WalletApi::rules);
    }

    static int ratio(Store st) {
        return Math.max(1, st.config().getIntValue("withdraw_ratio"));
    }

    /** The income that can be withdrawn, in yuan. */
    static long income(Store st, Store.User u) {
        return u.earnings / ratio(st);
    }

    /** RechangePayWayBean: the pay ways. */
    static Object payWays(Req r) {
        r.me();
        JSONObject o = Req.data(r.store.catalog("pay_ways"));
        o.put("rules", r.store.catalog("pay_rules"));
        return o;
    }

    /** {coin: the caller's balance, list: the recharge rules (id, money, coin, give)}. */
    static Object rules(Req r) {
        Store.User me = r.me();
        return Req.data(Req.obj("coin", Views.s(me.coin), "list", r.store.catalog("pay_rules"),
                "pay_list", r.store.catalog("pay_ways")));
    }

    /** WallertBean: coins, earnings and the withdrawable income. */
    static Object wallet(Req r) {
        Store.User me = r.me();
        return Req.data(Req.obj("user_info", Req.obj("coin", Views.s(me.coin), "friend_coin", Views.s(me.earnings),
                "income", Views.s(income(r.store, me)))));
    }

    /** HistoryRechangeBean: the recharge orders, newest first. */
    static Object rechargeLog(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        List<Store.Order> orders = new ArrayList<>(r.store.orders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Store.Order o = orders.get(i);
            if (o.uid == me.id && o.item == 0) {
                rows.add(Req.obj("order_id", o.id, "coin", Views.s(o.coin), "money", o.money, "status", o.status,
                        "status_name", o.status == 1 ? "已支付" : "未支付", "gathering_number", "",
                        "addtime", Store.date(o.time), "create_time", Store.date(o.time)));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** HistoryRechangeBean: the withdrawals, newest first. */
    static Object withdrawLog(Req r) {
        Store.User me = r.me();
        List<JSONObject> rows = new ArrayList<>();
        for (int i = r.store.withdrawals.size() - 1; i >= 0; i--) {
            Store.Withdrawal w = r.store.withdrawals.get(i);
            if (w.uid == me.id) {
                rows.add(Req.obj("coin", Views.s(w.points), "money", w.money, "status", w.status,
                        "status_name", w.status == 1 ? "已到账" : w.status == 2 ? "已拒绝" : "审核中",
                        "gathering_number", me.payAccount, "addtime", Store.date(w.time),
                        "create_time", Store.date(w.time)));
            }
        }
        return Req.data(Req.page(rows, r.page()));
    }

    /** IncomeResultBean: the caller's income, grouped by month, newest first; type 0 = all. */
    static Object income(Req r) {
        Store.User me = r.me();
        int type = r.integer("type", 0);
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        Map<String, JSONArray> byMonth = new LinkedHashMap<>();
        List<Store.Income> mine = new ArrayList<>();
        for (Store.Income in : r.store.incomes) {
            if (in.uid == me.id && (type == 0 || in.type == type)) {
                mine.add(in);
            }
        }
        for (Store.Income in : Req.page(reverse(mine), r.page())) {
            Store.User from = r.store.users.get(in.fromUid);
            String m = month.format(new Date(in.time));
            byMonth.computeIfAbsent(m, k -> new JSONArray()).add(Req.obj("user_nickname",
                    from == null ? "" : from.nickname, "center", in.text, "coin", Views.s(in.coin),
                    "money", Views.s(in.coin / ratio(r.store)), "buy_type", in.type, "addtime", Store.date(in.time),
                    "month", m, "title", false));
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byMonth.entrySet()) {
            data.add(Req.obj("time", e.getKey(), "list", e.getValue()));
        }
        return Req.data(data);
    }

    static <T> List<T> reverse(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    static Object incomeTypes(Req r) {
        r.me();
        return Req.data(r.store.catalog("income_types"));
    }

    /** WithDrawBean: the account (name, pay), the withdrawable income and the rule. */
    static Object withdrawInfo(Req r) {
        Store.User me = r.me();
        String currency = r.store.config().getString("system_currency_name");
        return Req.data(Req.obj("name", me.payName, "pay", me.payAccount, "income", Views.s(income(r.store, me)),
                "notice_text", ratio(r.store) + currency + " = 1 元，每次至少提现 "
                        + r.store.config().getIntValue("withdraw_min") + " 元，1-3 个工作日到账。"));
    }

    static Object bindAccount(Req r) {
        Store.User me = r.me();
        me.payName = r.need("name", "请输入真实姓名");
        me.payAccount = r.need("pay", "请输入提现账号");
        return Req.ok("绑定成功");
    }

    /** money (yuan) <= income: the earnings are taken, a withdrawal waits for review. */
    static Object withdraw(Req r) {
        Store.User me = r.me();
        long money = r.longv("money", 0);
        if (money <= 0) {
            throw Req.error("请输入提现金额");
        }
        if (money < r.store.config().getIntValue("withdraw_min")) {
            throw Req.error("提现金额不能少于" + r.store.config().getIntValue("withdraw_min") + "元");
        }
        if (money > income(r.store, me)) {
            throw Req.error("超出可提现金额");
        }
        if (me.payAccount.isEmpty()) {
            throw Req.error("请先绑定提现账号");
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = r.store.newId();
        w.uid = me.id;
        w.money = Views.s(money);
        w.points = money * ratio(r.store);
        me.earnings -= w.points;
        r.store.withdrawals.add(w);
        return Req.ok("提现申请已提交，请等待审核");
    }

    /**
     * id (a recharge rule), pay_type (a pay way: 1 Alipay, 2 WeChat) -> an unpaid order and what
     * the pay SDK would be handed (JsonRequestRecharge.pay). The order stays unpaid here.
     */
    static Object charge(Req r) {
        Store.User me = r.me();
        JSONObject rule = r.store.catalogItem("pay_rules", r.integer("id", 0));
        if (rule == null) {
            throw Req.error("请选择充值金额");
        }
        Store.Order order = order(r, me, rule.getString("money"));
        order.ruleId = rule.getIntValue("id");
        order.coin = rule.getLongValue("coin") + rule.getLongValue("give");
        return payAnswer(r, order, order.coin + r.store.config().getString("currency_name"));
    }

    /**
     * id (a store item of the VIP, noble or dress-up page), pay_type -> an unpaid order for the
     * item at its price. Nothing is made active: that waits for the payment, which never comes here.
     */
    static Object buy(Req r) {
        Store.User me = r.me();
        JSONObject item = r.store.catalogItem("shop_items", r.integer("id", 0));
        if (item == null) {
            throw Req.error("请选择商品");
        }
        Store.Order order = order(r, me, item.getString("money"));
        order.item = item.getIntValue("id");
        return payAnswer(r, order, item.getString("name"));
    }

    /** A new unpaid order of the caller for this money, paid with the pay way pay_type. */
    static Store.Order order(Req r, Store.User me, String money) {
        String payType = r.str("pay_type");
        boolean known = false;
        for (Object o : r.store.catalog("pay_ways")) {
            known |= payType.equals(((JSONObject) o).getString("id"));
        }
        if (!known) {
            throw Req.error("请选择支付方式");
        }
        Store.Order order = new Store.Order();
        order.id = "R" + System.currentTimeMillis() + r.store.newId();
        order.uid = me.id;
        order.payType = payType;
        order.money = money;
        r.store.orders.put(order.id, order);
        return order;
    }

    /** The order's answer: what the pay SDK is handed (JsonRequestRecharge.pay). */
    static Object payAnswer(Req r, Store.Order order, String subject) {
        String payInfo;
        if ("1".equals(order.payType)) {
            payInfo = "out_trade_no=" + order.id + "&total_amount=" + order.money + "&subject=" + subject;
        } else {
            payInfo = Req.obj("appid", "", "partnerid", "", "prepayid", order.id, "package", "Sign=WXPay",
                    "noncestr", r.store.newToken().substring(0, 16), "timestamp",
                    Views.s(System.currentTimeMillis() / 1000), "sign", "").toJSONString();
        }
        JSONObject answer = Req.ok("订单已创建");
        answer.put("order_id", order.id);
        answer.put("pay", Req.obj("is_wap", "0", "post_url", "", "type", order.payType, "pay_info", payInfo));
        return answer;
    }
}
