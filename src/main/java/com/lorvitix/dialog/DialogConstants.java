/*
 * Declares a final class that has no members.
 */
package com.lorvitix.dialog;

public final class DialogConstants {
}
