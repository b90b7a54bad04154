// Stand-in for the AndroidPicker library (not served by Maven): a county (JSON field cityId).
package cn.qqtheme.framework.entity;

public class County extends Area {

    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
