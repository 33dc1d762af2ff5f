/*
 * Invokes a static method looked up by class name, method name and parameter types, and reaches
 * non-public methods through setAccessible.
 */
package com.landeza.sharemodule;

import java.lang.reflect.Method;

public class ReflectionUtil {

    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Class cls = Class.forName(className);
            Method method = cls.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
