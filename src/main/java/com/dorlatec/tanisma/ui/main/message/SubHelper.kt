/*
 * Declares SubHelper, an empty class with no members or behaviour.
 */
package com.dorlatec.tanisma.ui.main.message

class SubHelper
