/*
 * Builds and holds hard-coded lists of SortModel entries for social-security card, social
 * insurance, medical insurance, employment, labour arbitration and employment-filing services.
 * getDefaultItem builds a fresh 83-entry list on every call. setItem copies a caller's list into
 * one static list, and initItem hands that list back by reference, so initItem returns nothing
 * until setItem has run. Separately, each ActionManage instance fills its own 29-entry list lazily
 * through getSort_model, which calls initMainTypeIcon only while that list is empty. The static
 * and instance catalogs share no state and use different category strings, so editing one leaves
 * the other unchanged.
 */
package com.fenbetor.gad.jlrsapp;

import android.content.Context;

import com.fenbetor.gad.jlrsapp.model.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mixes static members, usable without an instance, with per-instance state; only getSort_model,
 * setSort_model and the icon-code accessors need an object.
 */
public class ActionManage  {
    /**
     * Process-wide list shared by setItem and initItem. It starts empty, so initItem returns an
     * empty list until setItem runs. The reference is never reassigned, so a list obtained earlier
     * from initItem also shows later setItem contents.
     */
    private static ArrayList<SortModel> mAutoSortList = new ArrayList<SortModel>();

    /**
     * Replaces the stored entries with the elements of the given list. The SortModel objects
     * themselves are shared with the caller, not copied.
     */
    public static void setItem(ArrayList<SortModel> list) {
	    	// clear runs before addAll, so passing the list that initItem returned (the stored
	    	// list itself) leaves it empty: clearing it also empties the source, and addAll then
	    	// copies nothing. A null argument makes addAll throw NullPointerException after the
	    	// clear, leaving the stored list empty.
	    	mAutoSortList.clear();
       // Elements are appended in the argument's iteration order, so the stored order matches the
       // caller's order.
       mAutoSortList.addAll(list);
    }
    
    /**
     * Returns the default catalog of 83 entries. The context is never read, and aab301 does not
     * change the result because the switch has only a default branch.
     */
    public static ArrayList<SortModel> getDefaultItem(Context context,String aab301) {
        // A new list and new SortModel objects are made on each call, so callers may reorder or
        // edit the result without affecting later calls or the static list.
        ArrayList<SortModel> sort_modelLiset = new ArrayList<>();
        // Every non-null aab301 takes the default branch. A null aab301 makes the String switch
        // throw NullPointerException before any entry is built.
        switch(aab301) {
			default:
			    // 社会保障卡
			    SortModel sortModel1 = new SortModel("社保卡申请","ic_sbk_sb",null,null,
						"sbk/applySBK","社会保障卡","申办类","全业务类别","全办理类别",
                        true,true,false,true,true,true,false);
			    sort_modelLiset.add(sortModel1);
                // Each entry passes, in order: a title, an ic_- or ico_-prefixed name, two nulls,
                // a slash-separated path, the top-level category, the kind (查询类 or 申办类), a
                // subcategory, 全办理类别, and seven booleans. This entry has the first two booleans
                // false, as do only five other entries in this list.
                SortModel sortModel2 = new SortModel("社会保障卡制卡进度查询（实体卡）","ic_sbk_zkjd",null,null,
						"sbk/zkjd","社会保障卡","查询类","全业务类别","全办理类别",
                        false,false, false, true,true,false,false);
                sort_modelLiset.add(sortModel2);
                SortModel sortModel3 = new SortModel("社保卡领取","ic_sbk_lkqy",null,null,
						"sbk/lkqyx","社会保障卡","申办类","全业务类别","全办理类别",
						true,true, false, true,true,true,false);
                sort_modelLiset.add(sortModel3);
				SortModel sortModel4 = new SortModel("电子社保卡","ico_esscar_logo",null,null,
						"","社会保障卡","申办类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel4);
				SortModel sortModel5 = new SortModel("社保卡状态查询","ic_sbk_jbxx",null,null,
						"sbk/jbxx","社会保障卡","查询类","全业务类别","全办理类别",
						true,true, false, true,true,true,false);
				sort_modelLiset.add(sortModel5);
                SortModel sortModel6 = new SortModel("社会保障卡挂失与解挂","ic_sbk_gs",null,null,
						"sbk/loss","社会保障卡","申办类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
                sort_modelLiset.add(sortModel6);
                SortModel sortModel7 = new SortModel("社保卡个人信息修改","ic_sbk_xggrxx",null,null,
						"sbk/xggrxx","社会保障卡","申办类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
                sort_modelLiset.add(sortModel7);
				SortModel sortModel8 = new SortModel("社会保障卡综合服务大厅查询","ic_sbk_fwdt",null,null,
						"public/sbk_jg","社会保障卡","查询类","全业务类别","全办理类别",
						false,false, false, true,true,false,false);
                sort_modelLiset.add(sortModel8);
				// Reuses ic_sbk_sb, the same name as 社保卡申请, but with its own path, so this name
				// does not identify an entry.
				SortModel sortModel9 = new SortModel("未成年人社保卡信息采集","ic_sbk_sb",null,null,
						"sbk/applySBK_children","社会保障卡","申办类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel9);

				//社保参保信息
				SortModel sortModel10 = new SortModel("社保参保信息","ic_yl_jbxx",null,null,
						"shbx/grjbxx","社会保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel10);
				SortModel sortModel11 = new SortModel("社保缴费明细","ic_yl_jfmx",null,null,
						"shbx/grjfmxcx","社会保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel11);
				SortModel sortModel12 = new SortModel("养老待遇信息","ic_yl_yldy",null,null,
						"shbx/gryldycx","社会保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel12);
				SortModel sortModel13 = new SortModel("社保待遇发放","ic_yl_yldyff",null,null,
						"shbx/dyffcx","社会保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel13);
				SortModel sortModel14 = new SortModel("社保缴费基数","ic_yl_jfxx",null,null,
						"shbx/grjfjscx","社会保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel14);
				//医保
				SortModel sortModel15 = new SortModel("医保基本信息","ic_yb_jbxx",null,null,
						"yibao/grjbxx","医疗保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel15);
				SortModel sortModel16 = new SortModel("医保账户注入信息","ic_yb_dwfs",null,null,
						"yibao/grzhzr","医疗保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel16);
				SortModel sortModel17 = new SortModel("医保费用支出信息","ic_yb_ydba",null,null,
						"yibao/grfyzc","医疗保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel17);
				SortModel sortModel18 = new SortModel("医保审批信息","ic_yb_spxx",null,null,
						"yibao/grspxx","医疗保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel18);
				SortModel sortModel19 = new SortModel("医保封锁信息","ic_yb_grfs",null,null,
						"yibao/grfsxx","医疗保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel19);
				SortModel sortModel20 = new SortModel("单位医保封锁信息","ic_yb_dwfs",null,null,
						"yibao/dwfsxx","医疗保险","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel20);
				
				// All seven booleans are false only for this entry; every other entry in this list
				// has at least one true.
				SortModel sortModel20_1 = new SortModel("异地登记备案","ic_yb_ydba",null,null,
						"","医疗保险","查询类","全业务类别","全办理类别",
						false,false, false, false,false,false,false);
				sort_modelLiset.add(sortModel20_1);

				// This is the only entry under 职业技能鉴定.
				SortModel sortModel21 = new SortModel("职业资格证书查询","ic_jnjd_zscx",null,null,
						"zyjnjd/zscx","职业技能鉴定","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel21);

				// 就业创业
				SortModel sortModel30 = new SortModel("个人基本信息完善","ic_yb_ydba",null,null,
						"jycy/grjbxxws","就业创业","申办类","个人信息完善","全办理类别",
						true,true, false, true,true,false,false);
				// From here to the two 高校毕业生 entries come the 52 就业创业 entries. Unlike the earlier
				// categories, each carries a specific subcategory such as 个人信息完善 instead of 全业务类别,
				// and every path begins with jycy/ or ldjy/.
				sort_modelLiset.add(sortModel30);

				// Shares the 个人信息完善 subcategory with the preceding 申办类 entry, so one subcategory
				// can mix both kinds.
				SortModel sortModel31 = new SortModel("个人基本信息查询","ic_tjzc_zcjg",null,null,
						"ldjy/grjbxxcx","就业创业","查询类","个人信息完善","全办理类别",
											true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel31);

				SortModel sortModel32 = new SortModel("家庭户信息登记","ic_tjzc_zcsq",null,null,
						"ldjy/jthxxdj","就业创业","申办类","家庭户信息登记","全办理类别",
										true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel32);

			SortModel sortModel33 = new SortModel("家庭户登记信息修改","ic_tjzc_zcsq",null,null,
					"ldjy/jthxxdj_xg","就业创业","申办类","家庭户信息登记","全办理类别",
						true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel33);

			SortModel sortModel34 = new SortModel("家庭户信息查询","ic_tjzc_zcsq",null,null,
					"ldjy/jthxxcx","就业创业","查询类","家庭户信息登记","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel34);

			// Entries of one subcategory are not always adjacent: 个人求职（试行版） starts here, but
			// 个人求职反馈, in the same subcategory, is added much later, after the training entries.
			SortModel sortModel35 = new SortModel("招聘会查询","ic_tjzc_ajjd",null,null,
					"ldjy/zphxxcx","就业创业","查询类","个人求职（试行版）","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel35);

			SortModel sortModel36 = new SortModel("招聘岗位查询","ic_tjzc_ajjd",null,null,
					"ldjy/JobPositionQuery","就业创业","查询类","个人求职（试行版）","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel36);

			SortModel sortModel37 = new SortModel("职位邀请中心","ic_tjzc_zcjg",null,null,
					"ldjy/zwyqzx","就业创业","查询类","个人求职（试行版）","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel37);

			SortModel sortModel38 = new SortModel("个人求职登记","ic_tjzc_dajy",null,null,
					"ldjy/grqzdj","就业创业","申办类","个人求职（试行版）","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel38);

			SortModel sortModel39 = new SortModel("个人求职登记查询","ic_tjzc_ajjd",null,null,
					"ldjy/grqzdj_cx","就业创业","查询类","个人求职（试行版）","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel39);

			SortModel sortModel40 = new SortModel("个人求职登记修改","ic_tjzc_zcsq",null,null,
					"ldjy/grqzdj-xg","就业创业","申办类","个人求职（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel40);

			SortModel sortModel41 = new SortModel("就业登记","ic_yb_ydba",null,null,
					"jycy/jydj","就业创业","申办类","就业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel41);

			SortModel sortModel42 = new SortModel("就业登记信息修改","ic_yb_ydba",null,null,
					"ldjy/jydj-xg","就业创业","申办类","就业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel42);

			SortModel sortModel43 = new SortModel("就业登记记录查询","ic_yb_ydba",null,null,
					"ldjy/jydjjlcx","就业创业","查询类","就业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel43);

			SortModel sortModel44 = new SortModel("失业登记","ic_yb_grfs",null,null,
					"jycy/sydj","就业创业","申办类","失业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel44);

			SortModel sortModel45 = new SortModel("失业登记信息修改","ic_yb_grfs",null,null,
					"ldjy/sydj-xg","就业创业","申办类","失业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel45);

			SortModel sortModel46 = new SortModel("失业登记记录查询","ic_yb_spxx",null,null,
					"ldjy/sydjjlcx","就业创业","查询类","失业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel46);

			SortModel sortModel47 = new SortModel("城镇零就业家庭申报","ic_jnjd_cjcx",null,null,
					"ldjy/czljysb","就业创业","申办类","城镇零就业家庭申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel47);

			SortModel sortModel48 = new SortModel("城镇零就业家庭修改","ic_jnjd_cjcx",null,null,
					"ldjy/czljysb_edit","就业创业","申办类","城镇零就业家庭申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel48);

			SortModel sortModel49 = new SortModel("城镇零就业家庭查询","ic_jnjd_cjcx",null,null,
					"ldjy/czljycx","就业创业","查询类","城镇零就业家庭申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel49);

			SortModel sortModel50 = new SortModel("城镇零就业家庭公示结果查询","ic_jnjd_cjcx",null,null,
					"ldjy/czljygscx","就业创业","查询类","城镇零就业家庭申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel50);

			SortModel sortModel51 = new SortModel("城镇零就业家庭办理进度查询","ic_jnjd_cjcx",null,null,
					"ldjy/czljyjdcx","就业创业","查询类","城镇零就业家庭申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel51);

			SortModel sortModel52 = new SortModel("就业困难申报","ic_jnjd_cjcx",null,null,
					"ldjy/jyknryAdd","就业创业","申办类","就业困难申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel52);

			SortModel sortModel53 = new SortModel("就业困难申报修改","ic_jnjd_cjcx",null,null,
					"ldjy/jyknryAdd-xg","就业创业","申办类","就业困难申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel53);

			SortModel sortModel54 = new SortModel("就业困难申报进度查询","ic_jnjd_cjcx",null,null,
					"ldjy/jyknryAdd-jdcx","就业创业","查询类","就业困难申报","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel54);

			SortModel sortModel55 = new SortModel("灵活就业社会保险补贴查询","ic_jnjd_cjcx",null,null,
					"ldjy/lhjyshzt","就业创业","查询类","灵活就业","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel55);

			SortModel sortModel56 = new SortModel("灵活就业补贴申请","ic_jnjd_cjcx",null,null,
					"ldjy/lhjybtsq","就业创业","申办类","灵活就业","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel56);

			SortModel sortModel57 = new SortModel("培训意愿登记","ic_jnjd_cjcx",null,null,
					"ldjy/pxxyyydj","就业创业","申办类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel57);

			SortModel sortModel58 = new SortModel("培训意愿查询与修改","ic_jnjd_cjcx",null,null,
					"ldjy/pxxyyydj-list","就业创业","申办类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel58);

			SortModel sortModel59 = new SortModel("培训班级查询与报名","ic_jnjd_cjcx",null,null,
					"ldjy/pxxybmAdd","就业创业","申办类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel59);

			SortModel sortModel60 = new SortModel("结业信息查询","ic_jnjd_cjcx",null,null,
					"ldjy/pxxyjyxxcx","就业创业","查询类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel60);

			SortModel sortModel61 = new SortModel("结业证书查看","ic_jnjd_cjcx",null,null,
					"ldjy/pxxyjyzscx","就业创业","查询类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel61);

			// 就业创业证查询 goes back to 就业登记（试行版） after the 农村劳动力技能培训 entries, another place where list
			// order does not group by subcategory.
			SortModel sortModel62 = new SortModel("就业创业证查询","ic_yb_ydba",null,null,
					"ldjy/jsyzxz","就业创业","查询类","就业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel62);

			SortModel sortModel63 = new SortModel("家庭户信息注销","ic_yb_ydba",null,null,
					"ldjy/jthxxzx","就业创业","申办类","家庭户信息登记","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel63);

			SortModel sortModel64 = new SortModel("就业创业证备注","ic_yb_ydba",null,null,
					"jycy/jycyzDownload","就业创业","查询类","就业登记（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel64);

			SortModel sortModel65 = new SortModel("个人退休申请","ic_yb_ydba",null,null,
					"jycy/grtxAdd","就业创业","申办类","代办退休管理","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel65);

			SortModel sortModel66 = new SortModel("农村劳动力登记","ic_yb_ydba",null,null,
					"jycy/ncldldj","就业创业","申办类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel66);

			SortModel sortModel67 = new SortModel("培训信息查询","ic_yb_ydba",null,null,
					"jycy/cxpxxybm","就业创业","查询类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel67);

			SortModel sortModel68 = new SortModel("培训补贴申请","ic_yb_ydba",null,null,
					"jycy/pxbt_apply","就业创业","申办类","农村劳动力技能培训","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel68);

			SortModel sortModel69 = new SortModel("个人求职反馈","ic_yb_ydba",null,null,
					"jycy/zwfeedback","就业创业","申办类","个人求职（试行版）","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel69);

			SortModel sortModel70 = new SortModel("个人贷款申请","ic_yb_ydba",null,null,
					"jycy/grcydbdkAdd","就业创业","申办类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel70);

			SortModel sortModel71 = new SortModel("个人贷款申请修改","ic_yb_ydba",null,null,
					"jycy/grcydbdkEdit","就业创业","申办类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel71);

			SortModel sortModel72 = new SortModel("个人贷款结果查询","ic_yb_ydba",null,null,
					"jycy/grcydbdkQuery","就业创业","查询类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel72);

			SortModel sortModel73 = new SortModel("个人贷款综合信息查询","ic_yb_ydba",null,null,
					"jycy/grcydbdkfahkxx_cx","就业创业","查询类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel73);

			SortModel sortModel74 = new SortModel("个人贷款撤回申请","ic_yb_ydba",null,null,
					"jycy/grcydbdkcxsq","就业创业","查询类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel74);

			SortModel sortModel75 = new SortModel("合伙人创业担保贷款","ic_yb_ydba",null,null,
					"jycy/hhorzzqlcydbdk_apply","就业创业","申办类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel75);

			SortModel sortModel76 = new SortModel("合伙人创业担保贷款修改","ic_yb_ydba",null,null,
					"jycy/hhorzzqlcydbdk_edit","就业创业","申办类","创业担保贷款","全办理类别",
							true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel76);

			SortModel sortModel77 = new SortModel("合伙人创业担保贷款查询","ic_yb_ydba",null,null,
					"jycy/hhrcydbdkQuery","就业创业","查询类","创业担保贷款","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel77);

			SortModel sortModel78 = new SortModel("创业培训学员报名","ic_yb_ydba",null,null,
					"jycy/cypxxybmAdd","就业创业","申办类","创业培训学员管理","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel78);

			SortModel sortModel79 = new SortModel("创业培训学员查询","ic_yb_ydba",null,null,
					"jycy/cypxxybmcx","就业创业","查询类","创业培训学员管理","全办理类别",
								true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel79);

			// The last two 就业创业 entries share the subcategory 高校毕业生社保补贴申请.
			SortModel sortModel79_1 = new SortModel("高校毕业生灵活社保补贴申请","ic_yb_ydba",null,null,
					"jycy/gxbyslhsbbt_apply","就业创业","申办类","高校毕业生社保补贴申请","全办理类别",
					true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel79_1);

			SortModel sortModel79_2 = new SortModel("高校毕业生自主创业社保补贴申请","ic_yb_ydba",null,null,
					"jycy/gxbyszzcysbbt_apply","就业创业","申办类","高校毕业生社保补贴申请","全办理类别",
					true,true, false, true,true,false,false);
			sort_modelLiset.add(sortModel79_2);

			// =================设置【仲裁】====================
				SortModel sortModel209 = new SortModel("仲裁机构查询","ic_tjzc_zcjg",null,null,
						"ldzc/zcjgcx","劳动人事争议仲裁","查询类","全业务类别","全办理类别",
						false,false, false, true,true,false,false);
				// Position in the list follows the order of add calls, not variable numbers: the
				// arbitration entries numbered 209 to 214 come after 就业创业 and before the filing
				// entries numbered 202 to 204.
				sort_modelLiset.add(sortModel209);

				// Among the six arbitration entries, only 仲裁机构查询, 开庭公告 and 仲裁送达公告 have the first
				// two booleans false.
				SortModel sortModel210 = new SortModel("仲裁预申请查询","ic_tjzc_zcsq",null,null,
						"ldzc/zcsq-ajlb","劳动人事争议仲裁","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel210);

				SortModel sortModel211 = new SortModel("案件进度查询","ic_tjzc_ajjd",null,null,
						"ldzc/ajlbcx","劳动人事争议仲裁","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel211);

				SortModel sortModel212 = new SortModel("档案借阅申请查询","ic_tjzc_dajy",null,null,
						"ldzc/dajy-lbcx","劳动人事争议仲裁","查询类","全业务类别","全办理类别",
						true,true, false, true,true,false,false);
				sort_modelLiset.add(sortModel212);

				SortModel sortModel213 = new SortModel("开庭公告","ic_tjzc_ktgg",null,null,
						"ldzc/ktgg-lbcx","劳动人事争议仲裁","查询类","全业务类别","全办理类别",
						false,false, false, true,true,false,false);
				sort_modelLiset.add(sortModel213);

				SortModel sortModel214 = new SortModel("仲裁送达公告","ic_tjzc_zcsd",null,null,
						"ldzc/sdgg-lbcx","劳动人事争议仲裁","查询类","全业务类别","全办理类别",
						false,false, false, true,true,false,false);
				sort_modelLiset.add(sortModel214);

				// ============用工备案
				//新签备案信息查询
				SortModel sortModel202 = new SortModel("新签备案查询","ic_ygba_xqba",null,null,
						"ygba/xqbaxx","劳动用工备案","查询类","全业务类别","全办理类别",
						true,true, false, false,true,false,false);
				// The three 劳动用工备案 entries are the only ones here whose first two booleans are
				// true while the fourth is false.
				sort_modelLiset.add(sortModel202);

				//续签备案信息查询
				SortModel sortModel203 = new SortModel("续签备案查询","ic_ygba_xuqba",null,null,
						"ygba/xuqbaxx","劳动用工备案","查询类","全业务类别","全办理类别",
						true,true, false, false,true,false,false);
				sort_modelLiset.add(sortModel203);

				//解除终止备案信息查询
				SortModel sortModel204 = new SortModel("解除终止备案信息","ic_ygba_jcba",null,null,
						"ygba/jczzbaxx","劳动用工备案","查询类","全业务类别","全办理类别",
						true,true, false, false,true,false,false);
				// This is the last entry, which brings the total to 83: 9 社会保障卡, 5 社会保险, 7 医疗保险, 1
				// 职业技能鉴定, 52 就业创业, 6 劳动人事争议仲裁 and 3 劳动用工备案.
				sort_modelLiset.add(sortModel204);
        }
        // The caller owns the returned list, since nothing in this class keeps a reference to it.
        return sort_modelLiset;
    }

    /**
     * Ignores both parameters and returns the static list itself, not a copy. Callers therefore
     * see later setItem changes, and any edit one caller makes alters what every other caller of
     * initItem gets. The raw List return type means callers must cast elements to SortModel.
     */
    public static List initItem(Context companyTypeActivity,String aab301) {
        return mAutoSortList;
    }

	/**
	 * Per-instance catalog that starts empty. getSort_model fills it lazily, and setSort_model can
	 * swap in a caller's list.
	 */
	private ArrayList<SortModel> sort_model = new ArrayList<>();

	  /**
	   * Starts at 23; it is only read or replaced through the two accessors below.
	   */
	  private int iconCode = 23;

	  /**
	   * Appends 29 entries using the SortModel constructor that takes six booleans instead of
	   * seven. It does not clear the list first, so getSort_model calls it only when the list is
	   * empty to avoid duplicates. Social and medical insurance share the category 社会保障 here, and
	   * arbitration and filing entries use 劳动关系, unlike getDefaultItem.
	   */
	  private void initMainTypeIcon() {
		//（1）社保卡信息
		sort_model.add(new SortModel("社保卡基本信息", "ic_sbk_jbxx", null, null,
				"sbk/jbxx", "社会保障卡", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("制卡进度查询", "ic_sbk_zkjd", null, null,
				"sbk/zkjd", "社会保障卡", "查询类", "全业务类别", "全办理类别",false,false,false,true,true,false));
		sort_model.add(new SortModel("社保卡挂失", "ic_sbk_gs", null, null,
				"sbk/loss", "社会保障卡", "申办类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		// In this catalog the last boolean is true only for 社保卡领卡启用, 社保卡申办 and 社保卡解挂.
		sort_model.add(new SortModel("社保卡领卡启用", "ic_sbk_lkqy", null,
				null, "sbk/lkqyx", "社会保障卡", "申办类", "全业务类别",  "全办理类别",true,true,false,false,true,true));
		sort_model.add(new SortModel("社保卡信息修改", "ic_sbk_xggrxx", null,
                null, "sbk/xggrxx", "社会保障卡", "申办类", "全业务类别", "全办理类别",true,true,false,false,true,false));
		sort_model.add(new SortModel("社保卡申办", "ic_sbk_sb", null, null,
				"sbk/applySBK", "社会保障卡", "申办类", "全业务类别", "全办理类别",true,true,false,false,true,true));
		// The path sbk/unloss appears only in this instance catalog; the static default list has a
		// combined 挂失与解挂 entry at sbk/loss instead.
		sort_model.add(new SortModel("社保卡解挂", "ic_sbk_jg", null, null,
				"sbk/unloss", "社会保障卡", "申办类", "全业务类别", "全办理类别",true,true,false,true,true,true));
		sort_model.add(new SortModel("社保卡综合服务大厅", "ic_sbk_fwdt", null, null,
				"public/sbk_jg", "社会保障卡", "查询类", "全业务类别", "全办理类别",false,false,false,true,true,false));

		//（2）社保信息
		sort_model.add(new SortModel("社保参保信息", "ic_yl_jbxx", null, null,
				"shbx/grjbxx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("社保缴费明细", "ic_yl_jfmx", null, null,
				"shbx/grjfmxcx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("养老待遇信息", "ic_yl_yldy", null, null,
				"shbx/gryldycx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("社保待遇发放", "ic_yl_yldyff", null, null,
				"shbx/dyffcx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("社保缴费基数", "ic_yl_jfxx", null, null,
				"shbx/grjfjscx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));

		//（3）医保信息
		sort_model.add(new SortModel("医保基本信息", "ic_yb_jbxx", null, null,
				"yibao/grjbxx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("医保账户注入信息", "ic_yb_dwfs", null, null,
				"yibao/grzhzr", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("医保费用支出信息", "ic_yb_ydba", null, null,
				"yibao/grfyzc", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("医保审批信息", "ic_yb_spxx", null, null,
				"yibao/grspxx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("医保封锁信息", "ic_yb_grfs", null, null,
				"yibao/grfsxx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("单位医保封锁信息", "ic_yb_dwfs", null, null,
				"yibao/dwfsxx", "社会保障", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));

		//（4）就业信息
		sort_model.add(new SortModel("职业资格证书查询", "ic_jnjd_zscx", null, null,
				"zyjnjd/zscx", "就业创业", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));

		//（5）就业创业维权
		sort_model.add(new SortModel("仲裁机构查询", "ic_tjzc_zcjg", null, null,
		"ldzc/zcjgcx", "劳动关系", "查询类", "全业务类别", "全办理类别",false,false,false,true,true,false));
		// These arbitration paths match the ones getDefaultItem files under 劳动人事争议仲裁, but here
		// their category is 劳动关系.
		sort_model.add(new SortModel("仲裁预申请查询", "ic_tjzc_zcsq", null, null,
		"ldzc/zcsq-ajlb", "劳动关系", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("案件进度查询", "ic_tjzc_ajjd", null, null,
		"ldzc/ajlbcx", "劳动关系", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("档案借阅申请查询", "ic_tjzc_dajy", null, null,
		"ldzc/dajy-lbcx", "劳动关系", "查询类", "全业务类别", "全办理类别",true,true,false,true,true,false));
		sort_model.add(new SortModel("开庭公告", "ic_tjzc_ktgg", null, null,
		"ldzc/ktgg-lbcx", "劳动关系", "查询类", "全业务类别", "全办理类别",false,false,false,true,true,false));
		sort_model.add(new SortModel("仲裁送达公告", "ic_tjzc_zcsd", null, null,
		"ldzc/sdgg-lbcx", "劳动关系", "查询类", "全业务类别", "全办理类别",false,false,false,true,true,false));

		//（6）劳动用工备案
		sort_model.add(new SortModel("新签备案信息", "ic_tjzc_zcsq", null, null,
		"ygba/xqbaxx_chaxun", "劳动关系", "查询类", "全业务类别", "全办理类别",true,true,false,false,true,false));
		// Filing paths here add _chaxun to the static list's paths (ygba/xuqbaxx there,
		// ygba/xuqbaxx_chaxun here) and reuse ic_tjzc_ names instead of ic_ygba_ ones.
		sort_model.add(new SortModel("续签备案信息", "ic_tjzc_ajjd", null, null,
		"ygba/xuqbaxx_chaxun", "劳动关系", "查询类", "全业务类别", "全办理类别",true,true,false,false,true,false));
		sort_model.add(new SortModel("解除终止备案信息", "ic_tjzc_dajy", null, null,
		"ygba/jczzbaxx_chaxun", "劳动关系", "查询类", "全业务类别", "全办理类别",true,true,false,false,true,false));
	  }


	  /**
	   * Appends the 29 entries only while the list is empty, then returns the same list object.
	   * Every call returns 29 entries. If setSort_model was called first with an empty list, the
	   * entries go into the caller's list. If that list was null, this throws
	   * NullPointerException.
	   */
	  public ArrayList<SortModel> getSort_model() {
		// A list that already has entries, including one supplied through setSort_model, is
		// returned unchanged; a list set with 3 entries still has 3.
		if (sort_model.isEmpty()) {
			initMainTypeIcon();
		}
		// Returns the field itself, so changes the caller makes stay in this instance. If the
		// caller clears it, the next call appends the 29 entries again.
		return sort_model;
	  }


	  /**
	   * Stores the reference as given, with no copy. A later getSort_model call appends into this
	   * same list if it is empty, so the caller sees those additions.
	   */
	  public void setSort_model(ArrayList<SortModel> sort_model) {
		this.sort_model = sort_model;
	  }

	  public int getIconCode() {
		return iconCode;
	  }

	  /**
	   * There is no range check, so any int, including a negative one, is stored.
	   */
	  public void setIconCode(int iconCode) {
		this.iconCode = iconCode;
	  }
}
