/*
 * Holds the names of two custom permissions as string constants for use in code.
 */
package com.quavano.krishnamma;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.quavano.krishnamma.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.quavano.krishnamma.permission.MAPS_RECEIVE";
    }
}
