/*
 * Holds a task's Future in an atomic reference so the task can be cancelled once from any thread.
 * Two sentinel futures mark the finished and disposed states. setFuture installs the real Future
 * only while no sentinel is present. dispose swaps in DISPOSED and cancels whatever Future it
 * replaced.
 */
package app.rx.task;

import app.rx.disposable.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class TaskDisposable extends AtomicReference<Future<?>> implements Disposable {

    public static final long serialVersionUID = 1811839108042568751L;
    public final Runnable runnable;

    /**
     * Both sentinels are compared only by identity and are never run; a reference equal to either
     * one means the task is over.
     */
    public final static FutureTask<Void> FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public final static FutureTask<Void> DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    /**
     * Compared with the calling thread when cancelling: if the caller is the runner itself, the
     * task is cancelled without interrupting its own thread.
     */
    public Thread runner;

    public TaskDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        // ! 获取原值
        Future<?> f = get();
        // ! 尚未被处理的
        if (f != FINISHED && f != DISPOSED) {
            // ! 尝试设置值
            if (compareAndSet(f, DISPOSED)) {
                // ! 如不为空
                if (f != null) {
                    // ! 如不再线程内
                    // ! 取消
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    public Runnable getWrappedRunnable() {
        return runnable;
    }

    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        for (; ; ) {
            Future<?> f = get();
            if (f == FINISHED) {
                return;
            }
            if (f == DISPOSED) {
                // Disposal came before the Future arrived, so the new Future is cancelled at once
                // instead of being stored.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            // A failed compare-and-set means another thread changed the state, for example by
            // disposing, so the loop re-reads it and checks again.
            if (compareAndSet(f, future)) {
                return;
            }
        }
    }

}
