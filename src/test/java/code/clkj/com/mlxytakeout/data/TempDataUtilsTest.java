/*
 * Pins down the behaviour of TempDataUtils helpers: status codes to button sets and labels,
 * salutations, distance display, money arithmetic, time formatting and small text helpers. Most
 * tests pair normal inputs with edge ones, such as null, empty or unknown codes. The time checks
 * use the shared format field and the current clock, so they build their inputs relative to now
 * rather than from fixed dates.
 */
package code.clkj.com.mlxytakeout.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempDataUtilsTest {
    /**
     * The timestamp layout the helpers parse and produce, for example 2018-07-07 12:30:00.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Test
    public void orderStatusGivesTheButtonsOfListAndDetail() {
        // Each code maps to the type at the same index whatever the flag, so code 8 gives 5 and
        // codes 10, 11 and 13 give 0. The flag only matters for unknown input: true gives -1 and
        // false gives 0.
        String[] codes = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};
        int[] types = {1, 2, 4, 4, 4, 4, 7, 5, 6, 0, 0, 2, 0, 2, 3};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], types[i], TempDataUtils.getMaorStatus1(codes[i], true));
            assertEquals(codes[i], types[i], TempDataUtils.getMaorStatus1(codes[i], false));
        }
        assertEquals(-1, TempDataUtils.getMaorStatus1("99", true));
        // Null is handled like an unknown code, so with the flag true it yields -1.
        assertEquals(-1, TempDataUtils.getMaorStatus1(null, true));
        assertEquals(0, TempDataUtils.getMaorStatus1("99", false));
    }

    @Test
    public void orderStatusLabels() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.Pending_payment), TempDataUtils.getMaorStatus("1", context));
        assertEquals(context.getString(R.string.order_status_7), TempDataUtils.getMaorStatus("7", context));
        // A null status falls back to the ddywqjc string rather than failing.
        assertEquals(context.getString(R.string.ddywqjc), TempDataUtils.getMaorStatus(null, context));
        // cash on delivery: an order not yet paid is "to be confirmed", the rest as usual
        assertEquals(context.getString(R.string.order_status_cod_1), TempDataUtils.getMaorStatus1("1", context));
        assertEquals(context.getString(R.string.order_status_2), TempDataUtils.getMaorStatus1("2", context));
        // getMr maps 1, 2 and 3 to their string ids and null to bm.
        assertEquals(R.string.Mr, TempDataUtils.getMr("1"));
        assertEquals(R.string.Ms, TempDataUtils.getMr("2"));
        assertEquals(R.string.address_company, TempDataUtils.getMr("3"));
        assertEquals(R.string.bm, TempDataUtils.getMr(null));
    }

    @Test
    public void distanceIsShownInMetresOrKilometresBeforeTheM() {
        // Under 1000 metres the fraction is dropped, so 850.4 shows as 850. From 1000 up the value
        // is shown in thousands with one decimal and any trailing .0 removed, so 1234 gives 1.2k
        // and 1000 gives 1k. Empty input gives 0, and with the flag true the input is already in
        // thousands, so 2.5 gives 2.5k.
        assertEquals("850", TempDataUtils.displayDistance("850.4", false));
        assertEquals("1.2k", TempDataUtils.displayDistance("1234", false));
        assertEquals("1k", TempDataUtils.displayDistance("1000", false));
        assertEquals("0", TempDataUtils.displayDistance("", false));
        assertEquals("2.5k", TempDataUtils.displayDistance("2.5", true));
    }

    @Test
    public void moneyArithmetic() {
        // 12.35 times 0.85 is 10.4975, shown as 10.5, so the product is rounded and trailing zeros
        // are dropped. Likewise 0.8 times 10 gives 8, and null counts as zero.
        assertEquals("10.5", TempDataUtils.doubleMulDouble("12.35", "0.85"));
        assertEquals("8", TempDataUtils.doubleMulDouble("0.8", "10"));
        assertEquals("0", TempDataUtils.doubleMulDouble(null, "10"));
        // string2Float1 pads to the requested number of decimals, so 12.5 becomes 12.50 and null
        // becomes 0.00.
        assertEquals("12.50", TempDataUtils.string2Float1("12.5", 2));
        assertEquals("0.00", TempDataUtils.string2Float1(null, 2));
        // inherited from comOrderDetail.TempDataUtil
        assertEquals("1.5", TempDataUtils.doubleSubDouble("3.5", "2"));
        assertEquals(3, TempDataUtils.string2Int("3"));
    }

    @Test
    public void deliveryTimes() throws Exception {
        Date now = new Date();
        // min2Timestamp gives the time the given number of minutes from now. Because the format
        // has only second precision, the window allows the result to fall just short of 30
        // minutes.
        long inHalfAnHour = format.parse(TempDataUtils.min2Timestamp("30")).getTime() - now.getTime();
        assertTrue(inHalfAnHour > 29 * 60 * 1000L && inHalfAnHour <= 30 * 60 * 1000L);
        // compareTo gives 1 for a time after the given date and -1 for one before it. Text that
        // does not parse also gives -1.
        assertEquals(1, TempDataUtils.compareTo(format.format(new Date(now.getTime() + 3600 * 1000L)), now));
        assertEquals(-1, TempDataUtils.compareTo(format.format(new Date(now.getTime() - 3600 * 1000L)), now));
        assertEquals(-1, TempDataUtils.compareTo("not a time", now));
        // string2Hour_Min keeps only the hours and minutes of a full timestamp.
        assertEquals("12:30", TempDataUtils.string2Hour_Min("2018-07-07 12:30:00"));

        // Labels for the first three days, which timestamp2String picks from by how far the time
        // is from today.
        String[] days = {"Today", "Tomorrow", "Day after"};
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        // Today at 23:59 gets the first label, and the same time one day on gets the second.
        assertEquals("Today 23:59", TempDataUtils.timestamp2String(days, format.format(c.getTime()), false));
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("Tomorrow 23:59", TempDataUtils.timestamp2String(days, format.format(c.getTime()), false));
        c.add(Calendar.DAY_OF_MONTH, 5);
        // Six days ahead is past the three labels, so the date is written from the MM月dd日 pattern,
        // followed by the time.
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(c.getTime()) + " 23:59",
                TempDataUtils.timestamp2String(days, format.format(c.getTime()), true));
    }

    @Test
    public void textHelpers() {
        // getNumbers extracts the digit run from the text, or gives an empty string when there is
        // none.
        assertEquals("0129999999", TempDataUtils.getNumbers("Rider Abu 0129999999"));
        assertEquals("", TempDataUtils.getNumbers("no phone"));
        // list2String joins the array from the given start index with the separator, so index 1
        // skips the first element.
        assertEquals("Jalan A,Johor", TempDataUtils.list2String(new String[]{"81200", "Jalan A", "Johor"}, ",", 1));
        assertEquals("10:00-22:00", TempDataUtils.getYYSJ("10:00", "22:00"));
        assertTrue(TempDataUtils.isCollection("1"));
        assertFalse(TempDataUtils.isCollection("0"));
        assertTrue(TempDataUtils.isBusinessStatus("1"));
        assertFalse(TempDataUtils.isBusinessStatus("2"));
        // The response is parsed from JSON with Gson so that getMaorIds sees real result beans.
        // Their ids are joined with a dash, in list order.
        ResponseAddOrder order = new Gson().fromJson("{\"flag\":1,\"result\":{\"data\":[{\"maorId\":\"101\"},{\"maorId\":\"102\"}]}}", ResponseAddOrder.class);
        assertEquals("101-102", TempDataUtils.getMaorIds(order.getResult().getData()));
    }
}
