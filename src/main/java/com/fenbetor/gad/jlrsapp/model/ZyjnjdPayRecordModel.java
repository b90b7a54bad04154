/*
 * A plain holder of five upper-case string fields. Each field has a getter and setter that store
 * and return the value unchanged, with no null or format checks.
 */
package com.fenbetor.gad.jlrsapp.model;

public class ZyjnjdPayRecordModel {

	/**
	 * Accessor names repeat the field spelling exactly, for example getBHP101 for BHP101.
	 */
	private String BHP101;
	private String BHP103;
	private String BHP102;
	private String BHP104;
	private String BHP106;

	public String getBHP101() {
		return BHP101;
	}

	public void setBHP101(String BHP101) {
		this.BHP101 = BHP101;
	}

	public String getBHP103() {
		return BHP103;
	}

	public void setBHP103(String BHP103) {
		this.BHP103 = BHP103;
	}

	public String getBHP102() {
		return BHP102;
	}

	public void setBHP102(String BHP102) {
		this.BHP102 = BHP102;
	}

	public String getBHP104() {
		return BHP104;
	}

	public void setBHP104(String BHP104) {
		this.BHP104 = BHP104;
	}

	public String getBHP106() {
		return BHP106;
	}

	public void setBHP106(String BHP106) {
		this.BHP106 = BHP106;
	}
}
