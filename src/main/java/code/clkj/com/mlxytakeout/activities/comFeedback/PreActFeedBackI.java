/*
 * Submits one feedback message with the user's contact text.
 */
package code.clkj.com.mlxytakeout.activities.comFeedback;

public interface PreActFeedBackI {
    void saveFeedBace(String content, String phone);
}
