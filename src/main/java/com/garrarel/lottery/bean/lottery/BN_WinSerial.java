/*
 * Wraps a list of BN_Prize_Num results. The setter stores the list reference as given, and the
 * getter returns that same reference, so changes the caller makes to the list show through.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;
import java.util.List;

public class BN_WinSerial implements Serializable{


	private  List<BN_Prize_Num> results;

	public List<BN_Prize_Num> getResults() {
		return results;
	}

	public void setResults(List<BN_Prize_Num> results) {
		this.results = results;
	}

}
