/*
 * Presenter contract for the about-us page: a single call that loads its content.
 */
package code.clkj.com.mlxytakeout.activities.comAboutUs;

public interface PreAboutUsActivityI {
    void findAboutUs();
}
