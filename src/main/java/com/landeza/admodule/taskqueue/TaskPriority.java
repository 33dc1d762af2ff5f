/*
 * Priority levels in ascending order; TaskBase.compareTo places a later constant, such as HIGH,
 * ahead of an earlier one.
 */
package com.landeza.admodule.taskqueue;

public enum TaskPriority {
    LOW, DEFAULT, HIGH
}
