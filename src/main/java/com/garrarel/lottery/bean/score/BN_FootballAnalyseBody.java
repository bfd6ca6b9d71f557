/*
 * Maps string keys to BN_FootballAnalyse entries in a HashMap, which keeps no iteration order. The
 * map is null until setAnalyses runs.
 */
package com.garrarel.lottery.bean.score;

import java.util.HashMap;

/**
 * 按场次编号索引的赛事分析
 */
public class BN_FootballAnalyseBody {

    private HashMap<String, BN_FootballAnalyse> analyses;

    public HashMap<String, BN_FootballAnalyse> getAnalyses() {
        return analyses;
    }

    public void setAnalyses(HashMap<String, BN_FootballAnalyse> analyses) {
        this.analyses = analyses;
    }
}
