/*
 * Holds user fields as strings plus an int authType. Every String setter turns null into an empty
 * string, so no value stored through a setter is ever null. Getters still return null for any
 * field whose setter was never called, except Signature, which starts as "". toString prints most
 * fields under readable labels but leaves out Signature and authType.
 */
package com.fenbetor.gad.jlrsapp.model;

/**
 * 用户信息
 */
public class User {
    private String aae004;
    private String aac001;
    private String aae005;
    private String loginname;
    private String aac002;
    private String authlevel;

    /**
     * Starts as "", so getSignature never returns null, even before setSignature runs.
     */
    private String Signature = "";

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        // null becomes "" while an empty string is stored as is, so callers cannot tell the two
        // apart afterwards.
        if (signature == null) {
            Signature = "";
        } else {
            this.Signature = signature;
        }
    }

    public String getAuthlevel() {
        return authlevel;
    }

    public void setAuthlevel(String authlevel) {
        if (authlevel == null) {
            this.authlevel = "";
        } else {
            this.authlevel = authlevel;
        }
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        if (loginname == null) {
            this.loginname = "";
        } else {
            this.loginname = loginname;
        }
    }

    /**
     * Defaults to 0 and is set with no normalization or range check, so any int, including a
     * negative one, is accepted.
     */
    private int authType;

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        if (aac002 == null) {
            this.aac002 = "";
        } else {
            this.aac002 = aac002;
        }
    }

    public String getAae004() {
        return aae004;
    }

    public void setAae004(String aae004) {
        if (aae004 == null) {
            this.aae004 = "";
        } else {
            this.aae004 = aae004;
        }
    }

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        if (aac001 == null) {
            this.aac001 = "";
        } else {
            this.aac001 = aac001;
        }
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        if (aae005 == null) {
            this.aae005 = "";
        } else {
            this.aae005 = aae005;
        }
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    @Override
    public String toString() {
        // Prints loginname under the label username, aac002 as idCard and aae005 as telephone. An
        // unset field prints as null.
        return "User{" +
                "username='" + loginname + '\'' +
                ", idCard='" + aac002 + '\'' +
                ", telephone='" + aae005 + '\'' +
                ",aae004  ='" + aae004 + '\'' +
                ",aac001  ='" + aac001 + '\'' +
                ",authlevel='" + authlevel +
                "'carddate='" + carddate +
                "'jrcard='" + jrcard + '\'' +

                '}';
    }


    /**
     * Declared after toString, but carddate and jrcard follow the same null-to-empty rule in their
     * setters.
     */
    private String carddate;
    private String jrcard;

    public String getCarddate() {
        return carddate;
    }

    public void setCarddate(String carddate) {
        if (carddate == null) {
            this.carddate = "";
        } else {
            this.carddate = carddate;
        }
    }

    public String getJrcard() {
        return jrcard;
    }

    public void setJrcard(String jrcard) {
        if (jrcard == null) {
            this.jrcard = "";
        } else {
            this.jrcard = jrcard;
        }
    }
}
