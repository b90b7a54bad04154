/*
 * Holds one flat record of 167 optional text values as private String fields, with 167 public
 * getter and setter pairs and no other logic. There is no constructor besides Java's implicit
 * no-argument one, and no validation, conversion or link between fields. Callers create an
 * instance, fill whatever fields they have through the setters in any order, and read them back
 * through the getters. Any field never set reads as null. Because every property is a String,
 * numbers, dates and flags all travel as text, so any parsing or checking happens in the code that
 * uses this class, and the class keeps no static or shared state between instances.
 */
package com.fenbetor.gad.jlrsapp.model;

/**
 * A plain mutable bean: not final, implementing no interfaces, and not overriding equals, hashCode
 * or toString. Two instances holding identical values are therefore unequal under equals, hash
 * differently in a HashSet, and print as the default Object text. Nothing is synchronized, so an
 * instance that one thread fills while another reads needs outside coordination.
 */
public class ZxslModel{
	
	/**
	 * No field has an initializer, so all start as null. ABB013BEGIN and ABB013END are stored
	 * apart from ABB013, and nothing here checks that they agree with it or with each other.
	 */
	private String ABB013BEGIN;
	private String ABB792;
	private String ABB791;
	private String ABB790;
	private String AAB507;
	private String AAB502;
	private String BYSLBLRY;
	private String ABZ325;
	private String ABE02B;
	private String ABB714;
	private String ABB713;
	private String ABZ319;
	private String ABB719;
	private String ABB839;
	private String ABZ317;
	private String ABB718;
	private String ABB838;
	private String ABB833;
	private String ABB712;
	private String ABB711;
	private String ABB710;
	private String ABB830;
	private String AAE007_E;
	private String ABB781;
	private String ABB780;
	private String YBZ034;
	private String RELEASE;
	private String ABZ311;
	private String YBZ040;
	private String ABB705;
	private String ABB826;
	private String ABB704;
	private String ABB825;
	private String ABB703;
	private String ABB824;
	private String ABB702;
	private String AAE100;
	private String LIYOU;
	private String ABB823;
	private String ABB709;
	private String ABZ308;
	private String ABB708;
	private String ABZ309;
	private String ABB829;
	private String ABB707;
	private String ABB828;
	private String YBZ041;
	private String ABB706;
	private String ABB827;
	private String ABB785;
	private String ABB784;
	private String ABB783;
	private String CAUSES;
	private String ABB782;
    private String ABB023;
    private String ABZ340;
    private String CASEID;
    private String AAB007;
    private String AAB006;
    private String ABB789S;
    private String AAB003;
    private String ABZ345;
    private String AAC058;
    private String AAB004;
    private String JLY;
    private String ABB782NAME;
    private String ABB017END;
    private String ABB855;
    private String ABB854;
    private String REMARK;
    private String BSQRDB;
    private String ABZ335;
    private String ABZ336;
    private String AAB019;
    private String AAE006_E;
    private String AAB013;
    private String AAE007;
    private String AAE006;
    private String AAB015;
    private String AAE005;
    private String ABB726;
    private String ABB725;
    private String ABB724;
    private String ABZ328;
    private String IFOPEN;
    private String ABZ329;
    private String ANTI;
    private String ABB723;
    private String ABB601;
    private String ABB722;
    private String ABB842;
    private String ABB721;
    private String ABB720;
    private String ABE102;
    private String ABE101;
    private String YBZ003;
    private String YBZ002;
    private String YBZ001;
    private String YBZ007;
    private String DJR;
    private String CAUSEIDS;
    private String YBZ005;
    private String BBB001;
    private String BBB002;
    private String AAB021;
    private String AAB020;
    private String BBB004;
    private String AAE013;
    private String AAB022;
    private String ABB878;
    private String SPR;
    private String NCBYJ;
    private String AAE011;
    private String SERIALNO;
    private String ABB871;
    private String ABB870;
    private String REASON;
    private String ABE104;
    private String ABE103;
    private String ABB754;
    private String ABB753;
    /**
     * An ordinary instance String with a getter and setter like the rest. Java serialization only
     * reads a static final long named serialVersionUID, so this field plays no part in it.
     */
    private String SERIALVERSIONUID;
    private String AAC009;
    private String AAC005;
    private String AAC006;
    private String ABZ356;
    private String AAC003;
    private String ABZ353;
    private String AAC004;
    private String ABB869;
    private String YBZ120;
    private String ABB017BEGIN;
    private String ABZ301;
    private String AAE037;
    private String AAE036;
    private String CBR;
    private String AAC010;
    private String YBZ033;
    private String ABB819;
    private String YBZ032;
    private String YBZ031;
    private String REMARKID;
    private String BBB107;
    private String ABB013END;
    private String AAE031;
    private String YBZ030;
    private String SEQUENCE;
    private String AAE030;
    private String ABB013;
    private String ABB778;
    private String ABC101;
    private String ABB017;
    private String BB2ALIST;
    private String ABB016;
    private String ABE111;
    private String ABE110;
    private String ABE113;
    private String ABE112;
    private String REMARKTYPE;
    private String ABE070;
    private String ABE071;
    private String AAC028;
    private String AAC147;
    private String AAC143;
    private String AAC020;
    private String SHENH;
    private String ABE114;
	
	/**
	 * Getter and setter names follow the JavaBeans get/set form. Because the text after "get"
	 * starts with two uppercase letters, java.beans.Introspector keeps it unchanged, so this pair
	 * exposes a property named exactly ABB013BEGIN rather than aBB013BEGIN.
	 */
	public String getABB013BEGIN() {
		return ABB013BEGIN;
	}
	/**
	 * The parameter has the same name as the field and shadows it, so this. is required. Writing
	 * ABB013BEGIN = ABB013BEGIN would assign the parameter to itself and leave the field null.
	 */
	public void setABB013BEGIN(String ABB013BEGIN) {
		this.ABB013BEGIN = ABB013BEGIN;
	}
	public String getABB792() {
		return ABB792;
	}
	/**
	 * The parameter aBB792 differs from the field ABB792 only in the case of its first letter.
	 * Java names are case-sensitive, so the bare ABB792 on the left is the field and no this. is
	 * needed. The setters below use the same lowercase-first parameter naming.
	 */
	public void setABB792(String aBB792) {
		ABB792 = aBB792;
	}
	public String getABB791() {
		return ABB791;
	}
	public void setABB791(String aBB791) {
		ABB791 = aBB791;
	}
	public String getABB790() {
		return ABB790;
	}
	public void setABB790(String aBB790) {
		ABB790 = aBB790;
	}
	public String getAAB507() {
		return AAB507;
	}
	public void setAAB507(String aAB507) {
		AAB507 = aAB507;
	}
	public String getAAB502() {
		return AAB502;
	}
	public void setAAB502(String aAB502) {
		AAB502 = aAB502;
	}
	public String getBYSLBLRY() {
		return BYSLBLRY;
	}
	public void setBYSLBLRY(String bYSLBLRY) {
		BYSLBLRY = bYSLBLRY;
	}
	public String getABZ325() {
		return ABZ325;
	}
	public void setABZ325(String aBZ325) {
		ABZ325 = aBZ325;
	}
	public String getABE02B() {
		return ABE02B;
	}
	public void setABE02B(String aBE02B) {
		ABE02B = aBE02B;
	}
	public String getABB714() {
		return ABB714;
	}
	public void setABB714(String aBB714) {
		ABB714 = aBB714;
	}
	public String getABB713() {
		return ABB713;
	}
	public void setABB713(String aBB713) {
		ABB713 = aBB713;
	}
	public String getABZ319() {
		return ABZ319;
	}
	public void setABZ319(String aBZ319) {
		ABZ319 = aBZ319;
	}
	public String getABB719() {
		return ABB719;
	}
	public void setABB719(String aBB719) {
		ABB719 = aBB719;
	}
	public String getABB839() {
		return ABB839;
	}
	public void setABB839(String aBB839) {
		ABB839 = aBB839;
	}
	public String getABZ317() {
		return ABZ317;
	}
	public void setABZ317(String aBZ317) {
		ABZ317 = aBZ317;
	}
	public String getABB718() {
		return ABB718;
	}
	public void setABB718(String aBB718) {
		ABB718 = aBB718;
	}
	public String getABB838() {
		return ABB838;
	}
	public void setABB838(String aBB838) {
		ABB838 = aBB838;
	}
	public String getABB833() {
		return ABB833;
	}
	public void setABB833(String aBB833) {
		ABB833 = aBB833;
	}
	public String getABB712() {
		return ABB712;
	}
	public void setABB712(String aBB712) {
		ABB712 = aBB712;
	}
	public String getABB711() {
		return ABB711;
	}
	public void setABB711(String aBB711) {
		ABB711 = aBB711;
	}
	public String getABB710() {
		return ABB710;
	}
	public void setABB710(String aBB710) {
		ABB710 = aBB710;
	}
	public String getABB830() {
		return ABB830;
	}
	public void setABB830(String aBB830) {
		ABB830 = aBB830;
	}
	/**
	 * The underscore survives bean introspection too, so tools see a property named AAE007_E.
	 */
	public String getAAE007_E() {
		return AAE007_E;
	}
	public void setAAE007_E(String aAE007_E) {
		AAE007_E = aAE007_E;
	}
	public String getABB781() {
		return ABB781;
	}
	public void setABB781(String aBB781) {
		ABB781 = aBB781;
	}
	public String getABB780() {
		return ABB780;
	}
	public void setABB780(String aBB780) {
		ABB780 = aBB780;
	}
	public String getYBZ034() {
		return YBZ034;
	}
	public void setYBZ034(String yBZ034) {
		YBZ034 = yBZ034;
	}
	/**
	 * Any string is accepted here, including empty or null; null puts the property back to its
	 * initial unset state.
	 */
	public String getRELEASE() {
		return RELEASE;
	}
	public void setRELEASE(String rELEASE) {
		RELEASE = rELEASE;
	}
	public String getABZ311() {
		return ABZ311;
	}
	public void setABZ311(String aBZ311) {
		ABZ311 = aBZ311;
	}
	public String getYBZ040() {
		return YBZ040;
	}
	public void setYBZ040(String yBZ040) {
		YBZ040 = yBZ040;
	}
	public String getABB705() {
		return ABB705;
	}
	public void setABB705(String aBB705) {
		ABB705 = aBB705;
	}
	public String getABB826() {
		return ABB826;
	}
	public void setABB826(String aBB826) {
		ABB826 = aBB826;
	}
	public String getABB704() {
		return ABB704;
	}
	public void setABB704(String aBB704) {
		ABB704 = aBB704;
	}
	public String getABB825() {
		return ABB825;
	}
	public void setABB825(String aBB825) {
		ABB825 = aBB825;
	}
	public String getABB703() {
		return ABB703;
	}
	public void setABB703(String aBB703) {
		ABB703 = aBB703;
	}
	public String getABB824() {
		return ABB824;
	}
	public void setABB824(String aBB824) {
		ABB824 = aBB824;
	}
	public String getABB702() {
		return ABB702;
	}
	public void setABB702(String aBB702) {
		ABB702 = aBB702;
	}
	public String getAAE100() {
		return AAE100;
	}
	public void setAAE100(String aAE100) {
		AAE100 = aAE100;
	}
	/**
	 * Values are stored exactly as passed, with no trimming, so " x" and "x" are different values
	 * to any caller that compares them.
	 */
	public String getLIYOU() {
		return LIYOU;
	}
	public void setLIYOU(String lIYOU) {
		LIYOU = lIYOU;
	}
	public String getABB823() {
		return ABB823;
	}
	public void setABB823(String aBB823) {
		ABB823 = aBB823;
	}
	public String getABB709() {
		return ABB709;
	}
	public void setABB709(String aBB709) {
		ABB709 = aBB709;
	}
	public String getABZ308() {
		return ABZ308;
	}
	public void setABZ308(String aBZ308) {
		ABZ308 = aBZ308;
	}
	public String getABB708() {
		return ABB708;
	}
	public void setABB708(String aBB708) {
		ABB708 = aBB708;
	}
	public String getABZ309() {
		return ABZ309;
	}
	public void setABZ309(String aBZ309) {
		ABZ309 = aBZ309;
	}
	public String getABB829() {
		return ABB829;
	}
	public void setABB829(String aBB829) {
		ABB829 = aBB829;
	}
	public String getABB707() {
		return ABB707;
	}
	public void setABB707(String aBB707) {
		ABB707 = aBB707;
	}
	public String getABB828() {
		return ABB828;
	}
	public void setABB828(String aBB828) {
		ABB828 = aBB828;
	}
	public String getYBZ041() {
		return YBZ041;
	}
	public void setYBZ041(String yBZ041) {
		YBZ041 = yBZ041;
	}
	public String getABB706() {
		return ABB706;
	}
	public void setABB706(String aBB706) {
		ABB706 = aBB706;
	}
	public String getABB827() {
		return ABB827;
	}
	public void setABB827(String aBB827) {
		ABB827 = aBB827;
	}
	public String getABB785() {
		return ABB785;
	}
	public void setABB785(String aBB785) {
		ABB785 = aBB785;
	}
	public String getABB784() {
		return ABB784;
	}
	public void setABB784(String aBB784) {
		ABB784 = aBB784;
	}
	public String getABB783() {
		return ABB783;
	}
	public void setABB783(String aBB783) {
		ABB783 = aBB783;
	}
	public String getCAUSES() {
		return CAUSES;
	}
	public void setCAUSES(String cAUSES) {
		CAUSES = cAUSES;
	}
	public String getABB782() {
		return ABB782;
	}
	public void setABB782(String aBB782) {
		ABB782 = aBB782;
	}
	public String getABB023() {
		return ABB023;
	}
	public void setABB023(String aBB023) {
		ABB023 = aBB023;
	}
	public String getABZ340() {
		return ABZ340;
	}
	public void setABZ340(String aBZ340) {
		ABZ340 = aBZ340;
	}
	/**
	 * The setter stores the given reference. Since String is immutable, nothing done later to the
	 * caller's variable can change what this getter returns.
	 */
	public String getCASEID() {
		return CASEID;
	}
	public void setCASEID(String cASEID) {
		CASEID = cASEID;
	}
	public String getAAB007() {
		return AAB007;
	}
	public void setAAB007(String aAB007) {
		AAB007 = aAB007;
	}
	public String getAAB006() {
		return AAB006;
	}
	public void setAAB006(String aAB006) {
		AAB006 = aAB006;
	}
	public String getABB789S() {
		return ABB789S;
	}
	public void setABB789S(String aBB789S) {
		ABB789S = aBB789S;
	}
	public String getAAB003() {
		return AAB003;
	}
	public void setAAB003(String aAB003) {
		AAB003 = aAB003;
	}
	public String getABZ345() {
		return ABZ345;
	}
	public void setABZ345(String aBZ345) {
		ABZ345 = aBZ345;
	}
	public String getAAC058() {
		return AAC058;
	}
	public void setAAC058(String aAC058) {
		AAC058 = aAC058;
	}
	public String getAAB004() {
		return AAB004;
	}
	public void setAAB004(String aAB004) {
		AAB004 = aAB004;
	}
	public String getJLY() {
		return JLY;
	}
	public void setJLY(String jLY) {
		JLY = jLY;
	}
	/**
	 * Returns null until setABB782NAME is called; it does not fall back to ABB782.
	 */
	public String getABB782NAME() {
		return ABB782NAME;
	}
	public void setABB782NAME(String aBB782NAME) {
		ABB782NAME = aBB782NAME;
	}
	public String getABB017END() {
		return ABB017END;
	}
	public void setABB017END(String aBB017END) {
		ABB017END = aBB017END;
	}
	public String getABB855() {
		return ABB855;
	}
	public void setABB855(String aBB855) {
		ABB855 = aBB855;
	}
	public String getABB854() {
		return ABB854;
	}
	public void setABB854(String aBB854) {
		ABB854 = aBB854;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public String getBSQRDB() {
		return BSQRDB;
	}
	public void setBSQRDB(String bSQRDB) {
		BSQRDB = bSQRDB;
	}
	public String getABZ335() {
		return ABZ335;
	}
	public void setABZ335(String aBZ335) {
		ABZ335 = aBZ335;
	}
	public String getABZ336() {
		return ABZ336;
	}
	public void setABZ336(String aBZ336) {
		ABZ336 = aBZ336;
	}
	public String getAAB019() {
		return AAB019;
	}
	public void setAAB019(String aAB019) {
		AAB019 = aAB019;
	}
	public String getAAE006_E() {
		return AAE006_E;
	}
	public void setAAE006_E(String aAE006_E) {
		AAE006_E = aAE006_E;
	}
	public String getAAB013() {
		return AAB013;
	}
	public void setAAB013(String aAB013) {
		AAB013 = aAB013;
	}
	public String getAAE007() {
		return AAE007;
	}
	public void setAAE007(String aAE007) {
		AAE007 = aAE007;
	}
	public String getAAE006() {
		return AAE006;
	}
	public void setAAE006(String aAE006) {
		AAE006 = aAE006;
	}
	public String getAAB015() {
		return AAB015;
	}
	public void setAAB015(String aAB015) {
		AAB015 = aAB015;
	}
	public String getAAE005() {
		return AAE005;
	}
	public void setAAE005(String aAE005) {
		AAE005 = aAE005;
	}
	public String getABB726() {
		return ABB726;
	}
	public void setABB726(String aBB726) {
		ABB726 = aBB726;
	}
	public String getABB725() {
		return ABB725;
	}
	public void setABB725(String aBB725) {
		ABB725 = aBB725;
	}
	public String getABB724() {
		return ABB724;
	}
	public void setABB724(String aBB724) {
		ABB724 = aBB724;
	}
	public String getABZ328() {
		return ABZ328;
	}
	public void setABZ328(String aBZ328) {
		ABZ328 = aBZ328;
	}
	/**
	 * Flag-like values are held as text, not boolean. Callers must compare them with equals rather
	 * than ==, because two equal strings can be different objects.
	 */
	public String getIFOPEN() {
		return IFOPEN;
	}
	public void setIFOPEN(String iFOPEN) {
		IFOPEN = iFOPEN;
	}
	public String getABZ329() {
		return ABZ329;
	}
	public void setABZ329(String aBZ329) {
		ABZ329 = aBZ329;
	}
	public String getANTI() {
		return ANTI;
	}
	public void setANTI(String aNTI) {
		ANTI = aNTI;
	}
	public String getABB723() {
		return ABB723;
	}
	public void setABB723(String aBB723) {
		ABB723 = aBB723;
	}
	public String getABB601() {
		return ABB601;
	}
	public void setABB601(String aBB601) {
		ABB601 = aBB601;
	}
	public String getABB722() {
		return ABB722;
	}
	public void setABB722(String aBB722) {
		ABB722 = aBB722;
	}
	public String getABB842() {
		return ABB842;
	}
	public void setABB842(String aBB842) {
		ABB842 = aBB842;
	}
	public String getABB721() {
		return ABB721;
	}
	public void setABB721(String aBB721) {
		ABB721 = aBB721;
	}
	public String getABB720() {
		return ABB720;
	}
	public void setABB720(String aBB720) {
		ABB720 = aBB720;
	}
	public String getABE102() {
		return ABE102;
	}
	public void setABE102(String aBE102) {
		ABE102 = aBE102;
	}
	public String getABE101() {
		return ABE101;
	}
	public void setABE101(String aBE101) {
		ABE101 = aBE101;
	}
	public String getYBZ003() {
		return YBZ003;
	}
	public void setYBZ003(String yBZ003) {
		YBZ003 = yBZ003;
	}
	public String getYBZ002() {
		return YBZ002;
	}
	public void setYBZ002(String yBZ002) {
		YBZ002 = yBZ002;
	}
	public String getYBZ001() {
		return YBZ001;
	}
	public void setYBZ001(String yBZ001) {
		YBZ001 = yBZ001;
	}
	public String getYBZ007() {
		return YBZ007;
	}
	public void setYBZ007(String yBZ007) {
		YBZ007 = yBZ007;
	}
	public String getDJR() {
		return DJR;
	}
	public void setDJR(String dJR) {
		DJR = dJR;
	}
	/**
	 * Whatever separator a caller puts between entries is kept verbatim; this class never splits
	 * or joins the text.
	 */
	public String getCAUSEIDS() {
		return CAUSEIDS;
	}
	public void setCAUSEIDS(String cAUSEIDS) {
		CAUSEIDS = cAUSEIDS;
	}
	public String getYBZ005() {
		return YBZ005;
	}
	public void setYBZ005(String yBZ005) {
		YBZ005 = yBZ005;
	}
	public String getBBB001() {
		return BBB001;
	}
	public void setBBB001(String bBB001) {
		BBB001 = bBB001;
	}
	public String getBBB002() {
		return BBB002;
	}
	public void setBBB002(String bBB002) {
		BBB002 = bBB002;
	}
	public String getAAB021() {
		return AAB021;
	}
	public void setAAB021(String aAB021) {
		AAB021 = aAB021;
	}
	public String getAAB020() {
		return AAB020;
	}
	public void setAAB020(String aAB020) {
		AAB020 = aAB020;
	}
	public String getBBB004() {
		return BBB004;
	}
	public void setBBB004(String bBB004) {
		BBB004 = bBB004;
	}
	public String getAAE013() {
		return AAE013;
	}
	public void setAAE013(String aAE013) {
		AAE013 = aAE013;
	}
	public String getAAB022() {
		return AAB022;
	}
	public void setAAB022(String aAB022) {
		AAB022 = aAB022;
	}
	public String getABB878() {
		return ABB878;
	}
	public void setABB878(String aBB878) {
		ABB878 = aBB878;
	}
	public String getSPR() {
		return SPR;
	}
	public void setSPR(String sPR) {
		SPR = sPR;
	}
	public String getNCBYJ() {
		return NCBYJ;
	}
	public void setNCBYJ(String nCBYJ) {
		NCBYJ = nCBYJ;
	}
	public String getAAE011() {
		return AAE011;
	}
	public void setAAE011(String aAE011) {
		AAE011 = aAE011;
	}
	/**
	 * Keeping the value as a String preserves leading zeros: "007" stays "007", whereas parsing it
	 * to an int would give 7.
	 */
	public String getSERIALNO() {
		return SERIALNO;
	}
	public void setSERIALNO(String sERIALNO) {
		SERIALNO = sERIALNO;
	}
	public String getABB871() {
		return ABB871;
	}
	public void setABB871(String aBB871) {
		ABB871 = aBB871;
	}
	public String getABB870() {
		return ABB870;
	}
	public void setABB870(String aBB870) {
		ABB870 = aBB870;
	}
	public String getREASON() {
		return REASON;
	}
	public void setREASON(String rEASON) {
		REASON = rEASON;
	}
	public String getABE104() {
		return ABE104;
	}
	public void setABE104(String aBE104) {
		ABE104 = aBE104;
	}
	public String getABE103() {
		return ABE103;
	}
	public void setABE103(String aBE103) {
		ABE103 = aBE103;
	}
	public String getABB754() {
		return ABB754;
	}
	public void setABB754(String aBB754) {
		ABB754 = aBB754;
	}
	public String getABB753() {
		return ABB753;
	}
	public void setABB753(String aBB753) {
		ABB753 = aBB753;
	}
	/**
	 * Introspection reports this as a normal read/write property named SERIALVERSIONUID, so
	 * property-copying code treats it like any other field.
	 */
	public String getSERIALVERSIONUID() {
		return SERIALVERSIONUID;
	}
	public void setSERIALVERSIONUID(String sERIALVERSIONUID) {
		SERIALVERSIONUID = sERIALVERSIONUID;
	}
	public String getAAC009() {
		return AAC009;
	}
	public void setAAC009(String aAC009) {
		AAC009 = aAC009;
	}
	public String getAAC005() {
		return AAC005;
	}
	public void setAAC005(String aAC005) {
		AAC005 = aAC005;
	}
	public String getAAC006() {
		return AAC006;
	}
	public void setAAC006(String aAC006) {
		AAC006 = aAC006;
	}
	public String getABZ356() {
		return ABZ356;
	}
	public void setABZ356(String aBZ356) {
		ABZ356 = aBZ356;
	}
	public String getAAC003() {
		return AAC003;
	}
	public void setAAC003(String aAC003) {
		AAC003 = aAC003;
	}
	public String getABZ353() {
		return ABZ353;
	}
	public void setABZ353(String aBZ353) {
		ABZ353 = aBZ353;
	}
	public String getAAC004() {
		return AAC004;
	}
	public void setAAC004(String aAC004) {
		AAC004 = aAC004;
	}
	public String getABB869() {
		return ABB869;
	}
	public void setABB869(String aBB869) {
		ABB869 = aBB869;
	}
	public String getYBZ120() {
		return YBZ120;
	}
	public void setYBZ120(String yBZ120) {
		YBZ120 = yBZ120;
	}
	/**
	 * Begin and end values are plain text here. Comparing them with String.compareTo orders them
	 * character by character, not by any date or number they may contain.
	 */
	public String getABB017BEGIN() {
		return ABB017BEGIN;
	}
	public void setABB017BEGIN(String aBB017BEGIN) {
		ABB017BEGIN = aBB017BEGIN;
	}
	public String getABZ301() {
		return ABZ301;
	}
	public void setABZ301(String aBZ301) {
		ABZ301 = aBZ301;
	}
	public String getAAE037() {
		return AAE037;
	}
	public void setAAE037(String aAE037) {
		AAE037 = aAE037;
	}
	public String getAAE036() {
		return AAE036;
	}
	public void setAAE036(String aAE036) {
		AAE036 = aAE036;
	}
	public String getCBR() {
		return CBR;
	}
	public void setCBR(String cBR) {
		CBR = cBR;
	}
	public String getAAC010() {
		return AAC010;
	}
	public void setAAC010(String aAC010) {
		AAC010 = aAC010;
	}
	public String getYBZ033() {
		return YBZ033;
	}
	public void setYBZ033(String yBZ033) {
		YBZ033 = yBZ033;
	}
	public String getABB819() {
		return ABB819;
	}
	public void setABB819(String aBB819) {
		ABB819 = aBB819;
	}
	public String getYBZ032() {
		return YBZ032;
	}
	public void setYBZ032(String yBZ032) {
		YBZ032 = yBZ032;
	}
	public String getYBZ031() {
		return YBZ031;
	}
	public void setYBZ031(String yBZ031) {
		YBZ031 = yBZ031;
	}
	public String getREMARKID() {
		return REMARKID;
	}
	public void setREMARKID(String rEMARKID) {
		REMARKID = rEMARKID;
	}
	public String getBBB107() {
		return BBB107;
	}
	public void setBBB107(String bBB107) {
		BBB107 = bBB107;
	}
	public String getABB013END() {
		return ABB013END;
	}
	public void setABB013END(String aBB013END) {
		ABB013END = aBB013END;
	}
	public String getAAE031() {
		return AAE031;
	}
	public void setAAE031(String aAE031) {
		AAE031 = aAE031;
	}
	public String getYBZ030() {
		return YBZ030;
	}
	public void setYBZ030(String yBZ030) {
		YBZ030 = yBZ030;
	}
	/**
	 * Sorting on this String value is lexicographic: under String.compareTo, "10" sorts before
	 * "9", because '1' is less than '9'. Parse it first if numeric order matters.
	 */
	public String getSEQUENCE() {
		return SEQUENCE;
	}
	public void setSEQUENCE(String sEQUENCE) {
		SEQUENCE = sEQUENCE;
	}
	public String getAAE030() {
		return AAE030;
	}
	public void setAAE030(String aAE030) {
		AAE030 = aAE030;
	}
	public String getABB013() {
		return ABB013;
	}
	public void setABB013(String aBB013) {
		ABB013 = aBB013;
	}
	public String getABB778() {
		return ABB778;
	}
	public void setABB778(String aBB778) {
		ABB778 = aBB778;
	}
	public String getABC101() {
		return ABC101;
	}
	public void setABC101(String aBC101) {
		ABC101 = aBC101;
	}
	public String getABB017() {
		return ABB017;
	}
	public void setABB017(String aBB017) {
		ABB017 = aBB017;
	}
	/**
	 * The property name BB2ALIST keeps its mixed letters and digit unchanged under introspection,
	 * because its first two characters are uppercase.
	 */
	public String getBB2ALIST() {
		return BB2ALIST;
	}
	public void setBB2ALIST(String bB2ALIST) {
		BB2ALIST = bB2ALIST;
	}
	public String getABB016() {
		return ABB016;
	}
	public void setABB016(String aBB016) {
		ABB016 = aBB016;
	}
	public String getABE111() {
		return ABE111;
	}
	public void setABE111(String aBE111) {
		ABE111 = aBE111;
	}
	public String getABE110() {
		return ABE110;
	}
	public void setABE110(String aBE110) {
		ABE110 = aBE110;
	}
	public String getABE113() {
		return ABE113;
	}
	public void setABE113(String aBE113) {
		ABE113 = aBE113;
	}
	public String getABE112() {
		return ABE112;
	}
	public void setABE112(String aBE112) {
		ABE112 = aBE112;
	}
	/**
	 * Like every other field, REMARKTYPE is stored without any check against a fixed set of
	 * values; any string, including an empty one, is kept.
	 */
	public String getREMARKTYPE() {
		return REMARKTYPE;
	}
	public void setREMARKTYPE(String rEMARKTYPE) {
		REMARKTYPE = rEMARKTYPE;
	}
	public String getABE070() {
		return ABE070;
	}
	public void setABE070(String aBE070) {
		ABE070 = aBE070;
	}
	public String getABE071() {
		return ABE071;
	}
	public void setABE071(String aBE071) {
		ABE071 = aBE071;
	}
	public String getAAC028() {
		return AAC028;
	}
	public void setAAC028(String aAC028) {
		AAC028 = aAC028;
	}
	public String getAAC147() {
		return AAC147;
	}
	public void setAAC147(String aAC147) {
		AAC147 = aAC147;
	}
	public String getAAC143() {
		return AAC143;
	}
	public void setAAC143(String aAC143) {
		AAC143 = aAC143;
	}
	public String getAAC020() {
		return AAC020;
	}
	public void setAAC020(String aAC020) {
		AAC020 = aAC020;
	}
	/**
	 * Returns exactly what was last passed to setSHENH, or null if the setter was never called.
	 */
	public String getSHENH() {
		return SHENH;
	}
	public void setSHENH(String sHENH) {
		SHENH = sHENH;
	}
	/**
	 * The last getter and setter pair follows the same rule as all the others: no default value,
	 * so the result is null until setABE114 runs.
	 */
	public String getABE114() {
		return ABE114;
	}
	/**
	 * Passing null clears the stored value; there is no separate reset method.
	 */
	public void setABE114(String aBE114) {
		ABE114 = aBE114;
	}
}
