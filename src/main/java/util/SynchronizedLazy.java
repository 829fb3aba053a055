package util;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock, int mask) {
        // Bit 2 of the mask means no lock was given, so the instance itself is used.
        if ((mask & 2) != 0) {
            lock = null;
        }
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public T getValue() {
        Object _v = this.cachedValue;
        if (_v != UninitializedValue.INSTANCE) {
            return (T) _v;
        }
        synchronized (this.lock) {
            Object _v2 = this.cachedValue;
            if (_v2 == UninitializedValue.INSTANCE) {
                _v2 = this.initializer.invoke();
                this.cachedValue = _v2;
                this.initializer = null;
            }
            return (T) _v2;
        }
    }

    @Override
    public String toString() {
        return this.cachedValue != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new InitializedLazy<>(getValue());
    }
}
