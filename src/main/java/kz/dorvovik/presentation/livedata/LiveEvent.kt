/*
 * Wraps every observer in an ObserverWrapper with a pending flag that setValue raises before
 * dispatch. The wrapper forwards a change only while the flag is up and lowers it when it does, so
 * a redelivery of the same value, such as when a lifecycle owner restarts, is dropped.
 */
package kz.dorvovik.presentation.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is delivered once to each observer, and a new
 * observer does not receive a value that was set before it subscribed.
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    private val observers = mutableSetOf<ObserverWrapper<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Callers may pass either the wrapper or the observer they originally gave; an observer
        // that was never wrapped goes straight to the superclass.
        val wrapper = observers.find { it === observer || it.observer === observer }
            ?: return super.removeObserver(observer)
        observers.remove(wrapper)
        super.removeObserver(wrapper)
    }

    @MainThread
    override fun setValue(t: T?) {
        // Flags are raised before super.setValue dispatches; otherwise the wrappers would see the
        // new value with the flag down and drop it.
        observers.forEach { it.newValue() }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {

        private var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
