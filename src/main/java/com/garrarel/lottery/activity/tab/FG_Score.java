/*
 * Shows a score screen with a football/basketball switcher. Both child tab fragments are placed
 * into their own containers once, and tapping a title label only restyles the labels and swaps
 * which container is visible. Arguments built by the static helpers decide whether the back icon
 * shows, so onCreateView must read them before setupViews runs. When the fragment is hidden or
 * shown again, it posts a stop-poll or start-poll event on the default EventBus for whatever
 * subscribers listen.
 */
package com.garrarel.lottery.activity.tab;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.score.FG_Basketball_Tab;
import com.garrarel.lottery.activity.score.FG_Football_Tab;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;

import org.greenrobot.eventbus.EventBus;

public class FG_Score extends FG_GarrarelBase
{
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_score_football)
    LinearLayout llScoreFootball;

    @BindView(R.id.ll_score_basketball)
    LinearLayout llScoreBasketball;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    @BindView(R.id.tv_baksetball)
    TextView tvBaksetball;
    @BindView(R.id.tv_footabll)
    TextView tvFootabll;


    /**
     * Read from the "canGoback" argument in onCreateView; it stays false when no arguments are
     * set, which hides the back icon.
     */
    protected boolean canGoBack;


    /**
     * Builds the argument Bundle; the key "canGoback" must match the one read in onCreateView or
     * the flag silently falls back to false.
     */
    public static Bundle createArguments(boolean canGoBack)
    {
        Bundle args = new Bundle();
        args.putBoolean("canGoback", canGoBack);
        return args;
    }

    /**
     * Adds an "nid" string next to the back flag; onCreateView here reads only the flag.
     */
    public static Bundle createArgumentsWithNid(boolean canGoBack, String nid)
    {
        Bundle args = new Bundle();
        args.putBoolean("canGoback", canGoBack);
        args.putString("nid", nid);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_score, container);

        view = addChildView(view, "");

        // Bundle.getBoolean returns false for a missing key, so an argument Bundle without the
        // flag also hides the back icon.
        Bundle arg = getArguments();
        if (arg != null)
        {
            canGoBack = arg.getBoolean("canGoback");
        }

        // Runs after canGoBack is set because setupViews chooses the back icon's visibility from
        // it.
        setupViews();

        return view;
    }

    private void setupViews()
    {
        if (canGoBack) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        // The inherited header is hidden so that rl_head from this layout acts as the title bar.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Builds a rounded background in color_05 for the football/basketball switcher.
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 1.0F, 5.0F);
        llTitle.setBackgroundDrawable(drawable);
        // Starts with the labels styled the same way as the football click path, so the initial
        // look matches a football selection.
        selectTab(true);
        // Both child fragments are added now and kept alive; switching tabs later only changes
        // container visibility, so neither fragment is recreated.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.ll_score_football, new FG_Football_Tab());
        ft.replace(R.id.ll_score_basketball, new FG_Basketball_Tab());
        // commitAllowingStateLoss lets the transaction go through even if the host state was
        // already saved, at the cost of it being dropped on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * true is the football case: the basketball label gets color_05 text, and the football label
     * gets app_head_color text. false reverses the text colors. Each branch sets the text color
     * and background of both labels.
     */
    protected void selectTab(boolean flag) {
        if (flag) {
            tvBaksetball.setTextColor(getResources().getColor(R.color.color_05));
            tvBaksetball.setBackgroundColor(getResources().getColor(R.color.app_head_color));
            tvBaksetball.setBackgroundResource(R.drawable.appheadcolor_type_selected_bg);

            tvFootabll.setTextColor(getResources().getColor(R.color.app_head_color));
            tvFootabll.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvFootabll.setBackgroundResource(R.drawable.football_selected_bg);
        } else {
            tvFootabll.setTextColor(getResources().getColor(R.color.color_05));
            tvFootabll.setBackgroundColor(getResources().getColor(R.color.app_head_color));
            tvFootabll.setBackgroundResource(R.drawable.football_normal_bg);

            tvBaksetball.setTextColor(getResources().getColor(R.color.app_head_color));
            tvBaksetball.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvBaksetball.setBackgroundResource(R.drawable.basketball_type_selected_bg);
        }
    }

    /**
     * One handler for the three views wired in FG_Score_ViewBinding; the view id picks the action.
     */
    @OnClick({R.id.tv_footabll, R.id.tv_baksetball, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.tv_footabll:
                selectTab(true);
                // Shows the football container and hides the basketball one; the fragments inside
                // are not touched, so they keep their state.
                llScoreFootball.setVisibility(View.VISIBLE);
                llScoreBasketball.setVisibility(View.GONE);
                break;
            case R.id.tv_baksetball:
                selectTab(false);
                llScoreFootball.setVisibility(View.GONE);
                llScoreBasketball.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Android calls this when a fragment transaction hides or shows this fragment, not when the
     * fragment is first displayed.
     */
    @Override
    public void onHiddenChanged(boolean isHidden)
    {
        super.onHiddenChanged(isHidden);
        Logger.info("score onHiddenChanged " + isHidden);
        // Hidden maps to TASKID_STOP_POLL and visible to TASKID_START_POLL, so subscribers can
        // pause polling while this page is out of view.
        ET_ScoreSpecialLogic et_scoreSpecialLogic = new ET_ScoreSpecialLogic(isHidden ? ET_ScoreSpecialLogic.TASKID_STOP_POLL : ET_ScoreSpecialLogic.TASKID_START_POLL);
        EventBus.getDefault().post(et_scoreSpecialLogic);
    }
}
