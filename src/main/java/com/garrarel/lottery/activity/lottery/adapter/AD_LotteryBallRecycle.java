/*
 * Shows a grid of lottery balls in a RecyclerView, each with its number and an optional miss
 * count, and reports taps to a listener supplied by the caller. onCreateViewHolder inflates
 * item_ball_grid into a BallViewHolder that carries the listener. onBindViewHolder picks colors
 * from the BN_Num flags: red or not, selected or not, and max miss. The list is held by reference,
 * so callers that change it or swap it with setBallList must notify the adapter themselves.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.customview.ItemViewClickListener;

import java.util.List;

public class AD_LotteryBallRecycle extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy. getItemCount and binding read it directly, so it must
     * not be null.
     */
    private List<BN_Num> ballList;
    private Context context;
    private ItemViewClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBallViewHolder(parent, viewType);
    }

    public AD_LotteryBallRecycle(Context context, List<BN_Num> ballList, ItemViewClickListener listener) {
        this.ballList = ballList;
        this.context = context;
        this.listener = listener;
    }

    public BallViewHolder createBallViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ball_grid, null);
        BallViewHolder ballViewHolder = new BallViewHolder(view, listener);
        return ballViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBallViewHolder((BallViewHolder) holder, position);
    }

    public void bindBallViewHolder(BallViewHolder holder, int position) {
        // Recorded on the holder for other code to read. The holder's click handler reports
        // getPosition() and does not use this field.
        holder.position = position;
        BN_Num item = ballList.get(position);
        holder.ballText.setText(item.getBallNum());
        // There are four styles. A red ball uses color_06 as its ball color and any other ball
        // uses color_13. A selected ball passes its ball color for both drawable colors and gets
        // color_05 text. An unselected ball passes ball_bg first and its ball color second, and
        // its text takes the ball color. For example, an unselected red ball gets ball_bg with
        // color_06 and color_06 text.
        if (item.isRedBall()) {
            if (item.isSelected()) {
                GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
                        BaseApplication.getContext().getResources().getColor(R.color.color_06), BaseApplication.getContext()
                                .getResources().getColor(R.color.color_06), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(bgDrawable);
                holder.ballText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_05));
            } else {
                GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
                        BaseApplication.getContext().getResources().getColor(R.color.ball_bg), BaseApplication.getContext()
                                .getResources().getColor(R.color.color_06), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(bgDrawable);
                holder.ballText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_06));
            }
        } else {
            if (item.isSelected()) {
                GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
                        BaseApplication.getContext().getResources().getColor(R.color.color_13), BaseApplication.getContext()
                                .getResources().getColor(R.color.color_13), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(bgDrawable);
                holder.ballText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_05));
            } else {
                GradientDrawable bgDrawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
                        BaseApplication.getContext().getResources().getColor(R.color.ball_bg), BaseApplication.getContext()
                                .getResources().getColor(R.color.color_13), 0.5f, 20);
                holder.ballText.setBackgroundDrawable(bgDrawable);
                holder.ballText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.color_13));
            }
        }

        // Text, visibility and color are all set on every bind, so a recycled holder keeps nothing
        // from the ball it showed before. GONE also takes the miss text out of the layout, so it
        // leaves no empty space.
        holder.missText.setText(item.getMiss());
        if (item.isShowMiss()) {
            holder.missText.setVisibility(View.VISIBLE);
        } else {
            holder.missText.setVisibility(View.GONE);
        }
        // A max-miss ball gets color_06 miss text and every other ball gets color_04.
        if (item.isMaxMiss()) {
            holder.missText.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            holder.missText.setTextColor(context.getResources().getColor(R.color.color_04));
        }
    }

    @Override
    public int getItemCount() {
        return ballList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the default view type, so one kind of holder serves all rows and the
        // cast to BallViewHolder in onBindViewHolder always holds.
        return super.getItemViewType(position);
    }

    public List<BN_Num> getBallList() {
        return ballList;
    }

    /**
     * Only the reference is swapped. Nothing is notified here, so the RecyclerView keeps showing
     * the old rows until the caller calls a notify method.
     */
    public void setBallList(List<BN_Num> ballList) {
        this.ballList = ballList;
    }
}
