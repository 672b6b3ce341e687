/*
 * Keeps the Android Context passed to its constructor and has no other behavior.
 */
package code.clkj.com.mlxytakeout.module.address;

import android.content.Context;

public class TempAddressHelper {

    private Context mContext;

    public TempAddressHelper(Context mContext) {

        this.mContext = mContext;
    }
}
