/*
 * Stand-in for the app's server: the prize figures of a JC (竞彩) bet, computed from the request.
 *  - range (action 608, HM_Prize): the lowest and highest prize of the chosen games, pass ways
 *    ("2串1", "3串4", ... or "2*1", "2_1") and multiple: 2 yuan x product of the odds per combination,
 *    capped per ticket as JC caps it (20万 for 2-3 games, 50万 for 4-5, 100万 for 6+).
 *  - optimize (action 521, HM_Prize_Optimize): splits the money over every ticket of the bet text
 *    ("IssueNo=1_3/1^2_0,IssueNo=...|2*1,3*1") by average, hot or cold, odds from the seed matches.
 * Bet codes: play 1 胜平负 and 2 让球胜平负 "3"/"1"/"0"; 3 比分 "1:0".."负其他"; 4 总进球 "0".."7";
 * 5 半全场 "33".."00"; Chinese labels are taken too.
 */
package com.garrarel.lottery.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.garrarel.lottery.server.LotteryServer.Fail;
import static com.garrarel.lottery.server.LotteryServer.o;
import static com.garrarel.lottery.server.LotteryServer.str;

final class Prizes {

    /** Pass ways with more than one ticket size: "N串M" -> the sizes of its combinations. */
    private static final Map<String, int[]> MULTI = new HashMap<>();

    static {
        String[] t = {"3,3:2", "3,4:2,3", "4,4:3", "4,5:3,4", "4,6:2", "4,11:2,3,4", "5,5:4", "5,6:4,5", "5,10:2",
                "5,16:3,4,5", "5,20:2,3", "5,26:2,3,4,5", "6,6:5", "6,7:5,6", "6,15:2", "6,20:3", "6,22:4,5,6",
                "6,35:2,3", "6,42:3,4,5,6", "6,50:2,3,4", "6,57:2,3,4,5,6", "7,7:6", "7,8:6,7", "7,21:5", "7,35:4",
                "7,120:2,3,4,5,6,7", "8,8:7", "8,9:7,8", "8,28:6", "8,56:5", "8,70:4", "8,247:2,3,4,5,6,7,8"};
        for (String s : t) {
            String[] kv = s.split(":");
            MULTI.put(kv[0], Arrays.stream(kv[1].split(",")).mapToInt(Integer::parseInt).toArray());
        }
    }

    static final List<String> SPF = Arrays.asList("3", "1", "0");
    static final List<String> SPF_NAME = Arrays.asList("胜", "平", "负");
    static final List<String> BF = Arrays.asList("1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0",
            "5:1", "5:2", "胜其他", "0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4",
            "1:4", "2:4", "0:5", "1:5", "2:5", "负其他");
    static final List<String> JQS = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7");
    static final List<String> BQC = Arrays.asList("33", "31", "30", "13", "11", "10", "03", "01", "00");
    static final List<String> BQC_NAME = Arrays.asList("胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负");

    private final Seed seed;

    Prizes(Seed seed) {
        this.seed = seed;
    }

    /** The ticket sizes of a pass way for a bet of n games. */
    static int[] sizes(String passWay, int n) {
        Matcher m = Pattern.compile("(\\d+)\\D+(\\d+)").matcher(passWay);
        if (!m.find()) {
            throw new Fail(1001, "过关方式不正确：" + passWay);
        }
        int games = Integer.parseInt(m.group(1));
        int tickets = Integer.parseInt(m.group(2));
        if (games < 1 || games > 8) {
            throw new Fail(1001, "过关方式不正确：" + passWay);
        }
        if (tickets == 1) {
            if (games > n) {
                throw new Fail(2001, "所选场次不足，不能" + games + "串1");
            }
            return new int[]{games};
        }
        int[] s = MULTI.get(games + "," + tickets);
        if (s == null) {
            throw new Fail(1001, "过关方式不正确：" + passWay);
        }
        if (games != n) {
            throw new Fail(2001, games + "串" + tickets + "须选择" + games + "场比赛");
        }
        return s;
    }

    static double cap(int size) {
        return size <= 3 ? 200000 : size <= 5 ? 500000 : 1000000;
    }

    /** All index combinations of size k out of n. */
    static List<int[]> combos(int n, int k) {
        List<int[]> out = new ArrayList<>();
        int[] c = new int[k];
        for (int i = 0; i < k; i++) {
            c[i] = i;
        }
        while (k <= n) {
            out.add(c.clone());
            int i = k - 1;
            while (i >= 0 && c[i] == n - k + i) {
                i--;
            }
            if (i < 0) {
                break;
            }
            c[i]++;
            for (int j = i + 1; j < k; j++) {
                c[j] = c[j - 1] + 1;
            }
        }
        return out;
    }

    /** Action 608: {MinPrize, MaxPrize} of an HM_Prize. */
    JsonElement range(JsonObject p) {
        JsonArray games = p.has("betData") && p.get("betData").isJsonArray() ? p.getAsJsonArray("betData") : new JsonArray();
        if (games.size() == 0) {
            throw new Fail(1001, "请选择比赛");
        }
        int multiple = LotteryServer.integer(p, "multiple", 0);
        if (multiple < 1 || multiple > 100000) {
            throw new Fail(1001, "投注倍数须为1-100000");
        }
        JsonArray ways = p.has("passWay") && p.get("passWay").isJsonArray() ? p.getAsJsonArray("passWay") : new JsonArray();
        if (ways.size() == 0) {
            throw new Fail(1001, "请选择过关方式");
        }
        int n = games.size();
        double[] max = new double[n];
        double[] min = new double[n];
        for (int i = 0; i < n; i++) {
            JsonObject g = games.get(i).getAsJsonObject();
            JsonArray sp = g.has("sp") && g.get("sp").isJsonArray() ? g.getAsJsonArray("sp") : new JsonArray();
            if (sp.size() == 0) {
                throw new Fail(1001, "请为" + str(g, "cname") + "选择投注项");
            }
            max[i] = 0;
            min[i] = Double.MAX_VALUE;
            for (JsonElement e : sp) {
                double v = LotteryServer.number(e.getAsJsonObject(), "value");
                if (v < 1) {
                    throw new Fail(1001, "赔率不正确：" + v);
                }
                max[i] = Math.max(max[i], v);
                min[i] = Math.min(min[i], v);
            }
        }
        double top = 0;
        double low = Double.MAX_VALUE;
        for (JsonElement w : ways) {
            for (int size : sizes(w.getAsString(), n)) {
                for (int[] c : combos(n, size)) {
                    double hi = 2.0 * multiple;
                    double lo = 2.0 * multiple;
                    for (int i : c) {
                        hi *= max[i];
                        lo *= min[i];
                    }
                    top += Math.min(hi, cap(size) * multiple);
                    low = Math.min(low, Math.min(lo, cap(size) * multiple));
                }
            }
        }
        return o("MinPrize", LotteryServer.money(low), "MaxPrize", LotteryServer.money(top));
    }

    /** One chosen outcome of one game. */
    static final class Pick {
        Seed.Match match;
        int play;
        String code;
        String name;
        double sp;
    }

    private Pick pick(Seed.Match m, int play, String code) {
        List<String> codes;
        List<String> names;
        String odds;
        switch (play) {
            case 1: codes = SPF; names = SPF_NAME; odds = str(m.s, "spf"); break;
            case 2: codes = SPF; names = Arrays.asList("让胜", "让平", "让负"); odds = str(m.s, "rqspf"); break;
            case 3: codes = BF; names = BF; odds = str(m.s, "bf"); break;
            case 4: codes = JQS; names = Arrays.asList("0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+球"); odds = str(m.s, "jqs"); break;
            case 5: codes = BQC; names = BQC_NAME; odds = str(m.s, "bqc"); break;
            default: throw new Fail(1001, "玩法不正确：" + play);
        }
        String c = code.replace("+", "").replace("其它", "其他");
        int idx = codes.indexOf(c);
        if (idx < 0) {
            idx = names.indexOf(c);
        }
        if (idx < 0 && play == 1) {
            idx = SPF_NAME.indexOf(c);
        }
        if (idx < 0 && play == 4) {
            idx = names.indexOf(c + "球");
        }
        if (idx < 0) {
            throw new Fail(1001, "投注选项不正确：" + code);
        }
        Pick p = new Pick();
        p.match = m;
        p.play = play;
        p.code = codes.get(idx);
        p.name = names.get(idx);
        p.sp = Double.parseDouble(odds.split(",")[idx]);
        return p;
    }

    /** Action 521: the tickets of the bet with their multiples spread over BuyMoney. */
    JsonElement optimize(JsonObject p, LocalDateTime now) {
        String number = str(p, "Number");
        int bar = number.indexOf('|');
        if (bar < 0) {
            throw new Fail(1001, "投注内容不正确");
        }
        List<List<Pick>> games = new ArrayList<>();
        for (String game : number.substring(0, bar).split(",")) {
            int eq = game.indexOf('=');
            if (eq < 0) {
                throw new Fail(1001, "投注内容不正确");
            }
            Seed.Match m = seed.match(game.substring(0, eq));
            if (!m.football) {
                throw new Fail(1001, "奖金优化只支持竞彩足球");
            }
            if (!m.saleEnd().isAfter(now)) {
                throw new Fail(2001, Seed.week(m.day()) + m.mno() + "已停售");
            }
            List<Pick> picks = new ArrayList<>();
            for (String part : game.substring(eq + 1).split("\\^")) {
                String[] pc = part.split("_", 2);
                if (pc.length < 2) {
                    throw new Fail(1001, "投注内容不正确");
                }
                for (String code : pc[1].split("/")) {
                    picks.add(pick(m, Integer.parseInt(pc[0].trim()), code.trim()));
                }
            }
            games.add(picks);
        }
        List<List<Pick>> tickets = new ArrayList<>();
        for (String way : number.substring(bar + 1).split(",")) {
            for (int size : sizes(way, games.size())) {
                for (int[] c : combos(games.size(), size)) {
                    expand(games, c, 0, new ArrayList<>(), tickets);
                }
            }
        }
        int buy = LotteryServer.integer(p, "BuyMoney", 0);
        if (buy % 2 != 0 || buy < 2 * tickets.size()) {
            throw new Fail(2001, "优化金额须为偶数且不少于" + 2 * tickets.size() + "元");
        }
        double[] single = new double[tickets.size()];
        for (int t = 0; t < tickets.size(); t++) {
            double prod = 2;
            for (Pick pk : tickets.get(t)) {
                prod *= pk.sp;
            }
            single[t] = LotteryServer.money(prod);
        }
        int[] mult = spread(single, buy / 2, str(p, "OptimizeType"));
        JsonArray items = new JsonArray();
        for (int t = 0; t < tickets.size(); t++) {
            JsonArray child = new JsonArray();
            for (Pick pk : tickets.get(t)) {
                child.add(o("IssueNo", pk.match.issueNo, "HTeam", str(pk.match.s, "home"), "VTeam", str(pk.match.s, "away"),
                        "RQ", str(pk.match.s, "rqspf").split(",")[3], "MNo", pk.match.mno(), "WkName", Seed.week(pk.match.day()),
                        "PlayTypeID", 100 + pk.play, "SP", pk.sp, "BuyCode", pk.code, "BuyName", pk.name));
            }
            items.add(o("Child", child, "SingleMoney", single[t], "Multiple", mult[t],
                    "TotalMoney", LotteryServer.money(single[t] * mult[t])));
        }
        return o("Item", items);
    }

    private static void expand(List<List<Pick>> games, int[] c, int i, List<Pick> cur, List<List<Pick>> out) {
        if (i == c.length) {
            out.add(new ArrayList<>(cur));
            return;
        }
        for (Pick pk : games.get(c[i])) {
            cur.add(pk);
            expand(games, c, i + 1, cur, out);
            cur.remove(cur.size() - 1);
        }
    }

    /** Multiples (each at least 1, summing to units): even returns, or the rest on the hottest / coldest ticket. */
    static int[] spread(double[] single, int units, String type) {
        int n = single.length;
        int[] mult = new int[n];
        Arrays.fill(mult, 1);
        int left = units - n;
        if (type.equals("Hot") || type.equals("Cold")) {
            int best = 0;
            for (int t = 1; t < n; t++) {
                if (type.equals("Hot") ? single[t] < single[best] : single[t] > single[best]) {
                    best = t;
                }
            }
            mult[best] += left;
            return mult;
        }
        if (!type.equals("Average")) {
            throw new Fail(1001, "优化方式不正确：" + type);
        }
        // each further unit goes to the ticket whose return is lowest now
        for (; left > 0; left--) {
            int low = 0;
            for (int t = 1; t < n; t++) {
                if (single[t] * mult[t] < single[low] * mult[low]) {
                    low = t;
                }
            }
            mult[low]++;
        }
        return mult;
    }
}
