/*
 * Adapts a Kotlin function into a LiveData Observer and passes each changed value to that
 * function.
 */
package com.torteren.app.newsettings.contact

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ContactSettingActivitySamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function, so one lambda counts as a single
     * observer; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
