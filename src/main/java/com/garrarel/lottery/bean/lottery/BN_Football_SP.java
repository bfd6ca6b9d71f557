/*
 * A plain mutable holder for one record keyed by an int ID, with eight String fields that are
 * reached only through matching getters and setters. Nothing is validated, parsed or derived, so
 * each getter returns exactly what the last setter stored, or null for a String field that was
 * never set.
 */
package com.garrarel.lottery.bean.lottery;

public class BN_Football_SP{
	
	/**
	 * ID is a primitive, so it reads 0 until setID is called; a zero ID cannot be told apart from
	 * an unset one.
	 */
	private int ID;
	
	private String SPSPF;

	private String SPRQS;

	private String SPJQS;
	
	private String PSState;
	
	private String DGState;
	
	private String SPSF;
	
	private String SPRFSF;
	
	private String SPDXF;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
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

	public String getSPJQS() {
		return SPJQS;
	}

	public void setSPJQS(String sPJQS) {
		SPJQS = sPJQS;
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

	public String getSPDXF() {
		return SPDXF;
	}

	public void setSPDXF(String sPDXF) {
		SPDXF = sPDXF;
	}
	
}
