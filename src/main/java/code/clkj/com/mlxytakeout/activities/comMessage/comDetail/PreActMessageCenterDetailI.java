/*
 * Presenter contract for fetching one message by its id.
 */
package code.clkj.com.mlxytakeout.activities.comMessage.comDetail;

public interface PreActMessageCenterDetailI {
    void queryMessAgeById(String mmeId);
}
