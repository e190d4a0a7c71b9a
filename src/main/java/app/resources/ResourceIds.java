/*
 * Holds a table of public static int values and int arrays that are read by name. The class
 * declares no methods, so all it offers lies in these values and in how callers pair an int with
 * an array. Each field is set from a literal, an array initializer or new int[0] at class
 * initialization, so no field depends on another and their order has no runtime effect. None is
 * final: any code can reassign them, and each array is one shared mutable object. The same id can
 * sit at different positions in different arrays, so a position found in one array does not carry
 * over to another.
 */
package app.resources;

/**
 * Integer constants and attribute id arrays used when reading styled attributes.
 */
public abstract class ResourceIds {
    /**
     * The class is abstract, so it cannot be created with new, and these fields are reached
     * through the class name. They are static but not final, so none of them is a compile-time
     * constant. javac therefore does not copy the value into callers, and a later reassignment is
     * seen by every reader. It also means none of them can serve as a switch case label or an
     * annotation value.
     */
    public static int resId_A0 = 12;
    public static int resId_A1 = 33;
    public static int resId_A3 = 2;
    public static int resId_A4 = 7;
    public static int resId_A5 = 4;
    public static int resId_A6 = 35;
    /**
     * resId_A7 holds 4, the same as resId_A5. Many other pairs also repeat a value: resId_A4 and
     * resId_B8 are both 7. A value read back cannot tell which field it came from, so code that
     * needs to know must keep the field itself, not the number.
     */
    public static int resId_A7 = 4;
    public static int resId_A8 = 6;
    /**
     * resId_A9 is 42 and continues a run that starts at resId_a9 = 16 and rises by one per letter:
     * resId_z9 is 41, resId_A9 is 42 and resId_B9 is 43. Reaching the next name by adding one to a
     * value only works while the run stays unbroken, and it does not at resId_U9.
     */
    public static int resId_A9 = 42;
    public static int resId_B0 = 13;
    public static int resId_B1 = 34;
    public static int resId_B3 = 3;
    public static int resId_B4 = 11;
    public static int resId_B7 = 5;
    public static int resId_B8 = 7;
    public static int resId_B9 = 43;
    public static int resId_C0 = 14;
    public static int resId_C1 = 35;
    public static int resId_C3 = 4;
    public static int resId_C4 = 12;
    /**
     * resId_C5 has no initializer, so Java gives it the default 0 at class initialization. It
     * opens the run resId_C5 = 0, resId_D5 = 1, up to resId_R5 = 15, rising by one per letter. A
     * reader cannot tell this default 0 from a 0 written on purpose, and unless it is reassigned
     * it equals every other field left without an initializer.
     */
    public static int resId_C5;
    public static int resId_C7 = 6;
    public static int resId_C8 = 8;
    public static int resId_C9 = 44;
    public static int resId_D0 = 15;
    public static int resId_D1 = 36;
    public static int resId_D3 = 5;
    public static int resId_D5 = 1;
    public static int resId_D7 = 7;
    public static int resId_D8 = 9;
    public static int resId_D9 = 45;
    public static int resId_E0 = 16;
    public static int resId_E1 = 37;
    public static int resId_E3 = 6;
    /**
     * resId_E4 is also 0 by default and starts a run through resId_I4 = 4. That run then skips to
     * resId_J4 = 6 and goes on to resId_N4 = 10. A field's place in the letter sequence is
     * therefore not a reliable way to work out its value: counting from resId_E4 would predict 5
     * for resId_J4.
     */
    public static int resId_E4;
    public static int resId_E5 = 2;
    public static int resId_E7 = 8;
    public static int resId_E8 = 10;
    public static int resId_E9 = 46;
    public static int resId_F0 = 17;
    public static int resId_F1 = 39;
    public static int resId_F3 = 7;
    public static int resId_F4 = 1;
    public static int resId_F5 = 3;
    public static int resId_F7 = 9;
    public static int resId_F8 = 12;
    public static int resId_F9 = 47;
    /**
     * resId_G is 0 by default and opens the single uppercase letters G through Z, which hold 0 to
     * 19 with no gap: resId_H is 1, resId_Q is 10 and resId_Z is 19. Assigning resId_G a non-zero
     * value at runtime would make it collide with a neighbour; for example, 1 would match resId_H.
     */
    public static int resId_G;
    public static int resId_G0 = 18;
    public static int resId_G1 = 40;
    public static int resId_G2;
    public static int resId_G3 = 8;
    public static int resId_G4 = 2;
    public static int resId_G5 = 4;
    public static int resId_G8 = 14;
    public static int resId_G9 = 48;
    public static int resId_H = 1;
    public static int resId_H0 = 19;
    public static int resId_H1 = 41;
    public static int resId_H2 = 1;
    public static int resId_H3 = 9;
    public static int resId_H4 = 3;
    public static int resId_H5 = 5;
    public static int resId_H6;
    public static int resId_H9 = 49;
    public static int resId_I = 2;
    public static int resId_I0 = 20;
    public static int resId_I3 = 10;
    public static int resId_I4 = 4;
    public static int resId_I5 = 6;
    public static int resId_I8;
    public static int resId_I9 = 50;
    public static int resId_J = 3;
    public static int resId_J0 = 21;
    public static int resId_J3 = 11;
    public static int resId_J4 = 6;
    public static int resId_J5 = 7;
    public static int resId_J9 = 51;
    public static int resId_K = 4;
    /**
     * resId_K0 is 23 while resId_J0 is 21. This ends the run that starts at resId_o0 = 0 and
     * climbs by one through resId_z0 = 11 and resId_A0 = 12 to resId_J0 = 21. The value 23 is also
     * held by resId_d0, and 22 belongs to resId_c0.
     */
    public static int resId_K0 = 23;
    public static int resId_K2;
    public static int resId_K3 = 12;
    public static int resId_K4 = 7;
    public static int resId_K5 = 8;
    public static int resId_K8;
    public static int resId_K9 = 52;
    public static int resId_L = 5;
    public static int resId_L1;
    public static int resId_L3 = 13;
    public static int resId_L4 = 8;
    public static int resId_L5 = 9;
    public static int resId_L6;
    /**
     * resId_L8 holds 1 and starts the run resId_L8 = 1 through resId_Z8 = 15, one per letter. The
     * lowercase fields resId_u8 = 0 (by default) to resId_z8 = 5 form a separate run that reuses
     * the same small values, so resId_L8 and resId_v8 are both 1.
     */
    public static int resId_L8 = 1;
    public static int resId_L9 = 53;
    public static int resId_M = 6;
    public static int resId_M1 = 1;
    public static int resId_M3 = 14;
    public static int resId_M4 = 9;
    public static int resId_M5 = 10;
    public static int resId_M8 = 2;
    public static int resId_M9 = 54;
    public static int resId_N = 7;
    public static int resId_N3 = 15;
    public static int resId_N4 = 10;
    public static int resId_N5 = 11;
    public static int resId_N6;
    public static int resId_N8 = 3;
    public static int resId_N9 = 55;
    public static int resId_O = 8;
    /**
     * resId_O0 is 3, while resId_o0, which differs only in case, is 0 by default. Java names are
     * case-sensitive, so these are separate fields with separate values. The same holds for pairs
     * such as resId_A0 and resId_a0, which are 12 and 20.
     */
    public static int resId_O0 = 3;
    public static int resId_O1;
    public static int resId_O3 = 16;
    public static int resId_O5 = 12;
    public static int resId_O7;
    public static int resId_O8 = 4;
    public static int resId_O9 = 56;
    public static int resId_P = 9;
    public static int resId_P1 = 1;
    public static int resId_P2;
    public static int resId_P3 = 19;
    public static int resId_P5 = 13;
    public static int resId_P6;
    public static int resId_P7 = 1;
    public static int resId_P8 = 5;
    public static int resId_P9 = 57;
    public static int resId_Q = 10;
    public static int resId_Q0;
    public static int resId_Q1 = 2;
    public static int resId_Q2 = 1;
    public static int resId_Q3 = 20;
    public static int resId_Q5 = 14;
    public static int resId_Q7 = 2;
    public static int resId_Q8 = 6;
    public static int resId_Q9 = 58;
    public static int resId_R = 11;
    public static int resId_R2 = 2;
    public static int resId_R3 = 21;
    public static int resId_R4;
    public static int resId_R5 = 15;
    public static int resId_R8 = 7;
    public static int resId_R9 = 59;
    public static int resId_S = 12;
    public static int resId_S1;
    public static int resId_S4 = 1;
    public static int resId_S7;
    public static int resId_S8 = 8;
    public static int resId_S9 = 60;
    public static int resId_T = 13;
    public static int resId_T0;
    public static int resId_T1 = 1;
    public static int resId_T3;
    /**
     * resId_T6 defaults to 0 and heads a run that rises by one through resId_Z6 = 6 and resId_a6 =
     * 7, on to resId_v6 = 28. The next field, resId_w6, jumps to 31, and the chain then closes at
     * resId_A6 = 35.
     */
    public static int resId_T6;
    public static int resId_T7 = 1;
    public static int resId_T8 = 9;
    public static int resId_T9 = 61;
    public static int resId_U = 14;
    public static int resId_U0 = 1;
    public static int resId_U1 = 2;
    public static int resId_U3 = 1;
    public static int resId_U4;
    public static int resId_U5 = 1;
    public static int resId_U6 = 1;
    public static int resId_U7 = 2;
    public static int resId_U8 = 10;
    /**
     * resId_U9 is 64 although resId_T9 is 61, so the run from resId_a9 = 16 steps over 62 and 63
     * here. It then continues one per letter through resId_Z9 = 69 and resId_aa = 70 to resId_da =
     * 73. Adding one to resId_T9 gives 62, which names no field of this run.
     */
    public static int resId_U9 = 64;
    public static int resId_V = 15;
    public static int resId_V0 = 2;
    public static int resId_V1 = 3;
    public static int resId_V3 = 2;
    public static int resId_V4 = 1;
    public static int resId_V5 = 2;
    public static int resId_V6 = 2;
    public static int resId_V7 = 3;
    public static int resId_V8 = 11;
    public static int resId_V9 = 65;
    public static int resId_W = 16;
    public static int resId_W0 = 3;
    public static int resId_W1 = 4;
    public static int resId_W3 = 3;
    public static int resId_W5 = 3;
    public static int resId_W6 = 3;
    public static int resId_W7 = 4;
    public static int resId_W8 = 12;
    public static int resId_W9 = 66;
    public static int resId_X = 17;
    public static int resId_X0 = 4;
    public static int resId_X1 = 5;
    public static int resId_X5 = 4;
    public static int resId_X6 = 4;
    public static int resId_X7 = 5;
    public static int resId_X8 = 13;
    public static int resId_X9 = 67;
    public static int resId_Y = 18;
    public static int resId_Y0 = 5;
    public static int resId_Y1 = 6;
    public static int resId_Y3 = 1;
    public static int resId_Y4;
    public static int resId_Y5 = 5;
    public static int resId_Y6 = 5;
    public static int resId_Y7 = 6;
    public static int resId_Y8 = 14;
    public static int resId_Y9 = 68;
    public static int resId_Z = 19;
    public static int resId_Z0 = 6;
    public static int resId_Z1 = 7;
    public static int resId_Z3 = 2;
    public static int resId_Z4 = 1;
    public static int resId_Z5 = 6;
    public static int resId_Z6 = 6;
    public static int resId_Z7 = 7;
    public static int resId_Z8 = 15;
    public static int resId_Z9 = 69;
    /**
     * resId_a0 is 20, equal to resId_I0, and begins the run resId_a0 through resId_g0 = 26.
     * resId_c0 = 22 holds the value the uppercase run passes over between resId_J0 and resId_K0,
     * and resId_d0 = 23 repeats resId_K0.
     */
    public static int resId_a0 = 20;
    public static int resId_a1 = 7;
    public static int resId_a2 = 8;
    public static int resId_a4 = 3;
    public static int resId_a5 = 2;
    public static int resId_a6 = 7;
    public static int resId_a7 = 7;
    public static int resId_a8 = 8;
    public static int resId_a9 = 16;
    public static int resId_aa = 70;
    public static int resId_b0 = 21;
    public static int resId_b1 = 8;
    public static int resId_b2 = 9;
    public static int resId_b4 = 4;
    public static int resId_b6 = 8;
    public static int resId_b7 = 8;
    public static int resId_b8 = 9;
    public static int resId_b9 = 17;
    public static int resId_ba = 71;
    public static int resId_c0 = 22;
    public static int resId_c1 = 9;
    public static int resId_c2 = 10;
    public static int resId_c4 = 5;
    public static int resId_c5;
    public static int resId_c6 = 9;
    public static int resId_c7 = 9;
    public static int resId_c8 = 10;
    public static int resId_c9 = 18;
    public static int resId_ca = 72;
    public static int resId_d0 = 23;
    public static int resId_d1 = 10;
    public static int resId_d2 = 11;
    public static int resId_d4 = 7;
    public static int resId_d5 = 1;
    public static int resId_d6 = 10;
    public static int resId_d8 = 11;
    public static int resId_d9 = 19;
    public static int resId_da = 73;
    public static int resId_e0 = 24;
    public static int resId_e1 = 11;
    public static int resId_e2 = 12;
    public static int resId_e4 = 8;
    public static int resId_e5 = 2;
    public static int resId_e6 = 11;
    public static int resId_e7;
    public static int resId_e8 = 12;
    public static int resId_e9 = 20;
    public static int resId_f0 = 25;
    public static int resId_f1 = 12;
    public static int resId_f2 = 13;
    public static int resId_f4 = 9;
    public static int resId_f6 = 12;
    public static int resId_f7 = 1;
    public static int resId_f8 = 13;
    public static int resId_f9 = 21;
    /**
     * resId_fa is left at the default 0, ahead of resId_ga = 1 and resId_ha = 2. resId_aa through
     * resId_da hold 70 to 73, so the two-letter names ending in a form two runs with unrelated
     * values.
     */
    public static int resId_fa;
    public static int resId_g0 = 26;
    public static int resId_g1 = 13;
    public static int resId_g2 = 14;
    public static int resId_g4 = 10;
    public static int resId_g6 = 13;
    public static int resId_g7 = 2;
    public static int resId_g8 = 14;
    public static int resId_g9 = 22;
    public static int resId_ga = 1;
    public static int resId_h1 = 14;
    public static int resId_h2 = 15;
    public static int resId_h5;
    public static int resId_h6 = 14;
    public static int resId_h7 = 3;
    public static int resId_h8 = 15;
    public static int resId_h9 = 23;
    public static int resId_ha = 2;
    public static int resId_i1 = 15;
    public static int resId_i2 = 16;
    public static int resId_i4;
    public static int resId_i5 = 1;
    public static int resId_i6 = 15;
    public static int resId_i7 = 4;
    public static int resId_i8 = 16;
    public static int resId_i9 = 24;
    public static int resId_j1 = 16;
    public static int resId_j2 = 17;
    public static int resId_j3;
    public static int resId_j4 = 1;
    public static int resId_j5 = 2;
    public static int resId_j6 = 16;
    public static int resId_j7 = 5;
    public static int resId_j8 = 17;
    public static int resId_j9 = 25;
    /**
     * resId_k0 is 0 by default, followed by resId_l0 = 1 and resId_m0 = 2. resId_o0 restarts at 0
     * a few lines later with resId_p0 = 1 and resId_q0 = 2, so 0, 1 and 2 each appear on at least
     * two fields ending in 0.
     */
    public static int resId_k0;
    public static int resId_k1 = 17;
    public static int resId_k2 = 18;
    public static int resId_k3 = 1;
    public static int resId_k4 = 2;
    public static int resId_k5 = 3;
    public static int resId_k6 = 17;
    public static int resId_k7 = 6;
    public static int resId_k8 = 18;
    public static int resId_k9 = 26;
    /**
     * resId_l defaults to 0 and starts the single lowercase letters l to t, which hold 0 to 8
     * (resId_m = 1, resId_t = 8). resId_w, resId_x and resId_y restart at 0, 1 and 2, so resId_m
     * and resId_x share the value 1.
     */
    public static int resId_l;
    public static int resId_l0 = 1;
    public static int resId_l1 = 18;
    public static int resId_l2 = 19;
    public static int resId_l3 = 2;
    public static int resId_l4 = 3;
    public static int resId_l5 = 4;
    public static int resId_l6 = 18;
    public static int resId_l7 = 9;
    public static int resId_l8 = 19;
    public static int resId_l9 = 27;
    public static int resId_m = 1;
    public static int resId_m0 = 2;
    public static int resId_m1 = 19;
    public static int resId_m2 = 20;
    public static int resId_m3 = 3;
    public static int resId_m4 = 4;
    public static int resId_m6 = 19;
    public static int resId_m7 = 10;
    public static int resId_m8 = 20;
    public static int resId_m9 = 28;
    public static int resId_n = 2;
    public static int resId_n1 = 20;
    public static int resId_n2 = 21;
    public static int resId_n3 = 4;
    public static int resId_n4 = 5;
    public static int resId_n6 = 20;
    public static int resId_n8 = 21;
    public static int resId_n9 = 29;
    public static int resId_o = 3;
    public static int resId_o0;
    public static int resId_o1 = 21;
    public static int resId_o2 = 22;
    public static int resId_o4 = 6;
    public static int resId_o6 = 21;
    public static int resId_o7 = 2;
    public static int resId_o8 = 22;
    public static int resId_o9 = 30;
    public static int resId_p = 4;
    public static int resId_p0 = 1;
    public static int resId_p1 = 22;
    public static int resId_p2 = 23;
    public static int resId_p4 = 7;
    public static int resId_p6 = 22;
    public static int resId_p7 = 3;
    public static int resId_p8 = 23;
    public static int resId_p9 = 31;
    public static int resId_q = 5;
    public static int resId_q0 = 2;
    public static int resId_q1 = 23;
    public static int resId_q3;
    public static int resId_q4 = 8;
    public static int resId_q6 = 23;
    public static int resId_q7 = 4;
    public static int resId_q8 = 24;
    public static int resId_q9 = 32;
    public static int resId_r = 6;
    public static int resId_r0 = 3;
    public static int resId_r1 = 24;
    public static int resId_r2;
    public static int resId_r3 = 1;
    public static int resId_r4 = 9;
    public static int resId_r6 = 24;
    public static int resId_r7 = 5;
    public static int resId_r8 = 25;
    public static int resId_r9 = 33;
    public static int resId_s = 7;
    public static int resId_s0 = 4;
    public static int resId_s1 = 25;
    public static int resId_s2 = 1;
    public static int resId_s3 = 2;
    public static int resId_s6 = 25;
    public static int resId_s7 = 6;
    public static int resId_s8 = 26;
    public static int resId_s9 = 34;
    public static int resId_t = 8;
    public static int resId_t0 = 5;
    public static int resId_t1 = 26;
    public static int resId_t3 = 3;
    public static int resId_t4;
    public static int resId_t6 = 26;
    public static int resId_t9 = 35;
    public static int resId_u0 = 6;
    public static int resId_u1 = 27;
    public static int resId_u3 = 4;
    public static int resId_u4 = 1;
    public static int resId_u6 = 27;
    public static int resId_u8;
    public static int resId_u9 = 36;
    public static int resId_v0 = 7;
    public static int resId_v1 = 28;
    public static int resId_v3 = 5;
    public static int resId_v4 = 2;
    public static int resId_v6 = 28;
    public static int resId_v8 = 1;
    public static int resId_v9 = 37;
    public static int resId_w;
    public static int resId_w0 = 8;
    public static int resId_w1 = 29;
    public static int resId_w3 = 6;
    public static int resId_w4 = 3;
    public static int resId_w5;
    public static int resId_w6 = 31;
    public static int resId_w7;
    public static int resId_w8 = 2;
    public static int resId_w9 = 38;
    public static int resId_x = 1;
    public static int resId_x0 = 9;
    public static int resId_x1 = 30;
    public static int resId_x4 = 4;
    public static int resId_x5 = 1;
    public static int resId_x6 = 32;
    public static int resId_x7 = 1;
    public static int resId_x8 = 3;
    public static int resId_x9 = 39;
    public static int resId_y = 2;
    public static int resId_y0 = 10;
    public static int resId_y1 = 31;
    public static int resId_y3;
    public static int resId_y4 = 5;
    public static int resId_y5 = 2;
    public static int resId_y6 = 33;
    public static int resId_y7 = 2;
    public static int resId_y8 = 4;
    public static int resId_y9 = 40;
    public static int resId_z0 = 11;
    public static int resId_z1 = 32;
    public static int resId_z3 = 1;
    public static int resId_z4 = 6;
    public static int resId_z5 = 3;
    public static int resId_z6 = 34;
    public static int resId_z7 = 3;
    public static int resId_z8 = 5;
    public static int resId_z9 = 41;
    /**
     * attrIds_a has 29 entries, so its valid positions run from 0 to 28. The id 2130969191 sits at
     * position 13 here but at position 3 in attrIds_e, so a position only makes sense together
     * with the array it was taken from. The initializer builds a new array when the class is
     * initialized. Because the field is public and not final, writing to attrIds_a[0] changes what
     * all readers see.
     */
    public static int[] attrIds_a = {2130968661, 2130968668, 2130968669, 2130968937, 2130968938, 2130968939, 2130968940,
            2130968941, 2130968942, 2130969011, 2130969035, 2130969036, 2130969068, 2130969191, 2130969199, 2130969207,
            2130969208, 2130969212, 2130969231, 2130969254, 2130969388, 2130969543, 2130969604, 2130969612, 2130969613,
            2130969761, 2130969765, 2130969904, 2130969918};
    /**
     * attrIds_b holds a single id, so 0 is its only valid position, and reading attrIds_b[1]
     * throws ArrayIndexOutOfBoundsException. The same id, 16842931, also opens attrIds_A2,
     * attrIds_f3 and attrIds_T5, where position 0 likewise refers to it.
     */
    public static int[] attrIds_b = {16842931};
    /**
     * attrIds_c holds only 16843071, which is also the first entry of attrIds_N0. The two are
     * separate arrays, so changing an entry in one leaves the other as it was.
     */
    public static int[] attrIds_c = {16843071};
    /**
     * attrIds_d is empty: its length is 0, a loop over it runs zero times, and any index throws
     * ArrayIndexOutOfBoundsException. It is a separate object from attrIds_z, so attrIds_d ==
     * attrIds_z is false even though both are empty and Arrays.equals on them returns true.
     */
    public static int[] attrIds_d = new int[0];
    /**
     * attrIds_e has 6 entries, and five of them also appear in attrIds_a. 2130968661 and
     * 2130968668 keep positions 0 and 1 in both arrays. 2130969765, however, is at position 4 here
     * and at position 26 in attrIds_a.
     */
    public static int[] attrIds_e = {2130968661, 2130968668, 2130968826, 2130969191, 2130969765, 2130969918};
    public static int[] attrIds_f = {2130969097, 2130969238};
    /**
     * attrIds_g has 8 entries, and its first, 16842994, is smaller than the rest. The same id
     * appears at position 1 in both attrIds_qa and attrIds_N7.
     */
    public static int[] attrIds_g = {16842994, 2130968739, 2130968742, 2130969377, 2130969378, 2130969538, 2130969690,
            2130969708};
    /**
     * attrIds_h holds exactly the same six ids in the same order as attrIds_I7, but each
     * initializer makes its own array. Arrays.equals(attrIds_h, attrIds_I7) is true while
     * attrIds_h == attrIds_I7 is false, and a write into one does not show in the other.
     */
    public static int[] attrIds_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * attrIds_i keeps 16843161 at position 1, while attrIds_j and attrIds_J7 keep the same id at
     * position 0. Even for this one id, the position to read differs by array.
     */
    public static int[] attrIds_i = {16842960, 16843161};
    public static int[] attrIds_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * attrIds_k has 9 entries, with 2130969068 at position 3. That id is also the only entry of
     * attrIds_D2 and sits at position 12 of attrIds_a, which again shows one id taking a different
     * position in each array that holds it.
     */
    public static int[] attrIds_k = {16842964, 16843919, 16844096, 2130969068, 2130969098, 2130969366, 2130969367, 2130969368,
            2130969751};
    public static int[] attrIds_u = {2130969742, 2130969743, 2130969747, 2130969748};
    public static int[] attrIds_v = {2130969362, 2130969363, 2130969364};
    /**
     * attrIds_z, like attrIds_d, is a zero-length array. Passing either where entries are expected
     * gives nothing to read, and indexing it at 0 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] attrIds_z = new int[0];
    public static int[] attrIds_A = {16843033, 2130969730, 2130969901, 2130969902};
    public static int[] attrIds_B = {16843074, 2130969894, 2130969895, 2130969896};
    public static int[] attrIds_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * attrIds_D has 22 entries, positions 0 to 21. Its tail shares 2130969168, 2130969177,
     * 2130969809 and 2130969864 with the end of attrIds_t8, where they sit at positions 12 to 15.
     * Here 2130969283 and 2130969370 come between them, so 2130969809 is at position 20 in this
     * array but at 14 in attrIds_t8.
     */
    public static int[] attrIds_D = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969055, 2130969056, 2130969072, 2130969132,
            2130969168, 2130969177, 2130969283, 2130969370, 2130969809, 2130969864};
    /**
     * attrIds_E has 127 entries, positions 0 to 126, and its values rise strictly from first to
     * last. Because of that order, Arrays.binarySearch(attrIds_E, id) returns an id's position;
     * for example, it returns 2 for 2130968579. Inserting an entry out of order would make that
     * search unreliable.
     */
    public static int[] attrIds_E = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617,
            2130968625, 2130968626, 2130968627, 2130968628, 2130968651, 2130968711, 2130968731, 2130968732, 2130968733,
            2130968734, 2130968735, 2130968744, 2130968745, 2130968772, 2130968783, 2130968839, 2130968840, 2130968841,
            2130968843, 2130968844, 2130968845, 2130968858, 2130968895, 2130968897, 2130968919, 2130968952, 2130969032,
            2130969033, 2130969034, 2130969038, 2130969043, 2130969061, 2130969062, 2130969065, 2130969066, 2130969067,
            2130969207, 2130969225, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969572, 2130969573, 2130969574,
            2130969603, 2130969605, 2130969620, 2130969622, 2130969623, 2130969624, 2130969660, 2130969663, 2130969664,
            2130969665, 2130969718, 2130969719, 2130969773, 2130969832, 2130969834, 2130969835, 2130969836, 2130969838,
            2130969839, 2130969840, 2130969841, 2130969852, 2130969853, 2130969921, 2130969922, 2130969924, 2130969925,
            2130969969, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990,
            2130969991, 2130969992};
    public static int[] attrIds_F = {2130968649, 2130968662, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
            2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130969209, 2130969210, 2130969282, 2130969468, 2130969472, 2130969550, 2130969552,
            2130969967, 2130969968};
    public static int[] attrIds_h0 = {16843065, 2130969196, 2130969232, 2130969237, 2130969482, 2130969682, 2130969684,
            2130969934, 2130969937, 2130969944};
    public static int[] attrIds_i0 = {2130968624, 2130968670, 2130969068, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969121, 2130969122, 2130969200, 2130969477, 2130969542, 2130969564, 2130969566, 2130969567,
            2130969634};
    public static int[] attrIds_j0 = {16843072, 2130968927, 2130969248, 2130969669, 2130969677};
    public static int[] attrIds_n0 = {16843039, 16843040, 16843840, 2130968670, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969184, 2130969415, 2130969416, 2130969417,
            2130969564, 2130969566, 2130969567, 2130969571, 2130969669, 2130969677, 2130969681};
    public static int[] attrIds_L0 = {2130968630};
    public static int[] attrIds_M0 = {2130969619, 2130969680};
    /**
     * attrIds_N0 begins with 16843071 and 16843072, the first being the single entry of attrIds_c.
     * 16843072 also opens attrIds_j0, so attrIds_N0[1] and attrIds_j0[0] hold the same id.
     */
    public static int[] attrIds_N0 = {16843071, 16843072, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753,
            2130968754, 2130968943, 2130968944, 2130968946, 2130968947, 2130968949};
    /**
     * attrIds_P0 holds eleven consecutive values from 2130968756 to 2130968766, so position i
     * holds 2130968756 + i; for example, position 4 holds 2130968760. This arithmetic holds only
     * while the entries stay consecutive.
     */
    public static int[] attrIds_P0 = {2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
            2130968763, 2130968764, 2130968765, 2130968766};
    public static int[] attrIds_R0 = {16843016, 2130968769, 2130968770, 2130968771};
    public static int[] attrIds_S0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968775,
            2130968776, 2130968780, 2130968781, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790,
            2130968791, 2130968792, 2130968793, 2130968794, 2130968799, 2130968800, 2130968801, 2130968803, 2130968819,
            2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130969084, 2130969197, 2130969213,
            2130969217, 2130969639, 2130969669, 2130969677, 2130969687, 2130969854, 2130969869};
    public static int[] attrIds_I1 = {2130968774, 2130968795, 2130968796, 2130968797, 2130969666, 2130969709, 2130969710};
    public static int[] attrIds_J1 = {2130969233, 2130969235, 2130969236};
    public static int[] attrIds_K1 = {2130968815, 2130968818};
    public static int[] attrIds_N1 = {2130968816, 2130969446, 2130969667};
    public static int[] attrIds_R1 = {2130968830, 2130968831, 2130968832, 2130968950, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969115, 2130969179, 2130969471, 2130969649,
            2130969651, 2130969752, 2130969904, 2130969906, 2130969907, 2130969914, 2130969917, 2130969920};
    public static int[] attrIds_q2 = {2130969293, 2130969294};
    public static int[] attrIds_t2 = {16843173, 16843551, 16844359, 2130968631, 2130969278};
    public static int[] attrIds_u2 = {16843015, 2130968736, 2130968746, 2130968747};
    public static int[] attrIds_v2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
            2130968692, 2130968693, 2130968694, 2130968768, 2130968932, 2130968933, 2130969047, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969187, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969357, 2130969365, 2130969532, 2130969533, 2130969580, 2130969587, 2130969596, 2130969614, 2130969615,
            2130969616, 2130969947, 2130969949, 2130969951, 2130969974};
    public static int[] attrIds_w2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694, 2130968768,
            2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968929, 2130968932, 2130968933, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969187,
            2130969287, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969357, 2130969358, 2130969365};
    public static int[] attrIds_x2 = {2130968935, 2130969592};
    public static int[] attrIds_y2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968635, 2130968638, 2130968692, 2130968693, 2130968694, 2130968768, 2130968928, 2130968932, 2130968933,
            2130969030, 2130969047, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969187, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969357, 2130969365, 2130969532, 2130969533, 2130969580, 2130969587, 2130969596,
            2130969616, 2130969949, 2130969951};
    public static int[] attrIds_z2 = {2130969277, 2130969750};
    public static int[] attrIds_A2 = {16842931, 2130969290, 2130969291, 2130969292, 2130969344, 2130969355, 2130969356};
    public static int[] attrIds_B2 = {2130968648, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
            2130969012, 2130969013, 2130969014, 2130969479};
    public static int[] attrIds_C2 = {2130968645, 2130968646, 2130968689, 2130968838, 2130969052, 2130969183, 2130969717,
            2130969875};
    /**
     * attrIds_D2 holds only 2130969068, the id at position 1 of attrIds_E2 and position 4 of
     * attrIds_I2. Because it has one entry, 0 is its sole valid index.
     */
    public static int[] attrIds_D2 = {2130969068};
    public static int[] attrIds_E2 = {2130968829, 2130969068, 2130969108, 2130969109, 2130969197, 2130969687, 2130969700};
    public static int[] attrIds_F2 = {2130968695, 2130968696};
    public static int[] attrIds_I2 = {16842766, 2130968670, 2130968671, 2130968710, 2130969068, 2130969084, 2130969123,
            2130969124, 2130969197, 2130969211, 2130969470, 2130969610, 2130969639, 2130969669, 2130969677, 2130969687,
            2130969960};
    /**
     * attrIds_J2 is {2130968695}, which matches the first entry of attrIds_F2 a few lines above.
     * attrIds_F2 adds 2130968696 at position 1, which has no counterpart here.
     */
    public static int[] attrIds_J2 = {2130968695};
    public static int[] attrIds_L2 = {2130969265, 2130969371};
    public static int[] attrIds_M2 = {2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175};
    public static int[] attrIds_N2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969167, 2130969176, 2130969177,
            2130969178, 2130969956};
    public static int[] attrIds_O2 = {16843017, 16843264, 2130969181};
    /**
     * attrIds_S2 and attrIds_T2 both hold 16842755 at position 0. 16842961, however, is at
     * position 2 in attrIds_S2 and at position 1 in attrIds_T2, because attrIds_S2 has 16842960
     * between the two.
     */
    public static int[] attrIds_S2 = {16842755, 16842960, 16842961};
    public static int[] attrIds_T2 = {16842755, 16842961};
    public static int[] attrIds_U2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] attrIds_V2 = {16843173, 16844052};
    public static int[] attrIds_W2 = {2130968633, 2130968707, 2130968729, 2130968951, 2130968973, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969562, 2130969641, 2130969642, 2130969646, 2130969976};
    public static int[] attrIds_X2 = {2130969415, 2130969416, 2130969417, 2130969564, 2130969566, 2130969567, 2130969569,
            2130969571};
    public static int[] attrIds_Y2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969004, 2130969182, 2130969532, 2130969534, 2130969947, 2130969949,
            2130969951};
    public static int[] attrIds_Z2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969004, 2130969182, 2130969532, 2130969534, 2130969949, 2130969951, 2130969978, 2130969979,
            2130969980, 2130969981, 2130969982};
    public static int[] attrIds_a3 = {2130969004, 2130969047, 2130969182, 2130969275, 2130969534, 2130969580, 2130969582,
            2130969583, 2130969584, 2130969585, 2130969711, 2130969949};
    /**
     * attrIds_b3 and attrIds_Z2 both have 21 entries and match at positions 0 to 15. After that
     * they differ: attrIds_b3 holds 2130969977 at position 16, which moves 2130969978 to 17.
     * attrIds_Z2 holds 2130969978 at 16 and ends with 2130969982, which attrIds_b3 does not
     * contain.
     */
    public static int[] attrIds_b3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969004, 2130969182, 2130969532, 2130969534, 2130969949, 2130969951, 2130969977, 2130969978,
            2130969979, 2130969980, 2130969981};
    public static int[] attrIds_c3 = {2130969182, 2130969534, 2130969535, 2130969536, 2130969553, 2130969555, 2130969556,
            2130969953, 2130969954, 2130969955, 2130969971, 2130969972, 2130969973};
    public static int[] attrIds_d3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968692, 2130968693, 2130968694, 2130968768, 2130968932, 2130968933, 2130969187, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969345, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969357, 2130969365,
            2130969469, 2130969474, 2130969481, 2130969485};
    public static int[] attrIds_e3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969036, 2130969041, 2130969475,
            2130969685};
    public static int[] attrIds_f3 = {16842931, 16842996, 16842997, 16843137};
    public static int[] attrIds_g3 = {2130969230, 2130969234, 2130969943};
    public static int[] attrIds_h3 = {16843436, 16843437};
    public static int[] attrIds_i3 = {2130968663, 2130968664, 2130968665, 2130968666, 2130968670};
    /**
     * attrIds_o3 holds six consecutive values, so position i holds 2130969418 + i, and its last
     * position, 5, holds 2130969423.
     */
    public static int[] attrIds_o3 = {2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423};
    public static int[] attrIds_p3 = {16843296, 16843916, 2130969060, 2130969704, 2130969705, 2130969706, 2130969707};
    public static int[] attrIds_x3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671,
            2130968961, 2130969068, 2130969212, 2130969214, 2130969215, 2130969216, 2130969218, 2130969219, 2130969639,
            2130969669, 2130969677, 2130969753, 2130969754, 2130969919};
    public static int[] attrIds_S3 = {16842766, 2130968773, 2130969666, 2130969710};
    public static int[] attrIds_X3 = {16843277, 2130968670, 2130969017, 2130969018, 2130969019, 2130969020, 2130969548,
            2130969621, 2130969993, 2130969994, 2130969995};
    public static int[] attrIds_h4 = {16843191, 16843192, 16843193, 16843194, 2130969246, 2130969258, 2130969259, 2130969266,
            2130969267, 2130969272};
    public static int[] attrIds_s4 = {16843237, 2130968751, 2130968775, 2130968777, 2130968778, 2130968779, 2130968780,
            2130969639, 2130969669, 2130969677, 2130969744, 2130969753, 2130969754};
    public static int[] attrIds_D4 = {16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968746, 2130968767,
            2130968782, 2130969086, 2130969093, 2130969963};
    public static int[] attrIds_O4 = {2130969745, 2130969746};
    public static int[] attrIds_P4 = {2130969037, 2130969039, 2130969040, 2130969042, 2130969284};
    public static int[] attrIds_Q4 = {2130968746, 2130969963};
    /**
     * attrIds_T4 is the pair 2130969669, 2130969677. The same two ids appear side by side inside
     * longer arrays, at positions 7 and 8 of attrIds_d7 and positions 6 and 7 of attrIds_n7.
     */
    public static int[] attrIds_T4 = {2130969669, 2130969677};
    public static int[] attrIds_W4 = {2130969879, 2130969880, 2130969881, 2130969882, 2130969938, 2130969939, 2130969940};
    public static int[] attrIds_X4 = {16843958, 16844159, 2130969370};
    /**
     * attrIds_b5 differs from attrIds_X4 only at position 0, where it holds 16842804 instead of
     * 16843958. Positions 1 and 2 hold the same ids in both, yet they remain two separate array
     * objects.
     */
    public static int[] attrIds_b5 = {16842804, 16844159, 2130969370};
    public static int[] attrIds_f5 = {2130968670, 2130968817, 2130969276};
    public static int[] attrIds_g5 = {2130969389, 2130969391, 2130969542, 2130969762, 2130969905};
    public static int[] attrIds_m5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] attrIds_n5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968936,
            2130969218, 2130969219, 2130969551, 2130969683, 2130969927};
    public static int[] attrIds_o5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969609,
            2130969755};
    public static int[] attrIds_p5 = {2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491};
    public static int[] attrIds_q5 = {2130968635, 2130968638, 2130969047, 2130969531, 2130969533, 2130969580, 2130969614,
            2130969615, 2130969616, 2130969949};
    public static int[] attrIds_r5 = {2130969554, 2130969557};
    public static int[] attrIds_s5 = {2130968642, 2130969001, 2130969287, 2130969492, 2130969532, 2130969688};
    public static int[] attrIds_t5 = {2130969021, 2130969288};
    public static int[] attrIds_u5 = {2130969806, 2130969807, 2130969808};
    public static int[] attrIds_v5 = {16843093, 16843097, 16843173, 2130969414, 2130969669};
    public static int[] attrIds_B5 = {2130968615, 2130968670, 2130969068, 2130969244, 2130969245, 2130969250, 2130969251,
            2130969255, 2130969256, 2130969257, 2130969269, 2130969270, 2130969271, 2130969272, 2130969281, 2130969476};
    public static int[] attrIds_S5 = {2130969190, 2130969253, 2130969478, 2130969564, 2130969569, 2130969571, 2130969669,
            2130969677};
    public static int[] attrIds_T5 = {16842931, 16842964, 16842973, 16843039, 2130968713, 2130969039, 2130969040, 2130969058,
            2130969068, 2130969190, 2130969245, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969268, 2130969270,
            2130969272, 2130969273, 2130969476, 2130969669, 2130969677, 2130969756, 2130969757, 2130969758, 2130969759,
            2130969928};
    public static int[] attrIds_B6 = {2130968814, 2130969804};
    public static int[] attrIds_C6 = {2130968650, 2130969044, 2130969045, 2130969046, 2130969369, 2130969465, 2130969473,
            2130969537, 2130969546, 2130969559, 2130969640, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729,
            2130969929, 2130969930, 2130969931};
    public static int[] attrIds_D6 = {16843126, 16843465, 2130969561};
    public static int[] attrIds_E6 = {2130969741};
    public static int[] attrIds_F6 = {16842972, 16843551, 2130969332, 2130969532, 2130969974};
    public static int[] attrIds_G6 = {2130969446};
    public static int[] attrIds_I6 = {2130969483, 2130969966};
    public static int[] attrIds_J6 = {2130969563, 2130969570};
    public static int[] attrIds_K6 = {16842948, 16842987, 16842993, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969289, 2130969638, 2130969716, 2130969731};
    public static int[] attrIds_M6 = {2130969239};
    public static int[] attrIds_O6 = {2130968702};
    public static int[] attrIds_Q6 = {16842804, 16843087, 16843088, 2130968670, 2130969022, 2130969025, 2130969068, 2130969180,
            2130969198, 2130969542, 2130969753, 2130969754, 2130969903};
    public static int[] attrIds_R6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636,
            2130968637, 2130968652, 2130968660, 2130968670, 2130968819, 2130968926, 2130969024, 2130969185, 2130969190,
            2130969198, 2130969220, 2130969286, 2130969617, 2130969618, 2130969657, 2130969658, 2130969659, 2130969760,
            2130969769, 2130969962, 2130969975};
    public static int[] attrIds_S6 = {2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968962, 2130968963,
            2130968964, 2130968965, 2130968966};
    public static int[] attrIds_d7 = {2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
            2130969669, 2130969677, 2130969753, 2130969754};
    /**
     * attrIds_n7 repeats positions 0 to 4 of attrIds_n0, from 16843039 through 2130968697, and
     * then diverges. Position 5 is 2130968955 here but 2130968698 in attrIds_n0, so the shared
     * prefix does not make later positions interchangeable.
     */
    public static int[] attrIds_n7 = {16843039, 16843040, 16843840, 2130968670, 2130968697, 2130968955, 2130969669, 2130969677};
    public static int[] attrIds_t7 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969188, 2130969189, 2130969279,
            2130969280, 2130969484, 2130969876, 2130969877, 2130969878, 2130969883, 2130969884, 2130969885, 2130969889,
            2130969890, 2130969891, 2130969892, 2130969893, 2130969897, 2130969898, 2130969899, 2130969934, 2130969935,
            2130969936, 2130969941, 2130969942, 2130969943};
    public static int[] attrIds_u7 = {2130969713, 2130969714, 2130969715};
    public static int[] attrIds_v7 = {16843039, 2130968613, 2130968639, 2130968667, 2130968670, 2130968671, 2130969068,
            2130969466, 2130969669, 2130969677};
    public static int[] attrIds_G7 = {16842930, 16843126, 16843131, 16843362, 2130969604};
    public static int[] attrIds_H7 = {16842960, 2130968934};
    public static int[] attrIds_I7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] attrIds_J7 = {16843161};
    public static int[] attrIds_K7 = {2130969026};
    public static int[] attrIds_L7 = {16843044, 16843045, 16843074, 2130969689, 2130969724, 2130969771, 2130969772, 2130969774,
            2130969886, 2130969887, 2130969888, 2130969933, 2130969945, 2130969946};
    /**
     * attrIds_M7 holds 2130969963 alone. attrIds_Q4 holds it at position 1, and attrIds_D4 holds
     * it at its last position, 10.
     */
    public static int[] attrIds_M7 = {2130969963};
    public static int[] attrIds_N7 = {16842754, 16842994, 16843087};
    /**
     * In attrIds_R7, positions 0 through 21 hold 2130969775 plus the position, so position 21
     * holds 2130969796. The next value, 2130969797, is not in the array, so from position 22 that
     * formula no longer holds: 2130969798 sits at 22, not 23.
     */
    public static int[] attrIds_R7 = {2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790,
            2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969798, 2130969799, 2130969801,
            2130969802, 2130969803};
    public static int[] attrIds_t8 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969168, 2130969177, 2130969809, 2130969864};
    public static int[] attrIds_H8 = {2130969859};
    public static int[] attrIds_J8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968718,
            2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
            2130968728, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969002, 2130969003,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969099, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969203, 2130969204, 2130969205, 2130969206, 2130969575, 2130969576,
            2130969577, 2130969578, 2130969579, 2130969589, 2130969590, 2130969591, 2130969606, 2130969607, 2130969608,
            2130969669, 2130969677, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
            2130969766, 2130969767, 2130969768};
    public static int[] attrIds_ea = {16842804, 2130969082, 2130969083};
    public static int[] attrIds_ia = {16842927, 16843072, 2130968737, 2130968827, 2130968828, 2130968937, 2130968938,
            2130968939, 2130968940, 2130968941, 2130968942, 2130969388, 2130969390, 2130969467, 2130969476, 2130969540,
            2130969541, 2130969604, 2130969761, 2130969763, 2130969764, 2130969904, 2130969908, 2130969909, 2130969910,
            2130969911, 2130969912, 2130969913, 2130969915, 2130969916};
    public static int[] attrIds_ja = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670,
            2130969686};
    /**
     * The first eleven entries of attrIds_ka equal positions 1 to 11 of attrIds_Y2, shifted by one
     * because attrIds_Y2 starts with 16843551. For example, attrIds_ka[0] and attrIds_Y2[1] both
     * hold 16843552. Position 11 then differs: 2130969947 here, 2130969004 there.
     */
    public static int[] attrIds_ka = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969947};
    public static int[] attrIds_la = {16842960, 2130968658, 2130968930, 2130968931, 2130969063, 2130969288, 2130969529,
            2130969580, 2130969732, 2130969948, 2130969950};
    public static int[] attrIds_ma = {2130968934, 2130969630, 2130969631, 2130969632, 2130969633};
    public static int[] attrIds_na = {16842752, 16842970, 2130969565, 2130969568, 2130969874};
    public static int[] attrIds_oa = {16842964, 2130968670, 2130968671};
    /**
     * attrIds_pa holds only 16842948, which is also at position 0 of attrIds_v2, attrIds_w2,
     * attrIds_y2 and attrIds_d3.
     */
    public static int[] attrIds_pa = {16842948};
    /**
     * attrIds_qa ends the table with three ids. 16842960 at position 0 also opens attrIds_H7 and
     * attrIds_la, while its last two entries, 16842994 and 16842995, are adjacent values.
     */
    public static int[] attrIds_qa = {16842960, 16842994, 16842995};
}
