/*
 * Holds one candidate's exam admission record. Every field except LLKC carries a
 * QueryBasicModelAnnotation with a display order from 1 to 17 and a header label. Setters always
 * store the raw value, but several getters return something else. The name and ID card getters go
 * through FormatUtils, and the two exam-site getters look up their code in zyjnjd_kd.json and then
 * append a room number taken from LLKC. The getters for BHB001, AAC006, BZ and SXZY return fixed
 * strings and ignore what was set.
 */
package com.fenbetor.gad.jlrsapp.model;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.utils.AppJsonFileReader;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;

/**
 * LLKC has no annotation, so it gets no order or header. Its only use outside its own getter is as
 * the room suffix for both exam sites.
 */
public class ZyjnjdZkzModel {
    //姓名
    @QueryBasicModelAnnotation(order = 1, headername = "姓名")
    private String AAC003;
    //性别
    @QueryBasicModelAnnotation(order = 2, headername = "性别")
    private String AAC004;
    //身份证
    @QueryBasicModelAnnotation(order = 3, headername = "身份证号")
    private String AAC002;
    //准考证号
    @QueryBasicModelAnnotation(order = 4, headername = "准考证号")
    private String AHC411;
    //所在单位
    @QueryBasicModelAnnotation(order = 5, headername = "所在单位")
    private String AAC045;
    //报名单位
    @QueryBasicModelAnnotation(order = 6, headername = "报名单位")
    private String BMDW;
    //职业工种
    @QueryBasicModelAnnotation(order = 7, headername = "职业工种")
    private String CHN048;
    //级别
    @QueryBasicModelAnnotation(order = 8, headername = "级别")
    private String BCH352;
    //文化程度
    @QueryBasicModelAnnotation(order = 9, headername = "文化程度")
    private String AAC011;
    //理论考试地点
    @QueryBasicModelAnnotation(order = 10, headername = "理论考试地点")
    private String LLKD;
    //理论考试时间
    @QueryBasicModelAnnotation(order = 11, headername = "理论考试时间")
    private String LLKSSJ;
    //实操考试地点
    @QueryBasicModelAnnotation(order = 12, headername = "实操考试地点")
    private String SCKD;
    //实操考试时间
    @QueryBasicModelAnnotation(order = 13, headername = "实操考试时间")
    private String SCKSSJ;
    //综合考试地点
    @QueryBasicModelAnnotation(order = 14, headername = "综合考试地点")
    private String BHB001;
    //综合考试时间
    @QueryBasicModelAnnotation(order = 15, headername = "综合考试时间")
    private String AAC006;
    //查分电话
    @QueryBasicModelAnnotation(order = 16, headername = "查分电话")
    private String BZ;
    //证书查询网址
    @QueryBasicModelAnnotation(order = 17, headername = "证书查询网址")
    private String SXZY;
    //理论考试场次
    private String LLKC;

    /**
     * Returns FormatUtils.formatName applied to the stored name, so reading back after setAAC003
     * need not give the original string.
     */
    public String getAAC003() {
        return FormatUtils.formatName(AAC003);
    }

    public void setAAC003(String AAC003) {
        this.AAC003 = AAC003;
    }

    public String getAAC004() {
        return AAC004;
    }

    public void setAAC004(String AAC004) {
        this.AAC004 = AAC004;
    }

    /**
     * Returns the ID card through FormatUtils.formatIdCard rather than the raw value passed to
     * setAAC002.
     */
    public String getAAC002() {
        return FormatUtils.formatIdCard(AAC002);
    }

    public void setAAC002(String AAC002) {
        this.AAC002 = AAC002;
    }

    public String getAHC411() {
        return AHC411;
    }

    public void setAHC411(String AHC411) {
        this.AHC411 = AHC411;
    }

    public String getAAC045() {
        return AAC045;
    }

    public void setAAC045(String AAC045) {
        this.AAC045 = AAC045;
    }

    public String getBMDW() {
        return BMDW;
    }

    public void setBMDW(String BMDW) {
        this.BMDW = BMDW;
    }

    public String getCHN048() {
        return CHN048;
    }

    public void setCHN048(String CHN048) {
        this.CHN048 = CHN048;
    }

    public String getBCH352() {
        return BCH352;
    }

    public void setBCH352(String BCH352) {
        this.BCH352 = BCH352;
    }

    public String getAAC011() {
        return AAC011;
    }

    public void setAAC011(String AAC011) {
        this.AAC011 = AAC011;
    }

    /**
     * Looks up the LLKD code in zyjnjd_kd.json through AppJsonFileReader, using the app-wide
     * AppContext instance. It then appends two tabs and the room from LLKC inside 第…考场. For
     * example, LLKC "3" adds \t\t第3考场, and a null LLKC is concatenated as the text null.
     */
    public String getLLKD() {
        return AppJsonFileReader.getValue(AppContext.getInstance(), "zyjnjd_kd.json" ,LLKD) + "\t\t第"+LLKC+"考场";
    }

    public void setLLKD(String LLKD) {
        this.LLKD = LLKD;
    }

    public String getLLKSSJ() {
        return LLKSSJ;
    }

    public void setLLKSSJ(String LLKSSJ) {
        this.LLKSSJ = LLKSSJ;
    }

    /**
     * Uses the same lookup file and the same LLKC room as getLLKD, because no separate room field
     * exists for the practical site.
     */
    public String getSCKD() {
        return AppJsonFileReader.getValue(AppContext.getInstance(), "zyjnjd_kd.json" ,SCKD)+ "\t\t第"+LLKC+"考场";
    }

    public void setSCKD(String SCKD) {
        this.SCKD = SCKD;
    }

    public String getSCKSSJ() {
        return SCKSSJ;
    }

    public void setSCKSSJ(String SCKSSJ) {
        this.SCKSSJ = SCKSSJ;
    }

    /**
     * Returns an empty string whatever setBHB001 stored, so the field has no effect on this
     * getter's output.
     */
    public String getBHB001() {
        return "";
    }

    public void setBHB001(String BHB001) {
        this.BHB001 = BHB001;
    }

    /**
     * Also returns an empty string regardless of the value set through setAAC006.
     */
    public String getAAC006() {
        return "";
    }

    public void setAAC006(String AAC006) {
        this.AAC006 = AAC006;
    }

    /**
     * Returns a fixed phone string instead of the stored BZ value.
     */
    public String getBZ() {
        return "0431-12333";
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    /**
     * Returns an empty string regardless of what setSXZY stored.
     */
    public String getSXZY() {
        return "";
    }

    public void setSXZY(String SXZY) {
        this.SXZY = SXZY;
    }

    /**
     * Returns the raw room value, unlike getLLKD and getSCKD, which wrap it in the room text.
     */
    public String getLLKC() {
        return LLKC;
    }

    public void setLLKC(String LLKC) {
        this.LLKC = LLKC;
    }
}
