// Stand-in for the Bangcle protection library (com.bangcle.andJni.JniLib1575339859): the method bodies it stands
// for are hidden from a reader and are not rebuilt; every call returns the empty value of its type.
package com.bangcle.andJni;

public class JniLib1575339859 {

    private JniLib1575339859() {
    }

    public static void cV(Object... args) {
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static long cJ(Object... args) {
        return 0L;
    }
}
