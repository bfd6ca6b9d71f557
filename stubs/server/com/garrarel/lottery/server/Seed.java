/*
 * Stand-in for the app's server: the lottery data it serves, read from seed.json (lotteries with
 * their sale schedules, prize levels and latest draws; football, basketball and 14-game matches
 * with odds; experts and plans; news, banners, banks, cities, seed users). Issues, sale end times,
 * countdowns and match states are worked out here from the schedule and the clock: the seed's
 * draws belong to the latest drawn issues counted back from now, match days are offsets from today.
 */
package com.garrarel.lottery.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Seed {

    static final LocalDate EPOCH = LocalDate.of(2020, 1, 1);
    static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final DateTimeFormatter DASH = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

    final JsonObject root;

    private Seed(JsonObject root) {
        this.root = root;
    }

    static Seed load() throws IOException {
        try (InputStream in = Seed.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new Seed(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    LocalDateTime now() {
        return LocalDateTime.now();
    }

    JsonArray list(String key) {
        return root.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : objects(list(key))) {
            if (LotteryServer.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject lottery(int id) {
        return find("lotteries", "id", String.valueOf(id));
    }

    String lotteryName(int id) {
        JsonObject l = lottery(id);
        return l == null ? "" : LotteryServer.str(l, "name");
    }

    static String week(LocalDate d) {
        return d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA);
    }

    // ------------------------------------------------------------------ number lottery issues

    /** One sale period: the day, its number within the day, name, sale end and draw time. */
    static final class Issue {
        int lottery;
        LocalDate day;
        int seq;
        String name;
        LocalDateTime end;
        LocalDateTime open;

        /** lottery * 10^7 + days since 2020-01-01 * 100 + number within the day. */
        int id() {
            return lottery * 10000000 + (int) ChronoUnit.DAYS.between(EPOCH, day) * 100 + seq;
        }
    }

    /** The lottery whose schedule and draws an id uses (R9 shares the 14-game issues). */
    int scheduleOwner(int lotteryId) {
        return lotteryId == 12 ? 11 : lotteryId;
    }

    private JsonObject schedule(int lotteryId) {
        JsonObject l = lottery(scheduleOwner(lotteryId));
        if (l == null || !l.has("schedule")) {
            throw new LotteryServer.Fail(4004, "该彩种没有期次");
        }
        return l.getAsJsonObject("schedule");
    }

    private boolean drawDay(JsonObject s, LocalDate d) {
        String type = LotteryServer.str(s, "type");
        if (!type.equals("weekly")) {
            return true;
        }
        for (JsonElement e : s.getAsJsonArray("days")) {
            if (e.getAsInt() == d.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    private Issue make(int lotteryId, LocalDate day, int seq) {
        JsonObject s = schedule(lotteryId);
        Issue i = new Issue();
        i.lottery = lotteryId;
        i.day = day;
        i.seq = seq;
        String type = LotteryServer.str(s, "type");
        String pattern = LotteryServer.str(s, "name");
        if (type.equals("intraday")) {
            LocalTime first = LocalTime.parse(LotteryServer.str(s, "first"));
            i.end = day.atTime(first).plusMinutes((long) (seq - 1) * s.get("step").getAsInt());
            i.open = i.end.plusMinutes(2);
            i.name = day.format(COMPACT) + String.format(pattern.endsWith("3") ? "%03d" : "%02d", seq);
        } else {
            i.end = day.atTime(LocalTime.parse(LotteryServer.str(s, "end")));
            i.open = day.atTime(LocalTime.parse(LotteryServer.str(s, "open")));
            int ordinal = 0;
            for (LocalDate d = day.withDayOfYear(1); !d.isAfter(day); d = d.plusDays(1)) {
                if (drawDay(s, d)) {
                    ordinal++;
                }
            }
            String year = String.valueOf(day.getYear());
            i.name = (pattern.startsWith("yyyy") ? year : year.substring(2)) + String.format("%03d", ordinal);
        }
        return i;
    }

    private int perDay(JsonObject s) {
        return LotteryServer.str(s, "type").equals("intraday") ? s.get("count").getAsInt() : 1;
    }

    /** The issue on sale now: the first whose sale end is after now. */
    Issue current(int lotteryId, LocalDateTime now) {
        JsonObject s = schedule(lotteryId);
        for (LocalDate d = now.toLocalDate(); ; d = d.plusDays(1)) {
            if (!drawDay(s, d)) {
                continue;
            }
            for (int k = 1; k <= perDay(s); k++) {
                Issue i = make(lotteryId, d, k);
                if (i.end.isAfter(now)) {
                    return i;
                }
            }
        }
    }

    Issue previous(Issue i) {
        JsonObject s = schedule(i.lottery);
        if (i.seq > 1) {
            return make(i.lottery, i.day, i.seq - 1);
        }
        LocalDate d = i.day.minusDays(1);
        while (!drawDay(s, d)) {
            d = d.minusDays(1);
        }
        return make(i.lottery, d, perDay(s));
    }

    Issue byId(int id) {
        int lotteryId = id / 10000000;
        int rest = id % 10000000;
        if (lottery(lotteryId) == null || rest % 100 == 0) {
            throw new LotteryServer.Fail(4004, "期次不存在");
        }
        JsonObject s = schedule(lotteryId);
        LocalDate day = EPOCH.plusDays(rest / 100);
        if (!drawDay(s, day) || rest % 100 > perDay(s)) {
            throw new LotteryServer.Fail(4004, "期次不存在");
        }
        return make(lotteryId, day, rest % 100);
    }

    Issue byName(int lotteryId, String name) {
        Issue i = latestDrawn(lotteryId, now());
        for (int n = 0; n < 400 && i != null; n++, i = previous(i)) {
            if (i.name.equals(name)) {
                return i;
            }
        }
        throw new LotteryServer.Fail(4004, "期次不存在");
    }

    JsonArray draws(int lotteryId) {
        return lottery(scheduleOwner(lotteryId)).getAsJsonArray("draws");
    }

    /** The latest issue whose draw time has passed. */
    Issue latestDrawn(int lotteryId, LocalDateTime now) {
        Issue i = previous(current(lotteryId, now));
        while (i.open.isAfter(now)) {
            i = previous(i);
        }
        return i;
    }

    /** The drawn issues, newest first, as many as the seed holds draws for. */
    List<Issue> drawn(int lotteryId, LocalDateTime now, int max) {
        List<Issue> out = new ArrayList<>();
        int n = Math.min(max, draws(lotteryId).size());
        Issue i = latestDrawn(lotteryId, now);
        for (int k = 0; k < n; k++, i = previous(i)) {
            out.add(i);
        }
        return out;
    }

    /** The winning numbers of an issue, or "" when it is not drawn (yet) or older than the seed. */
    String draw(Issue target, LocalDateTime now) {
        JsonArray d = draws(target.lottery);
        List<Issue> done = drawn(target.lottery, now, d.size());
        for (int k = 0; k < done.size(); k++) {
            if (done.get(k).id() == target.id()) {
                return d.get(k).getAsString();
            }
        }
        return "";
    }

    /** A stable number in [0, bound) for a key, used for sales figures and winner counts. */
    static int spread(String key, int bound) {
        return Math.floorMod(key.hashCode() * 31 + 17, bound);
    }

    // ------------------------------------------------------------------ sports matches

    /** A football or basketball match of the seed, placed on the calendar relative to today. */
    static final class Match {
        boolean football;
        JsonObject s;
        LocalDateTime kickoff;
        String issueNo;
        int issueId;

        LocalDate day() {
            return kickoff.toLocalDate();
        }

        String mno() {
            return LotteryServer.str(s, "mno");
        }

        /** Sales stop ten minutes before the start. */
        LocalDateTime saleEnd() {
            return kickoff.minusMinutes(10);
        }

        long length() {
            return football ? 115 : 150;
        }

        /** 0 not started, 1 playing, 2 ended. */
        int state(LocalDateTime now) {
            if (now.isBefore(kickoff)) {
                return 0;
            }
            return now.isBefore(kickoff.plusMinutes(length())) ? 1 : 2;
        }

        /** The score now: the final score, or the part of it reached so far while playing. */
        String score(LocalDateTime now) {
            int st = state(now);
            if (st == 0) {
                return "";
            }
            String[] fin = LotteryServer.str(s, "score").split(":");
            if (st == 2) {
                return fin[0] + ":" + fin[1];
            }
            double part = Duration.between(kickoff, now).toMinutes() / (double) length();
            return (int) (Integer.parseInt(fin[0]) * part) + ":" + (int) (Integer.parseInt(fin[1]) * part);
        }

        /** Minute mark while playing (football), quarter (basketball), or the stage. */
        String step(LocalDateTime now) {
            int st = state(now);
            if (st == 0) {
                return "未开赛";
            }
            if (st == 2) {
                return "完场";
            }
            long m = Duration.between(kickoff, now).toMinutes();
            if (!football) {
                return "第" + Math.min(4, m / 37 + 1) + "节";
            }
            if (m >= 45 && m < 60) {
                return "中场";
            }
            return (m < 45 ? m + 1 : Math.min(90, m - 14)) + "'";
        }
    }

    List<Match> matches(boolean football) {
        List<Match> out = new ArrayList<>();
        LocalDate today = now().toLocalDate();
        for (JsonObject s : objects(list(football ? "football" : "basketball"))) {
            Match m = new Match();
            m.football = football;
            m.s = s;
            m.kickoff = today.plusDays(s.get("day").getAsInt()).atTime(LocalTime.parse(LotteryServer.str(s, "time")));
            m.issueNo = m.day().format(COMPACT) + m.mno();
            m.issueId = (int) ChronoUnit.DAYS.between(EPOCH, m.day()) * 1000 + Integer.parseInt(m.mno());
            out.add(m);
        }
        return out;
    }

    Match match(String issueNo) {
        for (boolean f : new boolean[]{true, false}) {
            for (Match m : matches(f)) {
                if (m.issueNo.equals(issueNo)) {
                    return m;
                }
            }
        }
        throw new LotteryServer.Fail(4004, "赛事不存在");
    }

    /** The outcome code of a finished football match for a play: spf 3/1/0, rq with the handicap. */
    static String outcome(Match m, boolean handicap) {
        String[] sc = LotteryServer.str(m.s, "score").split(":");
        int diff = Integer.parseInt(sc[0]) - Integer.parseInt(sc[1]);
        if (handicap) {
            String[] rq = LotteryServer.str(m.s, "rqspf").split(",");
            diff += Integer.parseInt(rq[3].replace("+", ""));
        }
        return diff > 0 ? "3" : diff == 0 ? "1" : "0";
    }
}
