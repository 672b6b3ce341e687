/*
 * Static helpers that turn possibly empty server strings into display text, numbers and lists.
 * Numeric parsing goes through BigDecimal, and values that NullUtils.isEmpty or TextUtils.isEmpty
 * report empty become zero. The arithmetic helpers add, multiply or subtract decimal strings, then
 * either format the result to a given number of places with TempFormatUtil or strip trailing zeros
 * with subZeroAndDot. The class holds no state.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

import android.text.TextUtils;

import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempModule.tempUtils.TempFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TempDataUtil {
    //为空时返回默认值
    public static String string2NotNull(String tsStr,String nullStr){
        // Falls back to nullStr whenever NullUtils.isEmpty reports tsStr empty.
        return !NullUtils.isEmpty(tsStr) ?tsStr :nullStr;
    }
    //判空初始化 ""
    public  static String getString(String str) {
        return str == null ? "" : str;
    }
    public static List<String> StringToList(String[] mStrings) {
        List<String> strings2 = new ArrayList<>();
        Collections.addAll(strings2, mStrings);
        return strings2;
    }
    //Integer[]
    public static List<Integer> IntegerToList(Integer[] mStrings) {
        List<Integer> strings2 = new ArrayList<>();
        Collections.addAll(strings2, mStrings);
        return strings2;
    }
    //String[][]
    public static List<List<String>> String2ToList2(String[][] mStrings) {
        List<List<String>> data = new ArrayList<>();
        List<String[]> strings1 = new ArrayList<>();
        Collections.addAll(strings1, mStrings);
        // Each inner array becomes its own list in the same order, e.g. {{"a","b"},{"c"}} gives
        // [[a,b],[c]].
        for (String[] strings : mStrings) {
            data.add(StringToList(strings));
        }
        return data;
    }
    public static boolean getCheck(String s) {
        boolean b = false;
        if (s != null) {
            // Only the exact text "1" yields true; null, "0" and any other text yield false.
            switch (s) {
                case "1":
                    b = true;
                    break;
                case "0":
                default:
                    b = false;
                    break;
            }
        }
        return b;
    }

    public static String list2String(List<String> ss) {
        return list2String(ss, ",");
    }

    public static String list2String(List<String> ss, String sp) {
        String s = "";
        // The separator goes only between elements: [a,b,c] with "," gives "a,b,c", and an empty
        // list gives "".
        for (int i = 0; i < ss.size(); i++) {
            if (i == ss.size() - 1) {
                s += ss.get(i);
            } else {
                s += (ss.get(i) + sp);
            }
        }
        return s;
    }

    public static String getTopNum(String num) {
        // Judges by length, not value: "100" becomes "99+", while "42" is returned as is.
        return num.length() >= 3 ? "99+" : num;
    }
    public static String getTopNum(int num) {
        // 100 gives "99+", and 99 gives "99".
        return num > 99 ? "99+" : num+"";
    }


    public static float string2Float(String average) {
        float f;
        if (NullUtils.isEmpty(average)) {
            f = 0F;
        } else {
            // Text that is not a decimal number makes BigDecimal throw NumberFormatException.
            BigDecimal b = new BigDecimal(average);
            f = b.floatValue();
        }
        return f;
    }
    public static double string2Double(String average) {
        double d;
        if (NullUtils.isEmpty(average)) {
            d = 0;
        } else {
            BigDecimal b = new BigDecimal(average);
            d = b.doubleValue();
        }
        return d;
    }


    public static String string2Double(String average,int scan) {
        // Empty input becomes "0.0", so the result is zero formatted to scan places.
        String s = NullUtils.isEmpty(average)?"0.0":average;
            BigDecimal b = new BigDecimal(s);
            double d = b.doubleValue();
            String aDouble = TempFormatUtil.doubleToString(d, scan);
        return  aDouble;
    }

    /**
     * 加法操作
     *
     * @param vs
     * @return
     */
    public static String doubleAddDouble(String... vs) {
        BigDecimal d = new BigDecimal("0");
        for (String v : vs) {
            // Null or "" counts as 0: ("1.50", "", "2") sums to 3.50, which subZeroAndDot trims to
            // "3.5".
            v=TextUtils.isEmpty(v)?"0":v;
            BigDecimal b = new BigDecimal(v);
            d = d.add(b);
        }
        return subZeroAndDot(d.toString());
    }
    public static String doubleAddDouble(int scan,String... vs) {
        BigDecimal d = new BigDecimal("0");
        for (String v : vs) {
            v=TextUtils.isEmpty(v)?"0":v;
            BigDecimal b = new BigDecimal(v);
            d = d.add(b);
        }
        return  TempFormatUtil.doubleToString(d.doubleValue(), scan);
    }
    /**
     * 乘法操作
     *
     * @param scan
     * @param vs
     * @return
     */
    public static String doubleCDouble(int scan, String... vs) {
        // The product starts at 1 and an empty value counts as 0, so any empty argument gives
        // zero, and no arguments gives 1.
        BigDecimal d = new BigDecimal("1");
        for (String v : vs) {
            v=TextUtils.isEmpty(v)?"0":v;
            BigDecimal b = new BigDecimal(v);
            d = d.multiply(b);
        }
        return TempFormatUtil.doubleToString(d.doubleValue(), scan);
    }

    /**
     * 减法操作
     *
     *
     * @return
     */
    public static String doubleSubDouble(int scan,String... vs) {
        BigDecimal d = null;
        for (String v : vs) {
            v=TextUtils.isEmpty(v)?"0":v;
            BigDecimal b = new BigDecimal(v);
            // The first value is the starting amount and each later one is subtracted:
            // ("10","3","2") gives 5; with no arguments d stays null and 0 is formatted.
            d = d == null ? b : d.subtract(b);
        }
        return TempFormatUtil.doubleToString(d == null ? 0 : d.doubleValue(), scan);
    }
    public static String doubleSubDouble(String v,String v2) {
        v=TextUtils.isEmpty(v)?"0":v;
        v2=TextUtils.isEmpty(v2)?"0":v2;
            BigDecimal d = new BigDecimal(v);
            BigDecimal b = new BigDecimal(v2);
            d = d.subtract(b);

        // For example "5.50" minus "0.5" gives "5.00", which is trimmed to "5".
        return subZeroAndDot(d.toString());
    }

    public static int string2Int(String pageLength) {
        int i;
        if (NullUtils.isEmpty(pageLength)) {
            i = 0;
        } else {
            BigDecimal b = new BigDecimal(pageLength);
            // intValue drops the fraction, so "3.9" gives 3.
            i = b.intValue();
        }
        return i;
    }
    public static long string2Long(String pageLength) {
        long l;
        if (NullUtils.isEmpty(pageLength)) {
            l = 0;
        } else {
            BigDecimal b = new BigDecimal(pageLength);
            l = b.longValue();
        }
        return l;
    }
    public static Integer string2Integer(String pageLength) {
        Integer integer;
        if (NullUtils.isEmpty(pageLength)) {
            integer = 0;
        } else {
            BigDecimal b = new BigDecimal(pageLength);
            integer = b.intValue();
        }
        return integer;
    }

    /**
     * 使用java正则表达式去掉多余的0和点
     */
    public static String subZeroAndDot(String s){
        // Trims only when a dot appears after the first character, so "100" keeps its zeros;
        // "2.500" becomes "2.5" and "3.00" becomes "3." and then "3".
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }

    /**
     * 积分 :meflDirection 1 收入,2 支出,null 默认收入
     * @param meflDirection
     * @return
     */
    public static String getMeflDirection(String meflDirection) {
        String s = "";
        if (NullUtils.isEmpty(meflDirection)) {

            // An empty direction counts as income "+", "2" gives "-", and any other value gives
            // "+".
            s = "+";
        } else {
            switch (meflDirection) {
                case "1":
                    s = "+";
                    break;
                case "2":
                    s = "-";
                    break;
                default:
                    s = "+";
                    break;
            }
        }
        return s;
    }

    //IsChinese 是否为中文简体 isChinese,nameChinese,nameEnglish
    public static String getNameForZh_Cn(boolean IsChinese,String nameChinese,String nameEnglish) {
        // The preferred language's name falls back to the other language's name; if both are empty
        // the result is "".
        return string2NotNull(IsChinese ? (NullUtils.isEmpty(nameChinese) ? nameEnglish : nameChinese) :
                (NullUtils.isEmpty(nameEnglish) ? nameChinese : nameEnglish),"");
    }
    //IsChinese 是否为中文简体 isChinese,nameChinese,nameEnglish
    public static String getNameForZh_Cn_null(boolean IsChinese,String nameChinese,String nameEnglish) {
        // No fallback here, so an empty name in the chosen language gives "".
        return string2NotNull(IsChinese ? nameChinese : nameEnglish,"");
    }




    public static float string2Float(String average,int scan) {
        float f;
        if (NullUtils.isEmpty(average)) {
            f = 0F;
        } else {
            // Rounds half up to scan places before converting, e.g. "2.345" with scan 2 gives
            // 2.35.
            BigDecimal b = new BigDecimal(average).setScale(scan, BigDecimal.ROUND_HALF_UP);;
            f = b.floatValue();
        }
        return f;
    }
    public static float string2FloatDiv(String average,float div,int scan) {
        float f;
        if (NullUtils.isEmpty(average)) {
            f = 0F;
        } else {
            BigDecimal b = new BigDecimal(average);
            // The division is done in float and only the quotient is rounded half up to scan
            // places: ("150", 100, 1) gives 1.5.
            float v = b.floatValue() / div;
            BigDecimal d = new BigDecimal(v).setScale(scan, BigDecimal.ROUND_HALF_UP);
            f = d.floatValue();
        }
        return f;
    }

    /**
     * double相除，取小数点后scale位小数位
     *
     * @param value1
     *            被除数
     * @param value2
     *            除数
     */
    public static double div(double value1, double value2, int scale) throws IllegalAccessException {
        // 如果精确范围小于0，抛出异常
        if (scale < 0) {
            // A negative scale is rejected before any division.
            throw new IllegalAccessException("精确度不能小于0");
        }
        // The BigDecimals take the doubles' exact binary values; a zero divisor makes divide throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.valueOf(value1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(value2));

        // For example div(10, 3, 2) gives 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }



}
