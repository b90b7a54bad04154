// Stand-in for the AndroidPicker library (not served by Maven): a county (an Area).
package cn.qqtheme.framework.entity;

public class County extends Area {
}
