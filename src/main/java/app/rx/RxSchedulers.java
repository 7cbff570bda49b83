/*
 * Both methods hand out RxJava's shared io scheduler, so work from either runs on the same thread
 * pool.
 */
package app.rx;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 后台线程的Scheduler
 */
public class RxSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
