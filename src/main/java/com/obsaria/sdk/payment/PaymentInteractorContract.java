package com.obsaria.sdk.payment;

import android.os.Bundle;

/**
 * Process Payment and return the result.
 */
public interface PaymentInteractorContract {
    /**
     * <p>Handle back button pressed. While waiting for the gateway or when exit is forbidden it informs the client application.</p>
     * <p>Otherwise it either finishes with the cancel result or verifies the payment status with the server.</p>
     *
     * @param paymentView Payment presentation layer.
     * @param currentURL  Current URL.
     * @param cancelLink  Cancel URL read from the payment page.
     */
    void onExit(OnPaymentListener paymentView, String currentURL, String cancelLink);

    /**
     * Query the payment status from the server. While the status is pending it queries again every 5 seconds, up to 12 times.
     * If the query fails it finishes the request and returns a fail response.
     *
     * @param params      Bundle parameter or same parameters which used in a previous transaction.
     * @param paymentView Payment presenter which receives the verification result.
     */
    void onVerify(Bundle params, OnPaymentListener paymentView);

    /**
     * <p>Handle the result read from the returned page.</p>
     * <p>The JSON result is parsed first, otherwise the HTML form content; if both are empty the payment is verified.</p>
     *
     * @param jsonResult  Result in JSON form.
     * @param content     Result in HTML form.
     * @param paymentView Payment presenter.
     */
    void onHasResult(String jsonResult, String content, OnPaymentListener paymentView);

    /**
     * Forbid back button.
     */
    void preventBack();

    /**
     * Mark the gateway as loaded and finish if an exit was requested while waiting.
     */
    void gatewayLoaded(OnPaymentListener paymentView);

    /**
     * Clean up state.
     */
    void cleanUp();

}
