/*
 * Stand-in for the app's server: miss data (遗漏) of a number lottery, counted from the seed draws
 * of the latest drawn issues. A number's count is how many draws back it last came out (the number
 * of draws held when it did not come out in any). Reply fields follow BN_Misss_List / BN_Miss.
 */
package com.garrarel.lottery.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Misses {

    private final List<int[]> draws = new ArrayList<>();

    private Misses(List<int[]> draws) {
        this.draws.addAll(draws);
    }

    static JsonObject of(Seed seed, int lotteryId, LocalDateTime now) {
        if (lotteryId < 3 || lotteryId > 10) {
            throw new LotteryServer.Fail(4004, "该彩种没有遗漏数据");
        }
        List<int[]> draws = new ArrayList<>();
        for (Seed.Issue i : seed.drawn(lotteryId, now, 100)) {
            draws.add(AshxApi.numbers(seed.draw(i, now)));
        }
        Misses m = new Misses(draws);
        JsonObject o = new JsonObject();
        switch (lotteryId) {
            case 3:
                o.add("Red", m.range(1, 33, 0, 6, true));
                o.add("Blue", m.range(1, 16, 6, 7, true));
                break;
            case 4:
                o.add("Front", m.range(1, 35, 0, 5, true));
                o.add("Back", m.range(1, 12, 5, 7, true));
                break;
            case 5:
            case 6: {
                JsonArray direct = new JsonArray();
                for (int pos = 0; pos < 3; pos++) {
                    direct.addAll(m.range(0, 9, pos, pos + 1, false));
                }
                o.add("ZhX", direct);
                o.add("ZuX", m.range(0, 9, 0, 3, false));
                break;
            }
            case 7:
            case 8: {
                o.add("RX", m.range(1, 11, 0, 5, true));
                JsonArray front = new JsonArray();
                for (int pos = 0; pos < 3; pos++) {
                    front.addAll(m.range(1, 11, pos, pos + 1, true));
                }
                o.add("QX", front);
                break;
            }
            default:
                dice(m, o);
        }
        return o;
    }

    private static void dice(Misses m, JsonObject o) {
        JsonArray sum = new JsonArray();
        for (int s = 3; s <= 18; s++) {
            final int target = s;
            sum.add(m.miss(String.valueOf(s), d -> d[0] + d[1] + d[2] == target));
        }
        o.add("HZH", sum);
        JsonArray triple = new JsonArray();
        JsonArray pair = new JsonArray();
        JsonArray pairSingle = new JsonArray();
        JsonArray single = new JsonArray();
        JsonArray distinct3 = new JsonArray();
        JsonArray distinct2 = new JsonArray();
        for (int v = 1; v <= 6; v++) {
            final int n = v;
            triple.add(m.miss("" + n + n + n, d -> d[0] == n && d[1] == n && d[2] == n));
            pair.add(m.miss("" + n + n, d -> count(d, n) >= 2));
            pairSingle.add(m.miss("" + n + n, d -> count(d, n) == 2));
            single.add(m.miss(String.valueOf(n), d -> count(d, n) == 1 && (d[0] == d[1] || d[1] == d[2] || d[0] == d[2])));
            distinct3.add(m.miss(String.valueOf(n), d -> count(d, n) == 1 && d[0] != d[1] && d[1] != d[2] && d[0] != d[2]));
            distinct2.add(m.miss(String.valueOf(n), d -> count(d, n) >= 1 && !(d[0] == d[1] && d[1] == d[2])));
        }
        o.add("STD", triple);
        o.add("ETF", pair);
        pairSingle.addAll(single);
        o.add("ETD", pairSingle);
        o.add("SBT", distinct3);
        o.add("EBT", distinct2);
        o.add("STT", m.miss("111,222,333,444,555,666", d -> d[0] == d[1] && d[1] == d[2]));
        o.add("SLT", m.miss("123,234,345,456", d -> d[0] + 1 == d[1] && d[1] + 1 == d[2]));
    }

    private static int count(int[] d, int n) {
        int c = 0;
        for (int x : d) {
            c += x == n ? 1 : 0;
        }
        return c;
    }

    /** Numbers from..to looked up in the draw positions [fromPos, toPos). */
    private JsonArray range(int from, int to, int fromPos, int toPos, boolean twoDigits) {
        JsonArray a = new JsonArray();
        for (int v = from; v <= to; v++) {
            final int n = v;
            a.add(miss(twoDigits ? String.format("%02d", n) : String.valueOf(n), d -> {
                for (int k = fromPos; k < Math.min(toPos, d.length); k++) {
                    if (d[k] == n) {
                        return true;
                    }
                }
                return false;
            }));
        }
        return a;
    }

    private JsonObject miss(String num, Predicate<int[]> hit) {
        int k = 0;
        while (k < draws.size() && !hit.test(draws.get(k))) {
            k++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("counts", k);
        return o;
    }
}
