/*
 * Adds nothing to WBShareCallBackActivity from the Umeng share library; all behaviour is
 * inherited.
 */
package com.garrarel.lottery;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
