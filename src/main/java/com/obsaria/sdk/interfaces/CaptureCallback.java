/*
 * Narrows the generic transaction callback to deliver a CaptureResponse on success.
 */
package com.obsaria.sdk.interfaces;

import com.obsaria.sdk.response.CaptureResponse;

public interface CaptureCallback extends TransactionCallback<CaptureResponse> {
    void onResponse(CaptureResponse transactionResponse);
}
