// Stand-in for Google Play services Tasks (not served by any registry): just what this app calls, so its code runs under Robolectric.
// A Task here is always already complete: it holds either a result or an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A successful, completed task holding {@code result}. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    /** A failed, completed task holding {@code exception}. */
    public static <T> Task<T> forException(@NonNull Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public <X extends Throwable> T getResult(@NonNull Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    @Nullable
    public Exception getException() {
        return exception;
    }

    /** Calls the listener at once: the task is already complete. */
    @NonNull
    public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Calls the listener at once: the task is already complete. */
    @NonNull
    public Task<T> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }
}
