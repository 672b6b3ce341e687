/*
 * Presenter contract for loading one page of messages, where the page index is passed as a string.
 */
package code.clkj.com.mlxytakeout.activities.comMessage;

public interface PreActMessageCenterI {
    void queryMessage(String pageIndex);
}
