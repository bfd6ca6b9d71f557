/*
 * Stand-in for the app's server: the Handler.ashx?action=N&params={json} API behind the app's
 * HttpRequests/LotteryApi, one dispatcher for all action codes. Each host group (/api/, /user/,
 * /res/, /base/, /hd/) answers the codes HttpRequests sends to it; params are the JSON of the
 * app's HM_* beans, replies carry the field names of the beans LotteryApi converts them into.
 * The user is found by the UserIDGuid param or else the "token" header. Also the two multipart
 * uploads of the resource host.
 */
package com.garrarel.lottery.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.garrarel.lottery.server.LotteryServer.Fail;
import static com.garrarel.lottery.server.LotteryServer.Req;
import static com.garrarel.lottery.server.LotteryServer.integer;
import static com.garrarel.lottery.server.LotteryServer.money;
import static com.garrarel.lottery.server.LotteryServer.money2;
import static com.garrarel.lottery.server.LotteryServer.number;
import static com.garrarel.lottery.server.LotteryServer.o;
import static com.garrarel.lottery.server.LotteryServer.str;

/**
 * Turns one Handler.ashx request into a JSON reply. action() checks that the action code belongs
 * to the host group it came through, parses the params JSON and picks a handler by code. Handlers
 * read fixed data from Seed and read or change the shared State: users, sessions, bills, messages,
 * uploads and short links. They report any refusal by throwing Fail with a numeric code and a
 * message. Time-dependent handlers get the instant action() took from seed.now(); give() and the
 * withdrawal code call seed.now() themselves.
 */
final class AshxApi {

    /** Which host group answers which action codes (as HttpRequests sends them). */
    private static final Map<Integer, String> GROUP = new HashMap<>();

    static {
        // action() refuses with 4040 any code not listed here, or sent through a group other than
        // its own. No code maps to "res", so every action() call made with that group is refused.
        put("api", 104, 105, 201, 202, 203, 205, 402, 405, 406, 410, 411, 415, 420, 600, 601, 602, 606, 607, 608, 613);
        put("user", 503, 521, 701, 702, 703, 704, 705, 706, 707, 709, 712, 713, 801, 802, 814, 816,
                901, 902, 903, 904, 905, 906, 907, 1311, 1312, 1313);
        put("base", 3, 4, 6, 8, 10);
        put("hd", 1116, 1117, 1121, 1122, 1141);
    }

    /**
     * A code listed under two groups keeps the last one, since HashMap.put replaces the earlier
     * entry.
     */
    private static void put(String group, int... codes) {
        for (int c : codes) {
            GROUP.put(c, group);
        }
    }

    /**
     * seed and state are the server's own objects, not copies, so every change made to State here
     * is seen by all other code holding the server's state. prizes is built here on that same
     * seed.
     */
    private final LotteryServer server;
    private final Seed seed;
    private final State state;
    private final Prizes prizes;

    AshxApi(LotteryServer server) {
        this.server = server;
        this.seed = server.seed;
        this.state = server.state;
        this.prizes = new Prizes(seed);
    }

    JsonElement action(String group, Req req) {
        int action;
        try {
            // A missing action makes Integer.parseInt(null) throw NumberFormatException, as a
            // non-numeric one does; both become Fail 1001.
            action = Integer.parseInt(req.q("action"));
        } catch (RuntimeException e) {
            throw new Fail(1001, "缺少action参数");
        }
        // The group is checked before params are parsed, so a code sent to the wrong host gets
        // 4040 even when its params are malformed.
        if (!group.equals(GROUP.get(action))) {
            throw new Fail(4040, "接口不存在：" + group + "/Handler.ashx?action=" + action);
        }
        String raw = req.q("params");
        // Missing or empty params become an empty object, so each handler falls back on the
        // defaults of its str/integer reads.
        JsonObject p = raw == null || raw.isEmpty() ? new JsonObject() : LotteryServer.parseObject(raw);
        // Taken once, so every time check and formatted time in one reply uses the same instant.
        LocalDateTime now = seed.now();
        switch (action) {
            case 3: return banks();
            case 4: return provinces();
            case 6: return verifyTurn(p, req);
            // This is the same seed value withdraw() enforces as the smallest single withdrawal.
            case 8: return new JsonPrimitive(seed.root.get("minDrawMoney").getAsDouble());
            case 10: return new JsonPrimitive(str(seed.root, "h5ReleaseTime"));
            case 104: return lotteryList(req, now);
            case 105: return recommend(now);
            case 201: return salePeriod(lotteryId(p), now);
            case 202: return prizeNumbers(lotteryId(p), now);
            case 203: return Misses.of(seed, lotteryId(p), now);
            case 205: return prizeIssues(lotteryId(p), now);
            case 406: return gamesOfDay(true, now);
            case 410: return gamesOfDay(false, now);
            case 402: return spList(true, now);
            case 411: return spList(false, now);
            case 405: return playTypes(true, str(p, "IssueNo"), now);
            case 415: return playTypes(false, str(p, "IssueNo"), now);
            case 420: return renXuan9(lotteryId(p), now);
            case 608: return prizes.range(p);
            case 503: return forecast(p, req);
            case 521: return prizes.optimize(p, now);
            case 600: return allPrizes(integer(p, "SFC", 0), now);
            case 601: return prizeDetail(str(p, "IssueID"), now);
            case 602: return prizeList(lotteryId(p), now);
            case 606: return sportsResults(true, p, now);
            case 607: return sportsResults(false, p, now);
            case 613: return ren14Detail(str(p, "IssueID"), now);
            case 704: return sendCode(p);
            case 703: return register(p, req);
            case 701: return login(p);
            case 702: return smsLogin(p);
            case 707: return thirdLogin(p, req);
            case 705: return logout(p, req);
            case 706: return validatePhone(p);
            case 709:
                // the app's token check logs out on -1
                if (state.userOrNull(token(p, req)) == null) {
                    throw new Fail(-1, "登录已失效，请重新登录");
                }
                return o("msg", "登录有效");
            // A user with a non-empty third key, that is one created by thirdLogin(), gets 1.
            case 712: return o("IsThrid", state.user(token(p, req)).third.isEmpty() ? 0 : 1);
            case 801: return person(state.user(token(p, req)));
            case 802: return modifyPerson(p, req);
            case 814: return messages(p, req);
            case 816: return signInfo(state.user(token(p, req)), now);
            case 713: return homeHb(req, now);
            case 1311: return setUnionImg(p, req);
            case 1312: return new JsonPrimitive(state.user(token(p, req)).unionImg);
            case 1313: return shortUrl(p, req);
            case 901: return cards(state.user(token(p, req)));
            case 902: return addCard(p, req);
            case 903: return modifyCard(p, req);
            case 904: return deleteCard(p, req);
            case 905: return defaultCard(p, req);
            case 906: return withdraw(p, req);
            case 907: return cancelWithdraw(p, req);
            case 1116: return sharePrize(p, now);
            case 1117: return gift(p, req);
            // This code reads only the token header, never UserIDGuid. A missing or unknown token
            // goes through unread(null) and gives 0.
            case 1121: return new JsonPrimitive(unread(state.userOrNull(req.header("token"))));
            case 1122: return cancelRedPoint(req);
            case 1141: return notices(p, req, now);
            // Every code in GROUP has a case above, so this line runs only when a code is added to
            // GROUP without one.
            default: throw new Fail(4040, "接口不存在");
        }
    }

    /** The user's token: the UserIDGuid param when given, else the token header. */
    private static String token(JsonObject p, Req req) {
        // With UserIDGuid "abc" the header is ignored. Only an empty UserIDGuid string lets the
        // header decide.
        String t = str(p, "UserIDGuid");
        return t.isEmpty() ? req.header("token") : t;
    }

    private int lotteryId(JsonObject p) {
        // A missing LotteryID defaults to 0 and then fails with 4004, like any id seed.lottery
        // does not return.
        int id = integer(p, "LotteryID", 0);
        if (seed.lottery(id) == null) {
            throw new Fail(4004, "彩种不存在");
        }
        return id;
    }

    static String encrypt(State.User u) {
        // Example: id 5 gives 5*31+7 = 162, hex A2, so "EUA2". Distinct ids give distinct strings
        // as long as id*31+7 stays within int, and sharePrize() relies on this to map a string
        // back to its user.
        return "EU" + Integer.toHexString(u.id * 31 + 7).toUpperCase();
    }

    // ------------------------------------------------------------------ base host

    private JsonElement banks() {
        JsonArray a = new JsonArray();
        for (JsonObject b : Seed.objects(seed.list("banks"))) {
            // Renames the seed's id/name fields to the ID/name pair of the reply.
            a.add(o("ID", b.get("id"), "name", b.get("name")));
        }
        return a;
    }

    private JsonElement provinces() {
        JsonArray a = new JsonArray();
        for (JsonObject p : Seed.objects(seed.list("provinces"))) {
            JsonArray cities = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("cities")) {
                // Each seed city is an [id, name] array: index 0 becomes CID and index 1 becomes
                // CN.
                cities.add(o("CID", c.getAsJsonArray().get(0), "CN", c.getAsJsonArray().get(1)));
            }
            a.add(o("PID", p.get("id"), "PN", p.get("name"), "CL", cities));
        }
        return a;
    }

    /**
     * A linear scan over every province's cities. It returns null when no city has the id, and
     * addCard() and modifyCard() use that null as their validity test.
     */
    String cityName(int cityId) {
        for (JsonObject p : Seed.objects(seed.list("provinces"))) {
            for (JsonElement c : p.getAsJsonArray("cities")) {
                if (c.getAsJsonArray().get(0).getAsInt() == cityId) {
                    return c.getAsJsonArray().get(1).getAsString();
                }
            }
        }
        return null;
    }

    /**
     * The same scan as cityName(), but it returns the whole province object, or null.
     */
    private JsonObject province(int cityId) {
        for (JsonObject p : Seed.objects(seed.list("provinces"))) {
            for (JsonElement c : p.getAsJsonArray("cities")) {
                if (c.getAsJsonArray().get(0).getAsInt() == cityId) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Audit mode is on for an app store + version under review (seed "audit"); such an entry may
     * also ask for login before the app is used ("login": the app's needLogin).
     */
    private JsonElement verifyTurn(JsonObject p, Req req) {
        boolean open = false;
        boolean login = false;
        String module = "";
        // Each matching entry overwrites all three values, so the last match in the seed list
        // wins. The store is compared ignoring case and the version exactly; with no match the
        // reply is false, false and an empty module.
        for (JsonObject a : Seed.objects(seed.list("audit"))) {
            if (str(a, "appStore").equalsIgnoreCase(str(p, "AppStore")) && str(a, "version").equals(str(p, "VerisonNo"))) {
                open = true;
                login = str(a, "login").equals("true");
                module = str(a, "module");
            }
        }
        return o("IsLogin", login, "IsOpen", open, "Module", module);
    }

    // ------------------------------------------------------------------ lottery data

    private JsonElement lotteryList(Req req, LocalDateTime now) {
        JsonArray a = new JsonArray();
        for (JsonObject l : Seed.objects(seed.list("lotteries"))) {
            int id = l.get("id").getAsInt();
            boolean award;
            // A scheduled lottery awards today when its current issue or its latest drawn issue
            // falls on today's date. A lottery without a schedule awards today when any of its
            // matches is played today; id 1 reads matches(true) and every other id reads
            // matches(false).
            if (l.has("schedule")) {
                award = seed.current(id, now).day.equals(now.toLocalDate()) || seed.latestDrawn(id, now).day.equals(now.toLocalDate());
            } else {
                award = false;
                for (Seed.Match m : seed.matches(id == 1)) {
                    award |= m.day().equals(now.toLocalDate());
                }
            }
            // The icon URL is built from the request's base as img/lottery<id>.png. IsOpen is
            // always 1.
            a.add(o("LotteryID", id, "LotteryName", l.get("name"), "IconUrl", req.base + "img/lottery" + id + ".png",
                    "Title", l.get("title"), "StyleTag", l.get("style"), "OrderNo", l.get("order"), "IsOpen", 1, "IsAward", award ? 1 : 0));
        }
        return a;
    }

    private JsonElement recommend(LocalDateTime now) {
        Seed.Issue best = null;
        // Between lotteries 3 and 4, the current issue that ends first wins. On equal end times 3
        // stays, because isBefore is strict.
        for (int id : new int[]{3, 4}) {
            Seed.Issue i = seed.current(id, now);
            if (best == null || i.end.isBefore(best.end)) {
                best = i;
            }
        }
        Seed.Issue pre = seed.latestDrawn(best.lottery, now);
        // IsOpen is 1 only when the previous issue's open time is later than 12 hours before now.
        JsonObject number = o("ID", best.id(), "Name", best.name, "BuyEndTime", best.end.format(Seed.MINUTE),
                "OpenTime", best.open.format(Seed.MINUTE), "NowTime", now.format(Seed.SLASH), "PreName", pre.name,
                "PreWinNumber", seed.draw(pre, now), "LotteryID", best.lottery, "LotteryName", seed.lotteryName(best.lottery),
                "Title", str(seed.lottery(best.lottery), "title"), "IsOpen", pre.open.isAfter(now.minusHours(12)) ? 1 : 0, "PreID", pre.id());
        JsonObject jc = null;
        // Only the first football match still on sale fills jc; the jc == null test skips all
        // later ones. jc stays null when no match is still on sale.
        for (Seed.Match m : seed.matches(true)) {
            if (jc == null && m.saleEnd().isAfter(now)) {
                String[] spf = str(m.s, "spf").split(",");
                // Example: spf "1.30,4.50,8.00" has its first value below 1.5, so the match counts
                // as strong. SP then becomes rqspf without its last comma field
                // ("2.10,3.40,2.90,-1" gives "2.10,3.40,2.90") and RQState is 1. Otherwise spf is
                // sent whole with RQState 0.
                boolean strong = Double.parseDouble(spf[0]) < 1.5 || Double.parseDouble(spf[2]) < 1.5;
                String sp = strong ? str(m.s, "rqspf").substring(0, str(m.s, "rqspf").lastIndexOf(',')) : str(m.s, "spf");
                jc = o("LotteryID", 1, "IssueNo", m.issueNo, "MNo", m.mno(), "WkName", Seed.week(m.day()),
                        "EndTime", m.saleEnd().format(Seed.SHORT), "LeagueName", str(m.s, "league"), "HTeam", str(m.s, "home"),
                        "VTeam", str(m.s, "away"), "SP", sp, "RQState", strong ? 1 : 0, "IssueID", m.issueId);
            }
        }
        return o("Number", number, "Recommend", jc);
    }

    private JsonElement salePeriod(int id, LocalDateTime now) {
        Seed.Issue cur = seed.current(id, now);
        Seed.Issue pre = seed.previous(cur);
        // Name and BaseName carry the same issue name. The Pre* fields describe seed.previous(cur)
        // and its draw as of now.
        return o("LotteryName", seed.lotteryName(id), "ID", cur.id(), "Name", cur.name, "BaseName", cur.name, "BaseNameNo", cur.seq,
                "BuyEndTime", cur.end.format(Seed.MINUTE), "OpenTime", cur.open.format(Seed.MINUTE), "NowTime", now.format(Seed.SLASH),
                "BaseEndTime", cur.end.format(Seed.SLASH), "PreName", pre.name, "PreWinNumber", seed.draw(pre, now),
                "PreBaseEndTime", pre.end.format(Seed.SLASH));
    }

    static int[] numbers(String win) {
        // Splits on each single space, comma or plus sign, so "01 02,03+04" gives [1, 2, 3, 4].
        // Two separators in a row leave an empty part, on which parseInt throws.
        String[] parts = win.split("[ ,+]");
        int[] n = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            n[i] = Integer.parseInt(parts[i]);
        }
        return n;
    }

    private JsonElement prizeNumbers(int id, LocalDateTime now) {
        JsonArray a = new JsonArray();
        // The last 30 drawn issues, in the order seed.drawn returns them.
        for (Seed.Issue i : seed.drawn(id, now, 30)) {
            String win = seed.draw(i, now);
            int[] n = numbers(win);
            int sum = 0;
            // Lottery 3 sums its first 6 numbers, lottery 4 its first 5, and every other lottery
            // all of them. Example: "01 02 03 04 05+06 07" for lottery 4 gives 15.
            for (int k = 0; k < (id == 3 ? 6 : id == 4 ? 5 : n.length); k++) {
                sum += n[k];
            }
            String type = "";
            if (id == 5 || id == 6 || id == 9 || id == 10) {
                // Counts distinct values, so "3 3 5" gives 2. Ids 9 and 10 take the first label of
                // each pair, ids 5 and 6 the second. One distinct value picks the first pair, two
                // the middle pair and three the last.
                int distinct = new TreeSet<>(Arrays.asList(Arrays.stream(n).boxed().toArray(Integer[]::new))).size();
                boolean dice = id >= 9;
                type = distinct == 1 ? (dice ? "三同号" : "豹子") : distinct == 2 ? (dice ? "二同号" : "组三") : (dice ? "三不同号" : "组六");
            }
            a.add(o("ID", i.id(), "Name", i.name, "WinNumber", win, "WinType", type, "WinSum", sum));
        }
        return a;
    }

    private JsonElement prizeIssues(int id, LocalDateTime now) {
        JsonArray a = new JsonArray();
        // For lotteries 1 and 2 the issues are the match days that have at least one ended match
        // (state 2). The TreeSet drops repeated days and sorts the formatted strings, and
        // descendingSet lists them newest first as strings.
        if (id == 1 || id == 2) {
            TreeSet<String> days = new TreeSet<>();
            for (Seed.Match m : seed.matches(id == 1)) {
                if (m.state(now) == 2) {
                    days.add(m.day().format(Seed.DAY));
                }
            }
            for (String d : days.descendingSet()) {
                a.add(o("IssueName", d));
            }
            return a;
        }
        for (Seed.Issue i : seed.drawn(id, now, 30)) {
            a.add(o("IssueName", i.name));
        }
        return a;
    }

    /**
     * Fixed DGState strings chosen by sport and the single flag. Football strings have five
     * entries and basketball strings four.
     */
    private static String states(boolean football, boolean single) {
        if (football) {
            return single ? "1,1,1,1,1" : "0,0,1,1,1";
        }
        return single ? "1,1,1,1" : "0,0,1,0";
    }

    /** A match in the field names of BN_Football_Game_Info. */
    private JsonObject game(Seed.Match m) {
        // A match with no single field counts as not single.
        boolean single = m.s.has("single") && m.s.get("single").getAsBoolean();
        // PSState is the single flag followed by four 1s for football or three for basketball,
        // e.g. "1,1,1,1,1" for a single football match.
        JsonObject g = o("ID", m.issueId, "IssueID", m.issueId, "IssueNo", m.issueNo, "MNo", m.mno(), "WkName", Seed.week(m.day()),
                "EndTime", m.saleEnd().format(Seed.SHORT), "BaseEndTime", m.saleEnd().format(Seed.SLASH),
                "LeagueName", str(m.s, "league"), "HTeam", str(m.s, "home"), "VTeam", str(m.s, "away"),
                "PSState", (single ? "1," : "0,") + (m.football ? "1,1,1,1" : "1,1,1"), "DGState", states(m.football, single), "State", 1);
        // Only the odds of the match's own sport are added. The spList() and playTypes() copies
        // then get null from g.get for the other sport's fields.
        if (m.football) {
            g.addProperty("SPSPF", str(m.s, "spf"));
            g.addProperty("SPRQS", str(m.s, "rqspf"));
            g.addProperty("SPBF", str(m.s, "bf"));
            g.addProperty("SPJQS", str(m.s, "jqs"));
            g.addProperty("SPBQC", str(m.s, "bqc"));
        } else {
            g.addProperty("SPSF", str(m.s, "sf"));
            g.addProperty("SPRFSF", str(m.s, "rfsf"));
            g.addProperty("SPDXF", str(m.s, "dxf"));
            g.addProperty("SPSFC", str(m.s, "sfc"));
        }
        return g;
    }

    private JsonElement gamesOfDay(boolean football, LocalDateTime now) {
        // LinkedHashMap keeps days in the order their first match appears in seed.matches. Only
        // matches still on sale are counted, and only the first day listed gets IsTop 1.
        Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
        for (Seed.Match m : seed.matches(football)) {
            if (m.saleEnd().isAfter(now)) {
                days.computeIfAbsent(m.day(), d -> new JsonArray()).add(game(m));
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<LocalDate, JsonArray> e : days.entrySet()) {
            a.add(o("IsTop", a.size() == 0 ? 1 : 0, "WkName", Seed.week(e.getKey()), "Data", e.getKey().format(Seed.DAY),
                    "MatchCount", e.getValue().size(), "Item", e.getValue()));
        }
        return a;
    }

    private JsonElement spList(boolean football, LocalDateTime now) {
        JsonArray a = new JsonArray();
        for (Seed.Match m : seed.matches(football)) {
            if (m.saleEnd().isAfter(now)) {
                JsonObject g = game(m);
                a.add(o("ID", m.issueId, "SPSPF", g.get("SPSPF"), "SPRQS", g.get("SPRQS"), "SPJQS", g.get("SPJQS"),
                        "PSState", g.get("PSState"), "DGState", g.get("DGState"), "SPSF", g.get("SPSF"),
                        "SPRFSF", g.get("SPRFSF"), "SPDXF", g.get("SPDXF")));
            }
        }
        return a;
    }

    private JsonElement playTypes(boolean football, String issueNo, LocalDateTime now) {
        // A match of the other sport is refused with 4004. A match whose sale end is not after now
        // is refused with 2001.
        Seed.Match m = seed.match(issueNo);
        if (m.football != football) {
            throw new Fail(4004, "赛事不存在");
        }
        if (!m.saleEnd().isAfter(now)) {
            throw new Fail(2001, "该场比赛已停售");
        }
        JsonObject g = game(m);
        return o("ID", m.issueId, "SPSPF", g.get("SPSPF"), "SPJQS", g.get("SPJQS"), "SPCBF", g.get("SPBF"), "SPBQC", g.get("SPBQC"),
                "SPRQS", g.get("SPRQS"), "PSState", g.get("PSState"), "DGState", g.get("DGState"), "SPSF", g.get("SPSF"),
                "SPRFSF", g.get("SPRFSF"), "SPSFC", g.get("SPSFC"), "SPDXF", g.get("SPDXF"));
    }

    private JsonElement renXuan9(int id, LocalDateTime now) {
        // Only lotteries 11 and 12 have this screen. Any other id that passed lotteryId() is
        // refused here.
        if (id != 11 && id != 12) {
            throw new Fail(4004, "彩种不存在");
        }
        Seed.Issue cur = seed.current(id, now);
        Seed.Issue pre = seed.previous(cur);
        String preWin = seed.draw(pre, now);
        JsonObject issue = o("PreName", pre.name, "PreID", pre.id(), "PreBaseEndTime", pre.end.format(Seed.SLASH),
                "PreWinNumber", preWin, "WinSum", 0, "WinType", "", "ID", cur.id(), "Name", cur.name, "BaseName", cur.name,
                "LotteryName", seed.lotteryName(id), "BaseNameNo", cur.seq, "BuyEndTime", cur.end.format(Seed.MINUTE),
                "BaseEndTime", cur.end.format(Seed.SLASH), "OpenTime", cur.open.format(Seed.MINUTE), "NowTime", now.format(Seed.SLASH));
        return o("Issue", issue, "Item", sfcGames(cur, null));
    }

    private JsonArray sfcGames(Seed.Issue issue, String result) {
        JsonArray items = new JsonArray();
        List<JsonObject> ms = Seed.objects(seed.list("sfcMatches"));
        // A result must hold one comma-separated entry per sfcMatches row, in row order. A null or
        // empty result adds no Result fields.
        String[] res = result == null || result.isEmpty() ? null : result.split(",");
        for (int k = 0; k < ms.size(); k++) {
            JsonObject m = ms.get(k);
            // IssueNo is the 1-based row number. MatchTime is the issue's end plus 2 hours for
            // rows 0-2, plus 3 hours for rows 3-5, and so on, since k / 3 is integer division.
            JsonObject g = o("IssueNo", k + 1, "MatchName", m.get("league"), "HTeam", m.get("home"), "VTeam", m.get("away"),
                    "Odds", m.get("odds"), "MatchTime", issue.end.plusHours(2 + k / 3).format(Seed.SLASH));
            if (res != null) {
                // With a result, IssueNo is replaced by the same number as a string.
                g.addProperty("IssueNo", String.valueOf(k + 1));
                g.addProperty("Result", res[k]);
            }
            items.add(g);
        }
        return items;
    }

    private JsonElement forecast(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        String number = str(p, "Number");
        // Number only has to contain both "=" and "|"; nothing else of it is checked here.
        if (!number.contains("=") || !number.contains("|")) {
            throw new Fail(1001, "投注内容不正确");
        }
        double money = number(p, "Money");
        // Money must be positive and a multiple of 2. 6 passes, while 0, 5 and 4.5 are refused
        // (4.5 % 2 is 0.5).
        if (money <= 0 || money % 2 != 0) {
            throw new Fail(1001, "投注金额不正确");
        }
        // The reply is the new forecast order's id, as a string.
        return new JsonPrimitive(String.valueOf(state.order(u, "forecast", money, number).id));
    }

    // ------------------------------------------------------------------ draw results

    private JsonElement allPrizes(int sfc, LocalDateTime now) {
        JsonArray a = new JsonArray();
        for (JsonObject l : Seed.objects(seed.list("lotteries"))) {
            int id = l.get("id").getAsInt();
            // Lottery 12 is never listed, and 11 only when the SFC param is 1 (it defaults to 0).
            if (id == 12 || (id == 11 && sfc != 1)) {
                continue;
            }
            if (id == 1 || id == 2) {
                Seed.Match last = null;
                for (Seed.Match m : seed.matches(id == 1)) {
                    // Keeps the ended match with the latest kickoff. With no ended match the
                    // lottery is left out of the list.
                    if (m.state(now) == 2 && (last == null || m.kickoff.isAfter(last.kickoff))) {
                        last = m;
                    }
                }
                if (last != null) {
                    // The handicap is field 3 of the football rqspf odds or field 2 of the
                    // basketball rfsf odds.
                    String rq = id == 1 ? str(last.s, "rqspf").split(",")[3] : str(last.s, "rfsf").split(",")[2];
                    a.add(o("ID", last.issueId, "LotteryID", id, "LotteryName", l.get("name"), "IssueName", last.day().format(Seed.DAY),
                            "HTeam", str(last.s, "home"), "VTeam", str(last.s, "away"), "Rz", last.score(now), "RValue", rq,
                            "EndTime", last.kickoff.format(Seed.SLASH), "WinNumber", ""));
                }
                continue;
            }
            Seed.Issue i = seed.latestDrawn(id, now);
            a.add(o("ID", i.id(), "LotteryID", id, "LotteryName", l.get("name"), "IssueName", i.name,
                    "WinNumber", seed.draw(i, now), "EndTime", i.open.format(Seed.SLASH)));
        }
        return a;
    }

    /** Sales, pool and the money of the floating top levels of one draw, worked out from its name. */
    private double[] figures(Seed.Issue i) {
        String key = i.lottery + ":" + i.name;
        // Each value adds a Seed.spread share to a base, and spread's inputs are built only from
        // the lottery id and issue name. Sales start at 20,000,000, the pool at 100,000,000 and
        // the top prize at 5,000,000. The fourth value is the top prize / 20, so 6,000,000 gives
        // 300,000.
        double sale = 20000000 + Seed.spread(key, 380000000);
        double pool = 100000000 + Seed.spread(key + "p", 1900000000);
        double first = 5000000 + Seed.spread(key + "f", 5000000);
        return new double[]{sale, pool, first, first / 20};
    }

    /** How many bets won level k of one draw (the detail's winCount; level 0 also the history row's Amount). */
    private static int winCount(Seed.Issue i, int k) {
        // Level k uses a range of 8^(k+1) and adds 1 for every level but level 0: level 0 uses 8,
        // level 2 uses 512 then adds 1. From k = 10, 8^11 is past int range and the cast gives
        // Integer.MAX_VALUE.
        return Seed.spread(i.name + k, (int) Math.pow(8, k + 1)) + (k == 0 ? 0 : 1);
    }

    private Seed.Issue issueById(String id) {
        try {
            // Only a non-numeric id gives 4004 here. What byId does with an unknown number is left
            // to Seed.
            return seed.byId(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            throw new Fail(4004, "期次不存在");
        }
    }

    private JsonElement prizeDetail(String issueId, LocalDateTime now) {
        Seed.Issue i = issueById(issueId);
        String win = seed.draw(i, now);
        // An empty draw string means the issue is not drawn yet as of now.
        if (win.isEmpty()) {
            throw new Fail(4004, "该期尚未开奖");
        }
        double[] f = figures(i);
        JsonArray items = new JsonArray();
        // The levels come from the lottery that owns the schedule, so lotteries sharing a schedule
        // share the table. Each level is a [name, fixed amount] array.
        JsonArray levels = seed.lottery(seed.scheduleOwner(i.lottery)).getAsJsonArray("levels");
        for (int k = 0; k < levels.size(); k++) {
            JsonArray lv = levels.get(k).getAsJsonArray();
            double fixed = lv.get(1).getAsDouble();
            // A level whose fixed amount is 0 floats. Level 0 takes the top prize f[2], and any
            // later floating level takes f[3], one twentieth of it. Example: a top prize of
            // 6,000,000 gives a floating second level of 300,000.
            double each = fixed > 0 ? fixed : f[2 + Math.min(k, 1)];
            items.add(o("winLevel", lv.get(0), "winCount", String.valueOf(winCount(i, k)), "winMoney", money2(each)));
        }
        return o("IssueID", i.id(), "IssueName", i.name, "EndTime", i.open.format(Seed.SLASH), "WinNumber", win,
                "LotteryName", seed.lotteryName(i.lottery), "SaleMoney", money2(f[0]), "TotalMoney", money2(f[1]), "item", items);
    }

    private JsonElement prizeList(int id, LocalDateTime now) {
        JsonArray a = new JsonArray();
        for (Seed.Issue i : seed.drawn(id, now, 30)) {
            double[] f = figures(i);
            // Amount is level 0's winCount and Money the floating top prize, so a row agrees with
            // prizeDetail() for the same issue.
            a.add(o("ID", i.id(), "Name", i.name, "WinNumber", seed.draw(i, now), "EndTime", i.open.format(Seed.SLASH),
                    "TotalMoney", money2(f[1]), "Amount", String.valueOf(winCount(i, 0)), "Money", money2(f[2])));
        }
        return a;
    }

    private JsonElement sportsResults(boolean football, JsonObject p, LocalDateTime now) {
        // Dashes are removed so the day can be compared with dates formatted by Seed.COMPACT
        // below.
        String day = str(p, "IssueName").replace("-", "");
        // IsOpen defaults to 1, which lists only ended matches; 0 lists every match of the day.
        boolean endedOnly = integer(p, "IsOpen", 1) == 1;
        if (day.isEmpty()) {
            for (Seed.Match m : seed.matches(football)) {
                // With no day given, the latest day that has an ended match is chosen by string
                // comparison. If no match has ended, day stays empty and the reply is an empty
                // array.
                if (m.state(now) == 2 && m.day().format(Seed.COMPACT).compareTo(day) > 0) {
                    day = m.day().format(Seed.COMPACT);
                }
            }
        }
        JsonArray a = new JsonArray();
        for (Seed.Match m : seed.matches(football)) {
            if (!m.day().format(Seed.COMPACT).equals(day) || (endedOnly && m.state(now) != 2)) {
                continue;
            }
            // RZResult is -1 until the match has ended. Then football sends the parsed
            // Seed.outcome and basketball 3 or 0 from basketWinner().
            JsonObject r = o("WKName", Seed.week(m.day()), "MNO", m.mno(), "LeagueName", str(m.s, "league"), "HTeam", str(m.s, "home"),
                    "VTeam", str(m.s, "away"), "MatchTime", m.kickoff.format(Seed.SHORT), "Rz", m.score(now),
                    "IssueName", m.day().format(Seed.DAY), "IssueNo", m.issueNo, "EndTime", m.saleEnd().format(Seed.SHORT),
                    "RZResult", m.state(now) == 2 ? (football ? Integer.parseInt(Seed.outcome(m, false)) : basketWinner(m)) : -1);
            if (football) {
                r.addProperty("HRz", m.state(now) == 2 ? str(m.s, "half") : "");
                r.addProperty("RQ", str(m.s, "rqspf").split(",")[3]);
            } else {
                r.addProperty("Rf", str(m.s, "rfsf").split(",")[2]);
                r.addProperty("DXF", str(m.s, "dxf").split(",")[2]);
            }
            a.add(r);
        }
        return a;
    }

    /** Basketball scores are away:home; 3 home win, 0 away win. */
    private static int basketWinner(Seed.Match m) {
        // Example: "98:102" puts home at 102 and away at 98, giving 3. A tie also gives 0.
        String[] sc = str(m.s, "score").split(":");
        return Integer.parseInt(sc[1]) > Integer.parseInt(sc[0]) ? 3 : 0;
    }

    private JsonElement ren14Detail(String issueId, LocalDateTime now) {
        Seed.Issue i = issueById(issueId);
        // Only issues of lotteries 11 and 12 have this detail; others get the same 4004 as an
        // unknown id.
        if (i.lottery != 11 && i.lottery != 12) {
            throw new Fail(4004, "期次不存在");
        }
        String win = seed.draw(i, now);
        if (win.isEmpty()) {
            throw new Fail(4004, "该期尚未开奖");
        }
        double[] f = figures(i);
        JsonArray sfc = new JsonArray();
        // Level counts come from Seed.spread over fixed ranges (the second from 20 up, the 9-match
        // level from 100 up). The amounts are figures() values divided by 10, 10 and 40. The
        // 9-match jackpot is always "0.00".
        sfc.add(o("winLevel", "一等奖", "winCount", String.valueOf(Seed.spread(i.name, 40)), "winMoney", money2(f[2] / 10)));
        sfc.add(o("winLevel", "二等奖", "winCount", String.valueOf(20 + Seed.spread(i.name + "2", 900)), "winMoney", money2(f[3] / 10)));
        JsonArray rxj = new JsonArray();
        rxj.add(o("winLevel", "任选9场", "winCount", String.valueOf(100 + Seed.spread(i.name + "9", 5000)), "winMoney", money2(f[3] / 40)));
        return o("Issue", o("LotteryName", seed.lotteryName(11), "IssueName", i.name, "EndTime", i.open.format(Seed.SLASH), "WinNumber", win),
                "SFC", o("saleAmount", money2(f[0] / 10), "jackpot", money2(f[1] / 20), "winDetail", sfc),
                "RXJ", o("saleAmount", money2(f[0] / 15), "jackpot", "0.00", "winDetail", rxj),
                "Item", sfcGames(i, win));
    }

    // ------------------------------------------------------------------ account

    static void checkMobile(String mobile) {
        // Exactly 11 digits, the first being 1; a leading +, spaces or dashes fail.
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(1001, "手机号格式不正确");
        }
    }

    static void checkPassword(String pwd) {
        // 6 to 16 ASCII letters or digits; any symbol, space or non-ASCII letter fails.
        if (!pwd.matches("[A-Za-z0-9]{6,16}")) {
            throw new Fail(1001, "密码须为6-16位字母或数字");
        }
    }

    /** Types: 1 register, 2 bind or improve, 3 reset password, 4 SMS login, 5 bank card. */
    private JsonElement sendCode(JsonObject p) {
        String mobile = str(p, "Mobile");
        int type = integer(p, "TypeID", 0);
        checkMobile(mobile);
        State.User owner = state.byMobile(mobile);
        switch (type) {
            case 1:
                // Type 1 refuses an already registered number with -1. Type 2 needs a valid
                // UserIDGuid and refuses a number bound to another account. Type 3 needs a
                // registered number. Type 4 takes any number, and type 5 only needs a valid user.
                if (owner != null) {
                    throw new Fail(-1, "该手机号已注册，请直接登录");
                }
                break;
            case 2: {
                State.User u = state.user(str(p, "UserIDGuid"));
                if (owner != null && owner != u) {
                    throw new Fail(2001, "该手机号已被其他账号绑定");
                }
                break;
            }
            case 3:
                if (owner == null) {
                    throw new Fail(2001, "该手机号尚未注册");
                }
                break;
            case 4:
                break;
            case 5:
                state.user(str(p, "UserIDGuid"));
                break;
            default:
                throw new Fail(1001, "验证码类型不正确");
        }
        // The client sends this guid back as RandomGuid along with the code, and the writers below
        // pass both to state.checkCode.
        return new JsonPrimitive(state.issueCode(mobile, type).guid);
    }

    /** The BN_Register of a fresh login (also the reply of register, SMS login and third-party login). */
    private JsonObject loginReply(State.User u, String msg) {
        // Each call opens a new session, and its token is the Guid field.
        State.Session s = state.login(u);
        JsonObject r = o("msg", msg, "Guid", s.token, "Name", u.name, "Mobile", u.mobile, "NickName", u.nick, "FaceUrl", u.face,
                "Balance", money2(u.balance), "DistillBalance", money2(u.distill), "EncryptUserID", encrypt(u),
                "CityName", u.cityId == 0 ? "" : cityName(u.cityId), "IsBuy", u.buy, "IsUnionUser", !u.unionImg.isEmpty(),
                "IsHavPay", !u.payPassword.isEmpty(), "IsThird", !u.third.isEmpty(), "IsHavPwd", !u.password.isEmpty(),
                "IsHavNickName", !u.nick.isEmpty(), "IsFirstLogin", u.firstLogin, "IsBonus", !u.gifts.isEmpty(),
                "IsUnion", false, "PromKey", "P" + u.id);
        // The reply already holds the flag's old value, so only the first loginReply for a user
        // reports true, unless something sets the flag again.
        u.firstLogin = false;
        return r;
    }

    private JsonElement register(JsonObject p, Req req) {
        String mobile = str(p, "UserName");
        checkMobile(mobile);
        // Nothing is created unless the mobile format, the password format, the number being free
        // and the SMS code all pass, in that order.
        checkPassword(str(p, "Password"));
        if (state.byMobile(mobile) != null) {
            throw new Fail(2001, "该手机号已注册，请直接登录");
        }
        // validatePhone() passes false as the last checkCode argument, where this and the other
        // writers pass true.
        state.checkCode(mobile, str(p, "ValidCode"), str(p, "RandomGuid"), true);
        State.User u = state.newUser(mobile);
        u.mobile = mobile;
        u.password = str(p, "Password");
        state.message(u, "注册成功", "欢迎加入，新人礼包已为您准备好。");
        give(u, seed.find("giftGroups", "register", "true"));
        return loginReply(u, "注册成功");
    }

    private JsonElement login(JsonObject p) {
        String name = str(p, "UserName");
        String pwd = str(p, "Password");
        if (name.isEmpty() || pwd.isEmpty()) {
            throw new Fail(1001, "请输入账号和密码");
        }
        State.User u = state.byName(name);
        // An account whose password is empty, such as one made by SMS or third-party login, cannot
        // log in here.
        if (u == null || u.password.isEmpty() || !u.password.equals(pwd)) {
            throw new Fail(2003, "账号或密码错误");
        }
        return loginReply(u, "登录成功");
    }

    /** SMS login; a number that has no account gets one. */
    private JsonElement smsLogin(JsonObject p) {
        String mobile = str(p, "Mobile");
        checkMobile(mobile);
        state.checkCode(mobile, str(p, "ValidCode"), str(p, "RandomGuid"), true);
        State.User u = state.byMobile(mobile);
        if (u == null) {
            u = state.newUser(mobile);
            u.mobile = mobile;
            state.message(u, "注册成功", "欢迎加入，您已通过短信验证码完成注册，新人礼包已为您准备好。");
            give(u, seed.find("giftGroups", "register", "true"));
        }
        return loginReply(u, "登录成功");
    }

    private JsonElement thirdLogin(JsonObject p, Req req) {
        String id = str(p, "ThirdID");
        String type = str(p, "ThirdType");
        if (id.isEmpty() || type.isEmpty()) {
            throw new Fail(1001, "第三方授权信息不完整");
        }
        // Example: type "QQ" and id "abc" give key "QQ:abc", and the new user's name is "qq_" plus
        // the key's hashCode in hex. Nick and face are set only when the account is created; later
        // logins leave them unchanged.
        String key = type + ":" + id;
        State.User u = state.byThird(key);
        if (u == null) {
            u = state.newUser(type.toLowerCase() + "_" + Integer.toHexString(key.hashCode()));
            u.third = key;
            u.nick = str(p, "NickName").isEmpty() ? str(p, "nick") : str(p, "NickName");
            u.face = str(p, "FaceUrl").isEmpty() ? str(p, "avatar") : str(p, "FaceUrl");
        }
        return loginReply(u, "登录成功");
    }

    private JsonElement logout(JsonObject p, Req req) {
        String t = token(p, req);
        state.user(t);
        // The lookup runs before the removal, so whatever state.user does with a bad token happens
        // before any session is touched.
        state.sessions.remove(t);
        return new JsonPrimitive("已退出登录");
    }

    private JsonElement validatePhone(JsonObject p) {
        String mobile = str(p, "Mobile");
        checkMobile(mobile);
        state.checkCode(mobile, str(p, "ValidCode"), str(p, "RandomGuid"), false);
        // Echoes the RandomGuid the code was checked against.
        return new JsonPrimitive(str(p, "RandomGuid"));
    }

    // ------------------------------------------------------------------ profile

    private JsonObject person(State.User u) {
        int hb = 0;
        for (State.Red r : state.reds.values()) {
            for (State.Pick pk : r.picks) {
                // Counts this user's picks across all red envelopes; HBCount then adds the number
                // of gift groups received.
                hb += pk.user == u ? 1 : 0;
            }
        }
        // PayPassword is always sent empty, and the ID card number is masked.
        return o("ID", u.id, "Name", u.name, "NickName", u.nick, "FaceUrl", u.face, "Mobile", u.mobile,
                "Balance", money2(u.balance), "DistillBalance", money2(u.distill), "EncryptUserID", encrypt(u),
                "PayPassword", "", "RealityName", u.realName, "IDCardNumber", mask(u.idCard), "IsBuy", u.buy,
                "IsFirstLogin", u.firstLogin, "IsHavNickName", !u.nick.isEmpty(), "IsHavPay", !u.payPassword.isEmpty(),
                "IsMobileValided", !u.mobile.isEmpty(), "RegisterTime", u.registered.format(Seed.DASH), "CityID", u.cityId,
                "HBCount", hb + u.gifts.size(), "IsThird", !u.third.isEmpty(), "IsHavPwd", !u.password.isEmpty());
    }

    private static String mask(String idCard) {
        // Keeps the first and last 4 characters around a fixed 10 stars, e.g. "ABCDEFGHIJ" gives
        // "ABCD**********GHIJ". Strings shorter than 8 characters are returned whole.
        return idCard.length() < 8 ? idCard : idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4);
    }

    private static void checkIdentity(String name, String idCard) {
        // 2 to 15 characters, each in the CJK range given or the middle dot.
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            throw new Fail(1001, "请输入正确的真实姓名");
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new Fail(1001, "身份证号格式不正确");
        }
        LocalDate birth;
        try {
            // Characters 6-13 of the ID are parsed as the birth date with Seed.COMPACT; an
            // impossible date gives 1001.
            birth = LocalDate.parse(idCard.substring(6, 14), Seed.COMPACT);
        } catch (RuntimeException e) {
            throw new Fail(1001, "身份证号格式不正确");
        }
        // Age is measured against the system clock's LocalDate.now(), not seed.now().
        if (ChronoUnit.YEARS.between(birth, LocalDate.now()) < 18) {
            throw new Fail(2001, "未满18周岁不能购彩");
        }
    }

    /** Types: 1 password, 2 nickname, 3 avatar, 5 real name + ID, 6 mobile + real name + ID, 7 mobile, 9 reset by SMS. */
    private JsonElement modifyPerson(JsonObject p, Req req) {
        int type = integer(p, "TypeID", 0);
        // Type 9 needs no login: the account is found by mobile, and the SMS code stands in for
        // the token.
        if (type == 9) {
            String mobile = str(p, "Mobile");
            State.User u = state.byMobile(mobile);
            if (u == null) {
                throw new Fail(2001, "该手机号尚未注册");
            }
            checkPassword(str(p, "Password"));
            state.checkCode(mobile, str(p, "ValidCode"), str(p, "RandomGuid"), true);
            u.password = str(p, "Password");
            // Passes an empty token, where type 1 passes the caller's own token.
            state.kickOthers(u, "");
            return new JsonPrimitive("密码重置成功");
        }
        String t = token(p, req);
        State.User u = state.user(t);
        switch (type) {
            case 1:
                // The old password is checked only when one exists, so an account without one can
                // set a first password.
                if (!u.password.isEmpty() && !u.password.equals(str(p, "OldPassword"))) {
                    throw new Fail(2003, "原密码错误");
                }
                checkPassword(str(p, "Password"));
                u.password = str(p, "Password");
                state.kickOthers(u, t);
                return new JsonPrimitive("密码修改成功");
            case 2: {
                String nick = str(p, "NickName");
                if (nick.length() < 2 || nick.length() > 12) {
                    throw new Fail(1001, "昵称长度须为2-12个字符");
                }
                // Nicknames must differ from every other user's by exact equals. The length is
                // counted in UTF-16 units.
                for (State.User other : state.users.values()) {
                    if (other != u && other.nick.equals(nick)) {
                        throw new Fail(2001, "该昵称已被使用");
                    }
                }
                u.nick = nick;
                return new JsonPrimitive(nick);
            }
            case 3:
                if (!str(p, "FaceUrl").startsWith("http")) {
                    throw new Fail(1001, "头像地址不正确");
                }
                u.face = str(p, "FaceUrl");
                return new JsonPrimitive(u.face);
            case 5:
                // Real-name details can be set only once; a second attempt is refused before any
                // check.
                if (!u.realName.isEmpty()) {
                    throw new Fail(2001, "已完成实名认证，不能修改");
                }
                checkIdentity(str(p, "RealityName"), str(p, "IDCardNumber"));
                u.realName = str(p, "RealityName");
                u.idCard = str(p, "IDCardNumber");
                return new JsonPrimitive("实名认证成功");
            case 6:
            case 7: {
                String mobile = str(p, "Mobile");
                checkMobile(mobile);
                State.User owner = state.byMobile(mobile);
                if (owner != null && owner != u) {
                    throw new Fail(2001, "该手机号已被其他账号绑定");
                }
                if (type == 6) {
                    if (!u.realName.isEmpty()) {
                        throw new Fail(2001, "已完成实名认证，不能修改");
                    }
                    checkIdentity(str(p, "RealityName"), str(p, "IDCardNumber"));
                }
                // The code is checked after the format and identity checks but before any write,
                // so a failure leaves the user unchanged.
                state.checkCode(mobile, str(p, "ValidCode"), str(p, "RandomGuid"), true);
                u.mobile = mobile;
                if (type == 6) {
                    u.realName = str(p, "RealityName");
                    u.idCard = str(p, "IDCardNumber");
                }
                return new JsonPrimitive(type == 6 ? "资料完善成功" : "手机号绑定成功");
            }
            default:
                throw new Fail(1001, "修改类型不正确");
        }
    }

    /** Multipart uploads: the avatar (Handler.ashx: UserID + file) and the union image (UnionHandler.ashx: file). */
    JsonElement upload(Req req, boolean union) {
        // Only the token header identifies the user here; there is no UserIDGuid param.
        State.User u = state.user(req.header("token"));
        Map<String, Object[]> parts = LotteryServer.multipart(req);
        Object[] file = parts.get("file");
        // Each multipart part is a [filename, bytes] pair. A missing file part or an empty file is
        // refused.
        if (file == null || ((byte[]) file[1]).length == 0) {
            throw new Fail(1001, "请选择要上传的文件");
        }
        if (!union) {
            Object[] userId = parts.get("UserID");
            // For avatars, the UserID part must equal the user's name after trimming.
            if (userId == null || !new String((byte[]) userId[1], StandardCharsets.UTF_8).trim().equals(u.name)) {
                throw new Fail(1001, "上传账号与登录账号不一致");
            }
        }
        // Every character outside letters, digits, dot, underscore and dash becomes "_", so "my
        // photo.png" becomes "my_photo.png".
        String name = file[0] == null ? "file" : String.valueOf(file[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        // Example: user 7 with nextId 42 gets "upload/face/7_42_my_photo.png". withdraw() draws
        // bill ids from the same nextId counter.
        String path = "upload/" + (union ? "union/" : "face/") + u.id + "_" + (state.nextId++) + "_" + name;
        State.Upload up = new State.Upload();
        up.bytes = (byte[]) file[1];
        // Only a .png name is typed as PNG; any other name is stored as JPEG.
        up.type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        state.uploads.put(path, up);
        // The union image returns the bare relative path, and the avatar a full URL under the
        // request's res/ base.
        return new JsonPrimitive(union ? path : req.base + "res/" + path);
    }

    private JsonElement setUnionImg(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        String url = str(p, "ImgUrl");
        // Any string starting with "http" is accepted, including "https" links.
        if (!url.startsWith("http")) {
            throw new Fail(1001, "图片地址不正确");
        }
        u.unionImg = url;
        return new JsonPrimitive("设置成功");
    }

    private JsonElement shortUrl(JsonObject p, Req req) {
        // the app sends the long link URL-encoded
        String url = LotteryServer.decode(str(p, "Url"));
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            throw new Fail(1001, "链接地址不正确");
        }
        // The code is the base-36 form of the URL's absolute hashCode, so the same URL always gets
        // the same code.
        String code = Integer.toString(Math.abs(url.hashCode()), 36);
        state.shortUrls.put(code, url);
        return o("ShortUrl", req.base + "s/" + code);
    }

    private JsonElement messages(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        int page = Math.max(1, integer(p, "PageIndex", 1));
        int size = Math.max(1, integer(p, "PageSize", 20));
        JsonArray items = new JsonArray();
        List<State.Msg> all = u.messages;
        // Pages are 1-based: page 2 with size 20 covers indices 20-39, cut at the list's end. A
        // page past the end gives an empty item list while Total still counts everything.
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            State.Msg m = all.get(k);
            items.add(o("ID", m.id, "Title", m.title, "Content", m.content, "Link", m.link,
                    "CreateTime", m.time.format(Seed.DASH)));
        }
        return o("item", items, "PageIndex", page, "PageSize", size, "Total", all.size());
    }

    private JsonElement signInfo(State.User u, LocalDateTime now) {
        // "Signed" means the share bonus of sharePrize() was taken today, through shareDay.
        boolean signed = u.shareDay != null && u.shareDay.toLocalDate().equals(now.toLocalDate());
        return o("IsSign", signed, "ShowTitle", signed ? "今日已签到" : "签到领彩金");
    }

    private int unread(State.User u) {
        int n = 0;
        if (u != null) {
            for (State.Msg m : u.messages) {
                n += m.read ? 0 : 1;
            }
        }
        return n;
    }

    private JsonElement cancelRedPoint(Req req) {
        State.User u = state.user(req.header("token"));
        for (State.Msg m : u.messages) {
            // Marks every message read, so unread() gives 0 afterwards.
            m.read = true;
        }
        return new JsonPrimitive("已清除");
    }

    // ------------------------------------------------------------------ activities

    private JsonElement homeHb(Req req, LocalDateTime now) {
        State.User u = state.userOrNull(req.header("token"));
        JsonArray arr = new JsonArray();
        double total = 0;
        if (u != null) {
            // A logged-in user sees the gifts actually received; HBMoney is their sum.
            for (State.Gift g : u.gifts.values()) {
                arr.add(o("money", money2(g.money), "time", g.time.format(Seed.DASH), "lott", g.lottery));
                total += g.money;
            }
        } else {
            // the gifts a new user gets: the register gift and the improve-info gift
            for (JsonObject g : Seed.objects(seed.list("giftGroups"))) {
                arr.add(o("money", money2(g.get("money").getAsDouble()), "time", now.format(Seed.DASH), "lott", g.get("lottery")));
                total += g.get("money").getAsDouble();
            }
        }
        // Day counts calendar days since registration, and is 0 when logged out.
        return o("arr", arr, "Day", u == null ? 0 : ChronoUnit.DAYS.between(u.registered.toLocalDate(), now.toLocalDate()),
                "HBMoney", money(total), "IsRegister", u != null);
    }

    private JsonElement gift(JsonObject p, Req req) {
        int group = integer(p, "GroupNo", 0);
        JsonObject g = seed.find("giftGroups", "group", String.valueOf(group));
        if (g == null) {
            throw new Fail(4004, "活动不存在");
        }
        String token = req.header("token");
        // Without a token the group's amount is only shown; nothing is stored.
        if (token == null || token.isEmpty()) {
            // logged out (the register screen): the amount the group gives, nothing claimed
            return new JsonPrimitive(g.get("money").getAsDouble());
        }
        State.User u = state.user(token);
        // Each gift group can be claimed once per user.
        if (u.gifts.containsKey(group)) {
            throw new Fail(2001, "您已领取过该礼包");
        }
        double money = give(u, g);
        state.message(u, "彩金到账", "赠送彩金" + money2(money) + "元已到账，可用于购买" + str(g, "lottery") + "。");
        return new JsonPrimitive(money);
    }

    /** Gives the user the gift group's money (a new user the register gift, which the welcome message tells of). */
    private double give(State.User u, JsonObject g) {
        State.Gift gift = new State.Gift();
        gift.money = g.get("money").getAsDouble();
        gift.lottery = str(g, "lottery");
        gift.time = seed.now();
        // Gifts are keyed by group, so a second give() for the same group replaces the entry. The
        // money goes to balance only, not to distill, so withdraw() cannot pay it out.
        u.gifts.put(g.get("group").getAsInt(), gift);
        u.balance = money(u.balance + gift.money);
        return gift.money;
    }

    /** Share bonus, once a day, for the user named by EncryptUserID. */
    private JsonElement sharePrize(JsonObject p, LocalDateTime now) {
        String enc = str(p, "EncryptUserID");
        for (State.User u : state.users.values()) {
            // A linear scan comparing each user's encrypt() string. No match gives 4004.
            if (encrypt(u).equals(enc)) {
                if (u.shareDay != null && u.shareDay.toLocalDate().equals(now.toLocalDate())) {
                    throw new Fail(2001, "今日已领取分享奖励");
                }
                int bonus = seed.root.get("sharePrize").getAsInt();
                // Setting shareDay also makes signInfo() report signed for the rest of the day.
                // The bonus goes to balance only.
                u.shareDay = now;
                u.balance = money(u.balance + bonus);
                return new JsonPrimitive(bonus);
            }
        }
        throw new Fail(4004, "用户不存在");
    }

    private JsonElement notices(JsonObject p, Req req, LocalDateTime now) {
        State.User u = state.userOrNull(token(p, req));
        int count = 0;
        for (State.Red r : state.reds.values()) {
            boolean picked = false;
            for (State.Pick pk : r.picks) {
                // With no user, u is null, so picked stays false for picks of real users. Count
                // then covers every envelope with fewer picks than fans.
                picked |= pk.user == u;
            }
            count += !picked && r.picks.size() < r.fans ? 1 : 0;
        }
        JsonArray masters = new JsonArray();
        for (JsonObject plan : Seed.objects(seed.list("plans"))) {
            JsonObject e = seed.find("experts", "uid", str(plan, "di"));
            // Only the first five plans in seed order are shown. Each plan's expert is looked up
            // by its di field.
            if (masters.size() < 5) {
                // The {base} placeholder in the expert's avatar becomes the request's base URL.
                masters.add(o("MasterID", e.get("uid"), "SchemeID", plan.get("planId"), "FaceUrl", str(e, "avatar").replace("{base}", req.base),
                        "NickName", e.get("nick"), "Url", req.base + "h5/god/plan/" + str(plan, "planId")));
            }
        }
        JsonArray wins = new JsonArray();
        int k = 0;
        for (JsonObject w : Seed.objects(seed.list("winners"))) {
            wins.add(o("LotteryName", seed.lotteryName(w.get("lottery").getAsInt()), "WinMoney", w.get("money"),
                    "SchemeID", 60000 + (++k), "Url", req.base + "h5/order/" + (60000 + k)));
        }
        return o("HB", o("Count", count), "MasterItem", masters, "WinItem", wins);
    }

    // ------------------------------------------------------------------ bank cards and withdrawals

    private JsonElement cards(State.User u) {
        JsonArray a = new JsonArray();
        for (State.Card c : u.cards) {
            // A card whose bank is no longer in the seed shows an empty bank name.
            JsonObject bank = seed.find("banks", "id", String.valueOf(c.bankId));
            JsonObject prov = province(c.cityId);
            a.add(o("BindID", c.bindId, "BankID", String.valueOf(c.bankId), "BankName", bank == null ? "" : str(bank, "name"),
                    "CardNumber", c.number, "CityID", String.valueOf(c.cityId), "CityName", cityName(c.cityId),
                    "ProvinceID", prov == null ? "" : str(prov, "id"), "ProvinceName", prov == null ? "" : str(prov, "name"),
                    "IsDefault", c.isDefault, "RealityName", u.realName));
        }
        return a;
    }

    private JsonElement addCard(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        // The user must be verified, and the cardholder name must equal the verified name exactly,
        // before any card field is checked.
        if (u.realName.isEmpty()) {
            throw new Fail(2001, "请先完成实名认证");
        }
        if (!u.realName.equals(str(p, "RealityName"))) {
            throw new Fail(2001, "持卡人须与实名认证姓名一致");
        }
        // Spaces are removed before the 16-19 digit check, so "6222 0000 0000 0000" passes.
        String number = str(p, "CardNumber").replace(" ", "");
        if (!number.matches("\\d{16,19}")) {
            throw new Fail(1001, "银行卡号格式不正确");
        }
        int bank = integer(p, "BankID", 0);
        if (seed.find("banks", "id", String.valueOf(bank)) == null) {
            throw new Fail(1001, "请选择开户银行");
        }
        int city = integer(p, "CityID", 0);
        if (cityName(city) == null) {
            throw new Fail(1001, "请选择开户城市");
        }
        // Duplicates are checked only among this user's own cards.
        for (State.Card c : u.cards) {
            if (c.number.equals(number)) {
                throw new Fail(2001, "该银行卡已绑定");
            }
        }
        String mobile = str(p, "Mobile");
        checkMobile(mobile);
        // The SMS code is the last check, so a wrong code consumes nothing else.
        state.checkCode(mobile, str(p, "ValidCode"), str(p, "RandomGuid"), true);
        State.Card c = state.addCard(u, bank, number, city);
        state.message(u, "银行卡绑定成功", "尾号" + number.substring(number.length() - 4) + "的银行卡已绑定。");
        return new JsonPrimitive(c.bindId);
    }

    private JsonElement modifyCard(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        State.Card c = state.card(u, str(p, "BindID"));
        // Only non-empty BankID or CityID params change the card; each is validated before it is
        // written.
        if (!str(p, "BankID").isEmpty()) {
            int bank = integer(p, "BankID", 0);
            if (seed.find("banks", "id", String.valueOf(bank)) == null) {
                throw new Fail(1001, "请选择开户银行");
            }
            c.bankId = bank;
        }
        if (!str(p, "CityID").isEmpty()) {
            int city = integer(p, "CityID", 0);
            if (cityName(city) == null) {
                throw new Fail(1001, "请选择开户城市");
            }
            c.cityId = city;
        }
        return new JsonPrimitive(c.bindId);
    }

    private JsonElement deleteCard(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        State.Card c = state.card(u, str(p, "BindID"));
        for (State.Bill b : state.bills) {
            // A card is blocked only by a bill on it that is not cancelled and is less than one
            // day old, measured from seed.now().
            if (b.user == u && !b.cancelled && b.bindId.equals(c.bindId) && b.time.isAfter(seed.now().minusDays(1))) {
                throw new Fail(2001, "该卡有处理中的提款，暂不能删除");
            }
        }
        u.cards.remove(c);
        // If the default card was removed, the first remaining card becomes the default.
        if (c.isDefault && !u.cards.isEmpty()) {
            u.cards.get(0).isDefault = true;
        }
        return new JsonPrimitive("删除成功");
    }

    private JsonElement defaultCard(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        State.Card c = state.card(u, str(p, "BindID"));
        for (State.Card other : u.cards) {
            // Leaves exactly one default among the user's cards.
            other.isDefault = other == c;
        }
        return new JsonPrimitive("设置成功");
    }

    /** Withdraws winnings to one of the user's cards: at least the minimum, at most the withdrawable money. */
    private JsonElement withdraw(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        State.Card c = state.card(u, str(p, "BindID"));
        double money = number(p, "Money");
        double min = seed.root.get("minDrawMoney").getAsDouble();
        if (money < min) {
            throw new Fail(2001, "单笔提款不能少于" + money2(min) + "元");
        }
        // money() rounding must leave the amount unchanged: 100.50 passes, 100.005 is refused.
        if (money != money(money)) {
            throw new Fail(1001, "提款金额最多两位小数");
        }
        // The 1e-9 margin lets an amount equal to the rounded distill pass despite floating-point
        // error.
        if (money > u.distill + 1e-9) {
            throw new Fail(2004, "可提款金额不足，当前可提" + money2(u.distill) + "元");
        }
        int today = 0;
        for (State.Bill b : state.bills) {
            // Counts this user's non-cancelled bills dated today; the fourth request of a day is
            // refused.
            today += b.user == u && !b.cancelled && b.time.toLocalDate().equals(seed.now().toLocalDate()) ? 1 : 0;
        }
        if (today >= 3) {
            throw new Fail(2001, "每天最多提款3次");
        }
        State.Bill b = new State.Bill();
        b.id = "W" + seed.now().format(Seed.COMPACT) + (state.nextId++);
        b.user = u;
        b.money = money;
        b.bindId = c.bindId;
        b.time = seed.now();
        state.bills.add(b);
        // A withdrawal lowers both the withdrawable amount and the total balance; cancelWithdraw()
        // restores both.
        u.distill = money(u.distill - money);
        u.balance = money(u.balance - money);
        state.message(u, "提款申请已受理", "提款" + money2(money) + "元至尾号" + c.number.substring(c.number.length() - 4) + "的银行卡，预计1-2个工作日到账。");
        return new JsonPrimitive(b.id);
    }

    /** Cancels a withdrawal; its bill id comes in BindID. */
    private JsonElement cancelWithdraw(JsonObject p, Req req) {
        State.User u = state.user(token(p, req));
        for (State.Bill b : state.bills) {
            // The bill id arrives in the BindID param. Only the caller's own bills match, and no
            // age limit is checked.
            if (b.user == u && b.id.equals(str(p, "BindID"))) {
                if (b.cancelled) {
                    throw new Fail(2001, "该提款已取消");
                }
                b.cancelled = true;
                u.balance = money(u.balance + b.money);
                u.distill = money(u.distill + b.money);
                return new JsonPrimitive("取消成功");
            }
        }
        throw new Fail(4004, "提款记录不存在");
    }
}
