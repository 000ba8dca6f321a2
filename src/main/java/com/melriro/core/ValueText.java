/*
 * Text value whose string form is the cleaned holder value, so "hello-world.txt" prints as
 * "hello_world".
 */
package com.melriro.core;

public class ValueText extends ValueHolder {

    public ValueText(String value) {
        super(value);
    }

    @Override
    public String toString() {
        return getValue();
    }
}
