// Stand-in for the AndroidPicker library (not served by Maven): a province (an Area) with its
// cities (JSON field cities).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}
