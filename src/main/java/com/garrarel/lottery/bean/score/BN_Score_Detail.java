/*
 * Flat data object for one match's score row: identifiers, league and start time, team names, full
 * and half score strings, state and step, a spfsp string, red and yellow card counts for each
 * side, and four boolean flags. There is no logic, and every field is read and written through its
 * own getter and setter. The flags are independent of the other fields and all start false, so
 * whatever sets follow, goalStatus, homeGoal or beginAnimation must also clear them.
 */
package com.garrarel.lottery.bean.score;

/**
 * 单场比分，state 为 1 时进行中
 */
public class BN_Score_Detail {

    /**
     * issueNo and weekNo are separate strings, and nothing here derives one from the other.
     */
    private String issueNo;
    private String no;
    private String weekNo;
    private String league;
    private String begin;
    private String homeName;
    private String visitingName;
    /**
     * Full and half scores are kept as text, so goal counts are not available as numbers without
     * parsing.
     */
    private String score;
    private String halfScore;
    /**
     * Defaults to 0 when unset. The class comment names 1 as in progress, and no value is checked
     * here.
     */
    private int state;
    /**
     * Free text stored next to state, and nothing keeps step and state consistent.
     */
    private String step;
    /**
     * Kept as an opaque string with no parsing.
     */
    private String spfsp;
    /**
     * Card counts are ints that default to 0 and are not checked for negative values.
     */
    private int homeRed;
    private int homeYellow;
    private int visitingRed;
    private int visitingYellow;
    /**
     * Starts false until setFollow runs and is not tied to any other field.
     */
    private boolean follow;
    /**
     * goalStatus, homeGoal and beginAnimation are independent flags with no rule linking them in
     * this class. Each stays set until a setter clears it.
     */
    private boolean goalStatus;
    private boolean homeGoal;
    private boolean beginAnimation;

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getWeekNo() {
        return weekNo;
    }

    public void setWeekNo(String weekNo) {
        this.weekNo = weekNo;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public void setVisitingName(String visitingName) {
        this.visitingName = visitingName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getSpfsp() {
        return spfsp;
    }

    public void setSpfsp(String spfsp) {
        this.spfsp = spfsp;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public void setHomeRed(int homeRed) {
        this.homeRed = homeRed;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public void setHomeYellow(int homeYellow) {
        this.homeYellow = homeYellow;
    }

    public int getVisitingRed() {
        return visitingRed;
    }

    public void setVisitingRed(int visitingRed) {
        this.visitingRed = visitingRed;
    }

    public int getVisitingYellow() {
        return visitingYellow;
    }

    public void setVisitingYellow(int visitingYellow) {
        this.visitingYellow = visitingYellow;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(boolean goalStatus) {
        this.goalStatus = goalStatus;
    }

    public boolean isHomeGoal() {
        return homeGoal;
    }

    public void setHomeGoal(boolean homeGoal) {
        this.homeGoal = homeGoal;
    }

    public boolean isBeginAnimation() {
        return beginAnimation;
    }

    public void setBeginAnimation(boolean beginAnimation) {
        this.beginAnimation = beginAnimation;
    }
}
