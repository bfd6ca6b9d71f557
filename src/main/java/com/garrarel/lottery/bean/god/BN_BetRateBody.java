/*
 * Wraps a list of rate options; the list is null until it is assigned.
 */
package com.garrarel.lottery.bean.god;

import java.util.List;

public class BN_BetRateBody {
    private List<BN_BetRate> rates;

    public List<BN_BetRate> getRates() {
        return rates;
    }

    public void setRates(List<BN_BetRate> rates) {
        this.rates = rates;
    }
}
