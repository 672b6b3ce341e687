/*
 * Declares pay success and error callbacks, each overloaded for a String or an int value.
 */
package code.clkj.com.mlxytakeout.pay;

public interface CallbackContext {
    void payerror(String error);
    void payerror(int  error);
    void paysuccess(int error);
    void paysuccess(String error);
}
