/*
 * Holds the shared zero constant that StageWatcher uses as its starting and reset retry count.
 */
package com.melriro.core.specific;

public class DefaultValues {

    public static final int DEFAULT_VALUE = 0;

}
