/*
 * Full-screen, centred dialog for opening the red packet passed in its arguments. It starts in the
 * unopened panel, which shows the sender's nick and the packet kind. Tapping the open image reads
 * a stored login flag and then either submits the packet's di to the server or opens a login page.
 * A successful draw switches to the win panel with the amount and posts a TASKID_HIDE_HB event. A
 * failure switches to the lose panel with the server's message. Either panel's detail link opens
 * the detail screen for the packet's id and dismisses the dialog.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.activity.my.login.FG_Login;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.garrarel.lottery.bean.god.BN_DrawRedpacket;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.bean.god.BN_RedpacketRecord;
import com.garrarel.lottery.bean.god.hm.HM_Di;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.greenrobot.eventbus.EventBus;

public class FG_MasterHB_Dialog extends FG_Dialog_Base implements View.OnClickListener{
    LinearLayout notOpenLayout;
    LinearLayout openWinLayout;
    LinearLayout openLoseLayout;
    TextView openRemarkText;
    TextView moneyText;
    TextView loseRemarkText;
    /**
     * The packet being shown. Its type, nick, remark, di and id feed the header text, the draw
     * request and the detail link.
     */
    BN_Redpacket redpacket;

    /**
     * Stores the packet as a Serializable under the "redpacket" key, which createContentView reads
     * back.
     */
    public static Bundle createArguments(BN_Redpacket redpacket){
        Bundle bundle = new Bundle();
        bundle.putSerializable("redpacket",redpacket);
        return bundle;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        Window window= dialog.getWindow();
        // Centres the window and stretches it to the full width. The changed attributes are
        // written back with setAttributes so they take effect.
        WindowManager.LayoutParams windowlayoutParams= window.getAttributes();
        windowlayoutParams.gravity = Gravity.CENTER;
        windowlayoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowlayoutParams);
        return dialog;
    }

    @Override
    protected View createContentView() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // bindViews dereferences redpacket right after this, so the arguments must come from
            // createArguments.
            redpacket = (BN_Redpacket) bundle.getSerializable("redpacket");
        }
        View view  = LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_hb,null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view){
        notOpenLayout = (LinearLayout)view.findViewById(R.id.ll_not_open);
        TextView remarkText = (TextView)view.findViewById(R.id.tv_master_remark);
        ImageView openView = (ImageView)view.findViewById(R.id.iv_open);
        openView.setOnClickListener(this);

        openWinLayout = (LinearLayout)view.findViewById(R.id.ll_open_win);
        openRemarkText = (TextView)view.findViewById(R.id.tv_master_remark_2);
        moneyText = (TextView)view.findViewById(R.id.tv_hb_value);
        TextView queryDetailText = (TextView)view.findViewById(R.id.tv_query_detail);
        // setFlags replaces the paint's whole flag set, so this paint ends up with only the
        // underline flag.
        queryDetailText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        queryDetailText.setOnClickListener(this);

        openLoseLayout = (LinearLayout)view.findViewById(R.id.ll_open_lose);
        loseRemarkText = (TextView)view.findViewById(R.id.tv_master_remark_3);
        TextView queryDetailText2 = (TextView)view.findViewById(R.id.tv_query_detail_3);
        queryDetailText2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        queryDetailText2.setOnClickListener(this);

        // Any type other than "fans", including null, gets the order-packet label.
        String nect = "fans".equals(redpacket.getType())?getResources().getString(R.string.fans_packet):getResources().getString(R.string.order_packet);
        String text = getResources().getString(R.string.packet_hint_14,redpacket.getNick(),nect);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Colours the first nick.length() characters, which assumes packet_hint_14 puts the nick
        // at the start. For example, the nick "Leo" colours characters 0 to 2.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),0,redpacket.getNick().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        remarkText.setText(builder);
        // The win panel's remark starts as the packet's own remark. It is replaced with
        // packet_hint_15 only when the draw reports the packet as already picked.
        openRemarkText.setText(redpacket.getRemark());

        //默认的情况是未打开的
        openLoseLayout.setVisibility(View.GONE);
        openWinLayout.setVisibility(View.GONE);
        notOpenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_open:
                // The login flag is re-read from the USER_INFO preferences on every tap. A missing
                // flag counts as logged out.
                PreferenceStore preferenceStore = new PreferenceStore(getActivity(),"USER_INFO");
                //检验样，是否登录
                boolean isLogin  = preferenceStore.getBoolean("isLogin",false);
                if(isLogin) {
                    NetworkApi.submitDi(getActivity(), new HM_Di(redpacket.getDi()), new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object object) {
                            handleRes((BN_DrawRedpacket)object);
                        }
                        protected void handleRes(BN_DrawRedpacket drawRedpacket){
                            // An already-picked result still shows the win panel and the amount;
                            // only the remark text differs.
                            if(drawRedpacket.isPicked()){
                                openRemarkText.setText(getResources().getString(R.string.packet_hint_15));
                            }
                            openLoseLayout.setVisibility(View.GONE);
                            openWinLayout.setVisibility(View.VISIBLE);
                            notOpenLayout.setVisibility(View.GONE);
                            BN_RedpacketRecord record = drawRedpacket.getRecord();
                            moneyText.setText(record.getMoney());
                            // This event is posted after every successful response, whether or not
                            // the packet was already picked.
                            EventBus.getDefault().post(new ET_MasterDetailSpecailLogic(ET_MasterDetailSpecailLogic.TASKID_HIDE_HB));
                        }
                        @Override
                        protected void _onError(BN_Exception e) {
                            // Every request failure ends in the lose panel, with the server's
                            // description as its text.
                            openLoseLayout.setVisibility(View.VISIBLE);
                            openWinLayout.setVisibility(View.GONE);
                            notOpenLayout.setVisibility(View.GONE);
                            loseRemarkText.setText(e.getErrorDesc());
                        }
                    }, false, null);
                }else if(!isLogin){
                    // The application is marked as not in the background before the login page
                    // opens. LotteryBetUtils.isSpecialAppType decides which of the two login pages
                    // is used.
                    LotteryApplication.getInstance().setInBackground(false);
                    if(LotteryBetUtils.isSpecialAppType(getActivity())){
                        FG_Login_New.startLoginPage(getActivity());
                    }else
                        FG_Login.launch(getActivity());
                }
                break;
            // Both detail links, on the win panel and on the lose panel, share this branch.
            case R.id.tv_query_detail:
            case R.id.tv_query_detail_3:
                // Uses the same fans-or-order label rule as the header, passed as the new screen's
                // title argument.
                String nect2 = "fans".equals(redpacket.getType())?getResources().getString(R.string.fans_packet):getResources().getString(R.string.order_packet);
                Bundle bundle = FG_Red_Packet_Detail.createArguments(redpacket.getId());
                startActivity(AC_ContainFGBase.createIntent(getActivity(),FG_Red_Packet_Detail.class.getName(),nect2,bundle));
                // The dialog is dismissed after the detail activity starts, so it is gone when the
                // user comes back.
                dismiss();
                break;
        }
    }
}
