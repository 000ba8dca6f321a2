/*
 * Profile screen callbacks: address edit, back, password reset, subscribe and unsubscribe.
 */
package com.talravio.emeapp.Interfaces.Navigators;

public interface ProfilePageNav {
    void onEditAddress();
    void onBackPressedd();
    void onResetPass();
    void subscribe();
    void onUnSubcribe();
}
