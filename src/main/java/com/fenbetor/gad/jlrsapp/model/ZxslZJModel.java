/*
 * Holds one notice record: a long text ABB708, two Integer counts abz301 and ybz060, and seven
 * separate line strings ybz061 to ybz067, each behind a getter and setter that only return or
 * assign the field.
 */
package com.fenbetor.gad.jlrsapp.model;

public class ZxslZJModel {

	/*
	 * --用章须知 ABB708 VARCHAR2(1500) 业务须知信息 ABZ301 NUMBER【页数】 YBZ060 NUMBER【行数】 YBZ061
	 * VARCHAR2(---60) --------------------------第一行内容 YBZ062 VARCHAR2(---60)
	 * --------------------------第二行内容 YBZ063 VARCHAR2(---60)
	 * --------------------------第三行内容 YBZ064 VARCHAR2(---60)
	 * --------------------------第四行内容 YBZ065 VARCHAR2(---60)
	 * --------------------------第五行内容 YBZ066 VARCHAR2(---60)
	 * --------------------------第六行内容 YBZ067 VARCHAR2(---60)
	 * --------------------------第七行内容
	 */
	private String ABB708;
	/**
	 * Integer rather than int, so an unset count is null, and assigning it to an int unboxes it
	 * and throws NullPointerException.
	 */
	private Integer abz301;
	private Integer ybz060;
	/**
	 * The lines are separate fields, not a list: nothing ties how many are set to ybz060 or limits
	 * each to the 60 characters the header gives.
	 */
	private String ybz061;
	private String ybz062;
	private String ybz063;
	private String ybz064;
	private String ybz065;
	private String ybz066;
	private String ybz067;

	public String getABB708() {
		return ABB708;
	}

	/**
	 * The parameter is spelled aBB708, so it does not shadow the field and the assignment needs no
	 * this.
	 */
	public void setABB708(String aBB708) {
		ABB708 = aBB708;
	}

	public Integer getAbz301() {
		return abz301;
	}

	public void setAbz301(Integer abz301) {
		this.abz301 = abz301;
	}

	public Integer getYbz060() {
		return ybz060;
	}

	public void setYbz060(Integer ybz060) {
		this.ybz060 = ybz060;
	}

	public String getYbz061() {
		return ybz061;
	}

	public void setYbz061(String ybz061) {
		this.ybz061 = ybz061;
	}

	public String getYbz062() {
		return ybz062;
	}

	public void setYbz062(String ybz062) {
		this.ybz062 = ybz062;
	}

	public String getYbz063() {
		return ybz063;
	}

	public void setYbz063(String ybz063) {
		this.ybz063 = ybz063;
	}

	public String getYbz064() {
		return ybz064;
	}

	public void setYbz064(String ybz064) {
		this.ybz064 = ybz064;
	}

	public String getYbz065() {
		return ybz065;
	}

	public void setYbz065(String ybz065) {
		this.ybz065 = ybz065;
	}

	public String getYbz066() {
		return ybz066;
	}

	public void setYbz066(String ybz066) {
		this.ybz066 = ybz066;
	}

	public String getYbz067() {
		return ybz067;
	}

	public void setYbz067(String ybz067) {
		this.ybz067 = ybz067;
	}

}
