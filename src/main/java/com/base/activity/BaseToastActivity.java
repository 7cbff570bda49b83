/*
 * Shows short messages one at a time in the single centered toast view. showToast appends the text
 * to toastList; if no batch is running, postShowToastQuene takes up to toastMax texts and sends
 * them through an Rx chain that sleeps 800 ms per text on a background worker and hands each one
 * to postShowToast on the main thread. postShowToast replaces the visible text and starts a 4
 * second timer that hides the view only if no newer text has appeared. When a batch completes,
 * toastSubscription is cleared and any texts left in toastList start the next batch.
 * toastSubscription being non-null marks a batch in progress.
 */
package com.base.activity;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.ToastUtil;

import app.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import app.rx.RxSchedulers;

/**
 * 展示队列Toast的Activity
 *
 */
public abstract class BaseToastActivity extends BaseNetworkBadActivity {
    /**
     * Texts waiting to be taken into a batch; a batch removes them from the front.
     */
    private List<CharSequence> toastList;
    /**
     * Non-null while a batch runs; new texts then only queue up until onCompleted starts the next
     * batch.
     */
    private Subscription toastSubscription;
    /**
     * Largest batch size: with 6 texts queued, the first batch takes 4 and the other 2 wait.
     */
    private final int toastMax = 4;
    /**
     * Counts texts put into the view, so a hide timer only hides the text it was started for.
     */
    private int toastShowCount;

    public BaseToastActivity() {
        toastList = new ArrayList<>();
    }

    /**
     * 显示队列Toast的方法
     *
     * @param text CharSequence
     */
    public void showToast(CharSequence text) {
        // Null or empty text is dropped before it reaches the queue.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<CharSequence> list = new ArrayList<>();
        list.add(text);
        postShowToastQuene(list);
    }

    /**
     * @return ToastView
     */
    @Override
    public View newToastView() {
        return ToastUtil.createToastView();
    }

    /**
     * 显示队列Toast的方法
     *
     * @param text text
     */
    private void postShowToast(final CharSequence text) {
        // Each text replaces the previous one in the same view; onNext below hides it again unless
        // the activity is finishing or a later text has replaced it.
        final int showIndex = ++toastShowCount;
        // Visibility is set before the text is set, and each new text replaces the one before it.
        toastView.setVisibility(View.VISIBLE);
        ToastUtil.setToastText(toastView, text);
        // The timer result is delivered on the main thread, the only thread that may change the
        // view.
        Observable.timer(4L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long loadingTime) {
                        // Once the activity is finishing, the view is left as it is.
                        if (isFinishing()) {
                            return;
                        }
                        // Example: text 1 gets index 1 and text 2 arrives 0.8 s later with index
                        // 2; text 1's timer then finds 1 != 2 and leaves text 2 visible until text
                        // 2's own timer fires.
                        if (showIndex == toastShowCount) {
                            toastView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 显示队列Toast的方法
     *
     * @param preToastList preToastList
     */
    private void postShowToastQuene(final List<CharSequence> preToastList) {
        // Only the internal call sites reach this method; a null list is ignored.
        if (preToastList == null) {
            return;
        }
        toastList.addAll(preToastList);
        // The texts are already queued, so returning here does not lose them.
        if (toastSubscription != null) {
            return;
        }
        // While the activity is finishing, texts stay queued and no batch starts.
        if (isFinishing()) {
            return;
        }
        //获取最多显示的数量，如果toastList不足toastMax，那么subNum就是toastList的size
        int subNum = toastList.size() <= toastMax ? toastList.size() : toastMax;
        //取出需要展示的Toast
        List<CharSequence> curToastList = toastList.subList(0, subNum);
        //复制需要展示的Toast
        List<CharSequence> rxToastList = new ArrayList<>();
        // Copied because subList is only a view on toastList, and toastList is replaced on the
        // next line.
        rxToastList.addAll(curToastList);
        //把剩下的toastList赋值给toastList
        toastList = toastList.subList(subNum, toastList.size());
        toastSubscription = Observable.from(rxToastList)
                .flatMap(new Func1<CharSequence, Observable<CharSequence>>() {
                    @Override
                    public Observable<CharSequence> call(CharSequence text) {
                        return Observable.just(text);
                    }
                })
                .observeOn(RxSchedulers.background())
                .flatMap(new Func1<CharSequence, Observable<CharSequence>>() {
                    @Override
                    public Observable<CharSequence> call(CharSequence text) {
                        try {
                            Thread.currentThread();
                            Thread.sleep(800L);
                        } catch (Exception ex) {
                        }
                        return Observable.just(text);
                    }
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {
                        // Cleared before the recursive call, which would otherwise return at the
                        // busy check.
                        toastSubscription = null;
                        if (isFinishing()) {
                            return;
                        }
                        // The empty list adds nothing; the call only starts a batch from the texts
                        // that are still waiting.
                        if (toastList.size() > 0) {
                            List<CharSequence> tempToastList = new ArrayList<>();
                            postShowToastQuene(tempToastList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CharSequence text) {
                        postShowToast(text);
                    }
                });
    }
}
