// Stand-in for the AndroidPicker library (not served by Maven): a city (an Area).
package cn.qqtheme.framework.entity;

public class City extends Area {
}
