/*
 * Carries nine string fields, two of them commented as ID card number and name. Each field has a
 * getter and setter that store and return the value exactly as given, with no checks for null,
 * empty or format.
 */
package com.fenbetor.gad.jlrsapp.model;

public class ZyjnjdKsSbModel {
    //身份证
    private String AAC002;
    //姓名
    private String AAC003;
    /**
     * These remaining fields have no comment. Like the two above, they keep whatever string a
     * setter passes, null included.
     */
    private String ACA111;
    private String AAC015;
    private String CAE053;
    private String CAE011;
    private String AAE036;
    private String BHN045;
    private String BHN001;

    /**
     * Returns the raw stored value, unlike ZyjnjdZkzModel, whose getters with the same name pass
     * the value through FormatUtils first.
     */
    public String getAAC002() {
        return AAC002;
    }

    public void setAAC002(String AAC002) {
        this.AAC002 = AAC002;
    }

    public String getAAC003() {
        return AAC003;
    }

    public void setAAC003(String AAC003) {
        this.AAC003 = AAC003;
    }

    public String getACA111() {
        return ACA111;
    }

    public void setACA111(String ACA111) {
        this.ACA111 = ACA111;
    }

    public String getAAC015() {
        return AAC015;
    }

    public void setAAC015(String AAC015) {
        this.AAC015 = AAC015;
    }

    public String getCAE053() {
        return CAE053;
    }

    public void setCAE053(String CAE053) {
        this.CAE053 = CAE053;
    }

    public String getCAE011() {
        return CAE011;
    }

    public void setCAE011(String CAE011) {
        this.CAE011 = CAE011;
    }

    public String getAAE036() {
        return AAE036;
    }

    public void setAAE036(String AAE036) {
        this.AAE036 = AAE036;
    }

    public String getBHN045() {
        return BHN045;
    }

    public void setBHN045(String BHN045) {
        this.BHN045 = BHN045;
    }

    public String getBHN001() {
        return BHN001;
    }

    public void setBHN001(String BHN001) {
        this.BHN001 = BHN001;
    }
}
