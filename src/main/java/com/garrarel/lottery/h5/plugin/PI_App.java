/*
 * Dispatches page commands from script to the hosting FG_WebviewPage. execute reads the first
 * argument object and matches its numeric "type" against AppEnum values. It then calls the
 * matching page method with "message", "url" or fields of a nested "params" object. Type values
 * with no branch, such as Alipay (10) or WeixinPay (11), do nothing. Every call answers NO_RESULT
 * with the callback kept open.
 */
package com.garrarel.lottery.h5.plugin;

import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用首页相应方法
 */
public class PI_App extends Plugin {

    /**
     * Holds the callback id of the latest execute call.
     */
    private String callbackId = null;

    @Override
    public PluginResult execute(final String action, JSONArray data, String callbackId) {
        this.callbackId = callbackId;
        try {
            // getJSONObject throws when the array is empty or its first item is not an object. The
            // catch then skips all dispatch, and the call still returns NO_RESULT.
            JSONObject args = data.getJSONObject(0);
            // optInt gives 0 when "type" is missing or not numeric, and 0 matches no AppEnum
            // value, so nothing is called. For example, {"type":4,"message":"hi"} reaches
            // showToast("hi").
            int type = args.optInt("type");
            // optString gives "" for a missing key, so page methods receive empty text rather than
            // null.
            String message = args.optString("message");
            String jumpUrl = args.optString("url");
            // Every branch casts ctx, so the host context must be an FG_WebviewPage.
            if (type == AppEnum.Title.value()) {
                ((FG_WebviewPage) ctx).setTitle(message);
            } else if (type == AppEnum.CallPhone.value()) {
                ((FG_WebviewPage) ctx).callPhone(message);
            } else if (type == AppEnum.Share.value()) {
                // optJSONObject returns null when "params" is absent, so a Share call must include
                // that object. Inside it, title, content, img_url and objId default to "" and
                // shareType defaults to 0.
                JSONObject params = args.optJSONObject("params");
                String title = params.optString("title");
                int shareType = params.optInt("shareType");
                String content = params.optString("content");
                String img_url = params.optString("img_url");
                String objId = params.optString("objId");
                ((FG_WebviewPage) ctx).showShare(jumpUrl, shareType, title, content, img_url, objId);
            } else if (type == AppEnum.Toast.value()) {
                ((FG_WebviewPage) ctx).showToast(message);
            } else if (type == AppEnum.HideShare.value()) {
                ((FG_WebviewPage) ctx).hideShareBtn();
            } else if (type == AppEnum.ShowProgressDialog.value()) {
                ((FG_WebviewPage) ctx).showProgressDialog();
            } else if (type == AppEnum.HideProgressDialog.value()) {
                ((FG_WebviewPage) ctx).hideProgressDialog();
                ((FG_WebviewPage) ctx).hidePayProgressDialog();
            } else if (type == AppEnum.FinshActivity.value()) {
                ((FG_WebviewPage) ctx).getActivity().finish();
            } else if (type == AppEnum.ShowShareItem.value()) {
                ((FG_WebviewPage) ctx).showShareItem();
            } else if (type == AppEnum.PayLoad.value()) { // 启动充值
                ((FG_WebviewPage) ctx).showPayProgressDialog();
            } else if (type == AppEnum.SetTitle.value()) {// 修改title
                ((FG_WebviewPage) ctx).setTitleWithNull(message);
            } else if (type == AppEnum.OrderFilterName.value()) {// 设置订单页该的过滤条件文字
                ((FG_WebviewPage) ctx).setOrderFilterTitleName(message);
            } else if (type == AppEnum.HideOrderFilterName.value()) {// 隐藏订单过滤条件文字
                ((FG_WebviewPage) ctx).hideOrderFilterTitleName();
            } else if (type == AppEnum.ForwardHomePage.value()) {// 跳转到首页
                ((FG_WebviewPage) ctx).forwardHomePage();
            } else if (type == AppEnum.CHANGE_PAGE_TYPE.value()) {// 动态变更页面配置
                    // As with Share, "params" must be present here; a missing "pageType" becomes
                    // 0.
                    JSONObject params = args.optJSONObject("params");
                    int pageType = params.optInt("pageType");
                    ((FG_WebviewPage) ctx).changePageType(pageType);
            } else if (type == AppEnum.CUSTOM_IM.value()) {// 调用第三方IM
                ((FG_WebviewPage) ctx).startCustomIM();
            }else if (type == AppEnum.QD_PAY_SUCCESS.value()){
                ((FG_WebviewPage) ctx).qdPaySuccess();
            }else if(type == AppEnum.UL_PAY.value()){
                args.optJSONObject("ULOParams");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // NO_RESULT with keepCallback true leaves the script-side callback registered after this
        // reply.
        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }
}
