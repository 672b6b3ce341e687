/*
 * Presenter contract for fetching one help entry by its shceId.
 */
package code.clkj.com.mlxytakeout.activities.comHelpDetail;

import android.support.annotation.NonNull;

public interface PreHelpCenterDetailActivityI {
    void helpDetails(@NonNull String shceId);
}
