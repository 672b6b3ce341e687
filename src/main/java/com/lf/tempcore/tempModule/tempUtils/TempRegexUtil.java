/*
 * Regex checks for phone numbers, e-mail addresses and digit-only strings; String.matches needs
 * the whole string to match.
 */
package com.lf.tempcore.tempModule.tempUtils;

public class TempRegexUtil {

    /**
     * a phone number: 7 to 15 digits, optionally after a "+"
     */
    public boolean checkMobile(String mobile) {
        return mobile.matches("\\+?\\d{7,15}");
    }

    public boolean checkEmail(String email, int maxLength) {
        return email.length() <= maxLength && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public boolean isNumeric(String str) {
        return str.matches("\\d+");
    }
}
