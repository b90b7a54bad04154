/*
 * Holds code-to-label lookup tables and two helpers: one builds detail rows from an annotated
 * model object, the other checks for a running process. Each table is a public static
 * LinkedHashMap filled in an instance initializer, so iterating it follows insertion order rather
 * than key order. The tables are not final, so a change made through any caller is seen by every
 * other one. generateView reads the fields of a model that carry QueryBasicModelAnnotation,
 * inflates one key/value row for each non-empty field, and appends the rows to a LinearLayout in
 * annotation order.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.QueryBasicModelAnnotation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Const {

    /**
     * Keys are strings, so lookups must pass "1" rather than an integer. The double-brace form
     * makes an anonymous subclass for each table.
     */
    public static Map<String, String> sex = new LinkedHashMap<String, String>() {
        {
            put("1", "男");
            put("2", "女");
        }
    };

    public static Map<String, String> zjlx = new LinkedHashMap<String, String>() {

        {
            put("1", "居民身份证");
            put("2", "士兵证");
            put("3", "军官证");
            put("4", "警官证");
            put("5", "护照");
            put("21", "其它");
        }

    };

    /**
     * Keys here carry a leading zero ("01" to "05"), so looking up "1" returns null, unlike in sex
     * or whcd.
     */
    public static Map<String, String> zzmm = new LinkedHashMap<String, String>() {
        {
            put("01", "中国共产党党员");
            put("02", "中国共青团团员");
            put("03", "民主党派人士");
            put("04", "无党派民主人士");
            put("05", "群众");
        }
    };


    /**
     * Keys run "1" to "11" in insertion order. Sorting them as strings would move "10" and "11"
     * right after "1".
     */
    public static Map<String, String> whcd = new LinkedHashMap<String, String>() {
        {
            put("1", "小学");
            put("2", "初中");
            put("3", "职高");
            put("4", "高中");
            put("5", "技师学院");
            put("6", "高级技院");
            put("7", "技校");
            put("8", "中等专业学校");
            put("9", "大学专科和专科学校");
            put("10", "大学本科");
            put("11", "研究生");
        }
    };

    public static Map<String, String> sfxx = new LinkedHashMap<String, String>() {
        {
            put("1", "现役军人");
            put("2", "下岗人员");
            put("3", "失业人员");
            put("4", "残疾人员");
            put("5", "农民工");
            put("6", "劳改劳教人员");
            put("7", "其它");
        }
    };

    /**
     * zcjd1 and zcjd2 each hold a single entry, and "02" in zcjd2 also appears in bk1 with the
     * same label.
     */
    public static Map<String, String> zcjd1 = new LinkedHashMap<String, String>() {
        {
            put("01", "理论实操综合");
        }
    };

    public static Map<String, String> zcjd2 = new LinkedHashMap<String, String>() {
        {
            put("02", "理论实操");
        }
    };

    /**
     * Insertion order is "04", "06", "07", "02", "03", "05", so any list built by iterating this
     * map shows that order. bk2 holds only the first two entries.
     */
    public static Map<String, String> bk1 = new LinkedHashMap<String, String>() {
        {
            put("04", "理论单项");
            put("06", "实操单项");
            put("07", "综合单项");
            put("02", "理论实操");
            put("03", "理论综合");
            put("05", "实操综合");
        }
    };

    public static Map<String, String> bk2 = new LinkedHashMap<String, String>() {
        {
            put("04", "理论单项");
            put("06", "实操单项");
        }
    };

    public static Map<String, String> sbjb = new LinkedHashMap<String, String>() {
        {
            put("1", "一级");
            put("2", "二级");
            put("3", "三级");
            put("4", "四级");
            put("5", "五级");
        }
    };

    /**
     * Keys are ten-digit string codes, and each maps to an institution name as its label.
     */
    public static Map<String, String> jdjg = new LinkedHashMap<String, String>() {
        {
            put("1710000002", "吉林省职业技能鉴定中心");
            put("1710000003", "省属鉴定站");
            put("1710000004", "东北电力大学");
            put("1710000005", "吉林省劳动就业培训中心");
            put("1710000006", "吉林省吉钰沓按摩培训学校");
            put("1710000007", "吉林市职业技能鉴定中心");
            put("1710000008", "四平市职业技能鉴定中心");
            put("1710000009", "辽源市职业技能鉴定中心");
            put("1710000010", "通化市职业技能鉴定中心");
            put("1710000011", "白山市职业技能鉴定中心");
            put("1710000012", "松原市职业技能鉴定中心");
            put("1710000013", "延边市职业技能鉴定中心");
            put("1710000014", "长春市职业技能鉴定中心");
            put("1710000015", "白城市职业技能鉴定中心");
            put("1710000016", "公主岭市职业技能鉴定中心");
        }
    };

    /**
     * Each label carries its own display number, and that numbering follows insertion order, not
     * key order. Key "10" shows as item 11 and key "24" shows as item 15.
     */
    public static Map<String, String> sbtj = new LinkedHashMap<String, String>() {
        {
            put("11", " 1、本职业连续见习达到规定时间要求");
            put("12", " 2、本职业学徒期满");

            put("21", " 3、具有本职业或者相关专业学历证书");
            put("22", " 4、取得本专业或者相关专业学历证书后，连续从事本职业工作达到规定时间要求");

            put("23", " 5、具有本专业或相关专业学历证书，取得本职业低一级职业资格证书后，连续从事本职业工作达到规定的时间要求。");
            put("25", " 6、具有其他专业学历证书，连续从事本职业工作达到规定时间要求");

            put("26", " 7、具有其他专业学历证书，经本职业所申报等级正规培训达规定标准学时数，并取得结业证书");
            put("27", " 8、取得标准规定的学历证书后，连续从事本职业工作达到规定时间要求");

            put("28", " 9、具有标准规定的学历证书后，连续从事本职业或相关职业工作达到规定时间要求");
            put("32", " 10、取得本职业低一级职业资格证书，并取得本专业或相关专业毕业证书，连续从事本职业工作达到规定时间要求");

            put("10", " 11、满足本职业连续工龄要求");
            put("20", " 12、具有本专业（职业）或相关专业毕业证书或学历证书");
            put("30", " 13、取得本职业低一级职业资格证书");
            put("31", " 14、取得本职业低一级职业资格证书后，连续从事本职业工作达到规定时间要求，经本职业所申报等级正规培训达规定标准学时数，并取得结业证书");
            put("24", " 15、具有本专业或相关专业学历证书，取得本职业低一级职业资格证书后，连续从事本职业工作达到规定的时间要求，经本职业所申报等级正规培训达规定标准学时数，并取得结业证书");
        }
    };

    public static Map<String, String> isNeedFp = new LinkedHashMap<String, String>() {
        {
            put("0", "不需要");
            put("1", "需要");
        }
    };

    public static Map<String, String> fpKind = new LinkedHashMap<String, String>() {
        {
            put("1", "个人");
            put("2", "单位");
        }
    };

    public static Map<String, String> lwpqdwjy = new LinkedHashMap<String, String>() {
        {
            put("0", "否");
            put("1", "是");
        }
    };

    public static Map<String, String> lhgzfs = new LinkedHashMap<String, String>() {
        {
            put("1", "自营劳动者");
            put("2", "自主就业者");
            put("3", "临时就业者");
        }
    };

    /**
     * "4" is inserted before "3", so iteration lists the loan entry before the insurance subsidy
     * entry.
     */
    public static Map<String, String> sqxsfczc = new LinkedHashMap<String, String>() {
        {
            put("1", "免费公共就业服务");
            put("2", "就业培训或创业培训");
            put("4", "小额担保贷款");
            put("3", "社会保险补贴");
            put("5", "其他");
        }
    };
    /**
     * Insertion order is "3", "2", "1", "4", and display follows this order rather than the
     * numeric order.
     */
    public static Map<String, String> htqxlx = new LinkedHashMap<String, String>() {
        {
            put("3", "以完成一定工作为期限的劳动合同");
            put("2", "有固定期限的劳动合同");
            put("1", "集体合同");
            put("4", "无固定期限的劳动合同");
        }
    };
    /**
     * Keys and values are the same strings, "1" to "6".
     */
    public static Map<String, String> syqx = new LinkedHashMap<String, String>() {
        {
            put("1", "1");
            put("2", "2");
            put("3", "3");
            put("4", "4");
            put("5", "5");
            put("6", "6");
        }
    };

    /**
     * Both views and unordered are sized by the total number of declared fields, so any non-zero
     * order() must lie between 1 and that count. Rows are added to llContent only after every
     * field has been examined.
     */
    public static <T> void generateView(Context context, T t, LinearLayout llContent) {
        // getDeclaredFields covers only fields declared on t's own class, not inherited ones, and
        // its order is not guaranteed. Unordered rows therefore depend on that order.
        Field[] fields = t.getClass().getDeclaredFields();//获取当前类中声明的所有属性
        int fieldCount = fields.length;
        View[] views = new View[fieldCount];
        View[] unordered = new View[fieldCount];
        int n = 0;
        for (Field field : fields) {
            try {
                field.setAccessible(true);//获取对象的访问权限

                // The field value is read directly to decide whether to show a row, while the text
                // shown comes from the getter below.
                if (field.getAnnotation(QueryBasicModelAnnotation.class) != null && field.get(t) != null && !TextUtils.isEmpty(field.get(t).toString())) {//等于null表示该列不显示

                    LinearLayout llItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_query_detail_show_info, llContent, false);
                    TextView tvKey = (TextView) llItem.findViewById(R.id.tv_key_item_query_detail_show_info);
                    TextView tvValue = (TextView) llItem.findViewById(R.id.tv_value_item_query_detail_show_info);

                    // The first letter is upper-cased to form the getter name: field "name"
                    // becomes "getName". getMethod finds only public methods, so a missing getter
                    // raises NoSuchMethodException, the catch below handles it, and the field is
                    // skipped.
                    String methodName = "get" + field.getName().substring(0, 1).toUpperCase() + field.getName().substring(1);//属性的get方法
                    Method method = t.getClass().getMethod(methodName);

                    tvKey.setText(field.getAnnotation(QueryBasicModelAnnotation.class).headername());
                    tvValue.setText(method.invoke(t).toString());

                    // order() is 1-based, and 0 means unordered. Unordered rows take, in field
                    // order, the slots left free by the ordered rows.
                    if (field.getAnnotation(QueryBasicModelAnnotation.class).order() != 0) {
                        views[field.getAnnotation(QueryBasicModelAnnotation.class).order() - 1] = llItem;
                    } else {
                        unordered[n] = llItem;
                    }

                    // n counts every shown row, ordered or not, so unordered is filled sparsely at
                    // the overall row index. The gaps stay null and are skipped when the rows are
                    // merged.
                    n++;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // free only moves forward, so each unordered row takes the first empty slot after the
        // previous one. Example: A has order 2 and B and C have order 0. Then views[1]=A,
        // unordered[1]=B and unordered[2]=C. B fills views[0], and C skips the taken slots 0 and 1
        // and lands in views[2], giving the order B, A, C.
        int free = 0;
        for (View view : unordered) {
            if (view != null) {
                while (views[free] != null) {
                    free++;
                }
                views[free] = view;
            }
        }
        // Empty slots are skipped, so rows are added with no gaps even when the order values are
        // not contiguous.
        for (int i = 0; i < fieldCount; i++) {
            if (views[i] != null) {
                llContent.addView(views[i]);
            }
        }
    }


    /***
     * 判断指定进程名的进程是否正在运行
     */

    public static boolean isAppAlive(Context context, String packageName) {
        // Returns true at the first process whose name exactly equals packageName. A process name
        // with any added suffix does not match.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos
                = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
