package com.melriro.core.perflavor.default_impl;

/**
 * Empty options type, held by PerflavorManager as defaultOptions.
 */
public class DefaultOptions {
}
