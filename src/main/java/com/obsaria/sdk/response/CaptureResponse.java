package com.obsaria.sdk.response;

/**
 * Result of a CAPTURE transaction (the app does not capture; only CaptureCallback names it).
 */
public class CaptureResponse {
}
