/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.melriro.core.admin;

public final class Admin {
}
