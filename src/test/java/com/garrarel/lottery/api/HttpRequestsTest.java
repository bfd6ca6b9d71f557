/*
 * Calls HttpRequests methods end to end against LotteryServer through ServerCalls. call() waits
 * for the app's own subscriber and yields either the answered bean or a BN_Exception. ok() fails
 * on an error, and refused() fails on an answer and returns the error code. Calls that take no
 * token act as the user whose token ServerCalls.login or useToken stored last, so the steps of a
 * test keep their order. SMS steps are finished by reading the code the server recorded for the
 * number. Each test uses its own mobile numbers, apart from the account 13800138000, which is
 * logged into with a fixed password.
 */
package com.garrarel.lottery.api;

import static com.garrarel.lottery.api.ServerCalls.call;
import static com.garrarel.lottery.api.ServerCalls.ok;
import static com.garrarel.lottery.api.ServerCalls.refused;
import static com.garrarel.lottery.api.ServerCalls.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.bean.home.BN_HomeHBBody;
import com.garrarel.lottery.bean.home.BN_VerifyTurn;
import com.garrarel.lottery.bean.home.hm.HM_VerifyTurn;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.httpparams.HM_IssueId;
import com.garrarel.lottery.bean.httpparams.HM_LotteryId;
import com.garrarel.lottery.bean.httpparams.HM_ValidatePhone;
import com.garrarel.lottery.bean.live.BN_ShortUrl;
import com.garrarel.lottery.bean.login.hm.HM_Third_Login;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Max_Min_Prize;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.blend.BN_Game_Of_Day;
import com.garrarel.lottery.bean.lottery.hm.HM_Forecast;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize_Game;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize_Optimize;
import com.garrarel.lottery.bean.lottery.hm.HM_SP;
import com.garrarel.lottery.bean.lottery.miss.BN_Misss_List;
import com.garrarel.lottery.bean.lottery.notices.BN_New_Notices;
import com.garrarel.lottery.bean.lottery.optimize.BN_Optimize_Games;
import com.garrarel.lottery.bean.lottery.ren9.BN_RenXuan9;
import com.garrarel.lottery.bean.my.BN_MessageBody;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.bean.my.BN_SignInfo;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.bean.my.bank.hm.HM_Bind_Bank;
import com.garrarel.lottery.bean.my.hm.HM_Message;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;
import com.garrarel.lottery.bean.my.hm.HM_UnionImg;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;
import com.garrarel.lottery.bean.prize.BN_Ren14PrizeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** HttpRequests (Handler.ashx actions on the five host groups) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {

    /**
     * The application context that every HttpRequests call below is given.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Asks for an SMS code and returns the guid the answer carries, which must be sent back with
     * that code. type picks the flow: 1 before register, 2 before binding a mobile, 3 before a
     * reset, 4 before code login, 5 before adding a bank card. token is null where no one is
     * logged in.
     */
    private String guid(String mobile, int type, String token) throws Exception {
        return (String) call(s -> HttpRequests.sendPhoneCode(ctx, mobile, type, token, s, false, null));
    }

    /**
     * The code the server last sent to this number, so flows can finish without a phone.
     */
    private String sms(String mobile) throws Exception {
        return server().lastSmsCode(mobile);
    }

    /** Registers the number through the app's calls and keeps its token. */
    private String newUser(String mobile) throws Exception {
        String guid = guid(mobile, 1, null);
        String code = sms(mobile);
        BN_Register r = (BN_Register) call(s -> HttpRequests.register(ctx, mobile, "pass123", code, guid, s, false, null));
        // Stores the new token so that later calls with no token parameter act as this user.
        ServerCalls.useToken(r.getGuid());
        return r.getGuid();
    }

    /**
     * Sets only TypeID and UserIDGuid. Callers fill in the fields that type needs.
     */
    private HM_ModifyPerson modify(int type, String token) {
        HM_ModifyPerson m = new HM_ModifyPerson();
        m.TypeID = type;
        m.UserIDGuid = token;
        return m;
    }

    /**
     * Returns a BN_Exception rather than throwing, so callers can cast it, read the code, correct
     * one field and resend the same object.
     */
    private Object modify(HM_ModifyPerson m) throws Exception {
        return call(s -> HttpRequests.modifyPersonInfo(ctx, m, s, false, null));
    }

    @Test
    public void account() throws Exception {
        String guid = guid("13911110001", 1, null);
        String code = sms("13911110001");
        // Registers with the type 1 guid and the code the server recorded. The answer echoes the
        // mobile.
        BN_Register reg = (BN_Register) call(s -> HttpRequests.register(ctx, "13911110001", "pass123", code, guid, s, false, null));
        assertEquals("13911110001", reg.getMobile());
        // a code is used once; a registered number gets no register code; reset needs an account
        assertEquals(2002, refused(s -> HttpRequests.register(ctx, "13911110002", "pass123", code, guid, s, false, null)));
        assertEquals(-1, refused(s -> HttpRequests.sendPhoneCode(ctx, "13911110001", 1, null, s, false, null)));
        assertEquals(2001, refused(s -> HttpRequests.sendPhoneCode(ctx, "13911110009", 3, null, s, false, null)));
        // A six-digit number is refused with 1001.
        assertEquals(1001, refused(s -> HttpRequests.sendPhoneCode(ctx, "139111", 4, null, s, false, null)));

        // ServerCalls.login also stores this token, so the type 2 and type 5 code requests below
        // run as this account.
        String token = ServerCalls.login("13911110001", "pass123");
        assertEquals(2003, refused(s -> HttpRequests.login(ctx, "13911110001", "wrong99", s, false, null)));
        assertFalse(guid("13911110001", 2, token).isEmpty());
        assertFalse(guid("13911110001", 5, token).isEmpty());

        String smsGuid = guid("13911110003", 4, null);
        String smsCode = sms("13911110003");
        // A wrong code is refused with 2002. The right code still passes next, so the failed try
        // does not use it up.
        assertEquals(2002, refused(s -> HttpRequests.loginWithoutPassword(ctx, new HM_ValidatePhone("13911110003", "x" + smsCode, smsGuid), s, false, null)));
        BN_Register byCode = (BN_Register) call(s -> HttpRequests.loginWithoutPassword(ctx, new HM_ValidatePhone("13911110003", smsCode, smsGuid), s, false, null));
        // Code login on an unregistered number yields its own account, with a token other than the
        // logged-in one.
        assertNotEquals(token, byCode.getGuid());

        String resetGuid = guid("13911110001", 3, null);
        String resetCode = sms("13911110001");
        assertEquals(2002, refused(s -> HttpRequests.validatePhone(ctx, "13911110001", "x" + resetCode, resetGuid, s, false, null)));
        // A successful phone check answers with the same guid the code request gave.
        assertEquals(resetGuid, call(s -> HttpRequests.validatePhone(ctx, "13911110001", resetCode, resetGuid, s, false, null)));

        BN_Register third = (BN_Register) call(s -> HttpRequests.thirdPartyLogin(ctx, new HM_Third_Login("wb1", "WB", "微博用户", ""), s, false, null));
        assertTrue(third.isThird());
        // An empty third-party id is refused with 1001.
        assertEquals(1001, refused(s -> HttpRequests.thirdPartyLogin(ctx, new HM_Third_Login("", "WB", "x", ""), s, false, null)));

        assertTrue(call(s -> HttpRequests.checkTokenValid(ctx, new HM_UserIDGuid(token), s, false, null)) instanceof BN_BaseObj);
        ok(s -> HttpRequests.logout(ctx, token, s, false, null));
        // After logout the old token is refused with -1, though the same check was answered just
        // before.
        assertEquals(-1, refused(s -> HttpRequests.checkTokenValid(ctx, new HM_UserIDGuid(token), s, false, null)));
    }

    @Test
    public void profile() throws Exception {
        // Registers a new user and makes its token current, so each modify below acts on this
        // account.
        String token = newUser("13922220001");
        HM_ModifyPerson pwd = modify(HM_ModifyPerson.TYPE_MODIFY_PWD, token);
        pwd.OldPassword = "wrong99";
        pwd.Password = "pass456";
        // The same pwd object is sent again after only OldPassword is corrected. The new password
        // is pass456.
        assertEquals(2003, ((BN_Exception) modify(pwd)).getErrorCode());
        pwd.OldPassword = "pass123";
        ok(s -> HttpRequests.modifyPersonInfo(ctx, pwd, s, false, null));
        HM_ModifyPerson nick = modify(HM_ModifyPerson.TYPE_MODIFY_NICKNAME, token);
        nick.NickName = "x";
        // A one-character nickname is refused with 1001.
        assertEquals(1001, ((BN_Exception) modify(nick)).getErrorCode());
        nick.NickName = "彩友甲";
        ok(s -> HttpRequests.modifyPersonInfo(ctx, nick, s, false, null));
        HM_ModifyPerson face = modify(HM_ModifyPerson.TYPE_MODIFY_ICON, token);
        face.FaceUrl = "http://127.0.0.1/f.png";
        ok(s -> HttpRequests.modifyPersonInfo(ctx, face, s, false, null));
        HM_ModifyPerson id = modify(HM_ModifyPerson.TYPE_MODIFY_REAL_NAME, token);
        id.RealityName = "李四";
        id.IDCardNumber = "110101199001011234";
        ok(s -> HttpRequests.modifyPersonInfo(ctx, id, s, false, null));
        // Binding a new mobile needs a type 2 code for that new number, sent with the current
        // token.
        String bindGuid = guid("13922220002", 2, token);
        HM_ModifyPerson mobile = modify(HM_ModifyPerson.TYPE_MODIFY_BING_PHONE, token);
        mobile.Mobile = "13922220002";
        mobile.ValidCode = sms("13922220002");
        mobile.RandomGuid = bindGuid;
        ok(s -> HttpRequests.modifyPersonInfo(ctx, mobile, s, false, null));
        BN_Person_Info info = (BN_Person_Info) call(s -> HttpRequests.loadPersonInfo(ctx, token, s, false, null));
        assertEquals("彩友甲", info.getNickName());
        assertEquals("李四", info.getRealityName());
        // The bind moved this account to 13922220002, which is why the reset below uses that
        // number.
        assertEquals("13922220002", info.getMobile());

        // a third-party account completes mobile + ID in one step
        String thirdToken = ((BN_Register) call(s -> HttpRequests.thirdPartyLogin(ctx, new HM_Third_Login("qq9", "QQ", "q", ""), s, false, null))).getGuid();
        // The code request for the third-party account runs under its token, so that token is
        // stored first.
        ServerCalls.useToken(thirdToken);
        String improveGuid = guid("13922220003", 2, thirdToken);
        HM_ModifyPerson improve = modify(HM_ModifyPerson.TYPE_MODIFY_ADD_PHONE, thirdToken);
        improve.Mobile = "13922220003";
        improve.RealityName = "王五";
        improve.IDCardNumber = "110101201501011234";
        improve.ValidCode = sms("13922220003");
        improve.RandomGuid = improveGuid;
        // Only the ID number changes before the retry, so 2001 comes from the first ID number.
        assertEquals(2001, ((BN_Exception) modify(improve)).getErrorCode());
        improve.IDCardNumber = "110101199001011234";
        ok(s -> HttpRequests.modifyPersonInfo(ctx, improve, s, false, null));

        // reset by SMS code, then the new password logs in
        String resetGuid = guid("13922220002", 3, null);
        // The reset carries no token. The type 3 guid and its SMS code identify the account.
        HM_ModifyPerson reset = modify(HM_ModifyPerson.TYPE_FIND_PWD, null);
        reset.Mobile = "13922220002";
        reset.Password = "pass789";
        reset.ValidCode = sms("13922220002");
        reset.RandomGuid = resetGuid;
        ok(s -> HttpRequests.modifyPersonInfo(ctx, reset, s, false, null));
        // Logging in with pass789 shows the reset worked. login also stores this token as current.
        String again = ServerCalls.login("13922220002", "pass789");

        // A three-byte file in the cache dir is enough for the upload calls.
        File f = new File(ctx.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertTrue(((String) call(s -> HttpRequests.uploadFileWithText(ctx, "13922220001", f.getPath(), s, false, null))).startsWith("http"));
        // The same file under the name "someone" is refused with 1001.
        assertEquals(1001, refused(s -> HttpRequests.uploadFileWithText(ctx, "someone", f.getPath(), s, false, null)));
        assertFalse(((String) call(s -> HttpRequests.uploadFile(ctx, f.getPath(), s, false, null))).isEmpty());
        // An ftp address is refused with 1001, while the http address is stored and read back
        // unchanged.
        assertEquals(1001, refused(s -> HttpRequests.setUnionImg(ctx, new HM_UnionImg(again, "ftp://x"), s, false, null)));
        ok(s -> HttpRequests.setUnionImg(ctx, new HM_UnionImg(again, "http://127.0.0.1/u.png"), s, false, null));
        assertEquals("http://127.0.0.1/u.png", call(s -> HttpRequests.getUnionImg(ctx, new HM_UserIDGuid(again), s, false, null)));
        assertFalse(((BN_SignInfo) call(s -> HttpRequests.loadSignInfo(ctx, new HM_UserIDGuid(again), s, false, null))).isSign());
        // First page of ten messages. The fresh account is expected to have at least one.
        HM_Message page = new HM_Message();
        page.UserIDGuid = again;
        page.PageIndex = 1;
        page.PageSize = 10;
        assertFalse(((BN_MessageBody) call(s -> HttpRequests.loadMessageList(ctx, page, s, false, null))).getItem().isEmpty());
    }

    @Test
    public void numberLotteryData() throws Exception {
        // The lottery list, the recommendations and the data calls for lottery id 3 all come back
        // non-empty.
        assertFalse(((List<?>) call(s -> HttpRequests.loadLotteryList(ctx, s, false, null))).isEmpty());
        assertTrue(call(s -> HttpRequests.loadRecommendedLotteries(ctx, s, false, null)) instanceof BN_Home_Recommond);
        assertFalse(((BN_LotteryTime) call(s -> HttpRequests.loadSalePeriod(ctx, 3, s, false, null))).getBaseName().isEmpty());
        // An unknown lottery id such as 99 is refused with 4004.
        assertEquals(4004, refused(s -> HttpRequests.loadSalePeriod(ctx, 99, s, false, null)));
        assertFalse(((List<?>) call(s -> HttpRequests.loadPrizeNumbers(ctx, 3, s, false, null))).isEmpty());
        assertFalse(((BN_Misss_List) call(s -> HttpRequests.loadMissData(ctx, 3, s, false, null))).getRed().isEmpty());
        assertFalse(((List<?>) call(s -> HttpRequests.loadPrizeIssue(ctx, new HM_LotteryId(3), s, false, null))).isEmpty());
        // Lottery id 11 answers loadShengFuLottery with a BN_RenXuan9.
        assertTrue(call(s -> HttpRequests.loadShengFuLottery(ctx, 11, s, false, null)) instanceof BN_RenXuan9);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sports() throws Exception {
        List<BN_Game_Of_Day> days = (List<BN_Game_Of_Day>) call(s -> HttpRequests.loadFootballNew(ctx, s, false, null));
        // The first game of the first day supplies the issue number for the play types, forecast
        // and optimize calls.
        String issueNo = days.get(0).getItem().get(0).getIssueNo();
        assertFalse(((List<?>) call(s -> HttpRequests.loadFootballSp(ctx, s, false, null))).isEmpty());
        assertFalse(((BN_Score_Bqc_SP) call(s -> HttpRequests.loadFootballPlayTypes(ctx, issueNo, s, false, null))).getSPSPF().isEmpty());
        // Issue number "0" is refused with 4004.
        assertEquals(4004, refused(s -> HttpRequests.loadFootballPlayTypes(ctx, "0", s, false, null)));
        List<BN_Game_Of_Day> baskets = (List<BN_Game_Of_Day>) call(s -> HttpRequests.loadBasketball(ctx, s, false, null));
        String basketNo = baskets.get(0).getItem().get(0).getIssueNo();
        assertFalse(((List<?>) call(s -> HttpRequests.loadBasketballSp(ctx, s, false, null))).isEmpty());
        assertFalse(((BN_Score_Bqc_SP) call(s -> HttpRequests.loadBasketballPlayTypes(ctx, basketNo, s, false, null))).getSPSF().isEmpty());

        HM_Prize prize = new HM_Prize();
        prize.setMultiple(2);
        prize.setPassWay(Arrays.asList("2串1"));
        // Two games, one with two odds and one with one. At multiple 2 the expected extremes are
        // the odds products times 4: 3.00 × 1.50 × 4 = 18 and 2.00 × 1.50 × 4 = 12.
        prize.setBetData(Arrays.asList(game("周一001", "2.00", "3.00"), game("周一002", "1.50")));
        BN_Max_Min_Prize range = (BN_Max_Min_Prize) call(s -> HttpRequests.calculatePrize(ctx, prize, s, false, null));
        assertEquals(18.0, range.getMaxPrize(), 0.001);
        assertEquals(12.0, range.getMinPrize(), 0.001);
        prize.setPassWay(Arrays.asList("3串1"));
        // A "3串1" pass way with only two games in the bet is refused with 2001.
        assertEquals(2001, refused(s -> HttpRequests.calculatePrize(ctx, prize, s, false, null)));

        // The forecast runs as this logged-in account, whose token login stores.
        ServerCalls.login("13800138000", "abc123");
        HM_Forecast forecast = new HM_Forecast();
        forecast.setNumber(issueNo + "=1_3|1*1");
        forecast.setMoney("3");
        // Only Money changes between the refusal with 1001 at "3" and the answer at "4".
        assertEquals(1001, refused(s -> HttpRequests.loadForecast(ctx, forecast, s, false, null)));
        forecast.setMoney("4");
        assertFalse(((String) call(s -> HttpRequests.loadForecast(ctx, forecast, s, false, null))).isEmpty());

        HM_Prize_Optimize optimize = new HM_Prize_Optimize();
        optimize.Number = issueNo + "=1_3/1|1*1";
        optimize.OptimizeType = "Average";
        optimize.BuyMoney = 20;
        // The answer at BuyMoney 20 holds two items, and BuyMoney 3 is refused with 2001.
        assertEquals(2, ((BN_Optimize_Games) call(s -> HttpRequests.optimizePrize(ctx, optimize, s, false, null))).getItem().size());
        optimize.BuyMoney = 3;
        assertEquals(2001, refused(s -> HttpRequests.optimizePrize(ctx, optimize, s, false, null)));
    }

    /**
     * Each value becomes one HM_SP whose bet is "1_" plus its index. For example, game("x",
     * "2.00", "3.00") gives 1_0 → 2.00 and 1_1 → 3.00.
     */
    private static HM_Prize_Game game(String name, String... values) {
        HM_Prize_Game g = new HM_Prize_Game();
        g.setCname(name);
        HM_SP[] sps = new HM_SP[values.length];
        for (int i = 0; i < values.length; i++) {
            sps[i] = new HM_SP();
            sps[i].setBet("1_" + i);
            sps[i].setValue(values[i]);
        }
        g.setSp(Arrays.asList(sps));
        return g;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bank() throws Exception {
        assertFalse(((List<?>) call(s -> HttpRequests.fetchBankList(ctx, s, false, null))).isEmpty());
        assertFalse(((List<?>) call(s -> HttpRequests.fetchAllCities(ctx, s, false, null))).isEmpty());
        // The smallest allowed withdrawal, used below to probe the limit from both sides.
        double min = (Double) call(s -> HttpRequests.loadMinDrawMoney(ctx, s, false, null));
        String token = ServerCalls.login("13800138000", "abc123");
        List<BN_Bank> cards = (List<BN_Bank>) call(s -> HttpRequests.loadBankList(ctx, token, s, false, null));
        // The account already has a card. Its bind id is kept for the withdrawal at the end.
        String first = cards.get(0).getBindID();

        HM_Bind_Bank add = new HM_Bind_Bank();
        add.UserIDGuid = token;
        add.Mobile = "13800138000";
        // Adding a card needs a type 5 code for the account's mobile, sent with its token.
        add.setRandomGuid(guid("13800138000", 5, token));
        add.setValidCode(sms("13800138000"));
        add.setRealityName("张三");
        add.setCardNumber("6222020200998877665");
        add.setBankID("1");
        add.setCityID("1101");
        String bindId = (String) call(s -> HttpRequests.addBank(ctx, add, s, false, null));
        add.setRealityName("李四");
        // The same request sent again, with only the name changed, is refused with 2001.
        assertEquals(2001, refused(s -> HttpRequests.addBank(ctx, add, s, false, null)));

        HM_Bind_Bank card = new HM_Bind_Bank();
        card.UserIDGuid = token;
        card.setBindID(bindId);
        ok(s -> HttpRequests.setDefaultBank(ctx, card, s, false, null));
        cards = (List<BN_Bank>) call(s -> HttpRequests.loadBankList(ctx, token, s, false, null));
        // After one card is added the list holds two, and the new default is second.
        assertEquals(2, cards.size());
        assertTrue(cards.get(1).getIsDefault());
        // The added card is deleted again, so the withdrawal uses the card the account started
        // with.
        ok(s -> HttpRequests.deleteBank(ctx, card, s, false, null));

        HM_Bind_Bank draw = new HM_Bind_Bank();
        draw.UserIDGuid = token;
        draw.setBindID(first);
        // String.valueOf gives text such as "9.0" for a minimum of 10.0. One below the minimum is
        // refused with 2001, while the minimum itself is answered.
        draw.setMoney(String.valueOf(min - 1));
        assertEquals(2001, refused(s -> HttpRequests.withdraw(ctx, draw, s, false, null)));
        draw.setMoney(String.valueOf(min));
        // The answer is text starting with "W".
        assertTrue(((String) call(s -> HttpRequests.withdraw(ctx, draw, s, false, null))).startsWith("W"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void prizeInformation() throws Exception {
        assertFalse(((List<?>) call(s -> HttpRequests.loadAllLotteryPrize(ctx, s, false, null))).isEmpty());
        assertFalse(((List<?>) call(s -> HttpRequests.loadNumLotteryListPrize(ctx, new HM_LotteryId(3), s, false, null))).isEmpty());
        List<BN_NumLotteryListPrize> ren = (List<BN_NumLotteryListPrize>) call(s -> HttpRequests.loadNumLotteryListPrize(ctx, new HM_LotteryId(11), s, false, null));
        // The first issue of lottery 11 gives the id for the detail call. Issue id "0" is refused
        // with 4004.
        String issueId = String.valueOf(ren.get(0).getID());
        assertTrue(call(s -> HttpRequests.loadRenDetail(ctx, new HM_IssueId(issueId), s, false, null)) instanceof BN_Ren14PrizeDetail);
        assertEquals(4004, refused(s -> HttpRequests.loadRenDetail(ctx, new HM_IssueId("0"), s, false, null)));
    }

    @Test
    public void appAndActivities() throws Exception {
        // No token has been stored in this test yet, so the turn is reported closed and not logged
        // in.
        BN_VerifyTurn turn = (BN_VerifyTurn) call(s -> HttpRequests.verifyTurn(ctx, new HM_VerifyTurn(1, "1.0.0", "official", "1", ""), s, false, null));
        assertFalse(turn.isOpen());
        assertFalse(turn.getIsLogin());
        assertFalse(((String) call(s -> HttpRequests.loadH5ReleaseTime(ctx, s, false, null))).isEmpty());
        // Before a user exists, the home red-packet state is not registered.
        assertFalse(((BN_HomeHBBody) call(s -> HttpRequests.loadHomeHb(ctx, s, false, null))).isRegister());

        String token = newUser("13933330001");
        // After newUser has stored a token, the same call reports a login.
        assertTrue(((BN_VerifyTurn) call(s -> HttpRequests.verifyTurn(ctx, new HM_VerifyTurn(1, "9.9.8", "huawei", "1", ""), s, false, null))).getIsLogin());
        assertFalse(((BN_New_Notices) call(s -> HttpRequests.loadLotteryNotice(ctx, new HM_UserIDGuid(token), s, false, null))).getWinItem().isEmpty());
        assertEquals(1, call(s -> HttpRequests.fetchRedPoint(ctx, s, false, null)));
        ok(s -> HttpRequests.cancelRedPoint(ctx, s, false, null));
        // The red point reads 1, and 0 after cancelRedPoint, so cancelling changes what the next
        // fetch returns.
        assertEquals(0, call(s -> HttpRequests.fetchRedPoint(ctx, s, false, null)));
        assertTrue((Double) call(s -> HttpRequests.givePresentMoney(ctx, 1, s, false, null)) > 0);
        // The gift is answered once. Asking again for the same user is refused with 2001.
        assertEquals(2001, refused(s -> HttpRequests.givePresentMoney(ctx, 1, s, false, null)));
        assertTrue(((BN_HomeHBBody) call(s -> HttpRequests.loadHomeHb(ctx, s, false, null))).isRegister());

        // sharePrize and shortenUrl take the encrypted user id from the profile, not the token.
        String enc = ((BN_Person_Info) call(s -> HttpRequests.loadPersonInfo(ctx, token, s, false, null))).getEncryptUserID();
        assertTrue((Integer) call(s -> HttpRequests.sharePrize(ctx, enc, s, false, null)) > 0);
        // A second share by the same user is refused with 2001.
        assertEquals(2001, refused(s -> HttpRequests.sharePrize(ctx, enc, s, false, null)));
        assertTrue(((BN_ShortUrl) call(s -> HttpRequests.shortenUrl(ctx, enc, "http://127.0.0.1/a?b=1", s, false, null))).getShortUrl().contains("/s/"));
        // The text "a" is refused with 1001, while a full http address gets a short URL containing
        // "/s/".
        assertEquals(1001, refused(s -> HttpRequests.shortenUrl(ctx, enc, "a", s, false, null)));
    }
}
