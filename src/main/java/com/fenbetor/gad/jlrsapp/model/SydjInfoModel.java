/*
 * Carries 15 string values as a plain mutable bean. Each field starts null, and its getter returns
 * whatever its setter last stored, with no null replacement, validation or parsing. filesList is
 * held as one string, not a collection, and this class does no splitting of it. There is no
 * toString, equals or hashCode, so two instances compare by identity.
 */
package com.fenbetor.gad.jlrsapp.model;

public class SydjInfoModel {
    private String ycc024;
    private String ycc027;
    private String ycc02h;
    private String ycc02n;
    private String ycc02o;
    private String ycc02m;
    private String ycc02p;
    private String aca111;
    private String filesList;
    private String aae043;


    private String aac001;//派保人id
    private String yac002; //派保人
    private String ajc093; //险种
    private String aab004;    //单位名称
    private String aab001;//单位编号

    /**
     * Unlike User, none of these setters replace null, so a getter can return null whether or not
     * its setter was called.
     */
    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getYac002() {
        return yac002;
    }

    public void setYac002(String yac002) {
        this.yac002 = yac002;
    }

    public String getAjc093() {
        return ajc093;
    }

    public void setAjc093(String ajc093) {
        this.ajc093 = ajc093;
    }

    public String getAab004() {
        return aab004;
    }

    public void setAab004(String aab004) {
        this.aab004 = aab004;
    }

    public String getAab001() {
        return aab001;
    }

    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    /**
     * The ycc fields are independent strings; setting one never changes another.
     */
    public String getYcc024() {
        return ycc024;
    }

    public void setYcc024(String ycc024) {
        this.ycc024 = ycc024;
    }

    public String getYcc027() {
        return ycc027;
    }

    public void setYcc027(String ycc027) {
        this.ycc027 = ycc027;
    }

    public String getYcc02h() {
        return ycc02h;
    }

    public void setYcc02h(String ycc02h) {
        this.ycc02h = ycc02h;
    }

    public String getAae043() {
        return aae043;
    }

    public void setAae043(String aae043) {
        this.aae043 = aae043;
    }

    public String getYcc02n() {
        return ycc02n;
    }

    public void setYcc02n(String ycc02n) {
        this.ycc02n = ycc02n;
    }

    public String getYcc02o() {
        return ycc02o;
    }

    public void setYcc02o(String ycc02o) {
        this.ycc02o = ycc02o;
    }

    public String getYcc02m() {
        return ycc02m;
    }

    public void setYcc02m(String ycc02m) {
        this.ycc02m = ycc02m;
    }

    public String getYcc02p() {
        return ycc02p;
    }

    public void setYcc02p(String ycc02p) {
        this.ycc02p = ycc02p;
    }

    public String getAca111() {
        return aca111;
    }

    public void setAca111(String aca111) {
        this.aca111 = aca111;
    }

    public String getFilesList() {
        return filesList;
    }

    public void setFilesList(String filesList) {
        this.filesList = filesList;
    }
}
