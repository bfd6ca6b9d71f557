/*
 * Shows a WebView filled with an HTML string passed in through the fragment arguments, and bridges
 * it to EventBus the same way FG_Lottery_Arithmetic does. createBundle stores the HTML under a key
 * that onCreateView reads back before initViews loads it. A max-prize event stores its arith count
 * in lottery_jsCount and forwards the bet data to the page's lotteryMaxPrize. When the page calls
 * back through AndroidWebView, its count and that stored value go out together as an
 * ET_LotteryBetSpecialLogic event.
 */
package com.garrarel.lottery.h5.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Js;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_DataLoad extends FG_GarrarelBase {

    @BindView(R.id.wv_lottery_arithmetic)
    WebView webView;
    protected String h5PayData;
    protected int lottery_jsCount;

    /**
     * The "h5PayData" key written here must match the one onCreateView reads, or the page would
     * load with no content.
     */
    public static Bundle createBundle(String h5PayData) {
        Bundle bundle = new Bundle();
        bundle.putString("h5PayData", h5PayData);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_lottery_loaddata, container);
        View childView = addChildView(view, "");
        final Bundle arguments = getArguments();
        // With no arguments, h5PayData stays null and is still handed to loadDataWithBaseURL.
        if (arguments != null) {
            h5PayData = arguments.getString("h5PayData");
        }
        // initViews must run after h5PayData is read, because it loads that string into the
        // WebView.
        initViews();
        return childView;
    }


    protected void initViews() {
        // Unlike FG_Lottery_Arithmetic, this fragment keeps the header shown and never hides the
        // WebView, so the loaded page is visible.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings mws = webView.getSettings();
        mws.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // With a null base URL, WebView gives the page an about:blank origin, so relative links in
        // the HTML have no server to resolve against.
        webView.loadDataWithBaseURL(null, h5PayData, "text/html", "UTF-8", null);
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }


        @JavascriptInterface
        public void getBuyLotteryInfoFromJs(int lottery_count, float number_scique) {
            ET_LotteryBetSpecialLogic lotteryBetSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT);
            lotteryBetSpecialLogic.count = lottery_count;
            // lottery_jsCount is the value stored by the latest max-prize event, not a value
            // passed by the page.
            lotteryBetSpecialLogic.arithCount = lottery_jsCount;
            EventBus.getDefault().post(lotteryBetSpecialLogic);
        }
    }

    /**
     * 将投注信息传给页面 js 计算最大奖金
     */
    public void sendInfoToJs(BN_Lottery_Js bn_lottery_js) {
        final String passType = bn_lottery_js.getPassType();
        final String arrCount = bn_lottery_js.getArrCount();
        final String arrMaxSP = bn_lottery_js.getArrMaxSP();
        // Posting to the view keeps the JavaScript call on the UI thread, even when sendInfoToJs
        // is called from another thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:lotteryMaxPrize('" + passType + "','" + arrCount + "','" + arrMaxSP + "')");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_H5_Lottery_Arith_SpecialLogic eventType) {
        if (eventType.taskId == ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE) {
            BN_Lottery_Js bn_lottery_js = eventType.getLottery_js();
            lottery_jsCount = bn_lottery_js.getArithCount();
            sendInfoToJs(bn_lottery_js);
        }
    }
}
