/*
 * Adds to the base callbacks a way to end with a result and load raw HTML.
 */
package com.obsaria.sdk.masterpass;

import android.content.Intent;

import com.obsaria.sdk.interfaces.BaseCallbackContract;

public interface LightboxListener extends BaseCallbackContract {
    void onFinish(int resultCode, Intent data);
    void loadData(String html);
}
