/*
 * Gives four names fixed int values, all set in the static block, so readers load them at run time
 * rather than inlining them.
 */
package com.chuckerteam.chucker;

public final class LayoutIds {
    public static final int chucker_throwable;
    public static final int chucker_throwables_list;
    public static final int chucker_transaction;
    public static final int chucker_transactions_list;

    static {
        chucker_throwable = 2131623936;
        chucker_throwables_list = 2131623937;
        chucker_transaction = 2131623938;
        chucker_transactions_list = 2131623939;
    }
}
