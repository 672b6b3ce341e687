package com.obsaria.sdk.params;

import android.os.Bundle;

/**
 * <p>Set QueryParams which required into {@link Bundle}.</p>
 * <p>Usage:</p>
 * <code>
 * paramsBuilder = new QueryParams.Builder()
 * .setPaymentMethod("")
 * .setServiceId(serviceId)
 * .setPaymentId(paymentId)
 * .setAmount(amount)
 * .setCurrencyCode(currencyCode)
 * .setPaymentGateway(paymentGateway)
 * .setPassword(password);
 * Bundle params = paramsBuilder.build();
 * </code>
 * <p>And to start the query request:</p>
 * EGHL.getInstance().executeQuery(context, params, new QueryCallback(){...});
 * </p>
 */
public class QueryParams extends Params {
    public static String TRANSACTION_QUERY = "QUERY";

    /**
     * These names must match the keys build() writes, so renaming a key on one side alone puts
     * this list out of step with the bundle.
     */
    public static String[] HASH_KEYS = {
            "ServiceID",
            "PaymentID",
            "Amount",
            "CurrencyCode",
    };

    /**
     * Kept apart from HASH_KEYS; both names are also written by build() and must stay spelled the
     * same.
     */
    public static String[] CLIENT_EXCLUSIVE_KEYS = {
            "PaymentGateway",
            "Password",
    };

    /**
     * The builder class to build Query parameters bundle.
     */
    public static class Builder {
        /**
         * Has no setter, so every bundle from this builder carries TransactionType "QUERY".
         */
        private final String transactionType = TRANSACTION_QUERY;
        /**
         * Fields start as "", so unset values are written as empty strings; a setter given null
         * stores null.
         */
        private String paymentMethod = "";
        private String serviceId = "";
        private String paymentId = "";
        private String amount = "";
        private String currencyCode = "";
        private String paymentGateway = "";
        private String password = "";

        /**
         * Set Payment method.
         * @param _paymentMethod Payment method.
         * @return Builder.
         */
        public Builder setPaymentMethod(String _paymentMethod) {
            this.paymentMethod = _paymentMethod;
            return this;
        }

        /**
         * Set Merchant's Service ID.
         * @param _serviceId Service ID.
         * @return Builder.
         */
        public Builder setServiceId(String _serviceId) {
            this.serviceId = _serviceId;
            return this;
        }

        /**
         * Set PaymentID which used previous transaction.
         * @param _paymentId PaymentID which used previous transaction.
         * @return Builder.
         */
        public Builder setPaymentId(String _paymentId) {
            this.paymentId = _paymentId;
            return this;
        }

        /**
         * Amount for the transaction.
         * @param _amount Amount for the transaction.
         * @return Builder.
         */
        public Builder setAmount(String _amount) {
            this.amount = _amount;
            return this;
        }

        /**
         * Currency format 3-char ISO format
         * @param _currencyCode Currency format 3-char ISO format
         * @return Builder.
         */
        public Builder setCurrencyCode(String _currencyCode) {
            this.currencyCode = _currencyCode;
            return this;
        }

        /**
         * Set payment gateway url which provided by eGHL.
         * @param _paymentGateway URL.
         * @return Builder.
         */
        public Builder setPaymentGateway(String _paymentGateway) {
            this.paymentGateway = _paymentGateway;
            return this;
        }

        /**
         * Set Password which required for requery.
         * @param _password Password.
         * @return Builder.
         */
        public Builder setPassword(String _password) {
            this.password = _password;
            return this;
        }

        /**
         * Build the parameters bundle.
         * @return Query parameters bundle.
         */
        public Bundle build() {
            // Bundle keys differ from field names in places: paymentMethod goes under
            // "PymtMethod". Each call returns a new Bundle, so one builder can build more than
            // once.
            Bundle queryObj = new Bundle();
            queryObj.putString("TransactionType", this.transactionType);
            queryObj.putString("PymtMethod", this.paymentMethod);
            queryObj.putString("ServiceID", this.serviceId);
            queryObj.putString("Amount", this.amount);
            queryObj.putString("CurrencyCode", this.currencyCode);
            queryObj.putString("PaymentID", this.paymentId);
            queryObj.putString("PaymentGateway", this.paymentGateway);
            queryObj.putString("Password", this.password);
            return queryObj;
        }
    }
}
