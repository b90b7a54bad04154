package com.fenbetor.gad.jlrsapp.view.citySortChooseView;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"#" 排在字母之后；首字母相同按名称
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = o1.getSortLetters().compareTo(o2.getSortLetters());
        return byLetter != 0 ? byLetter : o1.getName().compareTo(o2.getName());
    }
}
