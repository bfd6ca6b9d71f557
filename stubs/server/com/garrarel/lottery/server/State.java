/*
 * Stand-in for the app's server: everything it keeps in memory while it runs. Users with their
 * passwords, tokens and profiles, SMS codes it issues and checks, balances, bank cards and
 * withdrawals, messages with read state, news collections and comments, push switches, feedback,
 * follows of experts and of matches, red packets, plan bets and other orders, devices, uploads and
 * short links. The seed users of seed.json are loaded at start. Callers hold the State lock.
 */
package com.garrarel.lottery.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class State {

    static final int NO_TOKEN = 17031702;
    static final int BAD_TOKEN = 17031701;
    static final int KICKED = -2;

    final Seed seed;
    final Random random = new Random();
    boolean smsLog;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new LinkedHashMap<>();
    final Map<Integer, Red> reds = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> shortUrls = new HashMap<>();
    final Map<String, String> devices = new HashMap<>();
    final List<String> pushLog = new ArrayList<>();
    int nextId = 1;

    static final class User {
        int id;
        String name;
        String mobile = "";
        String password = "";
        String payPassword = "";
        String nick = "";
        String face = "";
        String realName = "";
        String idCard = "";
        String third = "";
        String unionImg = "";
        String intro;
        int cityId;
        int master;
        /** 1 for a user who has bought (IsBuy): the seed says it; nothing can be paid here, so a new user is 0. */
        int buy;
        double balance;
        double distill;
        boolean firstLogin = true;
        LocalDateTime registered;
        LocalDateTime shareDay;
        int[] push = {1, 1, 1, 1, 1, 1, 1};
        final List<Card> cards = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
        final Set<Integer> follows = new LinkedHashSet<>();
        final Set<String> scoreFollows = new LinkedHashSet<>();
        final List<Integer> collections = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<Feedback> feedbacks = new ArrayList<>();
        final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    }

    /** Gift money (赠送彩金) of one gift group. */
    static final class Gift {
        double money;
        String lottery;
        LocalDateTime time;
    }

    static final class Session {
        String token;
        User user;
        LocalDateTime expires;
        boolean kicked;
    }

    static final class Sms {
        String guid;
        String mobile;
        String code;
        int type;
        LocalDateTime expires;
        int tries;
    }

    static final class Card {
        String bindId;
        int bankId;
        String number;
        int cityId;
        boolean isDefault;
    }

    static final class Bill {
        String id;
        User user;
        double money;
        String bindId;
        LocalDateTime time;
        boolean cancelled;
    }

    static final class Msg {
        long id;
        String title;
        String content;
        String link = "";
        LocalDateTime time;
        boolean read;
    }

    static final class Comment {
        int id;
        int news;
        String content;
        LocalDateTime time;
    }

    static final class Feedback {
        String content;
        LocalDateTime time;
    }

    static final class Red {
        int id;
        int di;
        String type;
        int fans;
        double money;
        String remark;
        LocalDateTime created;
        final List<Pick> picks = new ArrayList<>();
    }

    static final class Pick {
        User user;
        double money;
        LocalDateTime time;
    }

    /** A plan bet (跟单), a forecast request or another order placed through the API. */
    static final class Order {
        int id;
        User user;
        String kind;
        int planId;
        double amount;
        int times;
        String content;
        LocalDateTime time;
    }

    static final class Upload {
        String type;
        byte[] bytes;
    }

    State(Seed seed) {
        this.seed = seed;
        for (JsonObject s : Seed.objects(seed.list("users"))) {
            User u = newUser(LotteryServer.str(s, "mobile"));
            u.mobile = u.name;
            u.password = LotteryServer.str(s, "password");
            u.nick = LotteryServer.str(s, "nick");
            u.realName = LotteryServer.str(s, "realName");
            u.idCard = LotteryServer.str(s, "idCard");
            u.balance = s.get("balance").getAsDouble();
            u.distill = s.get("distill").getAsDouble();
            u.cityId = s.get("cityId").getAsInt();
            u.master = s.get("master").getAsInt();
            u.buy = s.get("buy").getAsInt();
            u.firstLogin = false;
            u.registered = seed.now().minusDays(90);
            for (JsonObject c : Seed.objects(s.getAsJsonArray("cards"))) {
                addCard(u, c.get("bank").getAsInt(), LotteryServer.str(c, "card"), c.get("city").getAsInt());
            }
            for (JsonObject c : Seed.objects(s.getAsJsonArray("comments"))) {
                Comment cm = new Comment();
                cm.id = nextId++;
                cm.news = c.get("news").getAsInt();
                cm.content = LotteryServer.str(c, "content");
                cm.time = seed.now().minusDays(cm.id);
                u.comments.add(cm);
            }
            for (JsonElement e : s.getAsJsonArray("collections")) {
                u.collections.add(e.getAsInt());
            }
            message(u, "欢迎回来", "您的账户已开通，祝您购彩愉快。");
        }
    }

    User newUser(String name) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        u.name = name;
        u.registered = seed.now();
        users.put(u.id, u);
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User byThird(String key) {
        for (User u : users.values()) {
            if (u.third.equals(key)) {
                return u;
            }
        }
        return null;
    }

    User byName(String name) {
        for (User u : users.values()) {
            if (u.name.equals(name) || (!u.mobile.isEmpty() && u.mobile.equals(name))) {
                return u;
            }
        }
        return null;
    }

    /** A new login: a fresh token good for the seed's tokenDays. */
    Session login(User u) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.user = u;
        s.expires = seed.now().plusDays(seed.root.get("tokenDays").getAsInt());
        sessions.put(s.token, s);
        return s;
    }

    /** The user of a token, or the token error codes the app's HttpSubscriber handles. */
    User user(String token) {
        if (token == null || token.isEmpty()) {
            throw new LotteryServer.Fail(NO_TOKEN, "请先登录");
        }
        Session s = sessions.get(token);
        if (s == null || s.expires.isBefore(seed.now())) {
            sessions.remove(token);
            throw new LotteryServer.Fail(BAD_TOKEN, "登录已失效，请重新登录");
        }
        if (s.kicked) {
            sessions.remove(token);
            throw new LotteryServer.Fail(KICKED, "密码已修改，请重新登录");
        }
        return s.user;
    }

    /** The user of a token when there is a good one, else null (for replies open to everyone). */
    User userOrNull(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.kicked || s.expires.isBefore(seed.now()) ? null : s.user;
    }

    /** After a password change every other session of the user must log in again. */
    void kickOthers(User u, String keep) {
        for (Session s : sessions.values()) {
            if (s.user == u && !s.token.equals(keep)) {
                s.kicked = true;
            }
        }
    }

    // ------------------------------------------------------------------ SMS codes

    Sms issueCode(String mobile, int type) {
        for (Sms old : sms.values()) {
            if (old.mobile.equals(mobile) && old.type == type
                    && old.expires.minusMinutes(seed.root.get("smsValidMinutes").getAsInt() - 1).isAfter(seed.now())) {
                throw new LotteryServer.Fail(2005, "验证码发送过于频繁，请一分钟后再试");
            }
        }
        Sms s = new Sms();
        s.guid = UUID.randomUUID().toString();
        s.mobile = mobile;
        s.type = type;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.expires = seed.now().plusMinutes(seed.root.get("smsValidMinutes").getAsInt());
        sms.put(s.guid, s);
        if (smsLog) {
            System.out.println("短信验证码 " + mobile + " : " + s.code);
        }
        return s;
    }

    String lastCode(String mobile) {
        String code = null;
        for (Sms s : sms.values()) {
            if (s.mobile.equals(mobile)) {
                code = s.code;
            }
        }
        return code;
    }

    /** Checks a code sent to mobile; a code is used up when consume is set. */
    void checkCode(String mobile, String code, String guid, boolean consume) {
        if (code == null || code.isEmpty()) {
            throw new LotteryServer.Fail(2002, "请输入验证码");
        }
        Sms s = guid == null ? null : sms.get(guid);
        if (s == null || !s.mobile.equals(mobile)) {
            throw new LotteryServer.Fail(2002, "请先获取验证码");
        }
        if (s.expires.isBefore(seed.now())) {
            sms.remove(guid);
            throw new LotteryServer.Fail(2002, "验证码已过期，请重新获取");
        }
        if (!s.code.equals(code)) {
            if (++s.tries >= 5) {
                sms.remove(guid);
                throw new LotteryServer.Fail(2002, "验证码错误次数过多，请重新获取");
            }
            throw new LotteryServer.Fail(2002, "验证码错误");
        }
        if (consume) {
            sms.remove(guid);
        }
    }

    // ------------------------------------------------------------------ money, cards, messages

    Card addCard(User u, int bankId, String number, int cityId) {
        Card c = new Card();
        c.bindId = "B" + (nextId++);
        c.bankId = bankId;
        c.number = number;
        c.cityId = cityId;
        c.isDefault = u.cards.isEmpty();
        u.cards.add(c);
        return c;
    }

    Card card(User u, String bindId) {
        for (Card c : u.cards) {
            if (c.bindId.equals(bindId)) {
                return c;
            }
        }
        throw new LotteryServer.Fail(4004, "银行卡不存在");
    }

    Msg message(User u, String title, String content) {
        Msg m = new Msg();
        m.id = nextId++;
        m.title = title;
        m.content = content;
        m.time = seed.now();
        u.messages.add(0, m);
        return m;
    }

    /** Takes money from the balance; winnings (distill) are spent last. */
    void spend(User u, double money) {
        if (money > u.balance + 1e-9) {
            throw new LotteryServer.Fail(2004, "余额不足");
        }
        u.balance = LotteryServer.money(u.balance - money);
        u.distill = Math.min(u.distill, u.balance);
    }

    /** Adds winnings: they count in the balance and may be withdrawn. */
    void win(User u, double money) {
        u.balance = LotteryServer.money(u.balance + money);
        u.distill = LotteryServer.money(u.distill + money);
    }

    Order order(User u, String kind, double amount, String content) {
        Order o = new Order();
        o.id = 80000 + nextId++;
        o.user = u;
        o.kind = kind;
        o.amount = amount;
        o.content = content;
        o.time = seed.now();
        orders.add(o);
        return o;
    }
}
