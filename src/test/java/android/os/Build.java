package android.os;

// Stands in for android-all's Build on the plain test class path, outside Robolectric's sandbox (which keeps the real
// one): RxJava 1 and Conscrypt look Build$VERSION up there, and the real class cannot initialise without natives.
// Without SDK_INT they take this JVM for a plain one, as they do now.
public class Build {
    /**
     * Keep VERSION empty: those libraries read any field added here.
     */
    public static class VERSION {
    }
}
