/*
 * Exposes the static range helpers under a public class name, since RangeUtilsKt itself is
 * package-private.
 */
package app.range;

public abstract class Ranges extends RangeUtilsKt {}
