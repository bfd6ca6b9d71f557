/*
 * Wraps one private SharedPreferences file chosen by name. put picks the typed editor method from
 * the value's runtime class and saves asynchronously, and the getters read values back with
 * caller-supplied defaults.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以名字区分的 SharedPreferences 存取
 */
public class PreferenceStore {

    private SharedPreferences sp;

    public PreferenceStore(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型存入：String、Integer、Boolean、Long、Float，其余存其 toString()，null 则删除该键
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // null deletes the key, so a later get returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is saved as text: a Double 1.5 is stored as the String "1.5" and must
            // be read with getString. Reading a key with a getter of a different type than it was
            // stored with throws ClassCastException.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // already sees the new value.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
