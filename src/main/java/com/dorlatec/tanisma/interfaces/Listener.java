/*
 * Callback interface that receives one result of type T.
 */
package com.dorlatec.tanisma.interfaces;

public interface Listener<T> {
    void onDone(T result);
}
