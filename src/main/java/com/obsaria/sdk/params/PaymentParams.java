/*
 * Key lists and a builder for the SALE payment bundle that EGHL.executePayment sends. HASH_KEYS
 * fixes which values follow the password in the HashValue digest, and in which order.
 * CLIENT_EXCLUSIVE_KEYS are left out of the request by Params.toQuery. The builder stores every
 * value under the gateway's parameter name.
 */
package com.obsaria.sdk.params;

import android.os.Bundle;

/**
 * <p>Set the payment parameters into a {@link Bundle} for EGHL.getInstance().executePayment(params, activity).</p>
 */
public class PaymentParams extends Params {
    public static String TRANSACTION_SALE = "SALE";

    /**
     * Order matters: the digest input is Password, then ServiceID, PaymentID and so on through
     * Token, with an absent key adding nothing, so reordering changes every hash.
     */
    public static String[] HASH_KEYS = {
            "ServiceID",
            "PaymentID",
            "MerchantReturnURL",
            "MerchantApprovalURL",
            "MerchantUnApprovalURL",
            "MerchantCallBackURL",
            "Amount",
            "CurrencyCode",
            "CustIP",
            "PageTimeout",
            "CardNo",
            "Token",
    };

    /**
     * These stay on the device: the gateway URL is where the request goes, and the password only
     * enters the hash.
     */
    public static String[] CLIENT_EXCLUSIVE_KEYS = {
            "PaymentGateway",
            "Password",
    };

    /**
     * The builder class to build the payment parameters bundle.
     */
    public static class Builder {
        private final Bundle params = new Bundle();

        public Builder() {
            // TransactionType defaults to SALE and TokenType to empty; toQuery skips empty
            // strings, so TokenType is not sent until it is set.
            params.putString("TransactionType", TRANSACTION_SALE);
            params.putString("TokenType", "");
            // Stored as an int and a boolean, which toQuery skips, so PaymentTimeOut and
            // TriggerReturnURL never reach the gateway request.
            params.putInt("PaymentTimeOut", -1);
            params.putBoolean("TriggerReturnURL", false);
        }

        private Builder put(String key, String value) {
            // A null or empty value is stored as given and later skipped by toQuery.
            params.putString(key, value);
            return this;
        }

        public Builder setTransactionType(String transactionType) { return put("TransactionType", transactionType); }

        public Builder setPaymentMethod(String paymentMethod) { return put("PymtMethod", paymentMethod); }

        public Builder setServiceId(String serviceId) { return put("ServiceID", serviceId); }

        public Builder setPaymentId(String paymentId) { return put("PaymentID", paymentId); }

        public Builder setOrderNumber(String orderNumber) { return put("OrderNumber", orderNumber); }

        public Builder setPaymentDesc(String paymentDesc) { return put("PaymentDesc", paymentDesc); }

        public Builder setMerchantName(String merchantName) { return put("MerchantName", merchantName); }

        public Builder setMerchantReturnUrl(String merchantReturnUrl) { return put("MerchantReturnURL", merchantReturnUrl); }

        public Builder setAmount(String amount) { return put("Amount", amount); }

        public Builder setCurrencyCode(String currencyCode) { return put("CurrencyCode", currencyCode); }

        public Builder setCustName(String custName) { return put("CustName", custName); }

        public Builder setCustEmail(String custEmail) { return put("CustEmail", custEmail); }

        public Builder setCustPhone(String custPhone) { return put("CustPhone", custPhone); }

        public Builder setLanguageCode(String languageCode) { return put("LanguageCode", languageCode); }

        /**
         * PageTimeout is a String and part of the hash, unlike PaymentTimeOut.
         */
        public Builder setPageTimeout(String pageTimeout) { return put("PageTimeout", pageTimeout); }

        public Builder setParam6(String param6) { return put("Param6", param6); }

        public Builder setToken(String token) { return put("Token", token); }

        public Builder setTokenType(String tokenType) { return put("TokenType", tokenType); }

        public Builder setReqToken(String reqToken) { return put("ReqToken", reqToken); }

        public Builder setReqVerifier(String reqVerifier) { return put("ReqVerifier", reqVerifier); }

        public Builder setPairingToken(String pairingToken) { return put("PairingToken", pairingToken); }

        public Builder setPairingVerifier(String pairingVerifier) { return put("PairingVerifier", pairingVerifier); }

        public Builder setCheckoutResourceURL(String checkoutResourceURL) { return put("CheckoutResourceURL", checkoutResourceURL); }

        /** Payment gateway URL provided by eGHL (client only, not sent). */
        public Builder setPaymentGateway(String paymentGateway) { return put("PaymentGateway", paymentGateway); }

        /** Merchant password, used for HashValue (client only, not sent). */
        public Builder setPassword(String password) { return put("Password", password); }

        /** true: let the WebView open the merchant return URL before the SDK returns the result. */
        public Builder setTriggerReturnURL(boolean triggerReturnURL) {
            params.putBoolean("TriggerReturnURL", triggerReturnURL);
            return this;
        }

        public Bundle build() {
            // Copies the bundle, so values set afterwards do not change a bundle already returned.
            return new Bundle(params);
        }
    }
}
