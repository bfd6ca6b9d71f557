/*
 * Static helpers with no fields of their own: checks for phone numbers and passwords, version and
 * manifest meta-data lookups, list-view sizing, phone masking, dial intents, cursor placement and
 * a preference flag read. The device-identifier path runs from getDeviceUniqueId into
 * buildDeviceId. buildDeviceId hashes the ANDROID_ID and the telephony device id and formats each
 * hash with formatHex. If the result is empty, getDeviceUniqueId falls back to ANDROID_ID alone
 * and then to a random UUID.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * APP 工具类
 */

public class AppUtil
{

	/**
	 * 验证手机号
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isPhoneNumber(String phoneNumber)
	{
		// True only for exactly 11 ASCII digits, so "1381234567" (10 digits) and "1381234567a"
		// both fail. A null argument throws NullPointerException.
		return phoneNumber.length() == 11 && phoneNumber.matches("[0-9]{1,}");
	}
	
	/**
	 * 密码格式验证
	 * @param pwd
	 * @return
	 */
	public static boolean isValidPassword(String pwd)
	{
		// Accepts 6 to 16 ASCII letters or digits and nothing else, so "abc12" (too short) and
		// "abc_123" (underscore) fail while "abc123" passes. The empty check below returns false
		// for null before the matcher runs.
		String regex = "^[A-Za-z0-9]{6,16}$";
		Pattern pattern = Pattern.compile(regex);
	    return !TextUtils.isEmpty(pwd) && pattern.matcher(pwd).matches();
	}
	
	/**
	 * 输入长度是否大于3
	 * @param inputStr
	 * @return true:长度大于3
	 */
	public static boolean isLengthGreaterThanThree(String inputStr)
	{
		return inputStr.length() > 3;
	}
	
    public static String getVersionCode(Context ctx)
    {
        PackageManager packageManager = ctx.getPackageManager();
        String versionCode = "";
        try
        {
        	PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
        	// Appending the int to "" gives its decimal string. If the package lookup throws, the
        	// method returns the empty string, not null.
        	versionCode += packageInfo.versionCode;
        } 
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }
    
    public static String getVersionName(Context ctx)
    {
        PackageManager packageManager = ctx.getPackageManager();
        String versionName = "";
        try
        {
        	PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
        	versionName = packageInfo.versionName;
        } 
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionName;
    }
    
	public static String getMetaDataString(Context context, String metaKey)
	{
		String metaValue = "";
		try
		{
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// The metaData bundle is null when the manifest has no meta-data entries, and then ""
			// is returned. Bundle.getString gives null for a missing key or a non-string value, so
			// callers can still receive null.
			if (appInfo.metaData != null)
			{
				metaValue = appInfo.metaData.getString(metaKey);
			}
		} 
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		return metaValue;
	}
	
	public static int getPlaceholderInt(Context ctx)
	{
		return 0;
	}
	
	/**
	 * 动态设置listview 的高度
	 * @param listView
	 * @param number 需要设置高度的条目
	 */
	public static void setListViewHeightByItems(ListView listView, int number)
	{
		// 获取ListView对应的Adapter
		ListAdapter adapter = listView.getAdapter();
		// Resizes only when the adapter has more rows than number. With no adapter, or with fewer
		// or equal rows, the list keeps its current height.
		if(adapter != null && adapter.getCount() > number)
		{
			// Every row is taken to be as tall as row 0. measure(0, 0) passes UNSPECIFIED specs,
			// so the row reports its natural height; for example a 40px row and number 3 give
			// 120px before dividers.
			View temp = adapter.getView(0, null, listView);
			// 添加子项Item的高度在计算宽/高
			temp.measure(0, 0);
			int totalHeight = temp.getMeasuredHeight() * number;
			// 获取ListView的布局属性
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// 获取行与行之间的间隔
			int dividerHeight = listView.getDividerHeight();
			// 最后按照Item计算后的总高度重新赋值
			params.height = totalHeight + dividerHeight * (number - 1);
			// The height set above adds a divider only between the number rows (number - 1).
			// For example, 3 rows with 2px dividers add 4px.
			listView.setLayoutParams(params);
		}
	}
	
	/**
	 * 脱敏处理
	 * @return eg: 123****4567
	 */
	public static String maskPhoneNumber(String phoneNumber)
	{
		if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11)
		{
			// Keeps characters 0 to 2 and 7 to 10 and replaces the middle four, so "13812345678"
			// becomes "138****5678". Null, empty or any other length comes back unchanged.
			return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
		}
		return phoneNumber;
	}
	
	public static boolean isMeizuDevice()
	{
		return Build.BRAND.contains("Meizu");
	}
	
	/**
	 * 获取设备唯一标识符
	 * <p/>
	 * 标识符组成的方式是：
	 * <ul>
	 * <li>Android ID 和 IMEI 的哈希值拼接；为空时使用 Android ID，再为空时使用 UUID</li>
	 * </ul>
	 *
	 * @param context The context of the app.
	 */
	public static String getDeviceUniqueId(Context context)
	{
		String id = buildDeviceId(context);
		if (TextUtils.isEmpty(id))
		{
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (TextUtils.isEmpty(id))
		{
			// A new UUID is generated on every call, so this last fallback does not give a stable
			// id across calls.
			id = UUID.randomUUID().toString();
		}
		return id;
	}
	
	private static String buildDeviceId(Context context)
	{
		// The placeholders remain when a source returns null or throws, for example getDeviceId
		// raising SecurityException without phone-state permission. Both hashes below therefore
		// always have a non-null string.
		String imei = "NoTelephonyId";
		String androId = "NoAndroidId";
		
		try
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if (imei == null)
				imei = "NoTelephonyId";
		} 
		catch (Exception e)
		{
		}
		
		try
		{
			androId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androId == null)
				androId = "NoAndroidId";
		} 
		catch (Exception e)
		{
		}
		
		String returnStr;
		try
		{
			// Each hash becomes two groups of four hex digits, giving the form
			// "xxxx-xxxx-xxxx-xxxx".
			returnStr = formatHex(androId.hashCode()) + "-" + formatHex(imei.hashCode());
		} catch (Exception e)
		{
			returnStr = UUID.randomUUID().toString();
		}
		
		return returnStr;
	}
	
	/**
	 * Left-pads the hex form of n to 8 digits, then walks from the right and puts "-" before every
	 * fourth digit. For n = 255, "ff" becomes "000000ff", the loop builds "-0000-00ff", and the
	 * leading dash is stripped to give "0000-00ff". Negative values already have 8 digits, so -1
	 * gives "ffff-ffff".
	 */
	public static String formatHex(int n)
	{
		String result = "";
		String tmp = Integer.toHexString(n);
		char[] arr = new char[8 - tmp.length()];
		Arrays.fill(arr, '0');
		tmp = new String(arr) + tmp;
		int j = 0;
		for (int i = tmp.length() - 1; i >= 0; i--)
		{
			j++;
			result = tmp.substring(i, i + 1) + result;
			if (j == 4)
			{
				result = "-" + result;
				j = 0;
			}
		}
		if (result.startsWith("-"))
		{
			result = result.substring(1, result.length());
		}
		return result;
	}
	
	public static String[] splitToArray(String str)
	{
		String[] strArray = null;
		// Only the first separator found, in the order ASCII comma, full-width comma, ASCII
		// semicolon, full-width semicolon, is used, so "a,b;c" yields "a" and "b;c". split drops
		// trailing empty pieces. Input with no separator becomes a one-element array; empty input
		// returns null and null input throws.
		if (str.contains(","))
		{
			strArray = str.split(",");
		} else if (str.contains("，"))
		{
			strArray = str.split("，");
		}else if (str.contains(";"))
		{
			strArray = str.split(";");
		}else if (str.contains("；"))
		{
			strArray = str.split("；");
		}
		else if (!TextUtils.isEmpty(str))
		{
			strArray = new String[]
			{ str };
		}
		return strArray;
	}
	
	/**
	 * 打开拨号界面
	 * @param cxt
	 * @param phone
	 */
	public static void dialPhone(final Context cxt, String phone)
	{
		phone = phone.trim();
		// Removes ASCII hyphens, or em dashes only when no hyphen is present, so a number
		// containing both keeps its em dashes. ACTION_DIAL only opens the dialer with the number
		// filled in.
		if (phone.contains("-"))
		{
			phone = phone.replace("-", "");
		} else if (phone.contains("—"))
		{
			phone = phone.replace("—", "");
		}
		try
		{
			Uri uri = Uri.parse("tel:" + phone);
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			cxt.startActivity(intent);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * 直接拨电
	 * @param cxt
	 * @param phone
	 */
	public static void callPhone(final Context cxt, String phone)
	{
		phone = phone.trim();
		if (phone.contains("-"))
		{
			phone = phone.replace("-", "");
		} else if (phone.contains("—"))
		{
			phone = phone.replace("—", "");
		}
		try
		{
			Uri uri = Uri.parse("tel:" + phone);
			// ACTION_CALL places the call at once and needs CALL_PHONE. Without that permission
			// startActivity throws SecurityException, which is only logged.
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			cxt.startActivity(intent);
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * @Title moveCursorToEnd 
	 * @Description 光标移动到末尾
	 * @param et
	 */
	public static void moveCursorToEnd(EditText et)
	{
		CharSequence text = et.getText();
		if (text instanceof Spannable)
		{
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	/**
	 * 未读消息数：消息列表在 garraRel 的 NEW_MSG 中记下是否还有未读消息，有则为 1
	 */
	public static int getUnreadMessageCount(Context context)
	{
		return context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("NEW_MSG", false) ? 1 : 0;
	}

}
