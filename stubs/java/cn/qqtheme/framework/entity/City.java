// Stand-in for the AndroidPicker library (not served by Maven): a city (an Area) with its
// counties (JSON field counties).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}
