/*
 * Checks that the first visit to the Shuangse bet screen starts a translucent activity hosting
 * FG_Lottery_Hit, and that tapping its image finishes it and stores a preference. A second visit
 * in the same test then starts nothing. openBetScreen builds the bet host through Robolectric and
 * returns the next activity it started, or null when none was started; ServerCalls.server() is
 * called before the first visit.
 */
package com.garrarel.lottery.activity.hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Translucent;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.api.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the first bet screen shows the intro overlay until its image is tapped. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHintTest {

    /**
     * setup runs the whole activity start-up, which is where the overlay is started if it is due.
     */
    Intent openBetScreen() {
        AC_ContainFGBase bet = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), FG_Shuangse_Ball.class.getName(), "", FG_Shuangse_Ball.newArgs(3))).setup().get();
        return shadowOf(bet).getNextStartedActivity();
    }

    @Test
    public void overlayShowsUntilTapped() throws Exception {
        ServerCalls.server();
        Intent hint = openBetScreen();
        assertEquals(AC_Translucent.class.getName(), hint.getComponent().getClassName());
        assertEquals(FG_Lottery_Hit.class.getName(), hint.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));

        AC_Translucent overlay = Robolectric.buildActivity(AC_Translucent.class, hint).setup().get();
        overlay.findViewById(R.id.iv_redpacket).performClick();
        assertTrue(overlay.isFinishing());
        // The flag reads true when absent, so false means the tap wrote it.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("garraRel", Context.MODE_PRIVATE)
                .getBoolean("SHOW_LOTTREY_HINT", true));
        // The second visit sees the stored flag and starts no overlay.
        assertNull(openBetScreen());
    }
}
