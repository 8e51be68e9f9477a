package com.cytaria.clear.thunder.util

object ObjectUtils {
    /** False for null and for an empty text, collection, map or array. */
    fun isNotEmpty(obj: Any?): Boolean = when (obj) {
        null -> false
        is CharSequence -> obj.isNotEmpty()
        is Collection<*> -> obj.isNotEmpty()
        is Map<*, *> -> obj.isNotEmpty()
        else -> !(obj.javaClass.isArray && java.lang.reflect.Array.getLength(obj) == 0)
    }
}
