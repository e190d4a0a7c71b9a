/*
 * Holds public static int fields and nothing else. Because none of them is final, any code can
 * reassign them at runtime. Other classes read the current value each time instead of having it
 * inlined as a compile-time constant, so a reassignment is seen everywhere.
 */
package B;

public abstract class c_2 {
    public static int A = 2131361833;
    public static int B = 2131361834;
    public static int C = 2131361835;
    public static int D = 2131361836;
    public static int E = 2131361837;
    public static int F = 2131361838;
    public static int G = 2131361839;
    public static int H = 2131362398;
    public static int I = 2131362399;
    public static int J = 2131362400;
    public static int K = 2131362401;
    public static int L = 2131362402;
    public static int M = 2131362403;
    public static int N = 2131362404;
    public static int O = 2131362405;
    public static int P = 2131362406;
    public static int Q = 2131362408;
    public static int R = 2131362409;
    public static int S = 2131362410;
    /**
     * The lowercase fields a through z, continued by uppercase A through G, form one run whose
     * values each rise by one. H through S form a second run that skips one value between P and Q.
     */
    public static int a = 2131361807;
    public static int b = 2131361808;
    public static int c = 2131361809;
    public static int d = 2131361810;
    public static int e = 2131361811;
    public static int f = 2131361812;
    public static int g = 2131361813;
    public static int h = 2131361814;
    public static int i = 2131361815;
    public static int j = 2131361816;
    public static int k = 2131361817;
    public static int l = 2131361818;
    public static int m = 2131361819;
    public static int n = 2131361820;
    public static int o = 2131361821;
    public static int p = 2131361822;
    public static int q = 2131361823;
    public static int r = 2131361824;
    public static int s = 2131361825;
    public static int t = 2131361826;
    public static int u = 2131361827;
    public static int v = 2131361828;
    public static int w = 2131361829;
    public static int x = 2131361830;
    public static int y = 2131361831;
    public static int z = 2131361832;
}
