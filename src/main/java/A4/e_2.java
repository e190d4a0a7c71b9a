package A4;

/**
 * Extends kotlin.reflect.KProperty and kotlin.jvm.functions.Function0 and adds a get method that
 * returns an untyped value.
 */
public interface e_2 extends kotlin.reflect.KProperty, kotlin.jvm.functions.Function0 {
    Object get();
}
