package com.fenbetor.gad.jlrsapp.model;

/**
 * 在线审理的一个案件：编号、申请人、被申请人、会议号、争议事实和理由
 */
public class LineHearModel {
    private int code;
    private String applyName;
    private String applyNameB;
    private int meetingId;
    private String season;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyNameB() {
        return applyNameB;
    }

    public void setApplyNameB(String applyNameB) {
        this.applyNameB = applyNameB;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
