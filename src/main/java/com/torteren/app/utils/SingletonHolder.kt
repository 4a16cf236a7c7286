package com.torteren.app.utils

/**
 * Holds one lazily created instance per holder, built under double-checked locking from the
 * argument of the first getInstance call; arguments of later calls are ignored and the creator is
 * released once it has run.
 */
open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
