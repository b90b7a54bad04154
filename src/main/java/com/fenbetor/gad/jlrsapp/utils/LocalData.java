/*
 * Supplies fixed code-and-label lists for sex, evidence file type, evidence type, identity
 * document type, ethnic group and registration document type. Each getter builds a new ArrayList
 * on every call, so a caller can add, remove or reorder entries without affecting later calls, and
 * insertion order is the order entries appear. Codes are strings, so leading zeros matter: "01"
 * and "1" are different codes.
 */
package com.fenbetor.gad.jlrsapp.utils;

import com.fenbetor.gad.jlrsapp.model.LocalValueBean;

import java.util.ArrayList;
import java.util.List;

public class LocalData {

    /**
     * 获取性别数据
     */
    public static List<LocalValueBean> getSexData() {
        // The codes "1" and "0" match the sexCode values FormatUtils.getBirth produces from an ID
        // number, so that result can be looked up in this list.
        List<LocalValueBean> list = new ArrayList<>();
        list.add(new LocalValueBean("1" , "男"));
        list.add(new LocalValueBean("0" , "女"));
        return list;
    }

    /**
     * 证据文件类型数据
     */
    public static List<LocalValueBean> getEvidenceFileTypeData() {
        // Two entries whose codes start at "1" with no leading zero, unlike the two-digit codes of
        // the evidence type list.
        List<LocalValueBean> list = new ArrayList<>();
        list.add(new LocalValueBean("1" , "原件"));
        list.add(new LocalValueBean("2" , "复印件"));
        return list;
    }

    /**
     * 证据类型数据
     */
    public static List<LocalValueBean> getEvidenceTypeData() {
        // Eight entries coded "01" to "08" in sequence.
        List<LocalValueBean> list = new ArrayList<>();
        list.add(new LocalValueBean("01" , "书证"));
        list.add(new LocalValueBean("02" , "物证"));
        list.add(new LocalValueBean("03" , "视听资料"));
        list.add(new LocalValueBean("04" , "证人证言"));
        list.add(new LocalValueBean("05" , "当事人陈述"));
        list.add(new LocalValueBean("06" , "鉴定结论"));
        list.add(new LocalValueBean("07" , "勘验笔录"));
        list.add(new LocalValueBean("08" , "电子证据"));
        return list;
    }


    /**
     * 获取证件类型数据
     */
    public static List<LocalValueBean> getCardTypeData() {
        // Codes are not contiguous: "01", then "04" to "08", then "99" for the last, catch-all
        // entry, so a code cannot be worked out from a list index by arithmetic.
        List<LocalValueBean> list = new ArrayList<>();
        list.add(new LocalValueBean("01" , "居民身份证（户口簿）"));
        list.add(new LocalValueBean("04" , "香港特区护照/港澳居民来往内地通行证"));
        list.add(new LocalValueBean("05" , "澳门特区护照/港澳居民来往内地通行证"));
        list.add(new LocalValueBean("06" , "台湾居民来往大陆通行证"));
        list.add(new LocalValueBean("07" , "外国人永久居留证"));
        list.add(new LocalValueBean("08" , "外国人护照"));
        list.add(new LocalValueBean("99" , "其他身份证件"));
        return list;
    }

    /**
     * 获取民族数据
     */
    public static List<LocalValueBean> getNationData() {
        // 57 entries: "01" to "56" in order, then "99"; for an index i below 56 the code is i + 1
        // padded to two digits, e.g. index 9 holds "10".
        List<LocalValueBean> list = new ArrayList<>();
        list.add(new LocalValueBean("01" , "汉族"));
        list.add(new LocalValueBean("02" , "蒙古族"));
        list.add(new LocalValueBean("03" , "回族"));
        list.add(new LocalValueBean("04" , "藏族"));
        list.add(new LocalValueBean("05" , "维吾尔族"));
        list.add(new LocalValueBean("06" , "苗族"));
        list.add(new LocalValueBean("07" , "彝族"));
        list.add(new LocalValueBean("08" , "壮族"));
        list.add(new LocalValueBean("09" , "布依族"));
        list.add(new LocalValueBean("10" , "朝鲜族"));
        list.add(new LocalValueBean("11" , "满族"));
        list.add(new LocalValueBean("12" , "侗族"));
        list.add(new LocalValueBean("13" , "瑶族"));
        list.add(new LocalValueBean("14" , "白族"));
        list.add(new LocalValueBean("15" , "土家族"));
        list.add(new LocalValueBean("16" , "哈尼族"));
        list.add(new LocalValueBean("17" , "哈萨克族"));
        list.add(new LocalValueBean("18" , "傣族"));
        list.add(new LocalValueBean("19" , "黎族"));
        list.add(new LocalValueBean("20" , "傈僳族"));
        list.add(new LocalValueBean("21" , "佤族"));
        list.add(new LocalValueBean("22" , "畲族"));
        list.add(new LocalValueBean("23" , "高山族"));
        list.add(new LocalValueBean("24" , "拉祜族"));
        list.add(new LocalValueBean("25" , "水族"));
        list.add(new LocalValueBean("26" , "东乡族"));
        list.add(new LocalValueBean("27" , "纳西族"));
        list.add(new LocalValueBean("28" , "景颇族"));
        list.add(new LocalValueBean("29" , "柯尔克孜族"));
        list.add(new LocalValueBean("30" , "土族"));
        list.add(new LocalValueBean("31" , "达斡尔族"));
        list.add(new LocalValueBean("32" , "仫佬族"));
        list.add(new LocalValueBean("33" , "羌族"));
        list.add(new LocalValueBean("34" , "布朗族"));
        list.add(new LocalValueBean("35" , "撒拉族"));
        list.add(new LocalValueBean("36" , "毛南族"));
        list.add(new LocalValueBean("37" , "仡佬族"));
        list.add(new LocalValueBean("38" , "锡伯族"));
        list.add(new LocalValueBean("39" , "阿昌族"));
        list.add(new LocalValueBean("40" , "普米族"));
        list.add(new LocalValueBean("41" , "塔吉克族"));
        list.add(new LocalValueBean("42" , "怒族"));
        list.add(new LocalValueBean("43" , "乌孜别克族"));
        list.add(new LocalValueBean("44" , "俄罗斯族"));
        list.add(new LocalValueBean("45" , "鄂温克族"));
        list.add(new LocalValueBean("46" , "德昂族"));
        list.add(new LocalValueBean("47" , "保安族"));
        list.add(new LocalValueBean("48" , "裕固族"));
        list.add(new LocalValueBean("49" , "京族"));
        list.add(new LocalValueBean("50" , "塔塔尔族"));
        list.add(new LocalValueBean("51" , "独龙族"));
        list.add(new LocalValueBean("52" , "鄂伦春族"));
        list.add(new LocalValueBean("53" , "赫哲族"));
        list.add(new LocalValueBean("54" , "门巴族"));
        list.add(new LocalValueBean("55" , "珞巴族"));
        list.add(new LocalValueBean("56" , "基诺族"));
        // Placed last so it follows every numbered entry.
        list.add(new LocalValueBean("99" , "其它"));
        return list;
    }

    /**
     * 注册证件类型
     */
    public static List<LocalValueBean> getRegCardTypeData() {
        // Uses three-digit codes from a different scheme than getCardTypeData, so a code from one
        // list won't match the other; the resident ID card is "111" here but "01" there.
        List<LocalValueBean> list = new ArrayList<>();
        list.add(new LocalValueBean("111" , "居民身份证"));
        list.add(new LocalValueBean("414" , "普通护照"));
        list.add(new LocalValueBean("511" , "台湾居民来往大陆通行证"));
        list.add(new LocalValueBean("516" , "港澳居民来往内地通行证"));
        list.add(new LocalValueBean("553" , "外国人永久居留身份证"));
        return list;
    }

}
