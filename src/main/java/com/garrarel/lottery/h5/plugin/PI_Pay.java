/*
 * Starts payments requested by script and picks a path by action name. "sendUrl" turns an H5
 * payment url into Alipay order info on a new thread and hands it to PayManager. "weifutongPay"
 * and "huaweipay" pass argument fields to a payment SDK or to the page. "masterfollowpay" and any
 * unknown action reply with the page's pay result. All but the pay-result replies answer
 * NO_RESULT, and every reply closes the callback.
 */
package com.garrarel.lottery.h5.plugin;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;
import com.garrarel.lottery.h5.ui.activity.home.FG_PayWebviewPage;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.pay.PayManager;
import com.garrarel.lottery.pay.PayType;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS 支付方式
 */
public class PI_Pay extends Plugin {

    /**
     * @param action   the action to execute.
     * @param args     JSONArry of arguments for the plugin.
     * @param callbackId The callback id used when calling back into JavaScript.
     * @return
     */
    @Override
    public PluginResult execute(final String action, JSONArray args, final String callbackId) {

        // A missing first object leaves url as "", and that empty url is still passed to the
        // thread.
        if (action.equals("sendUrl")) { // 点击了支付(直接从支付宝H5页面回来)
            String url = "";
            try {
                JSONObject pluginInfo = args
                        .getJSONObject(0);
                url = pluginInfo.optString("url"); // 充值需要的参数
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String finalUrl = url;
            // Runs on a new thread so the Alipay SDK calls, which may block, stay off the thread
            // that called execute.
            Runnable payRunnable = new Runnable() {  //开辟一个线程操作支付宝需要的参数
                @Override
                public void run() {
                    //上面获取的充值url参数
                    // 构造PayTask 对象, 获取支付宝需要的参数
                    PayTask alipay = new PayTask(ctx.getActivity());
                    // Derives the order info string the SDK needs from the H5 pay url.
                    String orderInfo = alipay.fetchOrderInfoFromH5PayUrl(finalUrl); // 使用支付宝对外提供的接口，获取支付宝需要的参数

                    PayManager payManager = new PayManager(ctx.getActivity(), PayType.ALIPAY);
                    // execute has already returned by the time this runs, so script gets no
                    // payment outcome through this callback.
                    payManager.pay(orderInfo, "123", "");
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
            // keepCallback false closes the script callback at once.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
            return pluginResult;
        } else if (action.equals("weifutongPay")) { // 微付通支付

            // These "" defaults survive a JSON failure, and the SDK call below is still made with
            // them.
            String token_id = "";
            String paynumber = "";
            String trade_type = "";
            try {
                JSONObject pluginInfo = args
                        .getJSONObject(0);
                token_id = pluginInfo.optString("token_id"); // 需要的参数
                trade_type = pluginInfo.optString("trade_type"); // 需要的参数
                paynumber = pluginInfo.optString("paynumber"); // 充值金额
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 根据微付通提供的支付方式处理
            final String finalPaynumber = paynumber;
            final String finalToken_id = token_id;
            final String finalTrade_type = trade_type;
            // Posted to the UI thread because it updates the page; execute returns NO_RESULT
            // without waiting.
            ctx.getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((FG_WebviewPage) ctx).setPaynumber(finalPaynumber); // 支付金额

                    RequestMsg msg = new RequestMsg();
                    msg.setTokenId(finalToken_id); // js返回的数据
                    msg.setTradeType(finalTrade_type); // js返回的数据
                    PayPlugin.unifiedH5Pay(ctx.getActivity(), msg);
                }
            });
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
            return pluginResult;
        } else if (action.equals("huaweipay")) { // 华为支付
            try {
                JSONObject pluginInfo = args
                        .getJSONObject(0);
                Log.i("huaweipay",pluginInfo.toString());
                Gson gson = new Gson();
                // Gson maps the argument's keys onto PayReq fields by name and ignores keys that
                // have no matching field.
                PayReq payReq = gson.fromJson(pluginInfo.toString(),PayReq.class);
                ((FG_WebviewPage) ctx).huaweiPay(payReq);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
            return pluginResult;
        } else if (action.equals("masterfollowpay")) { // 点击跟随(点击从H5支付回来的)

            JSONObject params = new JSONObject();
            // Needs an FG_PayWebviewPage host, unlike the branches that cast to FG_WebviewPage.
            String payResult = ((FG_PayWebviewPage) ctx).fetchPayResult();
            try {
                params.put("payResult", payResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply text has the form {"payResult":"..."} and closes the callback.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, params.toString());
            pluginResult.setKeepCallback(false);
            return pluginResult;
        } else if (action.equals("zhangyifuPay")) { // 掌易付 js回调取地址可以加载到新的窗口

            // No reply is built here; control falls through to the NO_RESULT reply after the if
            // chain.
            try {
                JSONObject pluginInfo = args
                        .getJSONObject(0);
                String payUrl = pluginInfo.optString("url"); // 支付回调的地址
                ((FG_PayWebviewPage) ctx).startZhangyiPay(payUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any unknown action gets the same pay-result reply as "masterfollowpay".
            JSONObject params = new JSONObject();
            String payResult = ((FG_PayWebviewPage) ctx).fetchPayResult();
            try {
                params.put("payResult", payResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, params.toString());
            pluginResult.setKeepCallback(false);
            return pluginResult;
        }
        // Only "zhangyifuPay" reaches this point; every other branch returns on its own.
        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
        pluginResult.setKeepCallback(false);
        return pluginResult;
    }
}
