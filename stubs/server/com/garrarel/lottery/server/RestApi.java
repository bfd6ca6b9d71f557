/*
 * Stand-in for the app's server: the REST API behind the app's MainApi (banners, announcements,
 * news, collections and comments, push switches, feedback, push callbacks, live scores, football
 * analyses, experts, plans, follows and red packets) and SystemApi (server time, app
 * configuration, version check, devices, launch pages), one dispatcher on the request path.
 * The user comes from the "token" header. Reply fields follow the beans MainApi/SystemApi
 * convert them into.
 */
package com.garrarel.lottery.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.garrarel.lottery.server.LotteryServer.Fail;
import static com.garrarel.lottery.server.LotteryServer.Req;
import static com.garrarel.lottery.server.LotteryServer.integer;
import static com.garrarel.lottery.server.LotteryServer.money;
import static com.garrarel.lottery.server.LotteryServer.money2;
import static com.garrarel.lottery.server.LotteryServer.o;
import static com.garrarel.lottery.server.LotteryServer.str;

final class RestApi {

    private final Seed seed;
    private final State state;

    RestApi(LotteryServer server) {
        this.seed = server.seed;
        this.state = server.state;
    }

    JsonElement handle(Req req) {
        String path = req.path.replaceAll("/+$", "");
        boolean post = req.method.equals("POST");
        LocalDateTime now = seed.now();
        String key = (post ? "POST " : "GET ") + path;
        if (path.startsWith("/master/valid/")) {
            return masterValid(req, path.substring("/master/valid/".length()));
        }
        switch (key) {
            // banners and announcements
            case "GET /banner": return o("msg", "", "bottomBanners", banners(req, "bottom"), "middleBanners", banners(req, "middle"), "newses", banners(req, "top"));
            case "GET /banner/byBet": return betBanner(req);
            case "GET /banner/4news": return o("msg", "", "newses", banners(req, "news"));
            case "GET /banner/4di": return o("msg", "", "newses", banners(req, "di"));
            case "GET /activity/pop": return single(req, "pop");
            case "GET /announcement": return o("newses", announcements(req, 0));
            case "GET /announcement/bet": return o("newses", announcements(req, req.qi("lottery", 0)));
            // news
            case "GET /news/category": return o("categories", seed.list("categories"));
            case "GET /news/hot": return newsPage(req, null, true, false);
            case "GET /news/todayHot": return newsPage(req, null, true, true);
            case "GET /news/list": return newsPage(req, req.q("code"), false, false);
            case "GET /news/collect/:all": return collections(req);
            case "GET /news/comment/:all": return comments(req);
            case "POST /news/comment/remove": return removeComment(req);
            case "GET /news/qd/issue/:all": return qdIssues(now);
            case "GET /news/qd/:listByIssue": return qdList(req, now);
            // user settings, feedback, push callbacks
            case "GET /system/set": return systemSet(user(req));
            case "POST /system/set": return updateSystemSet(req);
            case "POST /system/feedback": return feedback(req);
            case "GET /system/feedback/all": return feedbacks(req);
            case "POST /notify/callback/arrive": return pushLog(req, "arrive");
            case "POST /notify/callback/click": return pushLog(req, "click");
            // scores and analyses
            case "GET /score/instant": return scores(req, "instant", now);
            case "GET /score/ending": return scores(req, "ending", now);
            case "GET /score/follow": return scores(req, "follow", now);
            case "GET /score/specify": return specify(req, now);
            case "POST /score/follow": return followScore(req, true, now);
            case "POST /score/unfollow": return followScore(req, false, now);
            case "GET /score/byScheme": return schemeScore(req, now);
            case "GET /football/analyse": return analyse(req, seed.match(req.q("issueNo")));
            case "GET /football/analyse/all": return allAnalyses(req, now);
            // experts
            case "GET /master/valid": return masterValid(req, null);
            case "GET /di/applyStateValid": return masterValid(req, null);
            case "GET /di/specifyDiValid": return specifyValid(req);
            case "GET /di/rank/strength": return rank(req, "strength");
            case "GET /di/rank/combo": return rank(req, "combo");
            case "GET /di/rank/profit": return rank(req, "profit7");
            case "GET /di/rank/certified": return rank(req, "certified");
            case "GET /di/infoByID": return detail(req, expert(req.qi("uid", 0)), state.userOrNull(req.header("token")));
            case "GET /di/record": return record(expert(req.qi("uid", 0)), now);
            case "GET /di/listFollowed": return followedMasters(req);
            case "POST /di/follow": return follow(req, true, now);
            case "POST /di/follow/cancel": return follow(req, false, now);
            case "POST /di/updateIntro": return updateIntro(req);
            case "GET /di/listRate": return rates();
            case "GET /di/plan/listIndexBetting": return plans(req, null, "begin", 1, 5, now);
            case "GET /di/plan/listAllBetting": return plans(req, null, "begin", req.qi("page", 1), req.qi("pageSize", 20), now);
            case "GET /di/plan/listBetting": return plans(req, req.qi("uid", 0), "begin", 1, 100, now);
            case "GET /di/plan/listHistory": return plans(req, req.qi("uid", 0), "history:" + (req.q("filter") == null ? "" : req.q("filter")), req.qi("page", 1), req.qi("pageSize", 20), now);
            case "GET /di/plan/listFollowed": return plans(req, null, "followed", req.qi("page", 1), req.qi("pageSize", 20), now);
            case "GET /di/plan/byID": return plan(req, planSeed(req.qi("planId", 0)), state.userOrNull(req.header("token")), now);
            case "POST /di/plan/bet": return betPlan(req, now);
            // red packets
            case "POST /di/act/red/create": return createRed(req);
            case "POST /di/act/red/draw": return drawRed(req);
            case "GET /di/act/red/active": return activeRed(req);
            case "GET /di/act/red/record": return redRecord(req);
            case "GET /di/act/red/rpt": return redReport(req);
            // system
            case "GET /sys/time": return o("time", System.currentTimeMillis(), "date", now.format(Seed.DASH));
            case "GET /sys/appConfig": return o("h5ReleaseTime", seed.root.get("h5ReleaseTime"), "minDrawMoney", seed.root.get("minDrawMoney"),
                    "smsValidMinutes", seed.root.get("smsValidMinutes"));
            case "GET /system/version": return version(req);
            case "POST /device": return device(req, "register");
            case "POST /device/:init": return device(req, "init");
            case "POST /device/sync": return device(req, "sync");
            case "GET /config/launch": return o("newses", banners(req, "launch"));
            default: throw new Fail(4040, "接口不存在：" + key);
        }
    }

    private State.User user(Req req) {
        return state.user(req.header("token"));
    }

    private static int page(int page) {
        return Math.max(1, page);
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page(page) - 1) * Math.max(1, size));
        return all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    // ------------------------------------------------------------------ banners and news

    private JsonObject banner(Req req, JsonObject b) {
        return o("id", str(b, "id"), "title", b.get("title"), "cover", req.base + "img/banner" + str(b, "id") + ".png",
                "link", str(b, "link").replace("{base}", req.base), "bootType", b.get("bootType"), "bootContent", b.get("bootContent"),
                "author", "", "create", "");
    }

    private JsonArray banners(Req req, String pos) {
        JsonArray a = new JsonArray();
        for (JsonObject b : Seed.objects(seed.list("banners"))) {
            if (str(b, "pos").equals(pos)) {
                a.add(banner(req, b));
            }
        }
        return a;
    }

    private JsonElement single(Req req, String pos) {
        JsonArray a = banners(req, pos);
        if (a.size() == 0) {
            throw new Fail(4004, "暂无活动");
        }
        return a.get(0);
    }

    private JsonElement betBanner(Req req) {
        String lottery = req.q("lottery") == null ? "" : req.q("lottery");
        for (JsonObject b : Seed.objects(seed.list("banners"))) {
            if (str(b, "pos").equals("bet") && str(b, "lottery").equals(lottery)) {
                return banner(req, b);
            }
        }
        throw new Fail(4004, "该彩种暂无广告");
    }

    /** Prize announcements: the seed winners and the latest draws, each with its poll JSON in bootContent. */
    private JsonArray announcements(Req req, int lottery) {
        JsonArray a = new JsonArray();
        LocalDateTime now = seed.now();
        int k = 0;
        for (JsonObject w : Seed.objects(seed.list("winners"))) {
            int id = w.get("lottery").getAsInt();
            k++;
            if (lottery != 0 && lottery != id) {
                continue;
            }
            String issue = seed.lottery(id).has("schedule") ? seed.latestDrawn(id, now).name : now.toLocalDate().format(Seed.COMPACT);
            JsonObject poll = o("NickName", w.get("nick"), "IssueName", issue, "LotteryName", seed.lotteryName(id), "WinMoney", w.get("money"));
            a.add(o("id", "A" + k, "title", str(w, "nick") + "喜中" + seed.lotteryName(id), "cover", "", "link", "", "bootType", 9,
                    "bootContent", poll.toString(), "author", "", "create", now.format(Seed.DASH)));
        }
        return a;
    }

    private JsonObject news(Req req, JsonObject n) {
        return o("id", str(n, "id"), "title", n.get("title"), "cover", req.base + "img/news" + str(n, "id") + ".png",
                "link", req.base + "h5/news/" + str(n, "id"), "bootType", 7, "bootContent", "", "author", n.get("author"),
                "create", seed.now().minusHours(n.get("hoursAgo").getAsInt()).format(Seed.MINUTE));
    }

    private JsonObject newsById(int id) {
        JsonObject n = seed.find("news", "id", String.valueOf(id));
        if (n == null) {
            throw new Fail(4004, "资讯不存在");
        }
        return n;
    }

    private JsonElement newsPage(Req req, String code, boolean hotOnly, boolean today) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : Seed.objects(seed.list("news"))) {
            boolean hot = n.get("hot").getAsBoolean();
            boolean match = code == null ? !hotOnly || hot : code.isEmpty() || code.equals("hot") ? hot : str(n, "cat").equals(code);
            if (match && (!today || n.get("hoursAgo").getAsInt() < 24)) {
                all.add(n);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject n : slice(all, req.qi("page", 1), req.qi("pageSize", 10))) {
            a.add(news(req, n));
        }
        return o("msg", "", "newses", a);
    }

    private JsonElement collections(Req req) {
        State.User u = user(req);
        JsonArray a = new JsonArray();
        for (Integer id : slice(u.collections, req.qi("page", 1), req.qi("pageSize", 10))) {
            a.add(news(req, newsById(id)));
        }
        return o("msg", "", "newses", a);
    }

    private JsonElement comments(Req req) {
        State.User u = user(req);
        JsonArray a = new JsonArray();
        for (State.Comment c : slice(u.comments, req.qi("page", 1), req.qi("pageSize", 10))) {
            a.add(o("id", String.valueOf(c.id), "content", c.content, "date", c.time.format(Seed.MINUTE), "ref", news(req, newsById(c.news))));
        }
        return o("msg", "", "value", a);
    }

    private JsonElement removeComment(Req req) {
        State.User u = user(req);
        String id = str(req.jsonBody(), "id");
        for (State.Comment c : u.comments) {
            if (String.valueOf(c.id).equals(id)) {
                u.comments.remove(c);
                return o("msg", "评论已删除");
            }
        }
        throw new Fail(4004, "评论不存在或不是您发表的");
    }

    /** 快告: the football match days, newest first. */
    private JsonElement qdIssues(LocalDateTime now) {
        TreeSet<String> days = new TreeSet<>();
        for (Seed.Match m : seed.matches(true)) {
            days.add(m.day().format(Seed.DAY));
        }
        return o("value", new ArrayList<>(days.descendingSet()));
    }

    private JsonElement qdList(Req req, LocalDateTime now) {
        String day = req.q("issueName") == null ? "" : req.q("issueName");
        if (day.isEmpty()) {
            day = now.toLocalDate().format(Seed.DAY);
        }
        State.User u = state.userOrNull(req.header("token"));
        JsonArray a = new JsonArray();
        for (Seed.Match m : seed.matches(true)) {
            if (!m.day().format(Seed.DAY).equals(day)) {
                continue;
            }
            JsonObject an = m.s.getAsJsonObject("analyse");
            String advice = names(str(an, "advice"));
            String result = m.state(now) == 2 ? Prizes.SPF_NAME.get(Prizes.SPF.indexOf(Seed.outcome(m, false))) : "";
            JsonArray related = new JsonArray();
            for (JsonObject n : Seed.objects(seed.list("news"))) {
                if (str(n, "title").contains(str(m.s, "home")) || str(n, "title").contains(str(m.s, "league"))) {
                    related.add(o("id", str(n, "id"), "title", n.get("title")));
                }
            }
            a.add(o("issueNo", m.issueNo, "week", Seed.week(m.day()), "no", m.mno(), "league", str(m.s, "league"),
                    "begin", m.kickoff.format(Seed.SHORT), "homeName", str(m.s, "home"), "visitingName", str(m.s, "away"),
                    "homeLogo", req.base + "img/team_" + m.issueNo + "_h.png", "visitorLogo", req.base + "img/team_" + m.issueNo + "_v.png",
                    "state", m.state(now), "result", result, "resultScore", m.score(now), "advice", str(an, "reason"),
                    "adviceResult", advice, "adviceRate", an.get("adviceRate"),
                    "adviceHit", !result.isEmpty() && advice.contains(result), "hasBuy", u != null && u.scoreFollows.contains("1:" + m.issueNo),
                    "newses", related));
        }
        return o("count", a.size(), "value", a);
    }

    /** "3,1" -> "胜,平". */
    static String names(String codes) {
        StringBuilder sb = new StringBuilder();
        for (String c : codes.split(",")) {
            int i = Prizes.SPF.indexOf(c.trim());
            sb.append(sb.length() == 0 ? "" : ",").append(i < 0 ? c : Prizes.SPF_NAME.get(i));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ settings, feedback, push

    private static final String[] PUSH = {"dlt", "ssq", "pl3", "master", "hit", "goal", "fc3d"};

    private JsonElement systemSet(State.User u) {
        JsonObject o = o("msg", "");
        for (int i = 0; i < PUSH.length; i++) {
            o.addProperty(PUSH[i], u.push[i]);
        }
        return o;
    }

    private JsonElement updateSystemSet(Req req) {
        State.User u = user(req);
        JsonObject b = req.jsonBody();
        int[] next = u.push.clone();
        for (int i = 0; i < PUSH.length; i++) {
            if (b.has(PUSH[i])) {
                int v = integer(b, PUSH[i], 0);
                if (v != 0 && v != 1) {
                    throw new Fail(1001, "推送设置只能为0或1");
                }
                next[i] = v;
            }
        }
        u.push = next;
        return o("msg", "设置成功");
    }

    private JsonElement feedback(Req req) {
        State.User u = user(req);
        String content = str(req.jsonBody(), "content");
        if (content.isEmpty()) {
            throw new Fail(1001, "请输入反馈内容");
        }
        if (content.length() > 500) {
            throw new Fail(1001, "反馈内容不能超过500字");
        }
        State.Feedback f = new State.Feedback();
        f.content = content;
        f.time = seed.now();
        u.feedbacks.add(0, f);
        return o("msg", "提交成功");
    }

    private JsonElement feedbacks(Req req) {
        State.User u = user(req);
        JsonArray a = new JsonArray();
        for (State.Feedback f : slice(u.feedbacks, req.qi("page", 1), req.qi("pageSize", 10))) {
            a.add(o("content", f.content, "create", f.time.format(Seed.MINUTE), "remark", null));
        }
        return o("feedbacks", a);
    }

    private JsonElement pushLog(Req req, String kind) {
        String id = str(req.jsonBody(), "logId");
        if (id.isEmpty()) {
            throw new Fail(1001, "缺少推送编号");
        }
        state.pushLog.add(kind + ":" + id);
        return o("msg", "已记录");
    }

    // ------------------------------------------------------------------ scores

    private JsonObject scoreDetail(Seed.Match m, State.User u, LocalDateTime now) {
        int st = m.state(now);
        int cards = st == 0 ? 0 : Seed.spread(m.issueNo, 9);
        return o("issueNo", m.issueNo, "no", Seed.week(m.day()) + m.mno(), "weekNo", Seed.week(m.day()) + m.mno(),
                "league", str(m.s, "league"), "begin", m.kickoff.format(Seed.SHORT), "homeName", str(m.s, "home"),
                "visitingName", str(m.s, "away"), "score", m.score(now), "halfScore", st == 2 || m.step(now).equals("中场") || !m.step(now).endsWith("'") ? str(m.s, "half") : "",
                "state", st, "step", m.step(now), "spfsp", m.football ? str(m.s, "spf") : str(m.s, "sf"),
                "homeRed", cards / 8, "homeYellow", cards % 3, "visitingRed", 0, "visitingYellow", cards % 4,
                "follow", u != null && u.scoreFollows.contains((m.football ? "1:" : "2:") + m.issueNo));
    }

    private JsonElement scores(Req req, String kind, LocalDateTime now) {
        boolean football = req.qi("lotteryId", 1) != 2;
        // the followed page loads for everyone: without a token it lists nothing
        String token = req.header("token");
        State.User u = kind.equals("follow") && token != null && !token.isEmpty() ? user(req) : state.userOrNull(token);
        List<Seed.Match> all = seed.matches(football);
        TreeSet<String> days = new TreeSet<>();
        for (Seed.Match m : all) {
            days.add(m.day().format(Seed.DAY));
        }
        String issue = req.q("issue") == null ? "" : req.q("issue");
        if (issue.isEmpty() && !kind.equals("follow")) {
            for (Seed.Match m : all) {
                boolean fits = kind.equals("instant") ? m.state(now) < 2 : m.state(now) == 2;
                String d = m.day().format(Seed.DAY);
                if (fits && (issue.isEmpty() || (kind.equals("instant") ? d.compareTo(issue) < 0 : d.compareTo(issue) > 0))) {
                    issue = d;
                }
            }
            if (issue.isEmpty()) {
                issue = now.toLocalDate().format(Seed.DAY);
            }
        }
        Set<String> leagues = new LinkedHashSet<>();
        String filter = req.q("league") == null ? "" : req.q("league");
        JsonArray list = new JsonArray();
        for (Seed.Match m : all) {
            boolean fits;
            if (kind.equals("follow")) {
                fits = u != null && u.scoreFollows.contains((football ? "1:" : "2:") + m.issueNo) && (issue.isEmpty() || m.day().format(Seed.DAY).equals(issue));
            } else {
                fits = m.day().format(Seed.DAY).equals(issue) && (kind.equals("instant") ? m.state(now) < 2 : m.state(now) == 2);
            }
            if (!fits) {
                continue;
            }
            leagues.add(str(m.s, "league"));
            if (filter.isEmpty() || filter.contains(str(m.s, "league"))) {
                list.add(scoreDetail(m, u, now));
            }
        }
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        List<JsonElement> page = slice(items, req.qi("page", 1), req.qi("pageSize", 50));
        return o("counts", page.size(), "date", issue.isEmpty() ? "" : Seed.week(LocalDate.parse(issue)), "issue", issue,
                "issues", new ArrayList<>(days.descendingSet()), "leagues", new ArrayList<>(leagues), "scores", page);
    }

    private JsonElement specify(Req req, LocalDateTime now) {
        State.User u = state.userOrNull(req.header("token"));
        JsonArray a = new JsonArray();
        List<String> issues = req.queryAll.get("issue");
        for (String issue : issues == null ? Collections.<String>emptyList() : issues) {
            a.add(scoreDetail(seed.match(issue), u, now));
        }
        return o("scores", a);
    }

    private JsonElement followScore(Req req, boolean follow, LocalDateTime now) {
        State.User u = user(req);
        JsonObject b = req.jsonBody();
        String lottery = str(b, "lotteryId");
        Seed.Match m = seed.match(str(b, "issueNo"));
        if (!lottery.equals(m.football ? "1" : "2")) {
            throw new Fail(1001, "彩种与赛事不符");
        }
        String key = lottery + ":" + m.issueNo;
        if (follow) {
            if (m.state(now) == 2) {
                throw new Fail(2001, "比赛已结束，不能关注");
            }
            if (!u.scoreFollows.add(key)) {
                throw new Fail(2001, "已关注该场比赛");
            }
            return o("msg", "关注成功");
        }
        if (!u.scoreFollows.remove(key)) {
            throw new Fail(2001, "尚未关注该场比赛");
        }
        return o("msg", "已取消关注");
    }

    /** Live scores of the matches of a plan (by plan id) or of a followed plan (by order id). */
    private JsonElement schemeScore(Req req, LocalDateTime now) {
        int id = req.qi("schemeId", 0);
        JsonObject plan = seed.find("plans", "planId", String.valueOf(id));
        if (plan == null) {
            for (State.Order o : state.orders) {
                if (o.id == id && o.kind.equals("plan")) {
                    plan = planSeed(o.planId);
                }
            }
        }
        if (plan == null) {
            throw new Fail(4004, "方案不存在");
        }
        State.User u = state.userOrNull(req.header("token"));
        JsonArray matches = new JsonArray();
        boolean flush = false;
        for (JsonObject pm : Seed.objects(plan.getAsJsonArray("matches"))) {
            Seed.Match m = seed.matches(true).get(pm.get("m").getAsInt());
            String bet = names(str(pm, "bet"));
            String result = m.state(now) == 2 ? Prizes.SPF_NAME.get(Prizes.SPF.indexOf(Seed.outcome(m, false))) : "";
            boolean hit = !result.isEmpty() && bet.contains(result);
            flush |= m.state(now) < 2;
            JsonArray bets = new JsonArray();
            bets.add(o("title", "胜平负", "bet", bet, "result", result, "hit", hit));
            matches.add(o("issueNo", m.issueNo, "hit", hit, "score", scoreDetail(m, u, now), "betMatch", bets));
        }
        return o("needFlush", flush, "matches", matches);
    }

    private JsonObject analyseOf(Req req, Seed.Match m) {
        JsonObject a = m.s.getAsJsonObject("analyse");
        return o("historyScore", a.get("historyScore"), "hisHitCount", integer(a, "hisHitCount", 0), "hostRecent", a.get("hostRecent"),
                "visitRecent", a.get("visitRecent"), "hostRank", a.get("hostRank"), "visitorRank", a.get("visitorRank"),
                "odds3", a.get("odds3"), "odds1", a.get("odds1"), "odds0", a.get("odds0"),
                "originAnalyseDetailHref", req.base + "h5/analyse/" + m.issueNo);
    }

    private JsonElement analyse(Req req, Seed.Match m) {
        if (!m.football) {
            throw new Fail(4004, "暂无分析");
        }
        return analyseOf(req, m);
    }

    private JsonElement allAnalyses(Req req, LocalDateTime now) {
        JsonObject map = new JsonObject();
        for (Seed.Match m : seed.matches(true)) {
            if (m.saleEnd().isAfter(now)) {
                map.add(m.issueNo, analyseOf(req, m));
            }
        }
        return o("analyses", map);
    }

    // ------------------------------------------------------------------ experts

    private JsonObject expert(int uid) {
        JsonObject e = seed.find("experts", "uid", String.valueOf(uid));
        if (e == null) {
            throw new Fail(4004, "大神不存在");
        }
        return e;
    }

    /** With a uid: that expert exists; without: the logged-in user is an expert. */
    private JsonElement masterValid(Req req, String uid) {
        if (uid != null) {
            expert(Integer.parseInt(uid.replaceAll("\\D", "0")));
            return o("msg", "大神有效");
        }
        if (user(req).master == 0) {
            throw new Fail(2001, "您还不是大神");
        }
        return o("msg", "大神有效");
    }

    /** Whether the logged-in user is the given expert (a plan's author cannot follow it). */
    private JsonElement specifyValid(Req req) {
        JsonObject e = expert(req.qi("uid", 0));
        State.User u = state.userOrNull(req.header("token"));
        if (u == null || u.master != e.get("uid").getAsInt()) {
            throw new Fail(2001, "不是该大神本人");
        }
        return o("msg", "是该大神本人");
    }

    private int followers(int uid) {
        int n = 0;
        for (State.User u : state.users.values()) {
            n += u.follows.contains(uid) ? 1 : 0;
        }
        return n;
    }

    private String intro(JsonObject e) {
        for (State.User u : state.users.values()) {
            if (u.master == e.get("uid").getAsInt() && u.intro != null) {
                return u.intro;
            }
        }
        return str(e, "intro");
    }

    private JsonObject detail(Req req, JsonObject e, State.User u) {
        int uid = e.get("uid").getAsInt();
        int[] hit = hits(e, seed.now());
        int open = 0;
        for (JsonObject p : Seed.objects(seed.list("plans"))) {
            open += p.get("di").getAsInt() == uid && planState(p, seed.now()).equals("begin") ? 1 : 0;
        }
        return o("uid", uid, "nick", e.get("nick"), "avatar", str(e, "avatar").replace("{base}", req.base), "intro", intro(e),
                "certified", e.get("certified"), "free", e.get("free"), "fans", e.get("fans").getAsInt() + followers(uid),
                "combo", e.get("combo"), "hitRate", hit[0] + hit[1] == 0 ? "0%" : (100 * hit[0] / (hit[0] + hit[1])) + "%",
                "profitRate", e.get("profit7").getAsInt() + "%", "state", "近10中" + hitState(e, seed.now()).replace("0", "").length(),
                "hitState", hitState(e, seed.now()), "zj", u != null && u.master == uid, "followed", u != null && u.follows.contains(uid),
                "recommend", open);
    }

    /** Won and lost counts of the last seven days: the seed's plus the expert's finished plans. */
    private int[] hits(JsonObject e, LocalDateTime now) {
        int won = e.getAsJsonArray("hit7").get(0).getAsInt();
        int lost = e.getAsJsonArray("hit7").get(1).getAsInt();
        for (JsonObject p : Seed.objects(seed.list("plans"))) {
            if (p.get("di").getAsInt() == e.get("uid").getAsInt()) {
                String st = planState(p, now);
                won += st.equals("won") ? 1 : 0;
                lost += st.equals("lost") ? 1 : 0;
            }
        }
        return new int[]{won, lost};
    }

    /** Latest ten results, newest first: finished plans, then the seed's record. */
    private String hitState(JsonObject e, LocalDateTime now) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject p : Seed.objects(seed.list("plans"))) {
            String st = planState(p, now);
            if (p.get("di").getAsInt() == e.get("uid").getAsInt() && (st.equals("won") || st.equals("lost"))) {
                sb.append(st.equals("won") ? '1' : '0');
            }
        }
        int won = e.get("hit10").getAsInt();
        for (int k = 0; sb.length() < 10; k++) {
            sb.append(k < won ? '1' : '0');
        }
        return sb.substring(0, 10);
    }

    private JsonElement record(JsonObject e, LocalDateTime now) {
        int[] hit = hits(e, now);
        String hs = hitState(e, now);
        int wonCombo = 0;
        while (wonCombo < hs.length() && hs.charAt(wonCombo) == '1') {
            wonCombo++;
        }
        double followed = 0;
        int followers = 0;
        for (State.Order o : state.orders) {
            JsonObject p = o.kind.equals("plan") ? planSeed(o.planId) : null;
            if (p != null && p.get("di").getAsInt() == e.get("uid").getAsInt()) {
                followed += o.amount;
                followers++;
            }
        }
        int tenWon = hs.replace("0", "").length();
        return o("followedCounts", followers, "hitRate10t", tenWon * 10 + "%", "hitRate7d", hit[0] + hit[1] == 0 ? "0%" : (100 * hit[0] / (hit[0] + hit[1])) + "%",
                "hitState", hs, "hitState5t", hs.substring(0, 5), "latestUpdate", now.format(Seed.MINUTE), "lost7d", hit[1],
                "lostCombo", e.get("lostCombo"), "orderCounts7d", hit[0] + hit[1], "profitRate10t", e.get("profit10").getAsInt() + "%",
                "profitRate7d", e.get("profit7").getAsInt() + "%", "state", e.get("certified").getAsBoolean() ? "certified" : "normal",
                "totalFollowedBetAmount", money(followed), "totalFollowedBetWonAmount", 0, "winAmount10t", money(e.get("won3m").getAsDouble() / 9),
                "won7d", hit[0], "wonAmount3m", e.get("won3m"), "wonCombo", wonCombo);
    }

    private JsonElement rank(Req req, String by) {
        State.User u = state.userOrNull(req.header("token"));
        List<JsonObject> all = Seed.objects(seed.list("experts"));
        if (by.equals("certified")) {
            all.removeIf(e -> !e.get("certified").getAsBoolean());
            by = "strength";
        }
        final String field = by;
        all.sort(Comparator.comparingInt((JsonObject e) -> e.get(field).getAsInt()).reversed());
        JsonArray ranking = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < all.size(); i++) {
            JsonObject r = o("di", detail(req, all.get(i), u), "rank", i + 1);
            ranking.add(r);
            if (u != null && u.master == all.get(i).get("uid").getAsInt()) {
                self = r;
            }
        }
        return o("ranking", ranking, "zj", self);
    }

    private JsonElement followedMasters(Req req) {
        State.User u = user(req);
        JsonArray a = new JsonArray();
        for (int uid : u.follows) {
            a.add(detail(req, expert(uid), u));
        }
        return o("ranking", a);
    }

    /** Follow / unfollow; following an expert with an open fans packet draws a share of it. */
    private JsonElement follow(Req req, boolean follow, LocalDateTime now) {
        State.User u = user(req);
        int uid = integer(req.jsonBody(), "uid", 0);
        expert(uid);
        if (u.master == uid) {
            throw new Fail(2001, "不能关注自己");
        }
        if (!follow) {
            if (!u.follows.remove(uid)) {
                throw new Fail(2001, "尚未关注该大神");
            }
            return o("msg", "已取消关注");
        }
        if (!u.follows.add(uid)) {
            throw new Fail(2001, "已关注该大神");
        }
        State.Red red = active(uid);
        double got = 0;
        if (red != null && red.type.equals("fans") && picked(red, u) == null) {
            got = pick(red, u).money;
        }
        return o("msg", got > 0 ? "关注成功，获得红包" + money2(got) + "元" : "关注成功", "red", got);
    }

    private JsonElement updateIntro(Req req) {
        State.User u = user(req);
        if (u.master == 0) {
            throw new Fail(2001, "只有大神才能修改简介");
        }
        String intro = str(req.jsonBody(), "intro");
        if (intro.isEmpty() || intro.length() > 100) {
            throw new Fail(1001, "简介须为1-100字");
        }
        u.intro = intro;
        return o("msg", "简介已更新");
    }

    private JsonElement rates() {
        JsonArray a = new JsonArray();
        for (JsonElement r : seed.list("rates")) {
            double v = r.getAsDouble();
            a.add(o("rate", v, "showRate", v == 0 ? "免费" : Math.round(v * 100) + "%", "selected", false));
        }
        return o("rates", a);
    }

    // ------------------------------------------------------------------ plans

    private JsonObject planSeed(int planId) {
        JsonObject p = seed.find("plans", "planId", String.valueOf(planId));
        if (p == null) {
            throw new Fail(4004, "方案不存在");
        }
        return p;
    }

    private List<Seed.Match> planMatches(JsonObject p) {
        List<Seed.Match> all = seed.matches(true);
        List<Seed.Match> out = new ArrayList<>();
        for (JsonObject pm : Seed.objects(p.getAsJsonArray("matches"))) {
            out.add(all.get(pm.get("m").getAsInt()));
        }
        return out;
    }

    private LocalDateTime deadline(JsonObject p) {
        LocalDateTime d = null;
        for (Seed.Match m : planMatches(p)) {
            d = d == null || m.saleEnd().isBefore(d) ? m.saleEnd() : d;
        }
        return d;
    }

    /** begin: on sale; end: sale closed, matches playing; won / lost when all are over. */
    private String planState(JsonObject p, LocalDateTime now) {
        if (deadline(p).isAfter(now)) {
            return "begin";
        }
        List<JsonObject> pms = Seed.objects(p.getAsJsonArray("matches"));
        List<Seed.Match> ms = planMatches(p);
        boolean won = true;
        for (int i = 0; i < ms.size(); i++) {
            if (ms.get(i).state(now) < 2) {
                return "end";
            }
            won &= names(str(pms.get(i), "bet")).contains(Prizes.SPF_NAME.get(Prizes.SPF.indexOf(Seed.outcome(ms.get(i), false))));
        }
        return won ? "won" : "lost";
    }

    private int tickets(JsonObject p) {
        int n = 1;
        for (JsonObject pm : Seed.objects(p.getAsJsonArray("matches"))) {
            n *= str(pm, "bet").split(",").length;
        }
        return n;
    }

    private JsonObject plan(Req req, JsonObject p, State.User u, LocalDateTime now) {
        JsonObject e = expert(p.get("di").getAsInt());
        JsonArray matches = new JsonArray();
        List<JsonObject> pms = Seed.objects(p.getAsJsonArray("matches"));
        List<Seed.Match> ms = planMatches(p);
        for (int i = 0; i < ms.size(); i++) {
            Seed.Match m = ms.get(i);
            matches.add(o("no", Seed.week(m.day()) + m.mno(), "homeName", str(m.s, "home"), "visitingName", str(m.s, "away"),
                    "score", m.score(now), "bet", names(str(pms.get(i), "bet")),
                    "result", m.state(now) == 2 ? Prizes.SPF_NAME.get(Prizes.SPF.indexOf(Seed.outcome(m, false))) : ""));
        }
        String followId = "";
        double self = 0;
        double total = 0;
        int count = 0;
        for (State.Order o : state.orders) {
            if (o.kind.equals("plan") && o.planId == p.get("planId").getAsInt()) {
                total += o.amount;
                count++;
                if (o.user == u) {
                    followId = String.valueOf(o.id);
                    self += o.amount;
                }
            }
        }
        double rate = p.get("rate").getAsDouble();
        String st = planState(p, now);
        double wonFactor = st.equals("won") ? 2.5 : 0;
        JsonObject bet = o("diBetTime", deadline(p).minusHours(6).format(Seed.MINUTE), "diBetAmount", p.get("amount"),
                "fee", rate, "followedCounts", count, "selfBetAmount", money(self), "selfBetWonAmount", money(self * wonFactor),
                "totalFee", money(total * wonFactor * rate), "totalFollowedBetAmount", money(total),
                "totalFollowedBetWonAmount", money(total * wonFactor), "betTime", deadline(p).minusHours(6).format(Seed.MINUTE),
                "deadline", deadline(p).format(Seed.MINUTE), "limitBetAmount", 2 * tickets(p));
        return o("planId", p.get("planId"), "di", detail(req, e, u), "profitRate", e.get("profit7").getAsInt() + "%",
                "followPlanId", followId, "matches", matches, "parlay", ms.size() == 1 ? "单关" : ms.size() + "串1",
                "state", st, "reason", p.get("reason"), "bet", bet);
    }

    /** Plan lists: on sale ("begin"), finished ("history:" + won/lost filter) or followed by the user. */
    private JsonElement plans(Req req, Integer uid, String kind, int page, int size, LocalDateTime now) {
        State.User u = kind.equals("followed") ? user(req) : state.userOrNull(req.header("token"));
        if (uid != null) {
            expert(uid);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : Seed.objects(seed.list("plans"))) {
            String st = planState(p, now);
            boolean fits;
            if (kind.equals("begin")) {
                fits = st.equals("begin");
            } else if (kind.equals("followed")) {
                fits = false;
                for (State.Order o : state.orders) {
                    fits |= o.user == u && o.kind.equals("plan") && o.planId == p.get("planId").getAsInt();
                }
            } else {
                String filter = kind.substring("history:".length());
                fits = !st.equals("begin") && (filter.isEmpty() || filter.equals("all") || filter.equals(st)
                        || filter.equals("hit") && st.equals("won"));
            }
            if (fits && (uid == null || p.get("di").getAsInt() == uid)) {
                all.add(p);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject p : slice(all, page, size)) {
            a.add(plan(req, p, u, now));
        }
        return o("counts", all.size(), "plans", a);
    }

    private JsonElement betPlan(Req req, LocalDateTime now) {
        State.User u = user(req);
        JsonObject b = req.jsonBody();
        JsonObject p = planSeed(integer(b, "planId", 0));
        if (!planState(p, now).equals("begin")) {
            throw new Fail(2001, "该方案已截止跟单");
        }
        if (u.master == p.get("di").getAsInt()) {
            throw new Fail(2001, "不能跟自己的方案");
        }
        int times = integer(b, "times", 0);
        if (times < 1) {
            throw new Fail(1001, "跟单倍数至少为1");
        }
        double amount = LotteryServer.number(b, "amount");
        if (Math.abs(amount - 2.0 * tickets(p) * times) > 1e-6) {
            throw new Fail(1001, "跟单金额应为" + money2(2.0 * tickets(p) * times) + "元");
        }
        state.spend(u, amount);
        State.Order o = state.order(u, "plan", amount, "");
        o.planId = p.get("planId").getAsInt();
        o.times = times;
        state.message(u, "跟单成功", "您已跟单方案" + o.planId + "，金额" + money2(amount) + "元。");
        return o("planId", o.planId, "followPlanId", o.id, "amount", amount, "balance", money2(u.balance));
    }

    // ------------------------------------------------------------------ red packets

    private State.Red active(int di) {
        for (State.Red r : state.reds.values()) {
            double left = r.money;
            for (State.Pick pk : r.picks) {
                left -= pk.money;
            }
            if (r.di == di && r.picks.size() < r.fans && left > 0.001) {
                return r;
            }
        }
        return null;
    }

    private static State.Pick picked(State.Red r, State.User u) {
        for (State.Pick pk : r.picks) {
            if (pk.user == u) {
                return pk;
            }
        }
        return null;
    }

    /** A random share: the rest for the last one, else 0.01 up to twice the average left. */
    private State.Pick pick(State.Red r, State.User u) {
        double left = r.money;
        for (State.Pick pk : r.picks) {
            left -= pk.money;
        }
        int remaining = r.fans - r.picks.size();
        double share = remaining == 1 ? left : Math.max(0.01, money(state.random.nextDouble() * 2 * left / remaining));
        share = money(Math.min(share, left - 0.01 * (remaining - 1)));
        State.Pick pk = new State.Pick();
        pk.user = u;
        pk.money = share;
        pk.time = seed.now();
        r.picks.add(pk);
        state.win(u, share);
        state.message(u, "抢到红包", "您抢到" + expertNick(r.di) + "的红包" + money2(share) + "元。");
        return pk;
    }

    private String expertNick(int di) {
        return str(expert(di), "nick");
    }

    private JsonObject red(Req req, State.Red r, State.User u) {
        double got = 0;
        for (State.Pick pk : r.picks) {
            got += pk.money;
        }
        JsonObject e = expert(r.di);
        return o("id", r.id, "di", r.di, "nick", e.get("nick"), "avatar", str(e, "avatar").replace("{base}", req.base),
                "type", r.type, "remark", r.remark, "create", r.created.format(Seed.MINUTE), "totalMoney", money2(r.money),
                "pickedTotalMoney", money2(got), "fans", r.fans, "pickedFans", r.picks.size(), "picked", u != null && picked(r, u) != null);
    }

    private JsonObject pickJson(Req req, State.Pick pk) {
        return o("uid", pk.user.id, "nick", pk.user.nick.isEmpty() ? pk.user.name : pk.user.nick,
                "avatar", pk.user.face.isEmpty() ? req.base + "img/user" + pk.user.id + ".png" : pk.user.face,
                "money", money2(pk.money), "create", pk.time.format(Seed.MINUTE));
    }

    private JsonElement createRed(Req req) {
        State.User u = user(req);
        if (u.master == 0) {
            throw new Fail(2001, "只有大神才能发红包");
        }
        JsonObject b = req.jsonBody();
        String type = str(b, "type");
        if (!type.equals("fans") && !type.equals("followBet")) {
            throw new Fail(1001, "红包类型不正确");
        }
        int fans = integer(b, "fans", 0);
        if (fans < 1 || fans > 100) {
            throw new Fail(1001, "红包个数须为1-100个");
        }
        double total = LotteryServer.number(b, "money");
        if (total < 0.01 * fans || total > 2000) {
            throw new Fail(1001, "红包金额须在" + money2(0.01 * fans) + "-2000元之间");
        }
        if (active(u.master) != null) {
            throw new Fail(2001, "您还有未领完的红包");
        }
        state.spend(u, money(total));
        State.Red r = new State.Red();
        r.id = state.nextId++;
        r.di = u.master;
        r.type = type;
        r.fans = fans;
        r.money = money(total);
        r.remark = str(b, "remark");
        r.created = seed.now();
        state.reds.put(r.id, r);
        return o("msg", "红包已发出");
    }

    private JsonElement drawRed(Req req) {
        State.User u = user(req);
        int di = integer(req.jsonBody(), "di", 0);
        expert(di);
        State.Red r = null;
        for (State.Red each : state.reds.values()) {
            r = each.di == di && (picked(each, u) != null || each == active(di)) ? each : r;
        }
        if (r == null) {
            throw new Fail(2001, "红包已被抢光");
        }
        State.Pick old = picked(r, u);
        if (old != null) {
            return o("picked", true, "red", red(req, r, u), "record", pickJson(req, old), "msg", "您已领取过该红包");
        }
        if (r.type.equals("fans") && !u.follows.contains(di)) {
            throw new Fail(2001, "关注大神后才能领取粉丝红包");
        }
        if (r.type.equals("followBet")) {
            boolean bet = false;
            for (State.Order o : state.orders) {
                bet |= o.user == u && o.kind.equals("plan") && planSeed(o.planId).get("di").getAsInt() == di;
            }
            if (!bet) {
                throw new Fail(2001, "跟单该大神的方案后才能领取跟单红包");
            }
        }
        State.Pick pk = pick(r, u);
        return o("picked", false, "red", red(req, r, u), "record", pickJson(req, pk), "msg", "领取成功");
    }

    private JsonElement activeRed(Req req) {
        int di = req.qi("di", 0);
        expert(di);
        State.Red r = active(di);
        if (r == null) {
            throw new Fail(4004, "暂无红包");
        }
        return red(req, r, state.userOrNull(req.header("token")));
    }

    private JsonElement redRecord(Req req) {
        State.Red r = state.reds.get(req.qi("id", 0));
        if (r == null) {
            throw new Fail(4004, "红包不存在");
        }
        JsonArray records = new JsonArray();
        State.Pick big = null;
        for (State.Pick pk : r.picks) {
            records.add(pickJson(req, pk));
            big = big == null || pk.money > big.money ? pk : big;
        }
        return o("msg", "", "bigWinner", big == null || r.picks.size() < r.fans ? 0 : big.user.id,
                "red", red(req, r, state.userOrNull(req.header("token"))), "records", records);
    }

    private JsonElement redReport(Req req) {
        State.User u = user(req);
        if (u.master == 0) {
            throw new Fail(2001, "只有大神才能查看红包报表");
        }
        JsonObject e = expert(u.master);
        JsonArray reds = new JsonArray();
        double total = 0;
        List<State.Red> mine = new ArrayList<>();
        for (State.Red r : state.reds.values()) {
            if (r.di == u.master) {
                mine.add(r);
            }
        }
        Collections.reverse(mine);
        for (State.Red r : mine) {
            reds.add(red(req, r, u));
            total += r.money;
        }
        return o("rpt", o("nick", e.get("nick"), "avatar", str(e, "avatar").replace("{base}", req.base),
                "totalMoney", money2(total), "total", mine.size()), "reds", reds);
    }

    // ------------------------------------------------------------------ system

    private JsonElement version(Req req) {
        JsonObject latest = seed.root.getAsJsonObject("latestVersion");
        String have = req.header("version") == null ? "0" : req.header("version");
        if (compare(have, str(latest, "versionName")) >= 0) {
            throw new Fail(17041211, "已是最新版本");
        }
        return o("versionName", latest.get("versionName"), "versionCode", latest.get("versionCode"), "desc", latest.get("desc"),
                "force", latest.get("force"), "downloadUrl", req.base + "h5/download/app-" + str(latest, "versionName") + ".apk");
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Devices by their deviceCode header: register, init (register or refresh) and sync (must be known). */
    private JsonElement device(Req req, String kind) {
        String code = req.header("deviceCode");
        if (code == null || code.isEmpty()) {
            throw new Fail(1001, "缺少设备号");
        }
        String push = req.header("pushDeviceCode") == null ? "" : req.header("pushDeviceCode");
        if (kind.equals("sync") && !state.devices.containsKey(code)) {
            throw new Fail(4004, "设备未注册");
        }
        boolean known = state.devices.containsKey(code);
        state.devices.put(code, push);
        return o("msg", kind.equals("sync") ? "同步成功" : known ? "设备已更新" : "设备已注册");
    }
}
