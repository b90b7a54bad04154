/*
 * Abstract generic class whose parseInt ignores its input and returns 0.
 */
package com.melvavio.libraryoss.natives;

public abstract class Test<T extends Object>{
    public static int parseInt(String str) throws NumberFormatException{
        return 0;
    }
}
