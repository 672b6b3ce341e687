package com.obsaria.sdk.interfaces;

/**
 *  Custom interface that define all the callback from SDK.
 */

public interface TransactionCallback<T>{
    /**
     * Called once there is a certain response needs to be post back to the caller.
     * @param transactionResponse Based on the type the TransactionCallback shall return appropriate response.
     */
    void onResponse(T transactionResponse);

    /**
     * Called out when there are some error occurs when doing the transaction.
     * @param e the error that occurred
     */
    void onError(Exception e);
}
