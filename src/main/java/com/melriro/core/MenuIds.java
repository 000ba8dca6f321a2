package com.melriro.core;

/**
 * Holds int identifiers for menus, each one distinct. They follow the same rules as ResourceIds:
 * the literal-initialized ones are inlined into callers.
 */
public final class MenuIds {
    public static final int example_menu = 2131623941;
    public static final int example_menu2 = 2131623942;
    /**
     * Blank final field, set once in the static block below.
     */
    public static final int melriro_sdk_menu;

    // Assigned at class initialization so the value is not inlined as a compile-time constant.
    static {
        melriro_sdk_menu = 2131623947;
    }
}
