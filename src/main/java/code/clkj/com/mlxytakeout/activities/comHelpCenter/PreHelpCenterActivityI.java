/*
 * Presenter contract for starting the help-list fetch; its results arrive through
 * ViewHelpCenterActivityI.
 */
package code.clkj.com.mlxytakeout.activities.comHelpCenter;

public interface PreHelpCenterActivityI {
        void queryHelp();
}
