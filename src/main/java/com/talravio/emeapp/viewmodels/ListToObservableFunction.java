/*
 * Turns each emitted List into an Observable that emits its elements one by one and then
 * completes; an empty list completes at once.
 */
package com.talravio.emeapp.viewmodels;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

public final class ListToObservableFunction implements Function<Object, Object> {
    public static final ListToObservableFunction instance = new ListToObservableFunction();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Objects.requireNonNull(list, "source is null");
        return Observable.fromIterable(list);
    }
}
