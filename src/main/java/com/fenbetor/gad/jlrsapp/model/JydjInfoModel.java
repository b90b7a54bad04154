/*
 * Holds a flat set of String fields, each with a matching getter and setter, and contains no
 * logic, validation or conversion. Only the implicit no-argument constructor exists. Every field
 * therefore starts as null and is filled one by one through the setters, and each getter returns
 * exactly what was last set, or null. Values that look like flags or lists are kept as raw
 * strings, so callers must parse them. The class is not Serializable.
 */
package com.fenbetor.gad.jlrsapp.model;

public class JydjInfoModel {

    /**
     * This first block of fields is declared in the same order as the first seven accessor pairs
     * below.
     */
    private String aac001;
    private String yac002;
    private String yhc407;
    private String ycc66h;
    private String aae043;
    private String ycc03k;
    private String ycc03m;

    /**
     * filesList is a single String, not a collection. This class never splits or parses it, so any
     * list format inside the string is the caller's concern.
     */
    private String filesList;
    private String aab004;
    private String aab001;
    private String aab020;
    private String yae031;
    private String yae032;
    /**
     * yesorno is kept as free text. No accessor turns it into a boolean or checks its value.
     */
    private String yesorno;
    private String ycc037;
    private String ycc038;
    private String ycc03g;
    private String ycc03h;

    /**
     * This last block of fields has its accessors just before the filesList pair, which is placed
     * at the end of the class even though that field is declared earlier.
     */
    private String aae031;
    private String aae032;
    private String ycc035;
    private String ycc024;
    private String ycc025;
    private String ycc026;
    private String ycc028;
    private String ycc032;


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

    public String getYhc407() {
        return yhc407;
    }

    public void setYhc407(String yhc407) {
        this.yhc407 = yhc407;
    }

    public String getYcc66h() {
        return ycc66h;
    }

    public void setYcc66h(String ycc66h) {
        this.ycc66h = ycc66h;
    }

    public String getAae043() {
        return aae043;
    }

    public void setAae043(String aae043) {
        this.aae043 = aae043;
    }

    public String getYcc03k() {
        return ycc03k;
    }

    public void setYcc03k(String ycc03k) {
        this.ycc03k = ycc03k;
    }

    public String getYcc03m() {
        return ycc03m;
    }

    public void setYcc03m(String ycc03m) {
        this.ycc03m = ycc03m;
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

    public String getAab020() {
        return aab020;
    }

    public void setAab020(String aab020) {
        this.aab020 = aab020;
    }

    public String getYae031() {
        return yae031;
    }

    public void setYae031(String yae031) {
        this.yae031 = yae031;
    }

    public String getYae032() {
        return yae032;
    }

    public void setYae032(String yae032) {
        this.yae032 = yae032;
    }

    public String getYesorno() {
        return yesorno;
    }

    public void setYesorno(String yesorno) {
        this.yesorno = yesorno;
    }

    public String getYcc037() {
        return ycc037;
    }

    public void setYcc037(String ycc037) {
        this.ycc037 = ycc037;
    }

    public String getYcc038() {
        return ycc038;
    }

    public void setYcc038(String ycc038) {
        this.ycc038 = ycc038;
    }

    public String getYcc03g() {
        return ycc03g;
    }

    public void setYcc03g(String ycc03g) {
        this.ycc03g = ycc03g;
    }

    public String getYcc03h() {
        return ycc03h;
    }

    public void setYcc03h(String ycc03h) {
        this.ycc03h = ycc03h;
    }
    public String getAae031() {
        return aae031;
    }

    public void setAae031(String aae031) {
        this.aae031 = aae031;
    }

    public String getAae032() {
        return aae032;
    }

    public void setAae032(String aae032) {
        this.aae032 = aae032;
    }

    public String getYcc035() {
        return ycc035;
    }

    public void setYcc035(String ycc035) {
        this.ycc035 = ycc035;
    }

    public String getYcc024() {
        return ycc024;
    }

    public void setYcc024(String ycc024) {
        this.ycc024 = ycc024;
    }

    public String getYcc025() {
        return ycc025;
    }

    public void setYcc025(String ycc025) {
        this.ycc025 = ycc025;
    }

    public String getYcc026() {
        return ycc026;
    }

    public void setYcc026(String ycc026) {
        this.ycc026 = ycc026;
    }

    public String getYcc028() {
        return ycc028;
    }

    public void setYcc028(String ycc028) {
        this.ycc028 = ycc028;
    }

    public String getYcc032() {
        return ycc032;
    }

    public void setYcc032(String ycc032) {
        this.ycc032 = ycc032;
    }

    /**
     * This returns the raw string exactly as set, or null if it was never set.
     */
    public String getFilesList() {
        return filesList;
    }

    public void setFilesList(String filesList) {
        this.filesList = filesList;
    }
}
