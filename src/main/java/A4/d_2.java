package A4;

/**
 * Combines a_2 and j4.c_2 into one type, adding no members.
 */
public interface d_2 extends a_2, j4.c_2 {
}
