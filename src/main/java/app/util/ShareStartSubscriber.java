/*
 * Used by ShareIntentTask's timer. On the single tick it starts the task's prepared intent with
 * the task's context; completion and errors do nothing.
 */
package app.util;

import rx.Subscriber;

public class ShareStartSubscriber extends Subscriber<Long> {
    public final ShareIntentTask intentTask;

    public ShareStartSubscriber(ShareIntentTask intentTask) {
        this.intentTask = intentTask;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long o) {
        intentTask.context.startActivity(intentTask.intent);
    }
}
