/*
 * Declares the app's JPUSH_MESSAGE permission name as a compile-time constant.
 */
package com.cytatix.wodada;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cytatix.wodada.permission.JPUSH_MESSAGE";
    }
}
