package com.bralefen.sdk.hjbase.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 泛型类型工具
 */
public class ClassTypeUtils {

    /**
     * Returns the class that clazz (or one of its superclasses) fixes as the first type argument of
     * the generic interface or superclass generic, e.g. BN_X for new Listener&lt;BN_X&gt;(){}; null
     * if none is fixed to a class.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getGenericClass(Class<?> clazz, Class<?> generic) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            List<Type> types = new ArrayList<Type>(Arrays.asList(c.getGenericInterfaces()));
            types.add(c.getGenericSuperclass());
            for (Type type : types) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == generic) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return arg instanceof Class ? (Class<T>) arg : null;
                }
            }
        }
        return null;
    }
}
