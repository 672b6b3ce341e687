/*
 * Wraps one boolean check flag, which stays false until setCheck is called.
 */
package code.clkj.com.mlxytakeout.response.other;

public class TempCheck {
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
