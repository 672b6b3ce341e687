/*
 * Decides how a payment ends: when the user exits, after the result page is read, or by asking the
 * server for the status. onExit chooses between finishing as a buyer cancel with -999, taking the
 * status from the cancel link's query, or starting verification. onVerify builds a query bundle
 * and asks again every 5 seconds while the status is 2. Page results are parsed as JSON or from
 * the form HTML, and any parse failure falls back to verification. The flags preventBack,
 * waitForGateway and delayedExit carry state between calls, and gatewayLoaded completes an exit
 * requested while waiting.
 */
package com.obsaria.sdk.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.obsaria.sdk.EGHL;
import com.obsaria.sdk.ELogger;
import com.obsaria.sdk.Utils;
import com.obsaria.sdk.interfaces.QueryCallback;
import com.obsaria.sdk.params.QueryParams;
import com.obsaria.sdk.response.QueryResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Process payment and return a payment result.
 */

public class PaymentInteractor implements PaymentInteractorContract{

    private static final String TAG = "PaymentInteractorImpl";
    private Context context;
    private EGHL eghl;
    private final String paymentGateway;
    /**
     * While true, onExit only reports that exit is not allowed. It is set when verification starts
     * or by preventBack(), and cleared when retries run out or by cleanUp.
     */
    private boolean preventBack = false;
    private boolean waitForGateway = false;
    private boolean delayedExit = false;
    private final boolean triggerReturnUrl;
    private Bundle params;
    private CountDownTimer retryTimer;

    public PaymentInteractor(Context activity, Bundle params) {
        this.context = activity;
        this.params = params;
        this.eghl = EGHL.getInstance();
        this.paymentGateway = eghl.readPaymentGateway(this.context, this.params);
        // Only a TokenType of MPE, in any case, makes exits wait for gatewayLoaded; the TokenType
        // extra must be present.
        waitForGateway = params.getString("TokenType").equalsIgnoreCase("MPE");
        this.triggerReturnUrl = params.getBoolean("TriggerReturnURL");
    }

    @Override
    public void onExit(OnPaymentListener paymentView, String currentURL, String cancelLink) {
        if (waitForGateway) {
            paymentView.onWaitForGateway();
            delayedExit = true;
        } else {
            if (!preventBack) {
                if (TextUtils.isEmpty(cancelLink)) {
                    // With no cancel link, a non-empty URL outside the gateway leads to verifying
                    // the status. On the gateway, or before any page has finished, exit counts as
                    // a buyer cancel.
                    if (!TextUtils.isEmpty(currentURL) && !currentURL.contains(paymentGateway)) {
                        preventBack = true;
                        paymentView.onWillVerify();
                    } else {
                        String statusMessage = "Buyer cancelled";
                        Intent data = Utils.buildExtra(-999, statusMessage, "");
                        paymentView.onFinish(-999, data, false);
                    }
                } else {

                    // On a gateway page, a digits-only TxnStatus in the cancel link decides the
                    // result; for example TxnStatus=1&TxnMessage=Cancelled finishes with status 1.
                    // Otherwise the exit is a plain buyer cancel.
                    if (currentURL.contains(paymentGateway) && !TextUtils.isEmpty(cancelLink)) {
                        Uri cancelUri = Uri.parse(cancelLink);
                        if (cancelUri.getEncodedQuery() != null &&
                                !TextUtils.isEmpty(cancelUri.getQueryParameter("TxnStatus")) &&
                                TextUtils.isDigitsOnly(cancelUri.getQueryParameter("TxnStatus"))) {
                            if (triggerReturnUrl) {
                                // Loads the cancel link so the page follows the return path
                                // itself, instead of finishing here.
                                paymentView.loadPage(cancelLink);
                            } else {
                                ELogger.d(TAG, "onPageStarted: Query params exist");
                                int status = Integer.parseInt(cancelUri.getQueryParameter("TxnStatus"));
                                String message = cancelUri.getQueryParameter("TxnMessage");
                                String result = Utils.convertQueryToJSON(cancelUri);
                                Intent data = Utils.buildExtra(status, message, result);
                                paymentView.onFinish(status, data, false);
                            }
                        } else {
                            String statusMessage = "Buyer cancelled";
                            Intent data = Utils.buildExtra(-999, statusMessage, "");
                            paymentView.onFinish(-999, data, false);
                        }
                    } else {
                        // Off the gateway with a cancel link known, the status is verified and
                        // further exits are refused.
                        preventBack = true;
                        paymentView.onWillVerify();
                    }
                }

            } else {
                paymentView.onDisAllowExit();
            }
        }
    }

    @Override
    public void onVerify(final Bundle params, final OnPaymentListener paymentView) {
        EGHL eghl = EGHL.getInstance();
        // Rebuilds the transaction's identifiers into a query bundle. Keys missing from params
        // arrive as null and replace the builder's empty-string defaults.
        final Bundle queryParams = new QueryParams.Builder().setAmount(params.getString("Amount"))
                .setCurrencyCode(params.getString("CurrencyCode"))
                .setPaymentId(params.getString("PaymentID"))
                .setServiceId(params.getString("ServiceID"))
                .setPaymentMethod(params.getString("PymtMethod"))
                .setPaymentGateway(params.getString("PaymentGateway"))
                .setPassword(params.getString("Password"))
                .build();
        eghl.executeQuery(context, queryParams, new QueryCallback() {
            @Override
            public void onResponse(QueryResponse response) {
                // Status 2 is retried. The first query plus 12 retries makes 13 queries and about
                // 60 seconds of waiting; a 2 on the last one finishes with status 2 and resets
                // retryCount.
                int status = Integer.parseInt(response.getTxnStatus());
                if (status == 2) {
                    if (retryCount < 12){
                        // Used only as a 5-second delay, and its ticks do nothing. It is kept in
                        // retryTimer so cleanUp can cancel a pending retry.
                        retryTimer = new CountDownTimer(5000, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                retryCount++;
                                onVerify(params, paymentView);
                            }
                        }.start();
                    }else{
                        retryCount = 0;
                        // Only this path clears preventBack, so the user may exit again after a
                        // final result that is still 2.
                        preventBack = false;
                        Intent data = Utils.buildExtra(status, response.getTxnMessage(), response.getRawResponse());
                        paymentView.onFinish(status, data, triggerReturnUrl);
                    }
                } else {
                    Intent data = Utils.buildExtra(status, response.getTxnMessage(), response.getRawResponse());
                    paymentView.onFinish(status, data, triggerReturnUrl);
                }
            }

            @Override
            public void onError(Exception exception) {
                // A failed query ends at once with status -2 and is not retried.
                Intent data = Utils.buildExtra(-2, "Getting status from the server failed.", "");
                paymentView.onFinish(-2, data, triggerReturnUrl);
            }
        });
    }

    @Override
    public void onHasResult(String jsonResult, String content, final OnPaymentListener paymentView) {
        // JSON takes priority when both are present. If both are empty, nothing could be read from
        // the page, so the server is asked.
        if (!TextUtils.isEmpty(jsonResult)) {
            parseJsonResult(jsonResult, paymentView);
        } else if (!TextUtils.isEmpty(content)) {
            parseContent(content, paymentView);
        } else {
            paymentView.onWillVerify();
        }
    }

    @Override
    public void preventBack() {
        preventBack = true;
    }

    @Override
    public void gatewayLoaded(OnPaymentListener paymentView) {
        // Cleared on the first load so later exits are handled normally, and a buyer cancel
        // deferred by onExit is completed now.
        waitForGateway = false;
        if (delayedExit) {
            String statusMessage = "Buyer cancelled";
            Intent data = Utils.buildExtra(-999, statusMessage, "");
            paymentView.onFinish(-999, data, false);
            delayedExit = false;
        }
    }

    @Override
    public void cleanUp() {
        preventBack = false;
        // Stops a scheduled retry, so no new status query is started after cleanup.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
    }

    private void parseJsonResult(String jsonResult, final OnPaymentListener paymentView) {
        try {
            ELogger.d(TAG, "returnJSONResult: " + jsonResult);
            JSONObject result = new JSONObject(jsonResult);
            // TxnStatus and TxnMessage must both be present and TxnStatus must be numeric. Any
            // exception, including malformed JSON, sends the payment to verification.
            int status = Integer.parseInt(result.getString("TxnStatus"));
            String message = result.getString("TxnMessage");
            ELogger.d(TAG, "result " + result.toString());
            Intent data = Utils.buildExtra(status, message, result.toString());
            paymentView.onFinish(status, data, triggerReturnUrl);
        } catch (Exception e) {
            paymentView.onWillVerify();
        }
    }
    /**
     * Counts onVerify retries. It persists across calls and is reset only when the limit is
     * reached.
     */
    int retryCount = 0;
    public void parseContent(String content, final OnPaymentListener paymentView) {
        ELogger.d(TAG, "parseContent " + content);
        try {
            // Row 0 is skipped. Each later row that has name="..." followed by value="..." adds a
            // pair; for example <input name="TxnStatus" value="0"> adds TxnStatus → 0, and a
            // repeated name keeps its last value.
            String[] row = content.split("\n"); //Get the HTML form js which start from line index 1(second row).
            JSONObject result = new JSONObject();
            for (int i = 1; i < row.length; i++) {
                String value = row[i];
                value = value.trim();
                // Rows without both attributes in that order add nothing.
                Pattern p = Pattern.compile("name=\"(.+)\".+value=\"(.*)\"");
                Matcher m = p.matcher(value);
                if (m.find()) {
                    ELogger.d(TAG, value + " matches true");
                    result.put(m.group(1), m.group(2));
                }
            }

            // Fails, and so falls back to verification, when the form lacked TxnStatus or
            // TxnMessage or the status is not numeric.
            int status = Integer.parseInt(result.getString("TxnStatus"));
            String message = result.getString("TxnMessage");
            ELogger.d(TAG, "result " + result.toString());
            Intent data = Utils.buildExtra(status, message, result.toString());
            paymentView.onFinish(status, data, triggerReturnUrl);
        } catch (Exception e) {
            paymentView.onWillVerify();
        }
    }

}
