/*
 * Drives a GoodsDetailPromoteView countdown from a Long tick stream. On each tick it either stops
 * the view's subscription, when the hosting Activity is finishing, or computes the remaining time
 * and pushes it into the view through the view's static accessors.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;

import app.util.LogUtils;

import rx.Subscriber;

public class CountdownSubscriber extends Subscriber<Long> {
    private final GoodsDetailPromoteView view;

    public CountdownSubscriber(GoodsDetailPromoteView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log(view.TAG, "subscription promote onError");
    }

    @Override
    public void onNext(Long aLong) {
        try {
            if (((Activity) view.getContext()).isFinishing()) {
                if (GoodsDetailPromoteView.getSubscription(view) != null && !GoodsDetailPromoteView.getSubscription(view).isUnsubscribed()) {
                    GoodsDetailPromoteView.getSubscription(view).unsubscribe();
                }
            } else {
                // The view's starting value is never changed; the elapsed ticks are subtracted
                // from it instead. For example, cha 10000 ms at tick 3 gives 7000 ms.
                long cha = GoodsDetailPromoteView.getCha(view) - aLong * 1000;
                GoodsDetailPromoteView.refreshTime(view, cha);
            }
        } catch (Exception e) {
        }
    }
}
