package com.garrarel.lottery.h5.droidplugin;

import android.content.res.XmlResourceParser;

import com.garrarel.lottery.R;
import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * 按 res/xml/plugins.xml 登记的插件名创建插件，把页面的调用交给它们
 */
public class PluginManager {

    private final DroidGap ctx;
    /** 插件名 -> 类名 */
    private final HashMap<String, String> services = new HashMap<String, String>();
    /** 插件名 -> 已创建的插件 */
    private final HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();

    public PluginManager(DroidGap ctx) {
        this.ctx = ctx;
        loadPlugins();
    }

    /**
     * 读取 res/xml/plugins.xml：&lt;plugin name="服务名" value="插件类名"/&gt;
     */
    private void loadPlugins() {
        XmlResourceParser xml = ctx.getResources().getXml(R.xml.plugins);
        try {
            int eventType = xml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "plugin".equals(xml.getName())) {
                    services.put(xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "value"));
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            xml.close();
        }
    }

    /**
     * 取得登记的插件，首次使用时创建；未登记或无法创建时为 null
     */
    public Plugin getPlugin(String service) {
        Plugin plugin = plugins.get(service);
        if (plugin == null && services.containsKey(service)) {
            try {
                plugin = (Plugin) Class.forName(services.get(service)).newInstance();
                plugin.ctx = ctx;
                plugins.put(service, plugin);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return plugin;
    }

    /**
     * 执行页面的一次调用，结果（若有）送回页面的回调
     *
     * @param jsonArgs 页面传来的参数数组（JSON 文本）
     */
    public void exec(String service, String action, String callbackId, String jsonArgs) {
        PluginResult result;
        Plugin plugin = getPlugin(service);
        if (plugin == null) {
            result = new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION);
        } else {
            try {
                result = plugin.execute(action, new JSONArray(jsonArgs), callbackId);
            } catch (JSONException e) {
                result = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
            }
        }
        if (result == null || (result.getStatus() == PluginResult.Status.NO_RESULT && result.getKeepCallback())) {
            // 结果稍后由插件自己送回
            return;
        }
        if (result.getStatus() == PluginResult.Status.OK || result.getStatus() == PluginResult.Status.NO_RESULT) {
            ctx.sendJavascript(result.toSuccessCallbackString(callbackId));
        } else {
            ctx.sendJavascript(result.toErrorCallbackString(callbackId));
        }
    }
}
