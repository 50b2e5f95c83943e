/*
 * Class with no fields or methods, used as an empty response type.
 */
package com.dorlatec.tanisma.model.auth;

public class ChangePasswordResponse {
}
