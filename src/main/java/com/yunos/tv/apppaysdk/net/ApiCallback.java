/*
 * Receives one API call's outcome and records the response class that ApiClient uses to parse a
 * successful body.
 */
package com.yunos.tv.apppaysdk.net;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ApiCallback<T> {

    private Class<T> clazz;

    protected abstract void requestFailure(IOException e);

    protected abstract void responseSuccess(T result);

    protected abstract void responseFailure(String msg, int code);

    protected ApiCallback() {
        // resolve the response type from the subclass's generic argument
        Type genType = getClass().getGenericSuperclass();
        // This works only for a direct subclass with a concrete type argument, such as an
        // anonymous new ApiCallback<Foo>(){...}. A raw subclass, or a type argument that is itself
        // generic, throws ClassCastException here or on the next line.
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        clazz = (Class<T>) params[0];
    }

    Class<T> getClazz() {
        return clazz;
    }

}
