/*
 * Provides fixed navigation menus as SortModel lists. Each call builds a new list, so a caller may
 * change the result without affecting other callers.
 */
package com.fenbetor.gad.jlrsapp.model;

import java.util.ArrayList;

public class ServiceData {

    /**
     * Returns five top-level entries in a fixed display order. Each entry is a title plus an icon
     * name string.
     */
    public static ArrayList<SortModel> getMainNavigation(){
        ArrayList<SortModel> tempList = new ArrayList<>();
        tempList.add(new SortModel("就业创业", "ic_type_jycy"));
        tempList.add(new SortModel("社会保险", "ic_type_shbx"));
        tempList.add(new SortModel("人才人事", "ic_type_zyjnjd"));
        tempList.add(new SortModel("劳动关系", "ic_type_ldygba"));
        tempList.add(new SortModel("社会保障卡", "ic_type_shbzk"));
        return tempList;
    }

    /**
     * Titles are matched exactly. The constant is compared against the argument, so a null or
     * unknown title returns an empty list. Some keys, such as 职业技能培训, are titles that this method
     * itself returns, so a second-level entry can open another level. Several entries share one
     * icon name, for example ic_type_zyjnjd.
     */
    public static ArrayList<SortModel> getSecondNavigation(String mainTitleName){
        ArrayList<SortModel> tempList = new ArrayList<>();
        if("就业创业".equals(mainTitleName)){
            tempList.add(new SortModel("就业创业", "ic_type_jycy"));
        }else if("社会保险".equals(mainTitleName)){
            tempList.add(new SortModel("社会保险", "ic_type_shbx"));
        }else if("社会保障卡".equals(mainTitleName)){
            tempList.add(new SortModel("社会保障卡", "ic_type_shbzk"));
        }else if("人才人事".equals(mainTitleName)){
            tempList.add(new SortModel("职业技能鉴定", "ic_type_zyjnjd"));
            tempList.add(new SortModel("职业技能培训", "ic_type_zyjnjd"));
            tempList.add(new SortModel("人才分类定级评审申报", "ic_type_zyjnjd", "zcsb/zcsb",true,true));
            tempList.add(new SortModel("吉享卡", "ic_type_shbzk"));
        }else if("职业技能培训".equals(mainTitleName)){
            tempList.add(new SortModel("在线考勤", "ic_type_zyjnjd"));
        }else if("劳动关系".equals(mainTitleName)){
            tempList.add(new SortModel("劳动用工备案", "ic_type_ldygba"));
            tempList.add(new SortModel("劳动人事争议仲裁", "ic_type_ldrszyzc"));
        }else if("社保补贴".equals(mainTitleName)){
            tempList.add(new SortModel("灵活就业社保补贴申请","ic_jycy_ldl"));
            tempList.add(new SortModel("高校毕业生社保补贴申请","ic_jycy_jnpx"));
        }
        return tempList;
    }
}
