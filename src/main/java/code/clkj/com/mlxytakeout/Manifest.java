/*
 * Holds the app's custom C2D_MESSAGE and JPUSH_MESSAGE permission names as string constants.
 */
package code.clkj.com.mlxytakeout;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "code.clkj.com.mlxytakeout.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "code.clkj.com.mlxytakeout.permission.JPUSH_MESSAGE";
  }
}
