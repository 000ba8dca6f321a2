/*
 * Three states a result can report: success, error or still loading.
 */
package com.talravio.emeapp.Utils;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING;
}
