/*
 * Interface for objects that expose a display name as text.
 */
package com.dorlatec.tanisma.interfaces;

public interface HasName {
  String getNameText();
  
}
