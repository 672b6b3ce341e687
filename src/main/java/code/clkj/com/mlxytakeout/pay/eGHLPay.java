/*
 * An empty class with no fields or methods, only the implicit constructor.
 */
package code.clkj.com.mlxytakeout.pay;

public class eGHLPay {
}
