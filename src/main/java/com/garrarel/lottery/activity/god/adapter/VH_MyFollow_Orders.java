/*
 * Fills one entry of the user's followed orders: the master's avatar, name and badges, the follow
 * time and amount, one inflated row per match, the follow deadline, a quick-follow button, a won
 * or lost badge, and a click that opens an order detail page. bindData runs in that order, and the
 * match rows repeat VH_Match_Info's formatting and colouring rules. The fields tv_game_no,
 * tv_game_team_name, tv_buy_bet and tv_result are given fixed resource strings after the loop.
 * They are separate from the same-named locals the loop creates for each match row, and the state
 * checks at the end show or hide tv_result.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_MatchInfo;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.LeanTextView;
import com.garrarel.lottery.utils.UrlConstants;

/**
 * 我的跟单列表项
 */

public class VH_MyFollow_Orders extends BaseViewHolder<BN_MasterPlan> {

    /**
     * Used to inflate match rows, load the avatar, resolve strings and colours, and open the
     * detail page.
     */
    private Context context;

    protected MatchInfoAdapter orderActions;

    @BindView(R.id.tv_follow_time)
    TextView tv_follow_time;

    @BindView(R.id.iv_free)
    ImageView iv_free;

    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;

    @BindView(R.id.iv_official)
    ImageView iv_official;

    @BindView(R.id.tv_god_name)
    TextView tv_god_name;

    @BindView(R.id.tv_query_orderdetail)
    TextView tv_query_orderdetail;

    @BindView(R.id.tv_myfollow_money)
    TextView tv_myfollow_money;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_quick_follow)
    TextView tv_quick_follow;

    @BindView(R.id.fl_result)
    FrameLayout fl_result;

    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;  //外圈边框

    @BindView(R.id.ll_games)
    LinearLayout ll_games;

    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;

    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;

    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;

    @BindView(R.id.lv_win_rate)
    LeanTextView lv_win_rate;

    @BindView(R.id.iv_result)
    ImageView iv_result;

    public VH_MyFollow_Orders(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, final BN_MasterPlan item) {
        tv_follow_time.setText(item.getBet().getDiBetTime());
        BN_MasterDetailBody master_info = item.getDi();
        ImageLoaderManager.getInstance().getImageLoader().loadImage(context, master_info.getAvatar(), iv_god_icon, R.drawable.img_head);
        tv_god_name.setText(master_info.getNick());

        if (null != item.getBet()) {
            // The amount is inserted with String.valueOf, so a double such as 50 is shown as 50.0.
            double totalAmount = item.getBet().getSelfBetAmount();
            String follow_amount = context.getResources().getString(R.string.my_follow_money, String.valueOf(totalAmount));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(follow_amount);
            // The span runs from index 4 up to, but not including, the last character. For a
            // formatted text of 12 characters, characters 4 to 10 get color_06. Changing the
            // layout of the my_follow_money text would need these offsets changed.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 4, follow_amount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_myfollow_money.setText(spannableStringBuilder);
        }

        // Both branches set visibility explicitly, so the badge never depends on what an earlier
        // call left on the view.
        if (master_info.isCertified()) {
            iv_official.setVisibility(View.VISIBLE);
        } else {
            iv_official.setVisibility(View.GONE);
        }

        if (master_info.isFree()) {
            iv_free.setVisibility(View.VISIBLE);
        } else {
            iv_free.setVisibility(View.GONE);
        }

        // Rows added by any earlier call are removed first, since the loop below only appends.
        ll_games.removeAllViews();
        for (int i = 0; i < item.getMatches().size(); i++) {
            BN_Master_MatchInfo mItem = item.getMatches().get(i);
            // With no parent, the root layout attributes of the row XML are not applied. ll_games
            // supplies default layout parameters when the row is added below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_master_game_detail, null);
            TextView tv_game_no = (TextView) view.findViewById(R.id.tv_game_no);
            TextView tv_game_team_name = (TextView) view.findViewById(R.id.tv_game_team_name);
            TextView tv_buy_bet = (TextView) view.findViewById(R.id.tv_buy_bet);
            TextView tv_result = (TextView) view.findViewById(R.id.tv_result);
            View view_line = view.findViewById(R.id.view_line);

            // Only the last match row hides its divider; with three matches, only the third row's
            // divider is hidden.
            if (i == item.getMatches().size() - 1) {
                view_line.setVisibility(View.GONE);
            }
            tv_game_no.setText(mItem.getNo());
            tv_buy_bet.setText(mItem.getBet());
            // A score containing a colon goes between the team names on three lines. Otherwise
            // compare_big joins them on one line.
            if (!TextUtils.isEmpty(mItem.getScore()) && mItem.getScore().contains(":")) {
                tv_game_team_name.setText(mItem.getHomeName() + "\n" + mItem.getScore() + "\n" + mItem.getVisitingName());
            } else {
                tv_game_team_name.setText(mItem.getHomeName() + context.getResources().getString(R.string.compare_big) + mItem.getVisitingName());
            }
            // Any status other than begin counts as finished. The result is shown one item per
            // line, and bet options are then coloured against it.
            if (!mItem.getStatus().equals("begin")) {
                tv_result.setVisibility(View.VISIBLE);
                //对于串关显示问题和分行问题
                if (!TextUtils.isEmpty(mItem.getResult()) && mItem.getResult().contains(",")) {
                    String result = mItem.getResult().replaceAll(",", "\n");
                    tv_result.setText(result);
                } else
                    tv_result.setText(mItem.getResult());
                tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
                //比赛结束后购买投注的参数处理
                tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
                // When the bet or the result is empty, the bet keeps the raw text and the color_06
                // set just above.
                if (!TextUtils.isEmpty(mItem.getBet()) && !TextUtils.isEmpty(mItem.getResult())) {
                    //对串关投注进行特殊处理
                    if (mItem.getBet().contains(",")) {
                        //先将投注选项进行分割，然后与返回的结果逗号比对
                        String aBet[] = mItem.getBet().split(",");
                        //若果返回的结果只有一项，则不用再分割，直接拿去比对，若是也有逗号，分割采用分割
                        String aResult[] = null;
                        if (mItem.getResult().contains(",")) {
                            aResult = mItem.getResult().split(",");
                        } else {
                            aResult = new String[]{mItem.getResult()};
                        }
                        // Replacing commas with newlines keeps option lengths and gaps aligned
                        // with aBet. startPos, advanced by each option's length plus one,
                        // therefore lands on the start of the next option.
                        String bet = mItem.getBet().replaceAll(",", "\n");
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bet);
                        int startPos = 0;
                        //如果子项等于result的子项，则等于，否则不等于
                        for (int j = 0; j < aBet.length; j++) {
                            boolean isEqual = false;
                            for (int k = 0; k < aResult.length; k++) {
                                if (aBet[j].equals(aResult[k])) {
                                    isEqual = true;
                                    break;
                                }
                            }
                            spannableStringBuilder.setSpan(
                                    new ForegroundColorSpan(isEqual ? context.getResources().getColor(R.color.color_06) : context.getResources().getColor(R.color.color_01)),
                                    startPos,
                                    startPos + aBet[j].length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            startPos += aBet[j].length() + 1;
                        }
                        tv_buy_bet.setText(spannableStringBuilder);
                    } else {
                        // A single-option bet is coloured as a whole: color_06 if it exactly
                        // equals any comma-separated result item, as bet 3 does against result
                        // 3,1.
                        if (Arrays.asList(mItem.getResult().split(",")).contains(mItem.getBet())) {
                            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
                        } else {
                            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
                        }
                        tv_buy_bet.setText(mItem.getBet());
                    }
                }
            } else {  //未开始处理
                // Before the match starts the result is hidden and the bet is shown in color_01,
                // one option per line when it contains commas.
                tv_result.setVisibility(View.GONE);

                tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
                tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));

                if (TextUtils.isEmpty(mItem.getBet()) || !mItem.getBet().contains(",")) {
                    tv_buy_bet.setText(mItem.getBet());
                } else {
                    String bet = mItem.getBet().replaceAll(",", "\n");
                    tv_buy_bet.setText(bet);
                }
            }
            ll_games.addView(view);
        }
        // The outer block gets a ShapeHelper rectangle built from color_05 and color_12, and its
        // content area a flat color_12 background, on every call.
        GradientDrawable gradientDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1, 0);
        ll_game_detail.setBackgroundDrawable(gradientDrawable);
        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_12));

        // These are the holder's own fields, not the loop's locals. They receive fixed strings in
        // color_03, and tv_result keeps its default colour.
        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));

        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));


        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, item.getBet().getDeadline()));
        // Only the begin state leaves quick follow enabled, with a color_06 background. Every
        // other state shows the stop text in color_03, disables the button and uses a color_12
        // background.
        if (item.getState().equals("begin")) {
            tv_quick_follow.setText(context.getResources().getString(R.string.quick_follow));
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_05));
            GradientDrawable gradientDrawable2 = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0, 13);
            tv_quick_follow.setBackgroundDrawable(gradientDrawable2);
            tv_quick_follow.setEnabled(true);
        } else {
            tv_quick_follow.setText(context.getResources().getString(R.string.order_stop_follow_2));
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_quick_follow.setEnabled(false);
            GradientDrawable gradientDrawable2 = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_12), context.getResources().getColor(R.color.color_12), 0, 13);
            tv_quick_follow.setBackgroundDrawable(gradientDrawable2);
        }

        // The badge follows the plan state: won shows bq1 together with the profit rate in
        // lv_win_rate, and lost shows bq2 with the rate hidden. end shows no badge but keeps
        // tv_result visible. Any other state, begin included, hides both.
        if (item.getState().equals("won")) {
            fl_result.setVisibility(View.VISIBLE);
            lv_win_rate.setText(item.getProfitRate());
            lv_win_rate.setmDegrees(-30);
            iv_result.setImageResource(R.drawable.bq1);
            lv_win_rate.setVisibility(View.VISIBLE);
            tv_result.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("lost")) {
            fl_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.bq2);
            lv_win_rate.setVisibility(View.GONE);
            tv_result.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("end")) {
            fl_result.setVisibility(View.GONE);
            tv_result.setVisibility(View.VISIBLE);
        } else {
            fl_result.setVisibility(View.GONE);
            tv_result.setVisibility(View.GONE);
        }

        // A new listener is set on every call, replacing the previous one. It captures this item,
        // so a click opens the detail of the item bound most recently.
        tv_query_orderdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host, the detail path and the plan id are joined with no separator, so any
                // slash between them must already be part of the constants.
                String url = UrlConstants.URL_H5_HOST + UrlConstants.URL_FOLLOW_ORDER_DETAIL + item.getFollowPlanId();
                // The page opens with the order_detail string as its title, and the remaining
                // arguments are passed as fixed values.
                H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.order_detail), 2023, true);
            }
        });

    }

}
