/*
 * Holds the C2D_MESSAGE permission name as a compile-time constant.
 */
package com.privarex.ofek.taxicounter;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.example.taxicounter.permission.C2D_MESSAGE";
    }
}
