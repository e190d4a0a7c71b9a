/*
 * Holds three public static int fields that are not final and have no behavior of their own.
 */
package B;

public abstract class a_2 {
    public static int a = 2130968631;
    public static int b = 2130969278;
    public static int c = 2130969547;
}
