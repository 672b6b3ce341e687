/*
 * Shared string keys: the preference flag for a sent token and the local broadcast action for
 * registration completion.
 */
package code.clkj.com.mlxytakeout.gcm;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
