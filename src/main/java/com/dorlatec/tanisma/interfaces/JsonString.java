/*
 * Default JSON serialization for implementers, using Gson on the whole object.
 */
package com.dorlatec.tanisma.interfaces;

import com.google.gson.Gson;

public interface JsonString {
    default String toJson(){
        return new Gson().toJson(this);
    }
}
