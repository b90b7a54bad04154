/*
 * Holds a user record as 23 string fields, with getters and setters that store and return values
 * unchanged. Twenty-one fields carry @NeedCommitField(needCommit = true); only aac010_1 and
 * aae006_1 lack it. Code that picks fields by that annotation therefore leaves those two out. The
 * pairs aac010 and aac010_1, and aae006 and aae006_1, are independent fields, so setting one never
 * changes the other. Every field starts null because the constructor assigns nothing.
 */
package com.fenbetor.gad.jlrsapp.model;

public class jyUserInfoModel {
    /**
     * Every annotation here uses needCommit = true and none sets false. A field is left out only
     * by having no annotation at all.
     */
    @NeedCommitField(needCommit = true)
    private String aac001;
    @NeedCommitField(needCommit = true)
    private String aab301;
    @NeedCommitField(needCommit = true)
    private String aac003;
    @NeedCommitField(needCommit = true)
    private String aac004;
    @NeedCommitField(needCommit = true)
    private String aac058;
    @NeedCommitField(needCommit = true)
    private String aac005;
    @NeedCommitField(needCommit = true)
    private String aac010;
    @NeedCommitField(needCommit = true)
    private String aac011;
    /**
     * aac010_1 is unannotated, unlike aac010 beside it. Nothing in this class copies a value
     * between the two.
     */
    private String aac010_1;
    @NeedCommitField(needCommit = true)
    private String aac024;
    @NeedCommitField(needCommit = true)
    private String aac009;
    @NeedCommitField(needCommit = true)
    private String aae005;
    /**
     * aae006_1 is unannotated, unlike aae006. The two hold values independently, with no syncing
     * in the setters.
     */
    private String aae006_1;
    @NeedCommitField(needCommit = true)
    private String aae006;
    @NeedCommitField(needCommit = true)
    private String aae017;
    @NeedCommitField(needCommit = true)
    private String aae008;
    @NeedCommitField(needCommit = true)
    private String yac002;
    @NeedCommitField(needCommit = true)
    private String yac100;
    @NeedCommitField(needCommit = true)
    private String yac01f;
    /**
     * myPhoto is stored as a plain String like the other fields, with no encoding, size or null
     * check in this class.
     */
    @NeedCommitField(needCommit = true)
    private String myPhoto;
    @NeedCommitField(needCommit = true)
    private String aac006;
    @NeedCommitField(needCommit = true)
    private String yau002;
    @NeedCommitField(needCommit = true)
    private String yac01g;

    /**
     * The empty no-argument constructor leaves every field null until a setter is called.
     */
    public jyUserInfoModel() {
    }

    /**
     * Accessors do not follow field order. Each one reads or writes its own field directly, with
     * no trimming, defaulting or null handling.
     */
    public String getAac058() {
        return aac058;
    }

    public void setAac058(String aac058) {
        this.aac058 = aac058;
    }

    public String getYac002() {
        return yac002;
    }

    public void setYac002(String yac002) {
        this.yac002 = yac002;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAac004() {
        return aac004;
    }

    public void setAac004(String aac004) {
        this.aac004 = aac004;
    }

    public String getAac006() {
        return aac006;
    }

    public void setAac006(String aac006) {
        this.aac006 = aac006;
    }

    public String getAac005() {
        return aac005;
    }

    public void setAac005(String aac005) {
        this.aac005 = aac005;
    }

    public String getAac011() {
        return aac011;
    }

    public void setAac011(String aac011) {
        this.aac011 = aac011;
    }

    public String getAac009() {
        return aac009;
    }

    public void setAac009(String aac009) {
        this.aac009 = aac009;
    }

    public String getAac024() {
        return aac024;
    }

    public void setAac024(String aac024) {
        this.aac024 = aac024;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    /**
     * This is the accessor pair for the unannotated companion of aac010. The underscore in the
     * method name matches the field name exactly.
     */
    public String getAac010_1() {
        return aac010_1;
    }

    public void setAac010_1(String aac010_1) {
        this.aac010_1 = aac010_1;
    }

    public String getAac010() {
        return aac010;
    }

    public void setAac010(String aac010) {
        this.aac010 = aac010;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    /**
     * This is the accessor pair for aae006_1. A value set here never shows up through getAae006,
     * and the reverse is also true.
     */
    public String getAae006_1() {
        return aae006_1;
    }

    public void setAae006_1(String aae006_1) {
        this.aae006_1 = aae006_1;
    }

    public String getAae006() {
        return aae006;
    }

    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    public String getYac100() {
        return yac100;
    }

    public void setYac100(String yac100) {
        this.yac100 = yac100;
    }

    public String getAae017() {
        return aae017;
    }

    public void setAae017(String aae017) {
        this.aae017 = aae017;
    }

    public String getYau002() {
        return yau002;
    }

    public void setYau002(String yau002) {
        this.yau002 = yau002;
    }

    public String getYac01f() {
        return yac01f;
    }

    public void setYac01f(String yac01f) {
        this.yac01f = yac01f;
    }

    public String getYac01g() {
        return yac01g;
    }

    public void setYac01g(String yac01g) {
        this.yac01g = yac01g;
    }

    public String getAae008() {
        return aae008;
    }

    public void setAae008(String aae008) {
        this.aae008 = aae008;
    }

    public String getMyPhoto() {
        return myPhoto;
    }

    public void setMyPhoto(String myPhoto) {
        this.myPhoto = myPhoto;
    }

    /**
     * aac001 is declared first but its accessors come last. Like the rest, they pass the value
     * through unchanged.
     */
    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }
}
