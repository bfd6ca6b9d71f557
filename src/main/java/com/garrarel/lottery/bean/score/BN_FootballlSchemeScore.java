/*
 * Pairs the BN_FootballBetMatch list with a needFlush flag. The flag defaults to false, so an
 * object built without setting it reads as needing no further refresh.
 */
package com.garrarel.lottery.bean.score;

import java.util.List;

/**
 * 方案比分，needFlush 为真时继续刷新
 */
public class BN_FootballlSchemeScore {

    private boolean needFlush;
    private List<BN_FootballBetMatch> matches;

    public boolean isNeedFlush() {
        return needFlush;
    }

    public void setNeedFlush(boolean needFlush) {
        this.needFlush = needFlush;
    }

    public List<BN_FootballBetMatch> getMatches() {
        return matches;
    }

    public void setMatches(List<BN_FootballBetMatch> matches) {
        this.matches = matches;
    }
}
