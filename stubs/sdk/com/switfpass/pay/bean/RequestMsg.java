/*
 * Stand-in for the SwiftPass pay SDK (com.switfpass.pay, not served by any registry): only the
 * members the app calls. No payment can be made here: every payment answers unpaid.
 */
package com.switfpass.pay.bean;

import java.io.Serializable;

public class RequestMsg implements Serializable {
    private String tokenId;
    private String tradeType;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
