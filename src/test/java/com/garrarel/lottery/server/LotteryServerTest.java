package com.garrarel.lottery.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server stand-in over HTTP: the account, SMS, withdrawal and prize rules the app relies on. */
public class LotteryServerTest {

    private static LotteryServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = LotteryServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject call(String group, int action, String params, String token) throws Exception {
        URL url = new URL(server.baseUrl() + group + "/Handler.ashx?action=" + action + "&params=" + URLEncoder.encode(params, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(LotteryServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject post(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-type", "application/json");
        c.setRequestProperty("token", token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(LotteryServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private static String login(String user, String pwd) throws Exception {
        JsonObject r = call("user", 701, "{\"UserName\":\"" + user + "\",\"Password\":\"" + pwd + "\"}", null);
        return r.getAsJsonObject("data").get("Guid").getAsString();
    }

    @Test
    public void registerLoginAndTokenCheck() throws Exception {
        String guid = call("user", 704, "{\"Mobile\":\"13900000001\",\"TypeID\":1}", null).get("data").getAsString();
        String code = server.lastSmsCode("13900000001");
        JsonObject reg = call("user", 703, "{\"UserName\":\"13900000001\",\"Password\":\"pass123\",\"ValidCode\":\"" + code
                + "\",\"RandomGuid\":\"" + guid + "\"}", null);
        assertEquals(0, code(reg));
        assertEquals(0, code(call("user", 709, "{\"UserIDGuid\":\"" + reg.getAsJsonObject("data").get("Guid").getAsString() + "\"}", null)));
        // a registered number cannot get a register code again (-1: the app's "not a new user")
        assertEquals(-1, code(call("user", 704, "{\"Mobile\":\"13900000001\",\"TypeID\":1}", null)));
        String token = login("13900000001", "pass123");
        assertEquals(0, code(call("user", 705, "{\"UserIDGuid\":\"" + token + "\"}", null)));
        assertEquals(-1, code(call("user", 709, "{\"UserIDGuid\":\"" + token + "\"}", null)));
        assertEquals(State.NO_TOKEN, code(call("user", 801, "{}", null)));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        JsonObject r = call("user", 701, "{\"UserName\":\"13800138000\",\"Password\":\"wrong99\"}", null);
        assertEquals(2003, code(r));
        assertEquals("账号或密码错误", r.get("msg").getAsString());
    }

    @Test
    public void smsCodeIsCheckedAndUsedOnce() throws Exception {
        String guid = call("user", 704, "{\"Mobile\":\"13900000002\",\"TypeID\":4}", null).get("data").getAsString();
        String code = server.lastSmsCode("13900000002");
        String wrong = code.equals("000000") ? "111111" : "000000";
        String params = "{\"Mobile\":\"13900000002\",\"RandomGuid\":\"" + guid + "\",\"ValidCode\":\"";
        assertEquals(2002, code(call("user", 702, params + wrong + "\"}", null)));
        assertEquals(0, code(call("user", 702, params + code + "\"}", null)));
        assertEquals(2002, code(call("user", 702, params + code + "\"}", null)));
    }

    @Test
    public void withdrawRules() throws Exception {
        String token = login("13800138000", "abc123");
        String card = call("user", 901, "{}", token).getAsJsonArray("data").get(0).getAsJsonObject().get("BindID").getAsString();
        String params = "{\"BindID\":\"" + card + "\",\"Money\":\"";
        assertEquals(2001, code(call("user", 906, params + "5\"}", token)));
        assertEquals(2004, code(call("user", 906, params + "100000\"}", token)));
        assertEquals(4004, code(call("user", 906, "{\"BindID\":\"B0\",\"Money\":\"50\"}", token)));
        double before = call("user", 801, "{}", token).getAsJsonObject("data").get("DistillBalance").getAsDouble();
        assertEquals(0, code(call("user", 906, params + "50\"}", token)));
        assertEquals(before - 50, call("user", 801, "{}", token).getAsJsonObject("data").get("DistillBalance").getAsDouble(), 0.001);
    }

    @Test
    public void prizeRangeIsComputedFromTheBet() throws Exception {
        String games = "\"betData\":[{\"cname\":\"周一001\",\"sp\":[{\"bet\":\"1_3\",\"value\":\"2.00\"},{\"bet\":\"1_1\",\"value\":\"3.00\"}]},"
                + "{\"cname\":\"周一002\",\"sp\":[{\"bet\":\"1_0\",\"value\":\"1.50\"}]}]";
        JsonObject r = call("api", 608, "{\"playID\":109,\"multiple\":2,\"passWay\":[\"2串1\"]," + games + "}", null);
        assertEquals(2 * 2 * 3.0 * 1.5, r.getAsJsonObject("data").get("MaxPrize").getAsDouble(), 0.001);
        assertEquals(2 * 2 * 2.0 * 1.5, r.getAsJsonObject("data").get("MinPrize").getAsDouble(), 0.001);
        assertEquals(2001, code(call("api", 608, "{\"multiple\":1,\"passWay\":[\"3串1\"]," + games + "}", null)));
    }

    @Test
    public void fansRedPacketNeedsAFollow() throws Exception {
        String master = login("13800138000", "abc123");
        assertEquals(0, code(post("di/act/red/create", "{\"type\":\"fans\",\"fans\":2,\"money\":3}", master)));
        String fan = call("user", 707, "{\"ThirdID\":\"t1\",\"ThirdType\":\"QQ\",\"NickName\":\"qq\"}", null)
                .getAsJsonObject("data").get("Guid").getAsString();
        assertEquals(2001, code(post("di/act/red/draw", "{\"di\":9008}", fan)));
        double red = post("di/follow", "{\"uid\":9008}", fan).getAsJsonObject("data").get("red").getAsDouble();
        assertTrue(red > 0 && red < 3);
        assertTrue(post("di/act/red/draw", "{\"di\":9008}", fan).getAsJsonObject("data").get("picked").getAsBoolean());
    }
}
