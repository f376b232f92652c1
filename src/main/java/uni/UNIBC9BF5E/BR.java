/*
 * Declares one public integer constant, _all, fixed at zero.
 */
package uni.UNIBC9BF5E;

public class BR {
  public static final int _all = 0;
}
