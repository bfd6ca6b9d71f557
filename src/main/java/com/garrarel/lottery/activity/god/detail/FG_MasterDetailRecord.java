/*
 * Shows one record's statistics panel. onCreateView inflates the layout, reads masterId from the
 * arguments, hides the header and starts loadRecord. The response is cast to BN_MasterRecordBody,
 * and fillRecord writes its values into the bound views. The hit-state string then drives up to
 * ten status cells through applyStatusStyle. The @BindView fields are assigned by
 * FG_MasterDetailRecord_ViewBinding, so fillRecord may only run while those bindings are in place.
 */
package com.garrarel.lottery.activity.god.detail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.god.BN_MasterRecordBody;
import com.garrarel.lottery.utils.DecimalUtils;

public class FG_MasterDetailRecord extends FG_GarrarelBase {

    /**
     * Stays 0 when no arguments are given; loadRecord sends it as the request id.
     */
    protected int masterId;

    /**
     * These fields are package-private so the binding class in this package can assign them and
     * later set them to null.
     */
    @BindView(R.id.tv_last_updatetime)
    TextView tvLastUpdatetime;
    @BindView(R.id.tv_hint_rate)
    TextView tvHintRate;
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @BindView(R.id.tv_recommend_hit)
    TextView tvRecommendHit;

    /**
     * Ten cells, tvLastestStatus41 through tvLastestStatus410, are filled left to right from the
     * characters of the hit-state string.
     */
    @BindView(R.id.tv_lastest_status_1)
    TextView tvLastestStatus1;
    @BindView(R.id.tv_lastest_status_2)
    TextView tvLastestStatus2;
    @BindView(R.id.tv_lastest_status_3)
    TextView tvLastestStatus3;
    @BindView(R.id.tv_lastest_status_4_1)
    TextView tvLastestStatus41;
    @BindView(R.id.tv_lastest_status_4_2)
    TextView tvLastestStatus42;
    @BindView(R.id.tv_lastest_status_4_3)
    TextView tvLastestStatus43;
    @BindView(R.id.tv_lastest_status_4_4)
    TextView tvLastestStatus44;
    @BindView(R.id.tv_lastest_status_4_5)
    TextView tvLastestStatus45;
    @BindView(R.id.tv_lastest_status_4_6)
    TextView tvLastestStatus46;
    @BindView(R.id.tv_lastest_status_4_7)
    TextView tvLastestStatus47;
    @BindView(R.id.tv_lastest_status_4_8)
    TextView tvLastestStatus48;
    @BindView(R.id.tv_lastest_status_4_9)
    TextView tvLastestStatus49;
    @BindView(R.id.tv_lastest_status_4_10)
    TextView tvLastestStatus410;


    @BindView(R.id.tv_record_preview_1)
    TextView tvRecordPreview1;
    @BindView(R.id.tv_record_preview_2)
    TextView tvRecordPreview2;
    @BindView(R.id.tv_record_preview_3)
    TextView tvRecordPreview3;
    @BindView(R.id.tv_record_preview_4)
    TextView tvRecordPreview4;
    @BindView(R.id.tv_record_preview_5)
    TextView tvRecordPreview5;
    @BindView(R.id.tv_lastest_status_nodata)
    TextView tv_lastest_status_nodata;
    @BindView(R.id.ll_newest_10_data)
    LinearLayout ll_newest_10_data;


    /**
     * The key must match the one read back in onCreateView.
     */
    public static Bundle buildArguments(int masterId) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_master_detail_record, container);
        // The fragment returns the view from addChildView, not contentView itself.
        View loadView = addChildView(contentView, "");
        Bundle bundle = getArguments();
        if (null != bundle) {
            masterId = bundle.getInt("masterId");
        }
        hideHeadView();
        // This runs after masterId is read; called earlier, the request would carry 0.
        loadRecord();
        return loadView;
    }


    private void loadRecord() {
        NetworkApi.fetchMasterDetail(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The cast assumes the response payload is a BN_MasterRecordBody.
                fillRecord((BN_MasterRecordBody) o);
            }

            // Errors are ignored, so the views keep whatever the layout or an earlier fill put in
            // them.
            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);
    }

    protected void fillRecord(BN_MasterRecordBody recordBody) {
        tvLastUpdatetime.setText(getResources().getString(R.string.update_time_str,recordBody.getLatestUpdate()));
        tvHintRate.setText(recordBody.getHitRate10t());
        tvWinRate.setText(recordBody.getProfitRate10t());
        // The won amount goes in as a plain String.valueOf, while the amounts further down are
        // grouped with DecimalUtils first.
        tvRecommendHit.setText(getResources().getString(R.string.yuan_hint, String.valueOf(recordBody.getWonAmount3m())));

        tvLastestStatus1.setText(recordBody.getProfitRate7d());
        tvLastestStatus2.setText(recordBody.getHitRate7d());

        String text = getResources().getString(R.string.record_7day_2, recordBody.getOrderCounts7d(), recordBody.getWon7d());
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        // The colored range depends only on how many digits the two counts have, so it lines up
        // only with the current layout of record_7day_2. For example, 12 orders and 5 won give
        // start 2+1=3 and end 2+3+1=6, coloring characters 3 to 5. With INCLUSIVE_EXCLUSIVE, text
        // inserted at the start is colored but text inserted at the end is not.
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), String.valueOf(recordBody.getOrderCounts7d()).length() + 1,
                String.valueOf(recordBody.getOrderCounts7d()).length() + 3 + String.valueOf(recordBody.getWon7d()).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLastestStatus3.setText(spanText);

        //先隐藏所有格子
        tvLastestStatus41.setVisibility(View.GONE);
        // Hiding every cell first means a shorter string on a later fill leaves no old cells
        // visible.
        tvLastestStatus42.setVisibility(View.GONE);
        tvLastestStatus43.setVisibility(View.GONE);
        tvLastestStatus44.setVisibility(View.GONE);
        tvLastestStatus45.setVisibility(View.GONE);
        tvLastestStatus46.setVisibility(View.GONE);
        tvLastestStatus47.setVisibility(View.GONE);
        tvLastestStatus48.setVisibility(View.GONE);
        tvLastestStatus49.setVisibility(View.GONE);
        tvLastestStatus410.setVisibility(View.GONE);
        //遍历显示
        String hitState = recordBody.getHitState();
        // A null or empty string hides the ten-cell row and shows the no-data view instead.
        if (!TextUtils.isEmpty(hitState)) {
            ll_newest_10_data.setVisibility(View.VISIBLE);
            tv_lastest_status_nodata.setVisibility(View.GONE);
            // Each character's index picks one cell, so "1101" shows four cells. Characters after
            // the tenth match no branch and are dropped.
            for (int i = 0; i < hitState.length(); i++) {
                // substring(i, i + 1) gives a one-character string, which applyStatusStyle
                // compares with "1".
                String item = hitState.substring(i, i + 1);
                if (i == 0) {
                    applyStatusStyle(tvLastestStatus41, item);
                } else if (i == 1) {
                    applyStatusStyle(tvLastestStatus42, item);
                } else if (i == 2) {
                    applyStatusStyle(tvLastestStatus43, item);
                } else if (i == 3) {
                    applyStatusStyle(tvLastestStatus44, item);
                } else if (i == 4) {
                    applyStatusStyle(tvLastestStatus45, item);
                } else if (i == 5) {
                    applyStatusStyle(tvLastestStatus46, item);
                } else if (i == 6) {
                    applyStatusStyle(tvLastestStatus47, item);
                } else if (i == 7) {
                    applyStatusStyle(tvLastestStatus48, item);
                } else if (i == 8) {
                    applyStatusStyle(tvLastestStatus49, item);
                } else if (i == 9) {
                    applyStatusStyle(tvLastestStatus410, item);
                }
            }
        } else {
            ll_newest_10_data.setVisibility(View.GONE);
            tv_lastest_status_nodata.setVisibility(View.VISIBLE);
        }

        // All three format arguments are passed straight to the string resources without any null
        // handling.
        tvRecordPreview1.setText(getResources().getString(R.string.combo_content, recordBody.getWonCombo()));  //当前连赢
        tvRecordPreview2.setText(getResources().getString(R.string.lose_content, recordBody.getLostCombo()));  //当前连输
        tvRecordPreview3.setText(getResources().getString(R.string.total_person, recordBody.getFollowedCounts()));
        // Both followed-bet totals go through DecimalUtils.formatDoubleGrouped with false before
        // they are placed into yuan_hint.
        tvRecordPreview4.setText(getResources().getString(R.string.yuan_hint, DecimalUtils.formatDoubleGrouped(recordBody.getTotalFollowedBetAmount(), false)));
        tvRecordPreview5.setText(getResources().getString(R.string.yuan_hint, DecimalUtils.formatDoubleGrouped(recordBody.getTotalFollowedBetWonAmount(), false)));
    }

    /**
     * Only "1" gets the red_status text on a color_06 background. Every other value, including
     * "0", gets black_status on color_03. Both cases use color_05 text, and the view is then made
     * visible.
     */
    protected void applyStatusStyle(TextView textView, String status) {
        if ("1".equals(status)) {
            textView.setText(getResources().getString(R.string.red_status));
            textView.setTextColor(getResources().getColor(R.color.color_05));
            textView.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06),
                    0, 9));
        } else {
            textView.setText(getResources().getString(R.string.black_status));
            textView.setTextColor(getResources().getColor(R.color.color_05));
            textView.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_03), getResources().getColor(R.color.color_03), 0, 9));
        }
        textView.setVisibility(View.VISIBLE);
    }


    /**
     * This hides the header view inherited from FG_GarrarelBase, because the panel shows without
     * its own title bar.
     */
    private void hideHeadView() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
    }
}
