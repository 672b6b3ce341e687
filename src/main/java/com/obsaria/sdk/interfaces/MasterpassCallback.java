/*
 * Narrows the generic transaction callback to deliver a plain string response.
 */
package com.obsaria.sdk.interfaces;

public interface MasterpassCallback extends TransactionCallback<String> {
    void onResponse(String transactionResponse);
}
