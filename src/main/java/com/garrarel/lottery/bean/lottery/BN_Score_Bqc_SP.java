/*
 * A Serializable holder for one record keyed by an int ID, with eleven String fields. These are
 * the eight fields of BN_Football_SP plus SPCBF, SPBQC and SPSFC. Each getter returns what its
 * setter last stored, or null if the field was never set. No value is parsed, so callers split or
 * convert these strings themselves.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;

public class BN_Score_Bqc_SP implements Serializable{
	
	/**
	 * ID reads 0 until setID is called.
	 */
	private int ID;
	
	private String SPSPF;

	//[进球数]
	private String SPJQS;

	//[比分]
	private String SPCBF;

	//[半全场]
	private String SPBQC;
	
	private String SPRQS;
	
	private String PSState;
	
	private String DGState;
	
	private String SPSF;
	
	private String SPRFSF;
	
	private String SPSFC;
	
	private String SPDXF;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getSPJQS() {
		return SPJQS;
	}

	public void setSPJQS(String sPJQS) {
		SPJQS = sPJQS;
	}

	public String getSPCBF() {
		return SPCBF;
	}

	public void setSPCBF(String sPCBF) {
		SPCBF = sPCBF;
	}

	public String getSPBQC() {
		return SPBQC;
	}

	public void setSPBQC(String sPBQC) {
		SPBQC = sPBQC;
	}

	public String getSPSPF() {
		return SPSPF;
	}

	public void setSPSPF(String sPSPF) {
		SPSPF = sPSPF;
	}

	public String getSPRQS() {
		return SPRQS;
	}

	public void setSPRQS(String sPRQS) {
		SPRQS = sPRQS;
	}

	public String getPSState() {
		return PSState;
	}

	public void setPSState(String pSState) {
		PSState = pSState;
	}

	public String getDGState() {
		return DGState;
	}

	public void setDGState(String dGState) {
		DGState = dGState;
	}

	public String getSPSF() {
		return SPSF;
	}

	public void setSPSF(String sPSF) {
		SPSF = sPSF;
	}

	public String getSPRFSF() {
		return SPRFSF;
	}

	public void setSPRFSF(String sPRFSF) {
		SPRFSF = sPRFSF;
	}

	public String getSPSFC() {
		return SPSFC;
	}

	public void setSPSFC(String sPSFC) {
		SPSFC = sPSFC;
	}

	public String getSPDXF() {
		return SPDXF;
	}

	public void setSPDXF(String sPDXF) {
		SPDXF = sPDXF;
	}
	
	

}
