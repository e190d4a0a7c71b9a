package A4;

/**
 * Combines kotlin.reflect.KCallable and kotlin.Function into one type, adding no members.
 */
public interface d_2 extends kotlin.reflect.KCallable, kotlin.Function {
}
