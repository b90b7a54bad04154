// Stand-in for the AndroidPicker library (not served by Maven): a province (an Area).
package cn.qqtheme.framework.entity;

public class Province extends Area {
}
