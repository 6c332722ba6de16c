package com.cytatix.wodada.base;

/**
 * Plain answer read by BaseIObserver: {"code":int,"message":string}.
 */
public class BaseInfo {

    private int code;

    /**
     * Same rule as BaseEntity: a negative code is a failure.
     */
    public boolean isSuccess() {
        return code >= 0;
    }
}
