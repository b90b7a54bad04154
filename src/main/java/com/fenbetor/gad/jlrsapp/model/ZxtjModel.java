/*
 * Carries one examination and medical-visit record as private String fields, each reached only
 * through a getter that returns it and a setter that assigns it, with no checks or side effects.
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs. Setters may be called in any order or repeatedly, and the last value wins. Fields
 * are declared in blocks scattered among the accessors; Java resolves them regardless of position,
 * so a field may sit below the methods that use it.
 */
package com.fenbetor.gad.jlrsapp.model;

/**
 * equals, hashCode and toString are not overridden, so two instances holding identical strings
 * compare unequal, a HashSet keeps both, and printing one shows only the class name and a hash.
 */
public class ZxtjModel {
    /**
     * -----------------------最新体检消息发送 
     * AAAC003 VARCHAR2(50) 《姓名》
     * AAAC004 VARCHAR2(10) 《性别》 AAAC147 VARCHAR2(18) 《身份证号码》 ABC207
     * VARCHAR2(10) 《收费类别》 ABC208 VARCHAR2(200) 《疾病名称》 ABC209 VARCHAR2(254)
     * 《就诊医院名称》 CABC210 VARCHAR2(254) 《就诊医院Code》 CABC211 VARCHAR2(254)
     * 《就诊医院等级》 CABC212 VARCHAR2(1) 《费用台账状态》 CABC215 VARCHAR2(1) 《状态》 CABC216
     * VARCHAR2(100) 《卡号》 ABC213 VARCHAR2(2000) 《就医结果》 AAE013 VARCHAR2(254)
     * 《备注》 CODEMEAN VARCHAR2 《收费类型名称》 AAAC023 VARCHAR2 《医疗卡类别》 CABF114 VARCHAR2
     * 《参保所属地区》 AAE005 日期型 《过期日期》 BAAB003 VARCHAR2 《开户银行》 BAAB004 VARCHAR2 《开户银行名称》
     * BAAB503 VARCHAR2 《银行账号》 BAAE005 VARCHAR2 《收费管理机构编码》 BAAB5032 VARCHAR2
     * 《收费管理机构名称》
     * 
     * BA41120020 体检登记查询
     */
    // 体检时间
    private String TJSJ;
    // 用户类型编码
    private String PCODEMEAN;
    // 用户类型名称
    private String CODEMEAN;
    // 用户名字
    private String AAAC003;
    // 用户性别
    private String AAAC004;
    // 医院名称
    private String ABC209;
    // 卡号
    private String CABC216;
    // 疾病名称
    private String ABC208;
    // 就诊日期
    private String ABC227;
    // 诊疗结束时间
    private String ABE606;
    // 收费类型编码
    private String AAAC023;
    // 收费类型名称
    private String ABC207;
    // 银行名称 BAAB004
    private String BAAB004;
    //银行账号
    private String BAAB503;
    // 身份证号
    private String AAAC147;
    // 费用台账
    private String CABB705;
    //隶属关系
    private String DABC201;
    //计算机编码
    private String DABC204;
    //报送人名称
    private String DABC205;
    //行政区划
    private String DABZ349;
    //定点医院名称
    private String CABC210;
    //就医结果名
    private String MABF241;
    //就医结果
    private String NABF241;
    //备注
    private String AAE013;
    //行政编码
    private String DABZ422;
    //参数保编码
    private String ABZ422;
    //保管人
    private String CABF114;
    //参保地
    private String CABZ351;

    /**
     * Under JavaBeans introspection a name whose first two letters are capitals keeps its case, so
     * this pair exposes property ABZ422, distinct from the separate DABZ422 pair further down.
     */
    public String getABZ422() {
		return ABZ422;
	}

	public void setABZ422(String aBZ422) {
		ABZ422 = aBZ422;
	}

	/**
	 * PCODEMEAN and CODEMEAN are stored independently: setting one never updates the other, so
	 * changing a code without also setting its name leaves readers a mismatched pair.
	 */
	public String getPCODEMEAN() {
		return PCODEMEAN;
	}

	public void setPCODEMEAN(String pCODEMEAN) {
		PCODEMEAN = pCODEMEAN;
	}

	/**
	 * CAAE006 is declared just below these accessors; the getter returns null until setCAAE006 has
	 * been called.
	 */
	public String getCAAE006() {
		return CAAE006;
	}

	public void setCAAE006(String cAAE006) {
		CAAE006 = cAAE006;
	}

	//代办人证件号码
    private String CAAE006;
    
    /**
     * A separate field from BAAE005, declared further down: the names differ only by a trailing 2,
     * and writing one leaves the other untouched.
     */
    private String BAAE0052;

    public String getAAAC003() {
		return AAAC003;
	}

	public void setAAAC003(String aAAC003) {
		AAAC003 = aAAC003;
	}

	public String getAAAC004() {
		return AAAC004;
	}

	public void setAAAC004(String aAAC004) {
		AAAC004 = aAAC004;
	}

	public String getBAAE0052() {
		return BAAE0052;
	}

	public void setBAAE0052(String bAAE0052) {
		BAAE0052 = bAAE0052;
	}

	/**
	 * TJDZ is declared after getBAAB503; its position has no effect on how these accessors behave.
	 */
	public String getTJDZ() {
		return TJDZ;
	}

	public void setTJDZ(String tJDZ) {
		TJDZ = tJDZ;
	}

	//体检开户银行账号
    
    public String getBAAB503() {
		return BAAB503;
	}

	public void setBAAB503(String bAAB503) {
		BAAB503 = bAAB503;
	}

	//体检卡,健康卡
    private String TJDZ;

    /**
     * Returned exactly as set; as a String it keeps any leading zero or letter, and the
     * 18-character width in the header list is not checked.
     */
    public String getAAAC147() {
		return AAAC147;
	}

	public void setAAAC147(String aAAC147) {
		AAAC147 = aAAC147;
	}

	public String getNABF241() {
		return NABF241;
	}

	public void setNABF241(String nABF241) {
		NABF241 = nABF241;
	}

	/**
	 * Times such as ABE606, ABC227 and TJSJ are unparsed Strings, so any format is accepted, and
	 * compareTo orders them by characters, not by time: "9:00" sorts after "10:00" because '9' is
	 * greater than '1'.
	 */
	public String getABE606() {
		return ABE606;
	}

	public void setABE606(String aBE606) {
		ABE606 = aBE606;
	}

	public String getDABC201() {
		return DABC201;
	}

	public void setDABC201(String dABC201) {
		DABC201 = dABC201;
	}

	public String getDABC204() {
		return DABC204;
	}

	public void setDABC204(String dABC204) {
		DABC204 = dABC204;
	}

	public String getDABC205() {
		return DABC205;
	}

	public void setDABC205(String dABC205) {
		DABC205 = dABC205;
	}

	public String getDABZ349() {
		return DABZ349;
	}

	public void setDABZ349(String dABZ349) {
		DABZ349 = dABZ349;
	}

	public String getCABB705() {
		return CABB705;
	}

	public void setCABB705(String cABB705) {
		CABB705 = cABB705;
	}

	public String getABC207() {
		return ABC207;
	}

	public void setABC207(String aBC207) {
		ABC207 = aBC207;
	}

	public String getVISIT() {
		return VISIT;
	}

	public void setVISIT(String vISIT) {
		VISIT = vISIT;
	}

	public String getABC208() {
		return ABC208;
	}

	public void setABC208(String aBC208) {
		ABC208 = aBC208;
	}

	public String getABC209() {
		return ABC209;
	}

	public void setABC209(String aBC209) {
		ABC209 = aBC209;
	}

	public String getCABC212() {
		return CABC212;
	}

	public void setCABC212(String cABC212) {
		CABC212 = cABC212;
	}

	public String getCABC215() {
		return CABC215;
	}

	public void setCABC215(String cABC215) {
		CABC215 = cABC215;
	}

	public String getCABZ351() {
		return CABZ351;
	}

	public void setCABZ351(String cABZ351) {
		CABZ351 = cABZ351;
	}

	public String getAAE013() {
		return AAE013;
	}

	public void setAAE013(String aAE013) {
		AAE013 = aAE013;
	}

	public String getCABC210() {
		return CABC210;
	}

	public void setCABC210(String cABC210) {
		CABC210 = cABC210;
	}

	public String getCABF114() {
		return CABF114;
	}

	public void setCABF114(String cABF114) {
		CABF114 = cABF114;
	}

	public String getCABC211() {
		return CABC211;
	}

	public void setCABC211(String cABC211) {
		CABC211 = cABC211;
	}

	public String getCODEMEAN() {
		return CODEMEAN;
	}

	public void setCODEMEAN(String cODEMEAN) {
		CODEMEAN = cODEMEAN;
	}

	/**
	 * AAAC023 and ABC207 form another independent pair: setting one does not change the other.
	 */
	public String getAAAC023() {
		return AAAC023;
	}

	public void setAAAC023(String aAAC023) {
		AAAC023 = aAAC023;
	}

	public String getCABC216() {
		return CABC216;
	}

	public void setCABC216(String cABC216) {
		CABC216 = cABC216;
	}

	public String getABC213() {
		return ABC213;
	}

	public void setABC213(String aBC213) {
		ABC213 = aBC213;
	}

	public String getAAAC028() {
		return AAAC028;
	}

	public void setAAAC028(String aAAC028) {
		AAAC028 = aAAC028;
	}

	public String getYYID() {
		return YYID;
	}

	public void setYYID(String yYID) {
		YYID = yYID;
	}

	public String getAAAC024() {
		return AAAC024;
	}

	public void setAAAC024(String aAAC024) {
		AAAC024 = aAAC024;
	}

	public String getDQRQ() {
		return DQRQ;
	}

	public void setDQRQ(String dQRQ) {
		DQRQ = dQRQ;
	}

	private String AAAC028;
    private String AAAC024;
    private String VISIT;

	 private String DQRQ;
     
     /**
      * Stored as given; no address format check is made, so an empty or malformed value comes back
      * unchanged.
      */
     private String EMAIL;
     
     private String YYID;

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}

	public String getBAAE005() {
		return BAAE005;
	}

	public void setBAAE005(String bAAE005) {
		BAAE005 = bAAE005;
	}

	public String getBAAE006() {
		return BAAE006;
	}

	public void setBAAE006(String bAAE006) {
		BAAE006 = bAAE006;
	}

	public String getEAAC003() {
		return EAAC003;
	}

	public void setEAAC003(String eAAC003) {
		EAAC003 = eAAC003;
	}

	public String getEAAE005() {
		return EAAE005;
	}

	public void setEAAE005(String eAAE005) {
		EAAE005 = eAAE005;
	}

	public String getAAAE006() {
		return AAAE006;
	}

	public void setAAAE006(String aAAE006) {
		AAAE006 = aAAE006;
	}

	public String getAAAC011() {
		return AAAC011;
	}

	public void setAAAC011(String aAAC011) {
		AAAC011 = aAAC011;
	}

	public String getSQRQ() {
		return SQRQ;
	}

	public void setSQRQ(String sQRQ) {
		SQRQ = sQRQ;
	}

	public String getAAAC010() {
		return AAAC010;
	}

	public void setAAAC010(String aAAC010) {
		AAAC010 = aAAC010;
	}

	public String getAAAE005() {
		return AAAE005;
	}

	public void setAAAE005(String aAAE005) {
		AAAE005 = aAAE005;
	}

	public String getBAAB5032() {
		return BAAB5032;
	}

	public void setBAAB5032(String bAAB5032) {
		BAAB5032 = bAAB5032;
	}

	public String getAGENT() {
		return AGENT;
	}

	public void setAGENT(String aGENT) {
		AGENT = aGENT;
	}

	public String getTJSJ() {
		return TJSJ;
	}

	public void setTJSJ(String tJSJ) {
		TJSJ = tJSJ;
	}

	public String getDABZ422() {
		return DABZ422;
	}

	public void setDABZ422(String dABZ422) {
		DABZ422 = dABZ422;
	}

	public String getABC227() {
		return ABC227;
	}

	public void setABC227(String aBC227) {
		ABC227 = aBC227;
	}

	/**
	 * MABF241 and NABF241 are set separately, so they stay consistent only if a caller writes
	 * both.
	 */
	public String getMABF241() {
		return MABF241;
	}

	public void setMABF241(String mABF241) {
		MABF241 = mABF241;
	}

	public String getBAAB003() {
		return BAAB003;
	}

	public void setBAAB003(String bAAB003) {
		BAAB003 = bAAB003;
	}

	public String getBAAB004() {
		return BAAB004;
	}

	public void setBAAB004(String bAAB004) {
		BAAB004 = bAAB004;
	}

	public String getABE607() {
		return ABE607;
	}

	public void setABE607(String aBE607) {
		ABE607 = aBE607;
	}

	public String getABE608() {
		return ABE608;
	}

	public void setABE608(String aBE608) {
		ABE608 = aBE608;
	}

	public String getABE609() {
		return ABE609;
	}

	public void setABE609(String aBE609) {
		ABE609 = aBE609;
	}

	private String BAAB5032;
    private String AAAC011;
    private String AGENT;
    private String ABE607;
    private String ABE608;
    private String ABE609;
    private String EAAC003;
    private String EAAE005;
    private String BAAB003;
    private String BAAE006;
    private String BAAE005;
    private String AAAE006;
    private String AAAE005;
    private String SQRQ;
    private String AAAC010;
    private String CABC211;
    /**
     * The header list gives CABC212 and CABC215 a width of one character, but these setters accept
     * strings of any length, so a value like "10" is kept whole.
     */
    private String CABC212;
    private String CABC215;
    private String ABC213;


}
