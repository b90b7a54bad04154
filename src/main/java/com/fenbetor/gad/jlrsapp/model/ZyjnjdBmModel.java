/*
 * Holds a flat record of private String fields, each with a getter that returns it and a setter
 * that assigns it, with no checks, conversion or side effects. No constructor is declared, so a
 * new instance has every field null and is filled setter by setter, in any order. The accessors
 * follow a different order from the field list, and many names differ only in their trailing
 * digits, so a mistyped accessor reads or writes a neighbouring field without error.
 */
package com.fenbetor.gad.jlrsapp.model;

/**
 * No equals, hashCode or toString override exists, so instances compare by identity and two
 * records with identical values are different keys in a map.
 */
public class ZyjnjdBmModel {
	/*
	BHN046参保地	
	BHN047缴费账号
	*/
	private String AAC003;
	/**
	 * Every field is a String, including BHN047, which the header calls an account, so leading
	 * zeros survive, no numeric range applies and empty strings pass through unchanged.
	 */
	private String AAC006;
	private String BHN002;
	private String AAC005;
	private String AAC002;
	private String AAB004;
	private String AAB299;
	private String AAC004;
	private String AAC010;
	private String AAE005;
	private String AAC011;
	private String AAC046;
	private String ACA111;
	private String AAC015;
	private String BHN004;
	private String BHN005;
	private String BHN006;
	private String BHN007;
	private String BHN008;
	private String BHN009;
	private String BHN010;
	private String BHN011;
	private String BHN012;
	private String BHN013;
	private String BHN014;
	private String BHN019;
	private String BHN023;
	private String BHN020;
	private String BHN021;
	private String BHN041;
	private String AAE017;
	private String BHN022;
	private String BHN046;
	private String BHN047;
	/**
	 * Names compare as strings, not numbers: BHP01610 sorts before BHP0166 because its seventh
	 * character '1' precedes '6', so any name-sorted listing puts BHP01610 and BHP01611 first.
	 */
	private String BHP01610;
	private String BHP01611;
	private String BHP0166;
	private String BHP0167;
	private String BHP0168;
	
	public String getBHN002() {
		return BHN002;
	}
	public void setBHN002(String bHN002) {
		BHN002 = bHN002;
	}
	public String getAAC002() {
		return AAC002;
	}
	public void setAAC002(String aAC002) {
		AAC002 = aAC002;
	}
	public String getAAC003() {
		return AAC003;
	}
	public void setAAC003(String aAC003) {
		AAC003 = aAC003;
	}
	public String getAAC006() {
		return AAC006;
	}
	public void setAAC006(String aAC006) {
		AAC006 = aAC006;
	}
	public String getAAC004() {
		return AAC004;
	}
	public void setAAC004(String aAC004) {
		AAC004 = aAC004;
	}
	public String getAAB004() {
		return AAB004;
	}
	public void setAAB004(String aAB004) {
		AAB004 = aAB004;
	}
	public String getAAC011() {
		return AAC011;
	}
	public void setAAC011(String aAC011) {
		AAC011 = aAC011;
	}
	public String getBHN004() {
		return BHN004;
	}
	public void setBHN004(String bHN004) {
		BHN004 = bHN004;
	}
	public String getBHN005() {
		return BHN005;
	}
	public void setBHN005(String bHN005) {
		BHN005 = bHN005;
	}
	public String getBHN006() {
		return BHN006;
	}
	public void setBHN006(String bHN006) {
		BHN006 = bHN006;
	}
	public String getBHN007() {
		return BHN007;
	}
	public void setBHN007(String bHN007) {
		BHN007 = bHN007;
	}
	public String getBHN008() {
		return BHN008;
	}
	public void setBHN008(String bHN008) {
		BHN008 = bHN008;
	}
	public String getAAB299() {
		return AAB299;
	}
	public void setAAB299(String aAB299) {
		AAB299 = aAB299;
	}
	public String getAAC005() {
		return AAC005;
	}
	public void setAAC005(String aAC005) {
		AAC005 = aAC005;
	}
	public String getBHN009() {
		return BHN009;
	}
	public void setBHN009(String bHN009) {
		BHN009 = bHN009;
	}
	public String getAAE005() {
		return AAE005;
	}
	public void setAAE005(String aAE005) {
		AAE005 = aAE005;
	}
	public String getBHN010() {
		return BHN010;
	}
	public void setBHN010(String bHN010) {
		BHN010 = bHN010;
	}
	public String getAAC010() {
		return AAC010;
	}
	public void setAAC010(String aAC010) {
		AAC010 = aAC010;
	}
	public String getAAC046() {
		return AAC046;
	}
	public void setAAC046(String aAC046) {
		AAC046 = aAC046;
	}
	public String getBHN011() {
		return BHN011;
	}
	public void setBHN011(String bHN011) {
		BHN011 = bHN011;
	}
	public String getACA111() {
		return ACA111;
	}
	public void setACA111(String aCA111) {
		ACA111 = aCA111;
	}
	public String getAAC015() {
		return AAC015;
	}
	public void setAAC015(String aAC015) {
		AAC015 = aAC015;
	}
	public String getBHN012() {
		return BHN012;
	}
	public void setBHN012(String bHN012) {
		BHN012 = bHN012;
	}
	public String getBHN041() {
		return BHN041;
	}
	public void setBHN041(String bHN041) {
		BHN041 = bHN041;
	}
	public String getBHN013() {
		return BHN013;
	}
	public void setBHN013(String bHN013) {
		BHN013 = bHN013;
	}
	public String getBHN014() {
		return BHN014;
	}
	public void setBHN014(String bHN014) {
		BHN014 = bHN014;
	}
	public String getBHN019() {
		return BHN019;
	}
	public void setBHN019(String bHN019) {
		BHN019 = bHN019;
	}
	public String getBHN020() {
		return BHN020;
	}
	public void setBHN020(String bHN020) {
		BHN020 = bHN020;
	}
	public String getBHN021() {
		return BHN021;
	}
	public void setBHN021(String bHN021) {
		BHN021 = bHN021;
	}
	public String getBHN023() {
		return BHN023;
	}
	public void setBHN023(String bHN023) {
		BHN023 = bHN023;
	}
	public String getAAE017() {
		return AAE017;
	}
	public void setAAE017(String aAE017) {
		AAE017 = aAE017;
	}
	public String getBHN022() {
		return BHN022;
	}
	public void setBHN022(String bHN022) {
		BHN022 = bHN022;
	}
	public String getBHN046() {
		return BHN046;
	}
	public void setBHN046(String bHN046) {
		BHN046 = bHN046;
	}
	
	/**
	 * Returns the stored string unchanged; any spaces or separators set into it are kept, so the
	 * same account written two ways compares as two different values.
	 */
	public String getBHN047() {
		return BHN047;
	}
	public void setBHN047(String bHN047) {
		BHN047 = bHN047;
	}
	
	/**
	 * The BHP016x accessors run 6, 7, 8, 10, 11, while the fields are declared 10, 11, 6, 7, 8;
	 * the position has no effect on behaviour.
	 */
	public String getBHP0166() {
		return BHP0166;
	}
	public void setBHP0166(String bHP0166) {
		BHP0166 = bHP0166;
	}
	public String getBHP0167() {
		return BHP0167;
	}
	public void setBHP0167(String bHP0167) {
		BHP0167 = bHP0167;
	}
	public String getBHP0168() {
		return BHP0168;
	}
	public void setBHP0168(String bHP0168) {
		BHP0168 = bHP0168;
	}
	
	public String getBHP01610() {
		return BHP01610;
	}
	public void setBHP01610(String bHP01610) {
		BHP01610 = bHP01610;
	}
	public String getBHP01611() {
		return BHP01611;
	}
	public void setBHP01611(String bHP01611) {
		BHP01611 = bHP01611;
	}
	
}
