/*
 * Callback contract through which inner queued subscribers report their subscription, each value
 * and errors to an owner that can also be asked to drain.
 */
package app.rx.queue;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerSubscriberListener<T>
{
    void innerNext(InnerQueuedSubscriber<T> s, T v);

    void innerSubscribed(InnerQueuedSubscriber<T> inner);

    void drain();

    void innerError(InnerQueuedSubscriber<T> inner, Throwable e);
}
