// Stand-in for the phone: runs the Phone session (JUnitCore) and exits, since Robolectric leaves threads behind.
package code.clkj.com.mlxytakeout.sim;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Entry point: runs the Phone "test" (an interactive session reading commands from stdin). */
public class PhoneMain {
    public static void main(String[] args) {
        long t0 = System.nanoTime();
        Result r = JUnitCore.runClasses(Phone.class);
        for (Failure f : r.getFailures()) {
            System.err.println("FAILURE " + f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.err.printf("phone session ended ok=%s after %.1fs%n", r.wasSuccessful(), (System.nanoTime() - t0) / 1e9);
        System.out.flush();
        // Robolectric leaves non-daemon threads behind; exit explicitly so neither java nor exec:java hangs.
        if (!Boolean.getBoolean("phone.noexit")) System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
