/*
 * Exposes one custom permission name as a string constant for code.
 */
package com.dh.jygj;

public final class Manifest {


    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dh.jygj.permission.JPUSH_MESSAGE";
    }
}
