/*
 * Interface for objects that report an integer identity.
 */
package com.dorlatec.tanisma.interfaces;

public interface HasId {
     int getIdentity();
}
