/*
 * Recommendation record with identity and display fields, state text, a match list and an optional
 * nested BN_Master_Followed block. Its accessors only read and write fields; nothing checks that
 * matchCounts equals the size of matches or that state takes any particular value.
 */
package com.garrarel.lottery.bean.god;

import java.util.List;

public class BN_Master_Recommend {

    /**
     * masterSchemeId, id and uid are all ints that default to 0 when never assigned, so 0 can't be
     * told apart from an unset id.
     */
    private int masterSchemeId;


    private String avatar;
    /**
     * bet here is a String, whereas BN_MasterPlan holds its bet as a BN_Master_Followed object, so
     * code moving data between the two can't copy it directly.
     */
    private String bet;
    private int combo;
    private String date;
    private String hitState;
    private int id;

    /**
     * matchCounts is a stored number, not the list size; replacing matches leaves it unchanged.
     */
    private int matchCounts;
    private String nick;
    private String parlay;
    private String state;
    private int uid;

    private String reason;
    private List<BN_Master_MatchInfo> matches;

    /**
     * Duplicates the int limitBetAmount in BN_Master_Followed, and the two copies are not kept in
     * step.
     */
    private int limitBetAmount;

    /**
     * Null until assigned; check before reading its amounts.
     */
    private BN_Master_Followed followedBet;


    public int getLimitBetAmount() {
        return limitBetAmount;
    }

    public void setLimitBetAmount(int limitBetAmount) {
        this.limitBetAmount = limitBetAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<BN_Master_MatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(List<BN_Master_MatchInfo> matches) {
        this.matches = matches;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHitState() {
        return hitState;
    }

    public void setHitState(String hitState) {
        this.hitState = hitState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMasterSchemeId() {
        return masterSchemeId;
    }

    public void setMasterSchemeId(int masterSchemeId) {
        this.masterSchemeId = masterSchemeId;
    }

    public int getMatchCounts() {
        return matchCounts;
    }

    public void setMatchCounts(int matchCounts) {
        this.matchCounts = matchCounts;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getParlay() {
        return parlay;
    }

    public void setParlay(String parlay) {
        this.parlay = parlay;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public BN_Master_Followed getFollowedBet() {
        return followedBet;
    }

    public void setFollowedBet(BN_Master_Followed followedBet) {
        this.followedBet = followedBet;
    }
}
