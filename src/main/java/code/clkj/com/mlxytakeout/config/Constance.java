/*
 * Holds the message count in one static field shared app-wide.
 */
package code.clkj.com.mlxytakeout.config;

public class Constance {
    //消息数量
    public static String messNum;
}
