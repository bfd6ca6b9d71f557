package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush client SDK's TagAliasCallback (SDK not served by any registry).
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
