/*
 * Holds a single public string that is read and written directly, without accessors.
 */
package code.clkj.com.mlxytakeout.response.other;

public class TempOther {
    public String tempString;
}
