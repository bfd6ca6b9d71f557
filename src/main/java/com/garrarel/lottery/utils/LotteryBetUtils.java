/*
 * Static helpers behind number-lottery betting and sports betting screens. They count bets and
 * their cost for each game's selection rules, build and recalculate a multi-issue chase plan, and
 * check whether a single selected match allows single-game betting. They also format selected
 * balls and prize hints as coloured text, style bet buttons, and turn a push-notification intent
 * into the matching page. Most bet counts rest on the recursive combination helper. The fields are
 * final constants, so calls share no mutable state. One ordering matters: the positions that
 * selectKuai3Bets writes onto Kuai3 items are the values the mixed and multi prize hints compare.
 */
package com.garrarel.lottery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MasterOrderDetail;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Fucai_3D;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11_old;
import com.garrarel.lottery.activity.lottery.FG_Pailie_3;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.kuai3.FG_Kuai3;
import com.garrarel.lottery.activity.my.login.FG_Login;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.activity.my.login.FG_Register;
import com.garrarel.lottery.activity.my.setting.FG_Feedback_New;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.bean.lottery.BN_LotteryIssue;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 彩票相关的工具类
 */
public class LotteryBetUtils {

    /**
     * Fixed values. Here getXuan5BetCount reads UPPER_06 through UPPER_17, and getKuai3Odds reads
     * UPPER_18 through UPPER_26. UPPER_25 and UPPER_26 both equal 9 but are kept as separate
     * names, one per sum value.
     */
    public static final int LOTTERY_CONST_UPPER_01 = 2;
    public static final int LOTTERY_CONST_UPPER_02 = 3;
    public static final int LOTTERY_CONST_UPPER_03 = 1040;
    public static final int LOTTERY_CONST_UPPER_04 = 346;
    public static final int LOTTERY_CONST_UPPER_05 = 173;
    public static final int LOTTERY_CONST_UPPER_06 = 6;
    public static final int LOTTERY_CONST_UPPER_07 = 19;
    public static final int LOTTERY_CONST_UPPER_08 = 78;
    public static final int LOTTERY_CONST_UPPER_09 = 540;
    public static final int LOTTERY_CONST_UPPER_10 = 90;
    public static final int LOTTERY_CONST_UPPER_11 = 26;
    public static final int LOTTERY_CONST_UPPER_12 = 9;
    public static final int LOTTERY_CONST_UPPER_13 = 13;
    public static final int LOTTERY_CONST_UPPER_14 = 130;
    public static final int LOTTERY_CONST_UPPER_15 = 1170;
    public static final int LOTTERY_CONST_UPPER_16 = 65;
    public static final int LOTTERY_CONST_UPPER_17 = 195;
    public static final int LOTTERY_CONST_UPPER_18 = 240;
    public static final int LOTTERY_CONST_UPPER_19 = 80;
    public static final int LOTTERY_CONST_UPPER_20 = 40;
    public static final int LOTTERY_CONST_UPPER_21 = 25;
    public static final int LOTTERY_CONST_UPPER_22 = 16;
    public static final int LOTTERY_CONST_UPPER_23= 12;
    public static final int LOTTERY_CONST_UPPER_24 = 10;
    public static final int LOTTERY_CONST_UPPER_25= 9;
    public static final int LOTTERY_CONST_UPPER_26= 9;

    /**
     * Second set of fixed values. Of these, only LOWER_05, LOWER_16 and LOWER_18 are referenced in
     * this file, all by getKuai3Odds; several names here share the same value.
     */
    public static final int LOTTERY_CONST_LOWER_01 = 0;
    public static final int LOTTERY_CONST_LOWER_02 = 1;
    public static final int LOTTERY_CONST_LOWER_03 = 2;
    public static final int LOTTERY_CONST_LOWER_04 = 30;
    public static final int LOTTERY_CONST_LOWER_05 = 10;
    public static final int LOTTERY_CONST_LOWER_06 = 12;
    public static final int LOTTERY_CONST_LOWER_07 = 16;
    public static final int LOTTERY_CONST_LOWER_08 = 25;
    public static final int LOTTERY_CONST_LOWER_09 = 40;
    public static final int LOTTERY_CONST_LOWER_10 = 80;
    public static final int LOTTERY_CONST_LOWER_11 = 240;
    public static final int LOTTERY_CONST_LOWER_12 = 40;
    public static final int LOTTERY_CONST_LOWER_13 = 240;
    public static final int LOTTERY_CONST_LOWER_14 = 40;
    public static final int LOTTERY_CONST_LOWER_15 = 10;
    public static final int LOTTERY_CONST_LOWER_16 = 15;
    public static final int LOTTERY_CONST_LOWER_17 = 80;
    public static final int LOTTERY_CONST_LOWER_18 = 8;
    public static final int LOTTERY_CONST_LOWER_19 = 2;
    public static final int LOTTERY_CONST_LOWER_20 = 3;
    public static final int LOTTERY_CONST_LOWER_21 = 4;
    public static final int LOTTERY_CONST_LOWER_22 = 5;
    public static final int LOTTERY_CONST_LOWER_23 = 6;
    public static final int LOTTERY_CONST_LOWER_24 = 7;
    public static final int LOTTERY_CONST_LOWER_25 = 8;
    public static final int LOTTERY_CONST_LOWER_26 = 9;
    public static final int LOTTERY_CONST_LOWER_27 = 10;
    public static final int LOTTERY_CONST_LOWER_28 = 11;
    public static final int LOTTERY_CONST_LOWER_29 = 12;
    public static final int LOTTERY_CONST_LOWER_30 = 13;
    public static final int LOTTERY_CONST_LOWER_31 = 1;
    public static final int LOTTERY_CONST_LOWER_32 = 2;
    public static final int LOTTERY_CONST_LOWER_33 = 3;
    public static final int LOTTERY_CONST_LOWER_34 = 4;
    public static final int LOTTERY_CONST_LOWER_35 = 0;
    public static final int LOTTERY_CONST_LOWER_36 = 1;
    public static final int LOTTERY_CONST_LOWER_37 = 2;
    public static final int LOTTERY_CONST_LOWER_38 = 3;
    public static final int LOTTERY_CONST_LOWER_39 = 2;
    public static final int LOTTERY_CONST_LOWER_40 = 3;
    public static final int LOTTERY_CONST_LOWER_41 = 6;
    public static final int LOTTERY_CONST_LOWER_42 = 1;
    public static final int LOTTERY_CONST_LOWER_43 = 7;
    public static final int LOTTERY_CONST_LOWER_44 = 1;
    public static final int LOTTERY_CONST_LOWER_45 = 5;
    public static final int LOTTERY_CONST_LOWER_46 = 2;
    public static final int LOTTERY_CONST_LOWER_47 = 5;
    public static final int LOTTERY_CONST_LOWER_48 = 2;
    public static final int LOTTERY_CONST_LOWER_49 = 6;
    public static final int LOTTERY_CONST_LOWER_50 = 1;
    public static final int LOTTERY_CONST_LOWER_51 = 4;
    public static final int LOTTERY_CONST_LOWER_52 = 2;
    public static final int LOTTERY_CONST_LOWER_53 = 1;
    public static final int LOTTERY_CONST_LOWER_54 = 2;
    public static final int LOTTERY_CONST_LOWER_55 = 1;

    /**
     * 格式化集合为字符串
     *
     * @param items
     * @param <T>
     */
    public static <T> String listToString(List<T> items) {
        // Builds "[a,b,c]" with a comma and no space between items, so an empty list gives "[]".
        // Each item goes through string conversion, which means a null element shows up as "null".
        // The list itself must not be null.
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int i = 0; i < items.size(); i++) {
            if (i == items.size() - 1) {
                sb.append(items.get(i));
            } else {
                sb.append(items.get(i) + ",");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * 通用组合计算公式
     */
    private static int combination(int n, int m) {
        // Pascal's rule, C(n,m) = C(n-1,m-1) + C(n-1,m). It returns 0 once more items are wanted
        // than exist and 1 when none are wanted. Example: C(4,2) = C(3,1) + C(3,2) = 3 + 3 = 6.
        // The recursion branches twice per level, so its cost grows quickly with n; it is meant
        // for small inputs such as ball counts.
        if (m > n) {
            return 0;
        } else if (m == 0) {
            return 1;
        }
        return combination(n - 1, m - 1) + combination(n - 1, m);
    }

    /**
     * 计算nxm的公式
     */
    private static int combinationTimesN(int n, int m) {
        // Returns C(n-1,m-1) multiplied by n. For m = 2 this is n*(n-1), the number of ordered
        // pairs. Example: n = 4 gives C(3,1)*4 = 12, twice the unordered C(4,2) = 6.
        if (m > n) {
            return 0;
        } else if (m == 0) {
            return 1;
        }
        return combination(n - 1, m - 1) * n;
    }


    /**
     * 计算生成双，七的投注结果。
     *
     * @param redNum
     * @param blueNum
     * @param money
     * @return
     */
    public static BN_LotteryResult calcSixPlusOneResult(int redNum, int blueNum, int money) {
        // Straight ticket: choose 6 red from redNum and 1 blue from blueNum. Example: 7 red and 2
        // blue give C(7,6)*C(2,1) = 7*2 = 14 bets, and with money 2 the total is 28. Below the
        // minimum of 6 red or 1 blue it returns null instead of a zero result, so callers must
        // check for null.
        BN_LotteryResult result = new BN_LotteryResult();
        if (redNum >= 6 && blueNum >= 1) {
            int redResultNum = combination(redNum, 6);
            int blueResultNum = combination(blueNum, 1);
            result.setCount(redResultNum * blueResultNum);
            result.setAccountMoney(redResultNum * blueResultNum * money);
            return result;
        }
        return null;
    }

    /**
     * 胆拖模式下的双，七模式计算。
     *
     * @param danNum
     * @param tuoNum
     * @param blue
     * @param money
     * @return
     */
    public static BN_LotteryResult calcDanTuoResult(int danNum, int tuoNum, int blue, int money) {
        // Fixed-plus-free red selection with plain blue balls. It needs 1 to 5 fixed (dan) balls,
        // at least 2 free (tuo) balls, at least 7 red balls in total and at least one blue; any
        // other input returns null. The free balls fill the remaining 6 - danNum slots. Example:
        // dan 2, tuo 5, blue 2 gives C(5,4)*2 = 10 bets.
        BN_LotteryResult result = new BN_LotteryResult();
        if (danNum >= 1 && danNum <= 5) {
            if (tuoNum < 2) {
                return null;
            } else if (danNum + tuoNum < 7) {
                return null;
            } else if (blue < 1) {
                return null;
            } else {
                int redResultNum;
                int blueResultNum;
                // Because danNum is at most 5 here, 6 - danNum is at least 1; the clamp below
                // keeps at least one slot to fill.
                int numRed = 6 - danNum;
                numRed = numRed > 0 ? numRed : 1;
                redResultNum = combination(tuoNum, numRed);
                blueResultNum = blue;
                result.setCount(redResultNum * blueResultNum);
                result.setAccountMoney(redResultNum * blueResultNum * money);
                return result;
            }
        }
        return null;
    }

    /**
     * 前区选5个、后区选2个的投注结果计算。
     *
     * @param frontNum
     * @param backNum
     * @param money
     * @return
     */
    public static BN_LotteryResult calcFivePlusTwoResult(int frontNum, int backNum, int money) {
        // Front area picks 5 and back area picks 2. Example: 6 front and 3 back give C(6,5)*C(3,2)
        // = 6*3 = 18 bets. It returns null when fewer than 5 front or 2 back are chosen.
        BN_LotteryResult result = new BN_LotteryResult();
        if (frontNum >= 5 && backNum >= 2) {
            int frontResultNum = combination(frontNum, 5);
            int backResultNum = combination(backNum, 2);
            result.setCount(frontResultNum * backResultNum);
            result.setAccountMoney(frontResultNum * backResultNum * money);
            return result;
        }
        return null;
    }

    /**
     * 前区、后区都为胆拖模式下的计算。
     *
     * @param danNum  红球胆码个数
     * @param tuoNum  红球拖码个数
     * @param danBlue 蓝球胆码个数
     * @param tuoBlue 蓝球拖码个数
     * @param money   每注金钱
     * @return
     */
    public static BN_LotteryResult calcDanTuoBlueResult(int danNum, int tuoNum, int danBlue, int tuoBlue, int money) {
        // Fixed-plus-free selection in both areas. Accepted input: 1 to 4 front dan, at least 2
        // front tuo, at least 6 front balls in total, at most one back dan, at least 2 back tuo.
        // Anything else returns null.
        BN_LotteryResult result = new BN_LotteryResult();
        if (danNum >= 1 && danNum <= 4) {
            if (tuoNum < 2) {
                return null;
            } else if (danNum + tuoNum >= 6 && danBlue <= 1 && tuoBlue >= 2 && danBlue + tuoBlue >= 2) {
                int resultRed;
                // The front tuo balls fill the 5 - danNum slots that the dan balls leave open.
                int numRed = 5 - danNum;
                resultRed = numRed > 0 ? numRed : 1;
                resultRed = combination(tuoNum, resultRed);
                int resultBlue;
                // No back dan leaves 2 back slots to fill from tuoBlue, and one back dan leaves 1.
                // Example: dan 2, tuo 4, danBlue 1, tuoBlue 3 gives C(4,3)*C(3,1) = 4*3 = 12 bets.
                resultBlue = 1 - danBlue > 0 ? 2 : 1;
                resultBlue = combination(tuoBlue, resultBlue);
                result.setCount(resultRed * resultBlue);
                result.setAccountMoney(resultRed * resultBlue * money);
                return result;
            }
        }
        return null;
    }

    /**
     * 三组号码模式。
     *
     * @param no1
     * @param no2
     * @param no3
     * @param money
     * @return
     */
    public static BN_LotteryResult calcThreeGroupResult(int no1, int no2, int no3, int money) {
        // combination(x,1) equals x, so the count is no1*no2*no3. Example: 2, 3 and 4 picks give
        // 24 bets. It returns null if any group is empty.
        BN_LotteryResult result = new BN_LotteryResult();
        if (no1 >= 1 && no2 >= 1 && no3 >= 1) {
            int m1;
            int m2;
            int m3;
            m1 = combination(no1, 1);
            m2 = combination(no2, 1);
            m3 = combination(no3, 1);
            result.setCount(m1 * m2 * m3);
            result.setAccountMoney(m1 * m2 * m3 * money);
            return result;
        }
        return null;
    }

    /**
     * 任二模式。
     */
    public static BN_LotteryResult calcTwoOfNResult(int n, int money) {
        BN_LotteryResult result = new BN_LotteryResult();
        if (n >= 2) {
            // Uses the ordered-pair count n*(n-1), not C(n,2). Example: n = 4 gives 12 bets, and
            // with money 2 the total is 24. Fewer than 2 picks returns null.
            int res = combinationTimesN(n, 2);
            result.setCount(res);
            result.setAccountMoney(res * money);
        } else {
            return null;
        }
        return result;
    }

    /**
     * 任三模式。
     */
    public static BN_LotteryResult calcThreeOfNResult(int n, int money) {
        // Unordered triples. Example: n = 5 gives C(5,3) = 10 bets. Fewer than 3 picks returns
        // null.
        BN_LotteryResult result = new BN_LotteryResult();
        if (n >= 3) {
            int res = combination(n, 3);
            result.setCount(res);
            result.setAccountMoney(res * money);
        } else {
            return null;
        }
        return result;
    }

    /**
     * 从n个中选k个的组合。
     *
     * @param n
     * @param k
     * @param money
     * @return
     */
    public static BN_LotteryResult calcNChooseKResult(int n, int k, int money) {
        // General C(n,k); k = 0 counts as one bet. It returns null only when k exceeds n.
        BN_LotteryResult result = new BN_LotteryResult();
        if (n >= k) {
            int res = combination(n, k);
            result.setCount(res);
            result.setAccountMoney(res * money);
            return result;
        } else {
            return null;
        }
    }

    /**
     * 三胆多拖模式。
     */
    public static BN_LotteryResult calcThreeProductResult(int d1, int d2, int d3, int money) {
        // Same arithmetic as calcThreeGroupResult: the count is d1*d2*d3, and any empty group
        // returns null.
        BN_LotteryResult result = new BN_LotteryResult();
        if (d1 >= 1 && d2 >= 1 && d3 >= 1) {
            int i;
            int j;
            int k;
            i = combination(d1, 1);
            j = combination(d2, 1);
            k = combination(d3, 1);
            result.setCount(i * j * k);
            result.setAccountMoney(i * j * k * money);
            return result;
        } else {
            return null;
        }
    }

    /**
     * nxn模式。
     */
    public static BN_LotteryResult calcDoubleProductResult(int d1, int d2, int money) {
        // The count is d1*d2. Example: 3 and 2 picks give 6 bets. It returns null if either side
        // is empty.
        BN_LotteryResult result = new BN_LotteryResult();
        if (d1 >= 1 && d2 >= 1) {
            int i;
            int j;
            i = combination(d1, 1);
            j = combination(d2, 1);
            result.setCount(i * j);
            result.setAccountMoney(i * j * money);
            return result;
        } else {
            return null;
        }
    }

    /**
     * 十一选五：计算中奖注数。
     */
    public static int countXuan5Bets(int selectedCount, int selectedType) {
        // Maps a play type to a fixed count, except types 2 and 3, which depend on how many of the
        // 11 numbers are selected. Types outside 2 to 13 return 0.
        int bets = 0;
        switch (selectedType) {
            case 2:
                // 5 - (11 - selectedCount) simplifies to selectedCount - 6. Example: selectedCount
                // 9 gives C(3,2)*6 = 18. Below 8 selected, the flat 6 is used.
                bets = 5 - (11 - selectedCount) >= 2 ? combination(5 - (11 - selectedCount), 2) * 6 : 6;
                break;
            case 3:
                // Same shape as type 2, with threshold selectedCount >= 9. Example: 10 selected
                // gives C(4,3)*19 = 76; otherwise the flat 19 is used.
                bets = 5 - (11 - selectedCount) >= 3 ? combination(5 - (11 - selectedCount), 3) * 19 : 19;
                break;
            case 4:
                bets = 78;
                break;
            case 5:
                bets = 540;
                break;
            case 6:
                bets = 90;
                break;
            case 7:
                bets = 26;
                break;
            case 8:
                bets = 9;
                break;
            case 9:
                bets = 13;
                break;
            case 10:
                bets = 130;
                break;
            case 11:
                bets = 65;
                break;
            case 12:
                bets = 1170;
                break;
            case 13:
                bets = 195;
                break;
            default:
                break;
        }
        return bets;
    }

    /**
     * 十一选五：按选号个数计算中奖注数。
     */
    public static int countXuan5BetsAlt(int selectedCount, int selectedType) {
        // Variant of countXuan5Bets that scales every type up to 8 by the number of picks. Types 9
        // to 13 are flat, and unknown types give 0.
        int bets = 0;
        switch (selectedType) {
            case 2:
                // Types 2 to 5 cap the picks at 5 before choosing k. Example: type 3 with 7 picks
                // gives C(5,3)*19 = 190.
                bets = combination(selectedCount > 5 ? 5 : selectedCount, 2) * 6;
                break;
            case 3:
                bets = combination(selectedCount > 5 ? 5 : selectedCount, 3) * 19;
                break;
            case 4:
                bets = combination(selectedCount > 5 ? 5 : selectedCount, 4) * 78;
                break;
            case 5:
                bets = combination(selectedCount > 5 ? 5 : selectedCount, 5) * 540;
                break;
            case 6:
                // Types 6 to 8 choose from the picks beyond the fifth. Example: type 7 with 7
                // picks gives C(2,2)*26 = 26. With too few picks, combination returns 0, and so
                // does the count.
                bets = combination(selectedCount - 5, 1) * 90;
                break;
            case 7:
                bets = combination(selectedCount - 5, 2) * 26;
                break;
            case 8:
                bets = combination(selectedCount - 5, 3) * 9;
                break;
            case 9:
                bets = 13;
                break;
            case 10:
                bets = 130;
                break;
            case 11:
                bets = 65;
                break;
            case 12:
                bets = 1170;
                break;
            case 13:
                bets = 195;
                break;
            default:
                break;
        }
        return bets;
    }

    /**
     * 获得不重复的随机数，取值范围为 low 到 high（包含 high）
     *
     * @param low
     * @param high
     * @param num
     * @return
     */
    public static  int[] randomDistinctNumbers(int low,int high,int num){
        // Draws num distinct integers in [low, high]. Each draw is rejected and repeated if it
        // already appears in the result, so the loop keeps running until num unique values exist.
        // The result order is the order of the draws.
        int upper = high + 1;
        // A request larger than the range, or an inverted range, returns null instead of drawing.
        if(num>upper-low+1||upper<low){
            return null;
        }
        int[] result = new int[num];
        // Fills every slot with -1 first, so the duplicate scan below does not match the default 0
        // values of unfilled slots.
        for (int i = 0; i < num; i++) {
            result[i] = -1;
        }
        int count = 0;
        while(count<num){
            // Math.random() is in [0,1), and it is scaled by upper - low = high - low + 1.
            // Example: low 1, high 33 yields 1 to 33 inclusive.
            int temp = (int)(Math.random()*(upper - low))+low;
            boolean flag = true;
            // Scans all num slots, including unfilled -1 ones, so a new value is compared with
            // every earlier pick.
            for(int j = 0;j<num;j++){
                if(temp==result[j]){
                    flag = false;
                    break;
                }
            }
            if(flag){
                result[count]=temp;
                count++;
            }
        }

        return result;
    }

    /**
     * 任选四只中一玩法选择位置不能为零
     *
     * @param input
     * @param selectedPosition
     * @return
     */
    public static boolean isValidFourPosition(final String input, final int selectedPosition) {
        // Passes only when the input has exactly four comma-separated fields and the field at
        // selectedPosition is not "0".
        return checkValidPosition(input, 4, selectedPosition);
    }

    /**
     * 任选四只中一玩法不选中的位置要置为零，此方法判定是否合规
     *
     * @param input
     * @param selectedPosition
     * @return
     */
    public static boolean isNotInvalidFour(final String input, final int selectedPosition) {
        // False only when the input is four fields and the chosen field is exactly "0"; null or
        // malformed input passes. countSpfBetGames negates this to detect a disallowed play.
        return checkInvalidPosition(input, 4, selectedPosition);
    }

    /**
     * 任选五注单玩法选择位置不能为零
     *
     * @param input
     * @param selectedPosition
     * @return
     */
    public static boolean isValidFivePosition(final String input, final int selectedPosition) {
        // Five-field counterpart of isValidFourPosition.
        return checkValidPosition(input, 5, selectedPosition);
    }

    /**
     * 任选五单注玩法不选中的位置要置为零，此方法判定是否合规
     *
     * @param input
     * @param selectedPosition
     * @return
     */
    public static boolean isNotInvalidFive(final String input, final int selectedPosition) {
        // Five-field counterpart of isNotInvalidFour, used by countOtherBetGames.
        return checkInvalidPosition(input, 5, selectedPosition);
    }

    /**
     * Shared check for isValidFourPosition and isValidFivePosition.
     */
    private static boolean checkValidPosition(final String input, final int size, final int selectedPosition) {
        final String[] inputArray = input == null ? null : input.split(",");
        // The null test comes first, so a null input short-circuits before the array is read. The
        // length test guards the index: selectedPosition must be below size. String.split drops
        // trailing empty fields, so "1,0,," counts as only 2 fields.
        return (input != null && inputArray.length == size && !"0".equals(inputArray[selectedPosition]));
    }

    /**
     * Shared check for isNotInvalidFour and isNotInvalidFive.
     */
    private static boolean checkInvalidPosition(final String input, final int size, final int selectedPosition) {
        final String[] inputArray = input == null ? null : input.split(",");
        // The inverse form: any null or wrong-length input returns true, so malformed data is
        // treated as allowed. Example: "1,0,1,1" at position 1 returns false.
        return (input == null || inputArray.length != size || !"0".equals(inputArray[selectedPosition]));
    }


    /**
     * Joins ball numbers with spaces and wraps the result in the dantuo_append string resource. A
     * null or empty list returns "" without touching resources.
     */
    private static String joinDanTuoBalls(final Context context, final List<BN_Num> balls) {
        String temp = "";
        if (balls != null && balls.size() > 0) {
            for (final BN_Num ball : balls)
                temp += ball.getBallNum() + " ";
            // Returns "" instead of formatting the resource when every ball number is blank.
            if (TextUtils.isEmpty(temp.trim())) return "";
            temp = context.getResources().getString(R.string.dantuo_append, temp.trim());
        }
        return temp;
    }


    /**
     * Space-joined, trimmed ball numbers without any wrapper. A null or empty list gives "".
     */
    private static String joinBalls(final Context context, final List<BN_Num> balls) {
        String temp = "";
        if (balls != null && balls.size() > 0) {
            for (final BN_Num ball : balls)
                temp += ball.getBallNum() + " ";
        }
        return temp.trim();
    }


    /**
     * Shows the ball selection in one TextView, with the red part in color_06 and the blue part in
     * color_13. When there are tuo balls, the red part is the wrapped dan text plus the tuo balls.
     */
    public static void showDanTuoText(final Context context, final TextView selection, final List<BN_Num> redBalls, final List<BN_Num> redTuoBalls, final List<BN_Num> blueBalls) {
        String redBallText = "";
        String blueBallText = "";
        // A non-empty tuo list selects fixed-plus-free formatting; otherwise redBalls is shown as
        // a plain list.
        if (redTuoBalls != null && redTuoBalls.size() > 0) {
            redBallText = joinDanTuoBalls(context, redBalls);
            redBallText += (" " + joinBalls(context, redTuoBalls));
            blueBallText = joinBalls(context, blueBalls);
            redBallText += (" " + blueBallText);
        } else {
            redBallText = joinBalls(context, redBalls);
            blueBallText = joinBalls(context, blueBalls);
            redBallText += (" " + blueBallText);
        }
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(redBallText);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        // The red span stops one character before the blue text, which leaves the joining space
        // uncoloured. Example: "01 02 03" with blue "03" colours [0,5) red and [6,8) blue.
        ssBuilder.setSpan(fcsRed, 0, redBallText.length() - blueBallText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.color_13));
        // The blue span covers the final blueBallText.length() characters, because the blue balls
        // are always appended last.
        ssBuilder.setSpan(fcsBlue, redBallText.length() - blueBallText.length(), redBallText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        selection.setText(ssBuilder);
    }

    /**
     * Two-group variant. The first group's text, including its trailing space, is coloured
     * color_06, and the second group is coloured color_13. A non-empty first tuo list switches
     * both groups to fixed-plus-free formatting.
     */
    public static void showTwoGroupText(final Context context, final TextView selection, final List<BN_Num> oneDanBalls, final List<BN_Num> oneTuoBalls, final List<BN_Num> twoDanBalls, final List<BN_Num> twoTuoBalls) {
        String oneBallText = "";
        String twoBallText = "";
        if (oneTuoBalls != null && oneTuoBalls.size() > 0) {
            oneBallText = joinDanTuoBalls(context, oneDanBalls);
            // The trailing space belongs to the first group, so the second span can start exactly
            // at oneBallText.length().
            oneBallText += (" " + joinBalls(context, oneTuoBalls)) + " ";
            twoBallText = joinDanTuoBalls(context, twoDanBalls);
            twoBallText += " " + (joinBalls(context, twoTuoBalls));
        } else {
            oneBallText = joinBalls(context, oneDanBalls) + " ";
            twoBallText = joinBalls(context, twoDanBalls);
        }
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(oneBallText + twoBallText);
        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        // The spans meet at oneBallText.length() and together cover the whole string.
        ssBuilder.setSpan(fcsBlue, 0, oneBallText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcsOrange = new ForegroundColorSpan(context.getResources().getColor(R.color.color_13));
        ssBuilder.setSpan(fcsOrange, oneBallText.length(), oneBallText.length() + twoBallText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        selection.setText(ssBuilder);
    }

    /**
     * 球号之间以一个空格连接
     *
     * @param redBalls
     * @return
     */
    public static String joinBallNums(List<BN_Num> redBalls) {
        // Space-joined ball numbers with the last space trimmed. The list must not be null; an
        // empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (BN_Num ball : redBalls) {
            sb.append(ball.getBallNum() + " ");
        }
        return sb.toString().trim();
    }

    /**
     * 快三投注内容之间以一个空格连接
     *
     * @param redBalls
     * @return
     */
    public static String joinKuai3Contents(List<BN_Kuai3_BetNum> redBalls) {
        // Same joining as joinBallNums, applied to Kuai3 bet contents.
        StringBuffer sb = new StringBuffer();
        for (BN_Kuai3_BetNum ball : redBalls) {
            sb.append(ball.getBetNumContent() + " ");
        }
        return sb.toString().trim();
    }

    /**
     * Returns fresh BN_Num objects for the selected entries only, so editing the result leaves the
     * source list untouched. Only the selected flag, red flag and ball number are carried over.
     * Null or empty input gives an empty list.
     */
    public static List<BN_Num> copySelectedBalls(List<BN_Num> selectedBalls) {
        List<BN_Num> balls = new ArrayList<>();
        if (selectedBalls != null && selectedBalls.size() > 0) {
            for (BN_Num ball : selectedBalls) {
                if (ball.isSelected()) {
                    BN_Num bn_num = new BN_Num();
                    bn_num.setSelected(true);
                    bn_num.setRedBall(ball.isRedBall());
                    bn_num.setBallNum(ball.getBallNum());
                    balls.add(bn_num);
                }
            }
        }
        return balls;
    }

    /**
     * 快三获取选中哪几项
     *
     * @param selectedBalls
     * @return
     */
    public static List<BN_Kuai3_BetNum> selectKuai3Bets(List<BN_Kuai3_BetNum> selectedBalls) {
        // Writes each item's index in the full list into its position field, then returns the
        // selected items themselves, not copies. The hint methods later compare these positions to
        // detect neighbouring choices.
        List<BN_Kuai3_BetNum> balls = new ArrayList<>();
        for (int i = 0; i < selectedBalls.size(); i++) {
            BN_Kuai3_BetNum ball = selectedBalls.get(i);
            // The position is set on every item, selected or not, so every index stays current
            // even after earlier selections change.
            ball.setPosition(i);
            if (ball.isSelected()) {
                balls.add(ball);
            }
        }
        return balls;
    }

    /**
     * 统计选中球的个数
     *
     * @param redBalls
     */
    public static int countSelected(List<BN_Num> redBalls) {
        // Counts items whose selected flag is set. The list must not be null.
        int count = 0;
        for (BN_Num ball : redBalls) {
            if (ball.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 按已选球号标记选中球
     *
     * @param balls
     * @param selectedBalls
     */
    public static void markSelectedBalls(List<BN_Num> balls, List<BN_Num> selectedBalls) {
        // Marks each ball whose number equals a number in selectedBalls, using a nested loop. It
        // never clears a selection, so earlier marks stay set. Every comparison is logged.
        for (BN_Num selectedball : selectedBalls) {
            Log.i("selectedball", selectedball.getBallNum());
            for (BN_Num ball : balls) {
                Log.i("ball", ball.getBallNum());
                if (ball.getBallNum().equals(selectedball.getBallNum())) {
                    Log.i("ball status", "true");
                    ball.setSelected(true);
                }
            }
        }
    }

    /**
     * 按已选内容标记选中快三号码
     *
     * @param balls
     * @param selectedBalls
     */
    public static void markSelectedKuai3(List<BN_Kuai3_BetNum> balls, List<BN_Kuai3_BetNum> selectedBalls) {
        // Same matching as markSelectedBalls, comparing bet content strings instead of ball
        // numbers. Existing selections are kept.
        for (BN_Kuai3_BetNum selectedball : selectedBalls) {
            for (BN_Kuai3_BetNum ball : balls) {
                if (ball.getBetNumContent().equals(selectedball.getBetNumContent())) {
                    ball.setSelected(true);
                }
            }
        }
    }

    /**
     * 随机选中若干个球。
     *
     * @param adapter
     * @param redLow
     * @param redHigh
     * @param num
     */
    public static void randomSelectBalls(AD_LotteryBallRecycle adapter, int redLow, int redHigh, int num) {
        // Draws num distinct numbers in [redLow, redHigh] and selects the matching adapter items,
        // then refreshes the adapter. num must fit the range, because a null draw result cannot be
        // iterated. Earlier selections are not cleared.
        int[] randoms = randomDistinctNumbers(redLow, redHigh, num);
        for (int i = 0; i < randoms.length; i++) {
            Log.i("ball", randoms[i] + "");
        }
        List<BN_Num> ball = adapter.getBallList();
        for (int i = 0; i < randoms.length; i++) {
            /*最小球号为0时球号即为下标*/
            if (redLow == 0) {
                ball.get(randoms[i]).setSelected(true);
            } else {
                ball.get(randoms[i] - 1).setSelected(true);
            }
        }
        // The adapter is refreshed after all selections are set, so there is a single redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects the ball at the given adapter index and refreshes the adapter; the index must be
     * within the adapter's list.
     */
    public static void selectBall(AD_LotteryBallRecycle adapter, int position) {
        List<BN_Num> ball = adapter.getBallList();
        ball.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds prizeUnit followed by the AssetConfig string for each item, separated by "/".
     * Example: items [1,2] give prizeUnit + s1 + "/" + s2. An empty list returns "" without the
     * unit.
     */
    public static String joinPrizeText(Context context, List<Integer> items, String exField, String exPrize, String prizeUnit) {
        String temp = prizeUnit;
        String strRank = "";
        if (items.size() == 0)
            return "";
        StringBuffer sb = new StringBuffer();
        for (Integer integer : items) {
            // Each item is turned into its string key and looked up through AssetConfig together
            // with exPrize.
            strRank = AssetConfig.getString(context, "" + integer, exPrize);
            temp += strRank;
            temp = temp + "/";
        }
        // Every lookup appends a "/", so dropping the last character removes only the final
        // separator.
        sb.append(temp.substring(0, temp.length() - 1));
        return sb.toString();
    }

    /**
     * Concatenates the AssetConfig strings for each number with no separator; an empty list gives
     * "".
     */
    public static String joinNumberText(Context context, List<Integer> mList, String exField) {
        if (mList.size() == 0)
            return "";
        StringBuffer sb = new StringBuffer();
        for (Integer num : mList) {
            sb.append(AssetConfig.getString(context, "" + num, exField));
        }
        return sb.toString();
    }

    /**
     * Puts prizeUnit in front of a single AssetConfig lookup keyed by position.
     */
    public static String formatNumberText(Context context, int position, String exField, String prizeUnit) {
        String htmldata = AssetConfig.getString(context, "" + position, exField);
        return prizeUnit + htmldata;
    }

    /**
     * Null or empty input returns null, not an empty array. Input without a comma becomes a
     * one-element array. Otherwise it is split on commas, and trailing empty fields are dropped.
     */
    public static String[] splitComma(String input) {
        String[] output = null;
        if (!TextUtils.isEmpty(input)) {
            if (input.contains(",")) {
                output = input.split(",");
            } else {
                output = new String[1];
                output[0] = input;
            }
        }
        return output;
    }

    /***
     * 分割字符串
     *
     * @param input
     * @param exp
     * @return
     */
    public static String[] splitBy(String input, String exp) {
        // Same as splitComma for any separator. contains matches exp literally, but String.split
        // treats it as a regular expression, so separators such as "|" or "." must be passed
        // escaped.
        String[] output = null;
        if (!TextUtils.isEmpty(input)) {
            if (input.contains(exp)) {
                output = input.split(exp);
            } else {
                output = new String[1];
                output[0] = input;
            }
        }
        return output;
    }

    /**
     * Uses the default-locale NumberFormat, so grouping separators and the decimal mark follow the
     * device locale. Example: 1234.5 gives "1,234.5" in an English locale.
     */
    public static String formatNumber(double input) {
        return NumberFormat.getInstance().format(input);
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(int num) {
        if (num <= 9)
            return "0" + num;
        else
            return String.valueOf(num);
    }

    /**
     * 统计有投注的场次数，只有一场且含不支持单关的玩法时返回-1
     */
    public static int countSpfBetGames(List<List<BN_Football_Game_Info>> mall) {
        // Flattens the nested match lists and keeps each match that has a pick in any of five play
        // lists. Every one of these lists must be non-null.
        List<BN_Football_Game_Info> contentGamesSpf = new ArrayList<>();
        List<BN_Football_Game_Info> matchGames = null;
        for (List<BN_Football_Game_Info> games : mall) {
            matchGames = games;
            for (BN_Football_Game_Info game : matchGames) {
                final List<Integer> sf = game.getSfList();
                final List<Integer> rsf = game.getRsfList();
                final List<Integer> dx = game.getDxList();//大小
                final List<Integer> sfcGuest = game.getSfcGuestList();
                final List<Integer> sfcMajor = game.getSfcMajorList();
                int totalLength = sf.size() + rsf.size() + dx.size() + sfcGuest.size() + sfcMajor.size();
                if (totalLength > 0) {
                    //刷选出包含有投注场次
                    contentGamesSpf.add(game);
                }
            }
        }
        //只有一场时检查单关状态
        int scale = contentGamesSpf.size();
        // With no matches the result is 0, and with two or more it is the match count. Only a
        // single match goes through the single-game check below.
        int sound = scale;
        if (scale == 1) {
            BN_Football_Game_Info info = contentGamesSpf.get(0);
            final List<Integer> sf = info.getSfList();
            final List<Integer> rsf = info.getRsfList();
            final List<Integer> dx = info.getDxList();//大小
            final List<Integer> sfcGuest = info.getSfcGuestList();
            final List<Integer> sfcMajor = info.getSfcMajorList();
            String DGPolicy = info.getDGState();//单关状态
            // Each DG field maps to one play: 0 win/lose, 1 handicap, 2 over/under, 3 both
            // point-margin lists. A field that is exactly "0" for a play that has picks turns the
            // result into -1. Example: DG "1,1,0,1" with an over/under pick gives -1.
            sound = sf.size() > 0 && !isNotInvalidFour(DGPolicy, 0) ? -1 : sound;//胜负
            sound = rsf.size() > 0 && !isNotInvalidFour(DGPolicy, 1) ? -1 : sound;//让分胜负
            sound = dx.size() > 0 && !isNotInvalidFour(DGPolicy, 2) ? -1 : sound;//大小
            sound = sfcGuest.size() > 0 && !isNotInvalidFour(DGPolicy, 3) ? -1 : sound;//胜分差客队
            // The home and away point-margin lists both read DG field 3, so one flag covers both.
            sound = sfcMajor.size() > 0 && !isNotInvalidFour(DGPolicy, 3) ? -1 : sound;//胜分差主队
        }
        return sound;
    }


    /**
     * 统计有投注的场次数，只有一场且含不支持单关的玩法时返回-1
     */
    public static int countOtherBetGames(List<List<BN_Football_Game_Info>> mall) {
        // Same flow as countSpfBetGames, for the five plays that use a five-field DG string.
        List<BN_Football_Game_Info> contentGames = new ArrayList<>();
        List<BN_Football_Game_Info> matchGames = null;
        for (List<BN_Football_Game_Info> games : mall) {
            matchGames = games;
            for (BN_Football_Game_Info game : matchGames) {
                final List<Integer> bqc = game.getBqcList();
                final List<Integer> bf = game.getBfList();
                final List<Integer> rqspf = game.getRqspfList();
                final List<Integer> sf = game.getSpfList();
                final List<Integer> size = game.getTotalScore();
                // A match counts as bet on when any of the five play lists has a pick; every list
                // must be non-null.
                int totalLength = bqc.size() + bf.size() + rqspf.size() + sf.size() + size.size();
                if (totalLength > 0) {
                    //刷选出包含有投注场次
                    contentGames.add(game);
                }
            }
        }
        //只有一场时检查单关状态
        int scale = contentGames.size();
        int sound = scale;
        if (scale == 1) {
            BN_Football_Game_Info info = contentGames.get(0);
            final List<Integer> bqc = info.getBqcList();
            final List<Integer> bf = info.getBfList();
            final List<Integer> rqspf = info.getRqspfList();
            final List<Integer> spf = info.getSpfList();
            final List<Integer> size = info.getTotalScore();
            String DGPolicy = info.getDGState();//单关状态
            // Field mapping: 0 win/draw/lose, 1 handicap win/draw/lose, 2 total goals, 3 half/full
            // time, 4 score. A "0" in the field of any play with picks turns the result into -1.
            sound = bqc.size() > 0 && !isNotInvalidFive(DGPolicy, 3) ? -1 : sound;//半全场
            sound = bf.size() > 0 && !isNotInvalidFive(DGPolicy, 4) ? -1 : sound;//比分
            sound = spf.size() > 0 && !isNotInvalidFive(DGPolicy, 0) ? -1 : sound;//胜平负
            sound = rqspf.size() > 0 && !isNotInvalidFive(DGPolicy, 1) ? -1 : sound;//让球胜平负
            sound = size.size() > 0 && !isNotInvalidFive(DGPolicy, 2) ? -1 : sound;//总进球
        }
        return sound;
    }

    /**
     * Both states set text colour color_05. Only the background changes, color_06 when selected
     * and color_07 otherwise, using the same ShapeHelper arguments.
     */
    public static void setBetStyle(Context context, boolean isSelected, TextView view) {
        GradientDrawable drawable = null;
        if (isSelected) {
            drawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0.5f, 16f);
            view.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            drawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_07), context.getResources().getColor(R.color.color_07), 0.5f, 16f);
            view.setTextColor(context.getResources().getColor(R.color.color_05));
        }
        view.setBackgroundDrawable(drawable);
    }

    /**
     * 智能追号创建方法
     *
     * @param buyStyle        投注样式，盈利结束/利润率结束
     * @param data            期次列表
     * @param multiple        倍数
     * @param base            一次中奖金额
     * @param setIncome       最低盈利金额
     * @param setIncreaseRate 最低利润率
     * @return
     */
    public static List<BN_SmartZhuihao> buildSmartZhuihaoPlan(int buyStyle, List<BN_LotteryIssue> data, int multiple, int base, int setIncome, int setIncreaseRate) {
        // Walks the issues in order. For each issue it raises the multiple from the current value
        // until the chosen goal is met, then records that issue and starts the next issue again at
        // the initial multiple. Each multiple costs 2, and baseLine keeps the running total of all
        // recorded costs plus the current trial cost.
        List<BN_SmartZhuihao> cards = new ArrayList<>();
        // index always equals i - 1, because both are advanced only when an issue is recorded.
        int index = 0;
        //累计投注金额
        int baseLine = multiple * 2;
        //一次中奖金额
        int perWinning = multiple * base;
        //盈利多少
        int gross = multiple * base - 2 * multiple;
        //当前倍数
        int nowMultiple = multiple;
        //本期计入累计投注的金额
        int nowBase = multiple * 2;
        // Integer percent, truncated. Example: multiple 1 and base 10 give baseLine 2, gross 8 and
        // a rate of 400.
        int winningRate = (int) ((gross * 1f / baseLine) * 100);
        // i only advances when an issue is recorded. The loop therefore ends after every issue is
        // planned or when the multiple limit below is passed, and in that case the plan can be
        // shorter than data.
        for (int i = 1; i <= data.size(); ) {
            boolean flag = false;
            BN_SmartZhuihao mPlan = new BN_SmartZhuihao();
            // buyStyle 1 checks the profit against setIncome, and buyStyle 2 checks the rate
            // against setIncreaseRate. Any other style never records an issue and ends only at the
            // multiple limit, returning an empty list.
            if (buyStyle == 1) {
                if (gross >= setIncome) {
                    flag = true;
                }
            } else if (buyStyle == 2) {
                if (winningRate >= setIncreaseRate) {
                    flag = true;
                }
            }
            // Worked example: multiple 1, base 10, setIncome 7. The first issue records cost 2
            // with profit 8. The second issue tries multiple 1 with total 4 and profit 6, which
            // fails, then multiple 2 with total 6 and profit 14, which is recorded.
            if (flag) {
                String issueName = data.get(index).getIssueName();//期次名称
                String issueNo = data.get(index).getIssueNo();
                mPlan.setPerAward(base);//单个中奖金额
                mPlan.setIssueName(issueName);//期次名称
                mPlan.setIssueNo(issueNo);//期次编号
                mPlan.setIncome(gross);//盈利金额
                mPlan.setCastMoney(baseLine);//累计投注金额
                mPlan.setMultiple(nowMultiple);//追号倍数
                mPlan.setIncomeRate(String.valueOf(winningRate));//利润率
                cards.add(mPlan);//添加追号
                i++;//投注局序+1
                // Set one below the starting multiple because the increment that follows brings it
                // back to multiple for the next issue.
                nowMultiple = multiple - 1;//下一期从初始倍数重新开始
                // After a record, the next trial cost is added on top of the recorded total
                // instead of replacing anything.
                nowBase = 0;//下一期不扣除本期金额
                index++;//追号期次下标+1
            }
            // Either tries a higher multiple for the same issue or, after a record, sets the first
            // trial for the next issue.
            nowMultiple++;
            // The plan stops as soon as the trial multiple passes 999, whether or not every issue
            // has been planned.
            if (nowMultiple > 999) {//倍数超过999中止
                break;
            }
            int nowCost = nowMultiple * 2;
            // Takes out the current issue's previous trial cost (nowBase) and adds the new one.
            // Example: total 4 holding a trial of 2 becomes 4 - 2 + 4 = 6 when the multiple rises
            // to 2.
            baseLine = baseLine - nowBase + nowCost;
            perWinning = nowMultiple * base;
            gross = perWinning - baseLine;
            // Recomputed from the new total so the goal check at the top of the loop sees current
            // numbers.
            winningRate = (int) ((gross * 1f / baseLine) * 100);
            nowBase = nowCost;
        }
        return cards;
    }

    /***
     * 从 start 开始重新计算追号的累计投注金额、盈利和利润率。
     *
     * @param data
     * @param start
     * @return
     */
    public static List<BN_SmartZhuihao> recalcZhuihaoIncome(List<BN_SmartZhuihao> data, int start) {
        // Continues the running cost total from the entry before start, or from 0 when start is 0,
        // so entries before start keep their values. start must be between 0 and data.size().
        int bs = start == 0 ? 0 : data.get(start - 1).getCastMoney();
        // Example: a previous total of 6 and an entry with multiple 3 and per-award 10 give total
        // 12, income 30 - 12 = 18, and rate 150.
        for (int i = start; i < data.size(); i++) {
            BN_SmartZhuihao zi = data.get(i);
            bs += 2 * zi.getMultiple();
            int income = zi.getMultiple() * zi.getPerAward() - bs;
            zi.setCastMoney(bs);
            zi.setIncome(income);
            // Integer percent truncated toward zero, so a negative income gives a negative rate
            // string. The list is updated in place and the same list is returned.
            zi.setIncomeRate(String.valueOf((int) ((1f * income / bs) * 100)));
        }
        return data;
    }

    /**
     * Maps the 5-of-11 play enum values to fixed constants and returns 0 for any other type.
     */
    public static int getXuan5BetCount(int mType) {
        if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_06;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_07;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_08;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_09;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_10 ;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_11;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_12;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_13;
        } else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_14;
        }else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            // Play 10 reads UPPER_16 and play 11 reads UPPER_15, so the constant order does not
            // follow the play order here.
            return LotteryBetUtils.LOTTERY_CONST_UPPER_16;
         }else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_15;
         }else if (mType == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            return LotteryBetUtils.LOTTERY_CONST_UPPER_17;
         }
        return 0;
     }


    /**
     * 快三各玩法的单注奖金
     * @param mType
     * @param num
     * @return
     */
    public static int getKuai3Odds(int mType,int num){
        // Looks up a fixed prize by Kuai3 play type. For the sum play, the prize depends on the
        // sum value num. Unknown types, and sums outside 3 to 18, give 0.
        int prize = LotteryBetUtils.LOTTERY_CONST_UPPER_18;
        if (mType == Kuai3_Enum.KUAI3_TYPE_1.value()) {//和值
            // The sum table is symmetric around 10.5: 3 and 18 share a value, 4 and 17 share one,
            // and so on down to 10 and 11. The exception is 12, which reads UPPER_24 like 9.
            switch (num) {
                case 4:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_19;
                    break;
                case 5:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_20;
                    break;
                case 6:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_21;
                    break;
                case 7:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_22;
                    break;
                case 8:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_23;
                    break;
                case 9:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_24;
                    break;
                case 10:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_25;
                    break;
                case 11:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_26;
                    break;
                case 12:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_24;
                    break;
                case 13:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_23;
                    break;
                case 14:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_22;
                    break;
                case 15:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_21;
                    break;
                case 16:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_20;
                    break;
                case 17:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_19;
                    break;
                case 3:
                case 18:
                    prize = LotteryBetUtils.LOTTERY_CONST_UPPER_18;
                    break;
                default:
                    prize = 0;
                    break;
            }
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            // Play types 2 to 8 use one flat value each, whatever num is.
            prize = LotteryBetUtils.LOTTERY_CONST_UPPER_20;
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            prize = LotteryBetUtils.LOTTERY_CONST_UPPER_18;
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            prize = LotteryBetUtils.LOTTERY_CONST_UPPER_20;
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            prize = LotteryBetUtils.LOTTERY_CONST_LOWER_05;
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            prize = LotteryBetUtils.LOTTERY_CONST_LOWER_16;
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            prize = LotteryBetUtils.LOTTERY_CONST_UPPER_19;
        } else if (mType == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            prize = LotteryBetUtils.LOTTERY_CONST_LOWER_18;
        } else {
            prize = 0;
        }
        return prize;
    }
    /**
     * Shows the prize and profit range of the current Kuai3 picks in the TextView and hides it
     * when nothing is selected. Each pick's prize comes from the items' prize field, and each pick
     * costs 2.
     */
    public static void showKuai3PrizeHint(final Context context, final int kuaiType, final List<BN_Kuai3_BetNum> selectedKuai3Balls, final TextView tvKuai3Prize) {
        String resultPrize = "";
        String resultProfit = "";
        // A null or empty selection hides the view and skips all formatting.
        if (selectedKuai3Balls != null && selectedKuai3Balls.size() != 0) {
            List<Integer> integers = new ArrayList<>();
            for (BN_Kuai3_BetNum ball : selectedKuai3Balls) {
                integers.add(ball.getPrize());
            }
            // Collections.min and max need the non-empty list guaranteed by the check above.
            int minPrize = Collections.min(integers);
            int maxPrize = Collections.max(integers);
            if (kuaiType == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                // Example for the sum play: three picks with prizes 80, 40 and 40 cost 6, so the
                // hint shows prize "40~80" and profit "34~74".
                int money = 2 * selectedKuai3Balls.size();
                if (minPrize == maxPrize) {
                    resultPrize = String.valueOf(minPrize);
                    resultProfit = String.valueOf(minPrize - money);
                } else {
                    resultPrize = minPrize + "~" + maxPrize;
                    resultProfit = (minPrize - money) + "~" + (maxPrize - money);
                }
            } else if (kuaiType == Kuai3_Enum.KUAI3_TYPE_2.value() || kuaiType == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                int money = 2 * selectedKuai3Balls.size();
                if (minPrize == maxPrize) {
                    resultPrize = String.valueOf(minPrize);
                    resultProfit = String.valueOf(minPrize - money);
                } else {
                    // With exactly seven picks and differing prizes, the two prizes are shown
                    // added together as one figure. Otherwise the range runs from the lowest prize
                    // to the lowest plus the highest.
                    if (selectedKuai3Balls.size() == 7) {
                        resultPrize = String.valueOf(minPrize + maxPrize);
                        resultProfit = String.valueOf(minPrize + maxPrize - money);
                    } else {
                        resultPrize = minPrize + "~" + (maxPrize + minPrize);
                        resultProfit = (minPrize - money) + "~" + (minPrize + maxPrize - money);
                    }
                }
            } else if (kuaiType == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                // This play needs at least two picks to form a pair; with fewer, the hint is
                // hidden and the method returns early.
                if (selectedKuai3Balls.size() < 2) {
                    tvKuai3Prize.setVisibility(View.GONE);
                    return;
                }
                // Two picks form one pair, and the cost subtracted is the pick count, 2, which is
                // the cost of that one pair.
                int count = combination(selectedKuai3Balls.size(), 2);
                if (count == 1) {
                    resultPrize = String.valueOf(minPrize);
                    resultProfit = String.valueOf(minPrize - selectedKuai3Balls.size());
                } else {
                    // Example with 3 picks and prize P: 3 pairs cost 6, so the hint shows "P~3P"
                    // and profit "P-6~3P-6".
                    resultPrize = minPrize + "~" + minPrize * 3;
                    resultProfit = (minPrize - count * 2) + "~" + (minPrize * 3 - count * 2);
                }
            }
            String profitHint = context.getResources().getString(R.string.kuai3_hint_9, resultPrize, resultProfit);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(profitHint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            // The spans assume that kuai3_hint_9 places the prize text at character 6 and leaves
            // exactly one character after the profit text; if the template changes, these offsets
            // must change with it.
            ssBuilder.setSpan(fcsRed, 6, 6 + resultPrize.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            // Both spans use color_06, despite the different variable names.
            ssBuilder.setSpan(fcsBlue, profitHint.length() - 1 - resultProfit.length(), profitHint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvKuai3Prize.setText(ssBuilder);
            tvKuai3Prize.setVisibility(View.VISIBLE);
        } else {
            tvKuai3Prize.setVisibility(View.GONE);
        }

    }

    /**
     * 显示快三混合投注的中奖信息。
     *
     * @param context
     * @param selectedKuai3Balls
     * @param selectedTwoKuai3Balls
     * @param tvKuai3Prize
     */
    public static void showKuai3MixPrizeHint(final Context context, final List<BN_Kuai3_BetNum> selectedKuai3Balls, final List<BN_Kuai3_BetNum> selectedTwoKuai3Balls, final TextView tvKuai3Prize) {
        // Mixed Kuai3 hint: the first list is priced as unordered triples and the second as one
        // bet per pick. Both lists must be non-null, and the first prize of each list stands for
        // all of its items.
        String resultPrize = "";
        String resultProfit = "";
        boolean linkStatus = false;
        // Shown when the first list can form at least one triple or the second list has any pick;
        // otherwise the view is hidden.
        if (selectedKuai3Balls.size() >= 3 || selectedTwoKuai3Balls.size() != 0) {
            // Fewer than 3 picks give 0 triples, so count1 > 0 means at least one triple exists.
            int count1 = combination(selectedKuai3Balls.size(), 3);
            int count2 = selectedTwoKuai3Balls.size();
            if (count1 > 0) {
                int strik = 0;
                // temp holds the previous item's position; it starts at -2, so after the increment
                // the first item is compared against -1.
                int temp = -2;
                boolean shouldAdd = false;
                for (int i = 0; i < selectedKuai3Balls.size(); i++) {
                    BN_Kuai3_BetNum ball = selectedKuai3Balls.get(i);
                    temp++;
                    // A match means this item's position is exactly one past the previous item's.
                    // The counter is not reset by a gap, so linkStatus becomes true once two
                    // adjacent pairs have been seen. Example: positions 0, 1, 2 give pairs (0,1)
                    // and (1,2).
                    if (temp == ball.getPosition()) {
                        strik++;
                        shouldAdd = true;
                    } else {
                        shouldAdd = false;
                    }
                    temp = ball.getPosition();
                    if (shouldAdd == true) //满足条件后
                    {
                        // After linkStatus is set, the counter is pushed back to -2; linkStatus
                        // itself stays true for the rest of the loop.
                        if (strik >= 2) {
                            strik = -2;
                            linkStatus = true;
                        }
                    }
                }
            }
            // The cost subtracted in the combined branches is (count1 + count2) * 2. Example: 4
            // picks and 1 single give (4 + 1) * 2 = 10.
            if (count2 > 0) {
                if (count1 > 0) {
                    if (linkStatus == true) {
                        // With linked picks, six picks in the first list start the range at that
                        // list's prize; any other count starts it at the second list's prize. Both
                        // ranges end at the two prizes added together.
                        if (selectedKuai3Balls.size() == 6) {
                            resultPrize = selectedKuai3Balls.get(0).getPrize() + "~" + (selectedKuai3Balls.get(0).getPrize() + selectedTwoKuai3Balls.get(0).getPrize());
                            resultProfit = (selectedKuai3Balls.get(0).getPrize() - (count1 + count2) * 2) + "~" + (selectedKuai3Balls.get(0).getPrize() + selectedTwoKuai3Balls.get(0).getPrize() - (count1 + count2) * 2);
                        } else {
                            resultPrize = selectedTwoKuai3Balls.get(0).getPrize() + "~" + (selectedKuai3Balls.get(0).getPrize() + selectedTwoKuai3Balls.get(0).getPrize());
                            resultProfit = (selectedTwoKuai3Balls.get(0).getPrize() - (count1 + count2) * 2) + "~" + (selectedKuai3Balls.get(0).getPrize() + selectedTwoKuai3Balls.get(0).getPrize() - (count1 + count2) * 2);
                        }
                    } else {
                        resultPrize = selectedTwoKuai3Balls.get(0).getPrize() + "~" + selectedKuai3Balls.get(0).getPrize();
                        resultProfit = (selectedTwoKuai3Balls.get(0).getPrize() - (count1 + count2) * 2) + "~" + (selectedKuai3Balls.get(0).getPrize() - (count1 + count2) * 2);
                    }
                } else {
                    // Only singles are priced here (1 or 2 triple picks give no triple). The
                    // profit subtracts a flat 2, whatever the number of singles.
                    resultPrize = String.valueOf(selectedTwoKuai3Balls.get(0).getPrize());
                    resultProfit = String.valueOf(selectedTwoKuai3Balls.get(0).getPrize() - 2);
                }
            } else {
                // Only triples exist, so the profit is the first prize minus 2 per triple.
                resultPrize = String.valueOf(selectedKuai3Balls.get(0).getPrize());
                resultProfit = String.valueOf(selectedKuai3Balls.get(0).getPrize() - count1 * 2);
            }
            String profitHint = context.getResources().getString(R.string.kuai3_hint_9, resultPrize, resultProfit);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(profitHint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ssBuilder.setSpan(fcsRed, 6, 6 + resultPrize.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ssBuilder.setSpan(fcsBlue, profitHint.length() - 1 - resultProfit.length(), profitHint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvKuai3Prize.setText(ssBuilder);
            tvKuai3Prize.setVisibility(View.VISIBLE);

        } else {
            tvKuai3Prize.setVisibility(View.GONE);
        }

    }

    /**
     * 快三组合投注的模式。
     *
     * @param context
     * @param selectedKuai3Balls1
     * @param selectedKuai3Balls2
     * @param selectedKuai3Balls3
     * @param tvKuai3Prize
     */
    public static void showKuai3MultiPrizeHint(final Context context, final List<BN_Kuai3_BetNum> selectedKuai3Balls1, final List<BN_Kuai3_BetNum> selectedKuai3Balls2, final List<BN_Kuai3_BetNum> selectedKuai3Balls3, final TextView tvKuai3Prize) {
        // Multi-group Kuai3 hint. Groups 1 and 2 are paired as a product, and group 3 is priced as
        // one bet per pick. All three lists must be non-null, and each group's first prize stands
        // for the whole group.
        String resultPrize = "";
        String resultProfit = "";
        // && binds tighter than ||, so the hint shows when groups 1 and 2 are both non-empty or
        // when group 3 has any pick.
        if (selectedKuai3Balls1.size() > 0 && selectedKuai3Balls2.size() > 0 || selectedKuai3Balls3.size() != 0) {
            int count1 = 0;
            if (selectedKuai3Balls1.size() > 0 && selectedKuai3Balls2.size() > 0)//如果1，2号都存在
            {
                // Example: 2 and 3 picks give 6 pair bets; with 1 pick in group 3, the cost is (6
                // + 1) * 2 = 14.
                count1 = selectedKuai3Balls1.size() * selectedKuai3Balls2.size();
            }
            int count2 = selectedKuai3Balls3.size();
            if (count1 > 0) {//存在一，二
                boolean linkStatus = false;
                if (count2 > 0) {
                    // linkStatus is set when any group-3 item has the same position as any group-1
                    // item; the outer break stops the scan at the first match.
                    for (BN_Kuai3_BetNum daB : selectedKuai3Balls3) {
                        for (BN_Kuai3_BetNum xiaoB : selectedKuai3Balls1) {
                            if (daB.getPosition() == (xiaoB.getPosition())) {
                                linkStatus = true;
                                break;
                            }
                        }
                        if (linkStatus == true) {
                            break;
                        }
                    }
                    // With a shared position, the range runs from the group-3 prize to both prizes
                    // added together. Without one, it runs from the group-3 prize to the group-1
                    // prize.
                    if (linkStatus) {
                        resultPrize = selectedKuai3Balls3.get(0).getPrize() + "~" + (selectedKuai3Balls1.get(0).getPrize() + selectedKuai3Balls3.get(0).getPrize());
                        resultProfit = (selectedKuai3Balls3.get(0).getPrize() - (count1 + count2) * 2) + "~" + (selectedKuai3Balls1.get(0).getPrize() + selectedKuai3Balls3.get(0).getPrize() - (count1 + count2) * 2);
                    } else {
                        resultPrize = selectedKuai3Balls3.get(0).getPrize() + "~" + selectedKuai3Balls1.get(0).getPrize();
                        resultProfit = (selectedKuai3Balls3.get(0).getPrize() - (count1 + count2) * 2) + "~" + (selectedKuai3Balls1.get(0).getPrize() - (count1 + count2) * 2);
                    }
                } else {
                    resultPrize = String.valueOf(selectedKuai3Balls1.get(0).getPrize());
                    resultProfit = String.valueOf(selectedKuai3Balls1.get(0).getPrize() - count1 * 2);
                }
            } else {
                resultPrize = String.valueOf(selectedKuai3Balls3.get(0).getPrize());
                resultProfit = String.valueOf(selectedKuai3Balls3.get(0).getPrize() - count2 * 2);
            }


            String profitHint = context.getResources().getString(R.string.kuai3_hint_9, resultPrize, resultProfit);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(profitHint);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ssBuilder.setSpan(fcsRed, 6, 6 + resultPrize.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ssBuilder.setSpan(fcsBlue, profitHint.length() - 1 - resultProfit.length(), profitHint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvKuai3Prize.setText(ssBuilder);
            tvKuai3Prize.setVisibility(View.VISIBLE);
        } else {
            tvKuai3Prize.setVisibility(View.GONE);
        }
    }


    /**
     * 计算快三不同模式下的投注结果。
     *
     * @param type                   快三投注模式
     * @param selectedKuai3Balls     第一组选中个数
     * @param selectedTwoKuai3Balls  第二组选中个数
     * @param selectedTwoKuai3Balls1 第三组选中个数
     * @return
     */
    public static BN_LotteryResult calcKuai3Result(final int type, final int selectedKuai3Balls, final int selectedTwoKuai3Balls, final int selectedTwoKuai3Balls1) {
        // Counts Kuai3 bets by play type at a cost of 2 each. Unlike the other calc methods, it
        // returns an empty result instead of null when the type is unknown.
        BN_LotteryResult result = new BN_LotteryResult();
        //和值
        if (type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            // The sum play counts one bet per picked value.
            result.setCount(selectedKuai3Balls);
            result.setAccountMoney(selectedKuai3Balls * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_2.value() || type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            result.setCount(selectedKuai3Balls + selectedTwoKuai3Balls);
            result.setAccountMoney((selectedKuai3Balls + selectedTwoKuai3Balls) * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_4.value() || type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            // Types 4 and 5 price the first group as triples plus one bet per second-group pick.
            // Example: 4 and 1 picks give C(4,3) + 1 = 5 bets costing 10.
            int count = LotteryBetUtils.combination(selectedKuai3Balls, 3);
            result.setCount(count + selectedTwoKuai3Balls);
            result.setAccountMoney((count + selectedTwoKuai3Balls) * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_6.value() || type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            int resultKuai3 = 0;
            // The product counts only when both groups have picks; group 3 is then added as one
            // bet per pick.
            if (selectedKuai3Balls > 0 && selectedTwoKuai3Balls > 0) {//如果1，2号都存在
                resultKuai3 = selectedKuai3Balls * selectedTwoKuai3Balls;
            }
            result.setCount(resultKuai3 + selectedTwoKuai3Balls1);
            result.setAccountMoney((resultKuai3 + selectedTwoKuai3Balls1) * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            int count = LotteryBetUtils.combination(selectedKuai3Balls, 2);
            result.setCount(count);
            result.setAccountMoney(count * 2);
        }
        // Type 8 counts unordered pairs, so 3 picks give 3 bets.
        return result;
    }


    /**
     * 计算快三不同模式下的投注结果。
     *
     * @param type                  快三投注模式
     * @param selectedKuai3Balls    第一组选中个数
     * @param selectedTwoKuai3Balls 第二组选中个数
     * @return
     */
    public static BN_LotteryResult calcKuai3ResultLite(final int type, final int selectedKuai3Balls, final int selectedTwoKuai3Balls) {
        // Single-group variant of calcKuai3Result. selectedTwoKuai3Balls is read only for type 7,
        // and unknown types return an empty result.
        BN_LotteryResult result = new BN_LotteryResult();
        //和值
        if (type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            result.setCount(selectedKuai3Balls);
            result.setAccountMoney(selectedKuai3Balls * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_2.value() || type == Kuai3_Enum.KUAI3_TYPE_3.value() || type == Kuai3_Enum.KUAI3_TYPE_5.value() || type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            // These four types count one bet per pick.
            result.setCount(selectedKuai3Balls);
            result.setAccountMoney(selectedKuai3Balls * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            // Type 4 counts unordered triples. Example: 5 picks give 10 bets costing 20.
            int count = LotteryBetUtils.combination(selectedKuai3Balls, 3);
            result.setCount(count);
            result.setAccountMoney(count * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            // Type 7 is the product of the two groups, and 0 when either group is empty.
            int resultKuai3 = 0;
            if (selectedKuai3Balls > 0 && selectedTwoKuai3Balls > 0) {//如果1，2号都存在
                resultKuai3 = selectedKuai3Balls * selectedTwoKuai3Balls;
            }
            result.setCount(resultKuai3);
            result.setAccountMoney(resultKuai3 * 2);
        } else if (type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            int count = LotteryBetUtils.combination(selectedKuai3Balls, 2);
            result.setCount(count);
            result.setAccountMoney(count * 2);
        }
        return result;
    }


    /**
     * Maps the codes "1" to "6" to their small drawables and gives 0 for anything else. A switch
     * on a String throws NullPointerException for null, so season must not be null.
     */
    public static int getSeasonSmallIcon(String season) {
        int icon = 0;
        // Compared with String.equals, so " 1" or "01" fall through to 0.
        switch (season) {
            case "1":
                 icon = R.drawable.sesmall1 ;
                break;
            case "2":
                 icon = R.drawable.sesmall2;
                break;
            case "3":
                 icon = R.drawable.sesmall3;
                break;
            case "4":
                 icon =R.drawable.sesmall4;
                break;
            case "5":
                 icon=R.drawable.sesmall5;
                break;
            case "6":
                 icon=R.drawable.sesmall6;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * Reads the push extras, opens the page that matches bootType, and then cancels all
     * notifications. Unknown types open nothing but still clear notifications.
     */
    public static void handleJPushIntent(Activity context, Intent intent) {

        String JPUSH_TYPE_URL = "1";//订单详情
        String JPUSH_TYPE_DETAIL = "2";//开奖详情
        String JPUSH_TYPE_GOD = "4";//大神订单
        String JPUSH_TYPE_REDPACKET = "5";//红包
        String JPUSH_TYPE_SSUPPERMAN = "7";//网页
        String JPUSH_TYPE_BET = "9";//投注
        String JPUSH_TYPE_RECHARGE = "11";//充值
        String JPUSH_TYPE_ACTIVITY = "12";//活动
        String JPUSH_TYPE_FEEDBACK = "13";//意见反馈
        String JPUSH_TYPE_CHART = "14";//走势图
        String JPUSH_TYPE_REGISTER = "15";//注册
        String JPUSH_TYPE_INFORMATION = "16";//资讯
        String JPUSH_TYPE_NORMAL = "0";

        String bootType;
        String bootTitle;
        String bootCode;
        String lotteryId;
        String godId;
        String godOrderId;
        String username;


        // Every extra may be null. The branches for types "1", "2" and "9" call methods on
        // lotteryId, so those pushes need it present.
        bootType = intent.getStringExtra("bootType");
        bootTitle = intent.getStringExtra("bootTitle");
        bootCode = intent.getStringExtra("bootCode");
        lotteryId = intent.getStringExtra("lotteryId");
        godId = intent.getStringExtra("godId");
        godOrderId = intent.getStringExtra("godOrderId");
        // The user name is carried under the extra key "abc" and is passed on to every page opened
        // below.
        username = intent.getStringExtra("abc");
        intent.getStringExtra("fromPageJPush");

        // The order-detail URL takes two forms. Lotteries 1 and 2 use ORDER_DETAIL_PATH plus
        // bootCode, and every other lottery uses ORDER_DETAIL_PATH_WITH_LOTTERY plus lotteryId
        // plus bootCode.
        if (JPUSH_TYPE_URL.equals(bootType)) {//订单详情
            //彩种1、2的订单详情地址不带彩种编号
            String url;
            if (lotteryId.equals(String.valueOf(2)) || lotteryId.equals(String.valueOf(1))) {
                url = UrlConstants.BASE_URL
                        + UrlConstants.ORDER_DETAIL_PATH
                        + bootCode;
            } else {//其他彩种的订单详情地址带彩种编号
                url = UrlConstants.BASE_URL
                        + UrlConstants.ORDER_DETAIL_PATH_WITH_LOTTERY
                        + lotteryId
                        + bootCode;
            }
            Intent jIntent = AC_WebViewContainBase.createIntent(context,
                    FG_WebviewPage.class.getName(), "",
                    FG_WebviewPage.createWithTitleBundleWithJPush(
                            context.getResources().getString(R.string.order_detail),
                            url, true,
                            2023,
                            "jpush",
                            "",
                            username
                    ), AC_WebViewContainBase.class);
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_DETAIL.equals(bootType)) {//开奖详情
            // Lotteries 7 and 8 open nothing here. A non-numeric lotteryId is caught and logged,
            // so no page opens.
            try {
                //彩种7、8不跳转
                if (!lotteryId.equals(String.valueOf(7)) && !lotteryId.equals(String.valueOf(8))) {
                    Bundle args = FG_NumLotteryDetailPrize.createArgumentsWithNid(Integer.parseInt(lotteryId), bootCode, username);
                    Intent jIntent = AC_ContainFGBase.createIntent(context, FG_NumLotteryDetailPrize.class.getName(), "", args);
                    context.startActivity(jIntent);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (JPUSH_TYPE_GOD.equals(bootType)) {//大神订单
            // Both ids are parsed as integers; a parse failure is logged and no page opens.
            try {
                Intent jIntent = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(Integer.parseInt(godId), Integer.parseInt(godOrderId)));
                context.startActivity(jIntent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (JPUSH_TYPE_REDPACKET.equals(bootType)) {//个人中心红包
            // The red-packet, recharge and activity branches all open a fixed URL path in the web
            // container, each with its own title string.
            String url = UrlConstants.BASE_URL
                    + UrlConstants.RED_PACKET_PATH;
            Intent jIntent = AC_WebViewContainBase.createIntent(context,
                    FG_WebviewPage.class.getName(), "",
                    FG_WebviewPage.createWithTitleBundleWithJPush(
                            context.getResources().getString(R.string.my_red_packet),
                            url, true,
                            2023,
                            "jpush",
                            "",
                            username
                    ), AC_WebViewContainBase.class);
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_SSUPPERMAN.equals(bootType) || JPUSH_TYPE_NORMAL.equals(bootType)) {//直接打开 bootCode 网页
            // Types "7" and "0" open bootCode only when it is an http or https URL, as
            // URLUtil.isNetworkUrl checks; anything else is ignored.
            if (!TextUtils.isEmpty(bootCode) && URLUtil.isNetworkUrl(bootCode)) {
                Intent jIntent = AC_WebViewContainBase.createIntent(context,
                        FG_WebviewPage.class.getName(), "",
                        FG_WebviewPage.createWithTitleBundleWithJPush(
                                bootTitle,
                                bootCode, true,
                                2023,
                                "jpush",
                                "",
                                username
                        ), AC_WebViewContainBase.class);
                context.startActivity(jIntent);
            }
        } else if (JPUSH_TYPE_BET.equals(bootType)) {//投注
            // Betting pushes route by lottery id. For the number games, a non-empty saved
            // selection in the preference store goes straight to that game's confirm-order page;
            // otherwise the selection page opens.
            int lottery = Integer.parseInt(lotteryId);
            Intent jIntent = null;
            if (lotteryId.equals("3")) {//双色球
                // Each game reads its own preference key, and an empty string means nothing is
                // saved.
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedSsq = preferenceStore.getString("shuangse_ball_bet", "");
                if (TextUtils.isEmpty(selectedSsq)) {
                    Bundle arguments = FG_Shuangse_Ball.newArgsWithNid(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Shuangse_Ball.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_LotteryNumberConfirmOrder.createNidArgs(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_LotteryNumberConfirmOrder.class.getName(), "", arguments);
                }
            } else if (lottery == 4) {
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedDaletou = preferenceStore.getString("dalete_bet", "");
                if (TextUtils.isEmpty(selectedDaletou)) {
                    Bundle arguments = FG_DaLeTou.createArgsWithNid(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_DaLeTou.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_LotteryNumberLetouConfirmOrder.createNidArgs(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_LotteryNumberLetouConfirmOrder.class.getName(), "", arguments);
                }
            } else if (lottery == 1) {//竞彩足球
                Bundle arguments = FG_FootballAndGod.createBundle(username);
                jIntent = AC_ContainFGBase.createIntent(context, FG_FootballAndGod.class.getName(), "", arguments);
            } else if (lottery == 2) {//竞彩篮球
                Bundle arguments = FG_Basketball_Lottery.newArgsWithNid(lottery, username);
                jIntent = AC_ContainFGBase.createIntent(context, FG_Basketball_Lottery.class.getName(), "", arguments);
            } else if (lottery == 5) {//福彩3D
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedFucai3D = preferenceStore.getString("FUCAI_3D_BET", "");
                if (TextUtils.isEmpty(selectedFucai3D)) {
                    Bundle arguments = FG_Fucai_3D.newArguments(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Fucai_3D.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_Lottery_Fucai_3D_ConfirmOrder.createNidArgs(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", arguments);
                }
            } else if (lottery == 6) {//排列3
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedPailie3 = preferenceStore.getString("PAILIE_3D_BET", "");
                if (TextUtils.isEmpty(selectedPailie3)) {
                    Bundle arguments = FG_Pailie_3.newArguments(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Pailie_3.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_Lottery_Pailie_3_ConfirmOrder.createNidArgs(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", arguments);
                }
            } else if (lottery == 7) {//十一选五
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedXuan5 = preferenceStore.getString("XUAN_5_OF_11_BET", "");
                if (TextUtils.isEmpty(selectedXuan5)) {
                    Bundle arguments = FG_Lottery_5_of_11.newArgsWithNid(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createNidArguments(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", arguments);
                }
            } else if (lottery == 8) {//十一选五（旧）
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedXuan5Old = preferenceStore.getString("XUAN_5_OF_11_OLD_BET", "");
                if (TextUtils.isEmpty(selectedXuan5Old)) {
                    Bundle arguments = FG_Lottery_5_of_11_old.newArgsWithNid(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_old.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createNidArguments(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", arguments);
                }
            } else if (lottery == 9) {//快三
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedXuan5Old = preferenceStore.getString("KUAI3_BET", "");
                if (TextUtils.isEmpty(selectedXuan5Old)) {
                    Bundle arguments = FG_Kuai3.createArgumentsWithNid(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Kuai3.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgsWithNid(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", arguments);
                }
            } else if (lottery == 10) {//快三（新）
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                String selectedXuan5Old = preferenceStore.getString("KUAI3_NEW_BET", "");
                if (TextUtils.isEmpty(selectedXuan5Old)) {
                    Bundle arguments = FG_Kuai3.createArgumentsWithNid(lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Kuai3.class.getName(), "", arguments);
                } else {
                    Bundle arguments = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgsWithNid(true, lottery, username);
                    jIntent = AC_ContainFGBase.createIntent(context, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", arguments);
                }
            } else {
                // Any other lottery id starts the incoming intent again.
                jIntent = intent;
            }
            // jIntent is non-null in every branch above, so an activity is always started for a
            // betting push.
            if (jIntent != null) {
                context.startActivity(jIntent);
            }
        } else if (JPUSH_TYPE_RECHARGE.equals(bootType)) {//充值
            String url = UrlConstants.BASE_URL
                    + UrlConstants.RECHARGE_PATH;
            Intent jIntent = AC_WebViewContainBase.createIntent(context,
                    FG_WebviewPage.class.getName(), "",
                    FG_WebviewPage.createWithTitleBundleWithJPush(
                            context.getResources().getString(R.string.recharge),
                            url, true,
                            2023,
                            "jpush",
                            "",
                            username
                    ), AC_WebViewContainBase.class);
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_ACTIVITY.equals(bootType)) {//活动
            String url = UrlConstants.BASE_URL
                    + UrlConstants.HOME_ACTIVITY_PATH;
            Intent jIntent = AC_WebViewContainBase.createIntent(context,
                    FG_WebviewPage.class.getName(), "",
                    FG_WebviewPage.createWithTitleBundleWithJPush(
                            context.getResources().getString(R.string.home_activity),
                            url, true,
                            2023,
                            "jpush",
                            "",
                            username
                    ), AC_WebViewContainBase.class);
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_FEEDBACK.equals(bootType)) {//反馈
            Intent jIntent = AC_ContainFGBase.createIntent(context, FG_Feedback_New.class.getName(), "", FG_Feedback_New.createBundle(username));
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_CHART.equals(bootType)) {//走势图
            Bundle arguments = FG_Trend_Chart.createArgumentsWithNid(true, username);
            Intent jIntent = AC_ContainFGBase.createIntent(context, FG_Trend_Chart.class.getName(), "", arguments);
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_REGISTER.equals(bootType)) {//注册
            Intent jIntent = AC_ContainFGBase.createIntent(context, FG_Register.class.getName(), "", FG_Register.createBundle(username));
            context.startActivity(jIntent);
        } else if (JPUSH_TYPE_INFORMATION.equals(bootType)) {//资讯
            Intent jIntent = AC_ContainFGBase.createIntent(context, FG_InformationTab.class.getName(), "", FG_InformationTab.createBundleWithNid(true, username));
            context.startActivity(jIntent);
        }
        // Runs after every branch, so all notifications are cleared even when no page was opened.
        NotificationHelper notificationHelper = NotificationHelper.getInstance(context);
        notificationHelper.cancelAll();
    }

    /**
     * The app-type list in isSpecialAppType decides which login page opens.
     */
    public static void showLoginPage(Context context) {
        if (LotteryBetUtils.isSpecialAppType(context)) {
            FG_Login_New.startLoginPage(context);
        } else {
            FG_Login.launch(context);
        }
    }

    /**
     * Fills the view background with ren9_bg using fixed ShapeHelper arguments.
     */
    public static void setRen9Background(Context context, TextView textView) {
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.ren9_bg), context.getResources().getColor(R.color.ren9_bg), 0f, 3f);
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * 判断当前应用类型是否使用新版登录页
     *
     * @param context
     * @return
     */
    public static boolean isSpecialAppType(Context context) {

        // The app type comes from the string resource app_type, so the result is fixed per build.
        String appType = context.getResources().getString(R.string.app_type);

        // Exact string equality against a fixed list of codes; any other value selects the older
        // login page.
        return appType.equals("52") || appType.equals("55") || appType.equals("3")
                || appType.equals("49") || appType.equals("1") || appType.equals("56")
                || appType.equals("2") || appType.equals("57") || appType.equals("58")
                || appType.equals("60") || appType.equals("61") || appType.equals("62")
                || appType.equals("65") || appType.equals("69") || appType.equals("10");
    }
}
