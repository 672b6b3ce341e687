/*
 * Static formatting helpers built on TempDataUtil, which supplies string2NotNull, string2Long and
 * subZeroAndDot. They cover BigDecimal arithmetic for amounts and distances, mapping server order
 * status codes to action groups and string resources, and reading and writing "yyyy-MM-dd
 * HH:mm:ss" time strings. Every time helper goes through the private parse, so an empty or
 * unparseable time becomes null there and the caller turns it into an empty string or -1. An empty
 * numeric string counts as "0", while non-numeric text makes the BigDecimal constructor throw
 * NumberFormatException.
 */
package code.clkj.com.mlxytakeout.data;

import android.content.Context;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail.TempDataUtil;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据转换工具：数字、金额、时间、订单状态（基本转换见 TempDataUtil）
 */
public class TempDataUtils extends TempDataUtil {
    /**
     * parse reads this pattern and min2Timestamp and getCurrTime write it, so their output can be
     * passed back into the other helpers.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    //乘法，保留两位小数并去掉多余的0
    public static String doubleMulDouble(String v, String v2) {
        // Multiplies exactly, then rounds half-up to two places; for example "1.005" × "2" gives
        // 2.010, which setScale turns into 2.01 before subZeroAndDot.
        BigDecimal d = new BigDecimal(NullUtils.isEmpty(v) ? "0" : v).multiply(new BigDecimal(NullUtils.isEmpty(v2) ? "0" : v2));
        return subZeroAndDot(d.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    //保留 scale 位小数的字符串
    public static String string2Float1(String s, int scale) {
        return new BigDecimal(NullUtils.isEmpty(s) ? "0" : s).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 距离显示（调用处再接 "m"）：不足1000米显示米数，否则显示 "x.xk"，即公里
     * isKm: 传入的距离单位已是公里
     */
    public static String displayDistance(String distance, boolean isKm) {
        // Without isKm, "850" stays under 1000 and returns "850"; with isKm, "1.25" becomes 1250,
        // divides to 1.25 and rounds half-up at one place to "1.3k".
        BigDecimal m = new BigDecimal(NullUtils.isEmpty(distance) ? "0" : distance);
        if (isKm) {
            m = m.multiply(new BigDecimal(1000));
        }
        if (m.compareTo(new BigDecimal(1000)) < 0) {
            return m.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return subZeroAndDot(m.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP).toPlainString()) + "k";
    }

    /**
     * 订单状态对应的操作类型（列表 SendOrderAdapter 与详情 TempOrderHelper 共用）
     * 1 待付款:取消+付款  2 待接单/已拒单/无人接单:退单  4 进行中:(自取)二维码  7 已送达:确认收货
     * 5 已完成:评价+再次购买  6 已评价:再次购买  0 已取消/已关闭  3 已退单  isList 时未知状态为 -1（数据有误）
     */
    public static int getMaorStatus1(String maorStatus, boolean isList) {
        // string2NotNull turns a null status into "" so it reaches default instead of throwing in
        // the String switch; for example "12" and "14" share group 2, and "3" to "6" all map to 4.
        switch (string2NotNull(maorStatus, "")) {
            case "1":
                return 1;
            case "2":
            case "12":
            case "14":
                return 2;
            case "3":
            case "4":
            case "5":
            case "6":
                return 4;
            case "7":
                return 7;
            case "8":
                return 5;
            case "9":
                return 6;
            case "10":
            case "11":
            case "13":
                return 0;
            case "15":
                return 3;
            default:
                return isList ? -1 : 0;
        }
    }

    //订单状态文字
    public static String getMaorStatus(String maorStatus, Context context) {
        int res;
        // A null or unknown status falls back to R.string.ddywqjc; "11" and "13" are the only
        // codes that share a text.
        switch (string2NotNull(maorStatus, "")) {
            case "1": res = R.string.Pending_payment; break;
            case "2": res = R.string.order_status_2; break;
            case "3": res = R.string.order_status_3; break;
            case "4": res = R.string.order_status_4; break;
            case "5": res = R.string.order_status_5; break;
            case "6": res = R.string.order_status_6; break;
            case "7": res = R.string.order_status_7; break;
            case "8": res = R.string.order_status_8; break;
            case "9": res = R.string.order_status_9; break;
            case "10": res = R.string.order_status_10; break;
            case "11":
            case "13": res = R.string.order_status_closed; break;
            case "12": res = R.string.order_status_12; break;
            case "14": res = R.string.order_status_14; break;
            case "15": res = R.string.order_status_15; break;
            default: res = R.string.ddywqjc; break;
        }
        return context.getString(res);
    }

    //货到付款订单的状态文字：未付款的订单为待确认
    public static String getMaorStatus1(String maorStatus, Context context) {
        // Only status "1" changes here; every other code gets the same text as in getMaorStatus.
        return "1".equals(maorStatus) ? context.getString(R.string.order_status_cod_1) : getMaorStatus(maorStatus, context);
    }

    //收货人称呼 1先生 2女士 3公司
    public static int getMr(String msadType) {
        switch (string2NotNull(msadType, "")) {
            case "1":
                return R.string.Mr;
            case "2":
                return R.string.Ms;
            case "3":
                return R.string.address_company;
            default:
                return R.string.bm;
        }
    }

    //从 start 开始拼接
    public static String list2String(String[] ss, String sp, int start) {
        StringBuilder sb = new StringBuilder();
        // The separator goes before every element after the first, so {"a","b","c"} with "/" and
        // start 1 gives "b/c", and a start at or past ss.length gives "".
        for (int i = start; i < ss.length; i++) {
            sb.append(i == start ? "" : sp).append(ss[i]);
        }
        return sb.toString();
    }

    //"yyyy-MM-dd HH:mm:ss" -> "HH:mm"
    public static String string2Hour_Min(String time) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    //今天/明天/后天 HH:mm，更远显示日期；days 为 R.array.day
    public static String timestamp2String(String[] days, String time, boolean isChinese) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Both times are cut to midnight before the gap is divided by one day and rounded, so a
        // day one hour shorter or longer still counts as one; a time tomorrow evening gives diff 1
        // and picks days[1].
        int diff = (int) Math.round((startOfDay(day) - startOfDay(today)) / (24 * 60 * 60 * 1000.0));
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        // Past dates (negative diff) and dates beyond the array both use the month/day pattern
        // that isChinese selects.
        if (diff >= 0 && diff < days.length) {
            return days[diff] + " " + hm;
        }
        return new SimpleDateFormat(isChinese ? "MM月dd日" : "dd/MM", Locale.getDefault()).format(date) + " " + hm;
    }

    //当前时间加上分钟数
    public static String min2Timestamp(String min) {
        // "30" adds 30 × 60 × 1000 = 1,800,000 ms to the current clock.
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date(System.currentTimeMillis() + string2Long(min) * 60 * 1000));
    }

    public static String getCurrTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    //time 晚于 date 返回1，相同0，早于(或无法解析)-1
    public static int compareTo(String time, Date date) {
        Date d = parse(time);
        // An empty or unparseable time returns -1, the same as an earlier time, so callers cannot
        // tell the two apart.
        return d == null ? -1 : d.compareTo(date);
    }

    //1 已收藏
    public static boolean isCollection(String isCollection) {
        return "1".equals(isCollection);
    }

    //1 营业中 2 暂停营业
    public static boolean isBusinessStatus(String status) {
        return "1".equals(status);
    }

    //营业时间
    public static String getYYSJ(String beginTime, String endTime) {
        return string2NotNull(beginTime, "") + "-" + string2NotNull(endTime, "");
    }

    //取出文字中的第一串数字（电话号码）
    public static String getNumbers(String content) {
        // Only the first run of digits is kept: "Tel 020-1234" yields "020".
        Matcher matcher = Pattern.compile("\\d+").matcher(string2NotNull(content, ""));
        return matcher.find() ? matcher.group() : "";
    }

    //多个订单id用 "-" 连接
    public static String getMaorIds(List<ResponseAddOrder.ResultEntity.DataEntity> data) {
        StringBuilder sb = new StringBuilder();
        for (ResponseAddOrder.ResultEntity.DataEntity entity : data) {
            // The separator is added only once the builder holds text, so ids "12" and "34" become
            // "12-34" and an empty list gives "".
            sb.append(sb.length() == 0 ? "" : "-").append(entity.getMaorId());
        }
        return sb.toString();
    }

    private static Date parse(String time) {
        if (NullUtils.isEmpty(time)) {
            return null;
        }
        try {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // threads.
            return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long startOfDay(Calendar c) {
        // Works on a clone so the caller's calendar keeps its time of day.
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }
}
