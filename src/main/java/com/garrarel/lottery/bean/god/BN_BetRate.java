/*
 * Holds one rate option: a numeric rate, a separate display string and a selection flag. Nothing
 * links rate to showRate, so whoever sets one must also update the other.
 */
package com.garrarel.lottery.bean.god;

public class BN_BetRate {
    private boolean selected;
    private double rate;
    private String showRate;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getShowRate() {
        return showRate;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }
}
