/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.talravio.emeapp.Utils;

public class StringFormatter {
}
