// Stand-in for the AndroidPicker library (cn.qqtheme.framework:WheelPicker, not served by Maven):
// an administrative area, its code and name (JSON fields areaId, areaName).
package cn.qqtheme.framework.entity;

import java.io.Serializable;

public abstract class Area implements Serializable {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
