/*
 * Holds one record of 28 string values as a mutable bean. Each field is private, starts as null,
 * and is read and written only through its paired getter and setter. These store and return the
 * value unchanged, with no validation, trimming or defaulting, so a null or empty string passed to
 * a setter comes back as it went in. toString lists every field in declaration order for logging.
 */
package com.fenbetor.gad.jlrsapp.model;

/**
 * Field names keep their underscore spelling, so the accessors come out as getWx_path, setGrwt_id
 * and so on. Renaming a field without its accessors breaks that one-to-one pairing.
 */
public class ServiceListBean {
    /**
     * The wx, app, wt and grwt groups each carry an id, a name and a path field. These triples are
     * scattered through the declaration list rather than kept together, so look up all three when
     * changing one group.
     */
    private String wx_path;
    private String app_path;
    private String grwt_id;
    private String app_name;
    private String id;
    private String yw_id;
    private String wx_name;
    private String wt_id;
    private String name;
    /**
     * ywfl00 and ywfl01 are independent values: neither setter touches the other field, and
     * nothing here relates them.
     */
    private String ywfl01;
    private String ywfl00;
    private String wx_id;
    private String power_id;
    private String wt_path;
    /**
     * ext1 to ext9 are declared out of numeric order (ext5 to ext8 first, then ext1, ext2 to ext4,
     * and ext9 last). toString follows this declaration order, not the numeric one.
     */
    private String ext5;
    private String ext6;
    private String ext7;
    private String ext8;
    private String ext1;
    private String wt_name;
    private String ext2;
    private String ext3;
    private String ext4;
    private String grwt_path;
    /**
     * type00 is a plain string like the rest; nothing here restricts it to a set of values.
     */
    private String type00;
    private String app_id;
    private String ext9;
    private String grwt_name;

    /**
     * Returns exactly what the last setWx_path stored, or null if it was never called. Every
     * getter in this class behaves the same way.
     */
    public String getWx_path() {
        return wx_path;
    }

    /**
     * Stores the reference as given; because String is immutable, later changes by the caller
     * cannot alter the stored value.
     */
    public void setWx_path(String wx_path) {
        this.wx_path = wx_path;
    }

    public String getApp_path() {
        return app_path;
    }

    public void setApp_path(String app_path) {
        this.app_path = app_path;
    }

    public String getGrwt_id() {
        return grwt_id;
    }

    public void setGrwt_id(String grwt_id) {
        this.grwt_id = grwt_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * id is kept as text and never parsed, so "01" and "1" stay distinct values.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYw_id() {
        return yw_id;
    }

    public void setYw_id(String yw_id) {
        this.yw_id = yw_id;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getWt_id() {
        return wt_id;
    }

    public void setWt_id(String wt_id) {
        this.wt_id = wt_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYwfl01() {
        return ywfl01;
    }

    public void setYwfl01(String ywfl01) {
        this.ywfl01 = ywfl01;
    }

    public String getYwfl00() {
        return ywfl00;
    }

    public void setYwfl00(String ywfl00) {
        this.ywfl00 = ywfl00;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public String getPower_id() {
        return power_id;
    }

    public void setPower_id(String power_id) {
        this.power_id = power_id;
    }

    public String getWt_path() {
        return wt_path;
    }

    public void setWt_path(String wt_path) {
        this.wt_path = wt_path;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    /**
     * The ext1 accessors sit after ext5 to ext8 in the file, matching the field order rather than
     * the numbering.
     */
    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getWt_name() {
        return wt_name;
    }

    public void setWt_name(String wt_name) {
        this.wt_name = wt_name;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getGrwt_path() {
        return grwt_path;
    }

    public void setGrwt_path(String grwt_path) {
        this.grwt_path = grwt_path;
    }

    public String getType00() {
        return type00;
    }

    public void setType00(String type00) {
        this.type00 = type00;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getGrwt_name() {
        return grwt_name;
    }

    public void setGrwt_name(String grwt_name) {
        this.grwt_name = grwt_name;
    }

    /**
     * Builds key='value' pairs with each value in single quotes. A null field prints as 'null'
     * inside the quotes, so an unset field and one holding the text null look the same in the
     * output.
     */
    @Override
    public String toString() {
        return "ServiceListBean{" +
                "wx_path='" + wx_path + '\'' +
                ", app_path='" + app_path + '\'' +
                ", grwt_id='" + grwt_id + '\'' +
                ", app_name='" + app_name + '\'' +
                ", id='" + id + '\'' +
                ", yw_id='" + yw_id + '\'' +
                ", wx_name='" + wx_name + '\'' +
                ", wt_id='" + wt_id + '\'' +
                ", name='" + name + '\'' +
                ", ywfl01='" + ywfl01 + '\'' +
                ", ywfl00='" + ywfl00 + '\'' +
                ", wx_id='" + wx_id + '\'' +
                ", power_id='" + power_id + '\'' +
                ", wt_path='" + wt_path + '\'' +
                ", ext5='" + ext5 + '\'' +
                ", ext6='" + ext6 + '\'' +
                ", ext7='" + ext7 + '\'' +
                ", ext8='" + ext8 + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", wt_name='" + wt_name + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", ext4='" + ext4 + '\'' +
                ", grwt_path='" + grwt_path + '\'' +
                ", type00='" + type00 + '\'' +
                ", app_id='" + app_id + '\'' +
                ", ext9='" + ext9 + '\'' +
                ", grwt_name='" + grwt_name + '\'' +
                '}';
    }
}
