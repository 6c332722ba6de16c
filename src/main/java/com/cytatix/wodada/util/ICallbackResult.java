/*
 * Declares a single-method callback that receives one untyped result object.
 */
package com.cytatix.wodada.util;

public interface ICallbackResult {

    void OnBackResult(Object object);
}
