package com.obsaria.sdk.params;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Base of the parameter bundles: turns a bundle into the gateway's request, signed with HashValue.
 */
public class Params {

    /**
     * HashValue = SHA-256 (lower-case hex) of Password followed by the values of hashKeys, in that order.
     */
    public static String hashValue(Bundle params, String[] hashKeys) {
        StringBuilder plain = new StringBuilder(nullToEmpty(params.getString("Password")));
        for (String key : hashKeys) {
            plain.append(nullToEmpty(params.getString(key)));
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The form-encoded request: every non-empty String parameter except the client-only ones, then HashValue.
     */
    public static String toQuery(Bundle params, String[] hashKeys, String[] clientExclusiveKeys) {
        StringBuilder query = new StringBuilder();
        try {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (!(value instanceof String) || TextUtils.isEmpty((String) value) || contains(clientExclusiveKeys, key)) {
                    continue;
                }
                query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) value, "UTF-8")).append('&');
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return query.append("HashValue=").append(hashValue(params, hashKeys)).toString();
    }

    private static boolean contains(String[] keys, String key) {
        for (String k : keys) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
