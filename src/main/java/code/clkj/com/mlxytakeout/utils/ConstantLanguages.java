/*
 * Two language code strings, one for simplified Chinese and one for English.
 */
package code.clkj.com.mlxytakeout.utils;

public class ConstantLanguages {
    /**
     * 简体中文
     */
    public static final String SIMPLIFIED_CHINESE = "zh";
    /**
     * 英语
     */
    public static final String ENGLISH = "en";

}
