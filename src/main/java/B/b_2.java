/*
 * Holds two public static int fields that are not final and have no behavior of their own.
 */
package B;

public abstract class b_2 {
    public static int a = 2131166037;
    public static int b = 2131166038;
}
