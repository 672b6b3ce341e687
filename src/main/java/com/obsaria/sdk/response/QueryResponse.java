package com.obsaria.sdk.response;

/**
 * Result of a QUERY transaction: the status the gateway holds for a PaymentID.
 */
public class QueryResponse {
    private final String txnStatus;
    private final String txnMessage;
    private final String rawResponse;

    public QueryResponse(String txnStatus, String txnMessage, String rawResponse) {
        this.txnStatus = txnStatus;
        this.txnMessage = txnMessage;
        this.rawResponse = rawResponse;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public String getTxnMessage() {
        return txnMessage;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
