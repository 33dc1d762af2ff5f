/*
 * Builds a module from its fully qualified class name by reflection; the class needs an accessible
 * no-argument constructor.
 */
package com.landeza.basemodule.activity;

public class ModuleFactory {
    public static ModuleLifecycle createModule(String className) {
        // Null, empty, unknown or inaccessible classes give null, which the loader skips.
        if (className == null || className.equals("")) {
            return null;
        }
        try {
            Class<?> clazz = Class.forName(className);
            if (clazz != null) {
                return (ModuleLifecycle) clazz.newInstance();
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            return null;
        }
        return null;
    }
}
