/*
 * Turns a grade string into a map from grade codes "1" to "5" to their level labels, using two
 * different parsing rules. getMap parses the input as JSON and keeps only exact tokens, while
 * getMapAnother only tests whether each digit character appears. Both return a new LinkedHashMap,
 * and anything outside 1 to 5 adds no entry.
 */
package com.fenbetor.gad.jlrsapp.utils;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConvertGrade {

    /**
     * 转换技能等级
     */
    public static Map<String, String> getMap(String gradeStr) {
        // Example: "[1, 3]" parses to an array whose text is "[1,3]". Stripping brackets and
        // spaces leaves "1,3", which yields {1=一级, 3=三级}. Entry order follows first appearance in
        // the input, and repeated tokens collapse into one entry.
        String reStr = JSON.parse(gradeStr).toString();

        reStr = reStr.replace("[", "");
        reStr = reStr.replace("]", "");
        reStr = reStr.replace(" ", "");
        reStr = reStr.trim();

        String[] strArray = reStr.split(",");

        // A new map is built for each call. Only tokens 1 to 5 add entries.
        Map<String, String> changedGradeMap = new LinkedHashMap<>();
        for (int i = 0; i < strArray.length; i++) {
            if (strArray[i].equals("1")) {
                changedGradeMap.put("1", "一级");
            }
            if (strArray[i].equals("2")) {
                changedGradeMap.put("2", "二级");
            }
            if (strArray[i].equals("3")) {
                changedGradeMap.put("3", "三级");
            }
            if (strArray[i].equals("4")) {
                changedGradeMap.put("4", "四级");
            }
            if (strArray[i].equals("5")) {
                changedGradeMap.put("5", "五级");
            }
        }
        return changedGradeMap;
    }

    /**
     * This version uses substring tests, not tokens: "10" counts as grade 1, and "5,2" yields
     * entries 2 then 5. The order is always 1 to 5, whatever order the input uses.
     */
    public static Map<String, String> getMapAnother(String gradeStr) {
        Map<String, String> changedGradeMap = new LinkedHashMap<>();
        if (gradeStr.contains("1")) {
            changedGradeMap.put("1", "一级");
        }
        if (gradeStr.contains("2")) {
            changedGradeMap.put("2", "二级");
        }
        if (gradeStr.contains("3")) {
            changedGradeMap.put("3", "三级");
        }
        if (gradeStr.contains("4")) {
            changedGradeMap.put("4", "四级");
        }
        if (gradeStr.contains("5")) {
            changedGradeMap.put("5", "五级");
        }

        return changedGradeMap;
    }

}
