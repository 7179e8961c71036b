package com.zc.component.nosql.enums;

/**
 * <li>Which item a write returns: none, the item after the write, or the item before it
 */
public enum NOSQL_RETURN_VALUE {
    /**
     * NULL here is a constant name, not a Java null.
     */
    NULL, NEW, OLD
}
