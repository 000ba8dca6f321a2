/*
 * Class with no members; PerflavorManager.getDefaultImpl creates one instance and caches it.
 */
package com.melriro.core.perflavor.default_impl;

public class DefaultImpl {
}
