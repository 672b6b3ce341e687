/*
 * Narrows the generic transaction callback to deliver a QueryResponse on success.
 */
package com.obsaria.sdk.interfaces;

import com.obsaria.sdk.response.QueryResponse;

public interface QueryCallback extends TransactionCallback<QueryResponse> {
        void onResponse(QueryResponse queryResponse);
}
