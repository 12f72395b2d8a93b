/*
 * An item-click callback whose default onItemClick does nothing; subclasses override it.
 */
package com.common.listener

abstract class BaseListener<T> {
    open fun onItemClick(position: Int, item: T) {
    }
}
