/*
 * Carries a user's identity, contact and certificate details as plain Strings; each getter returns
 * its field and each setter assigns it with no checks, so any property never set stays null.
 */
package com.fenbetor.gad.jlrsapp.model;

public class UserDetailModel {
	private String aae004;//姓名
	private String aac002;//身份证号
	private String userMail;
	private String userLifeAddress;
	/**
	 * Kept as text with no date parsing, so any format, or an empty string, is stored and returned
	 * as given.
	 */
	private String userBirthday;
	private String userWork;
	/**
	 * certType and certTypeName are separate fields: setting one leaves the other unchanged, so
	 * they agree only if callers set both together.
	 */
	private String certType;
	private String certTypeName;
	public String getCertTypeName() {
		return certTypeName;
	}
	public void setCertTypeName(String certTypeName) {
		this.certTypeName = certTypeName;
	}
	public String getCertType() {
		return certType;
	}
	public void setCertType(String certType) {
		this.certType = certType;
	}
	public String getUserWork() {
		return userWork;
	}
	public void setUserWork(String userWork) {
		this.userWork = userWork;
	}
	public String getAae004() {
		return aae004;
	}
	public void setAae004(String aae004) {
		this.aae004 = aae004;
	}
	public String getAac002() {
		return aac002;
	}
	public void setAac002(String aac002) {
		this.aac002 = aac002;
	}
	public String getUserMail() {
		return userMail;
	}
	public void setUserMail(String userMail) {
		this.userMail = userMail;
	}
	public String getUserLifeAddress() {
		return userLifeAddress;
	}
	public void setUserLifeAddress(String userLifeAddress) {
		this.userLifeAddress = userLifeAddress;
	}
	public String getUserBirthday() {
		return userBirthday;
	}
	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}
}
