package A4;

/**
 * Extends f_2 and u4.a_2 and adds a get method that returns an untyped value.
 */
public interface e_2 extends f_2, u4.a_2 {
    Object get();
}
