/*
 * Runs a 60-second countdown on an SMS code button. The button is disabled and greyed out when the
 * timer starts, its label is updated every second on the main thread, and it is restored and made
 * clickable again when the sequence completes.
 */
package app.util;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.widget.BtnView;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;
import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 验证码计时器
 *
 */
public class SmsCountdown
{
    /**
     * 开启验证码计时器
     *
     * @param btnView 操作视图
     */
    public static void startCountdown(final BtnView btnView)
    {
        // interval emits 0, 1, 2 and so on, the first value immediately and then one per second.
        // take(61) keeps 0 to 60, so the map below yields 60 down to 0 and the stream then
        // completes about 60 seconds later.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                  .take(61)
                  .map(new Func1<Long, Long>()
                  {
                      @Override
                      public Long call(Long t)
                      {
                          // Example: t=0 shows 60 and t=60 shows 0.
                          return (60L - t);
                      }
                  })
                  .doOnSubscribe(new Action0()
                  {
                      @Override
                      public void call()
                      {
                          // doOnSubscribe sits upstream of observeOn, so it runs on the thread
                          // that calls startCountdown. The button is disabled before the first
                          // tick arrives.
                          btnView.setClickable(false);
                          btnView.setTextColor(BaseApp.context.getResources().getColor(R.color.color_sms_edit_hint));
                          btnView.setStrokeColor(BaseApp.context.getResources().getColor(R.color.color_sms_edit_hint));
                      }
                  })
                  .observeOn(SchedulerProvider.mainThread())
                  .subscribe(new Observer<Long>()
                  {
                      @Override
                      public void onCompleted()
                      {
                          // 秒清零，重新获取
                          btnView.setText("重新获取");
                          // Restores the enabled colours that doOnSubscribe replaced with the hint
                          // colour.
                          btnView.setTextColor(BaseApp.context.getResources().getColor(R.color.color_sms_btn));
                          btnView.setStrokeColor(BaseApp.context.getResources().getColor(R.color.color_sms_btn));
                          btnView.setClickable(true);
                      }

                      @Override
                      public void onNext(Long num)
                      {
                          // The last tick briefly shows "0秒后重新获取" before onCompleted replaces it.
                          btnView.setText(num + "秒后重新获取");
                      }

                      @Override
                      public void onError(Throwable e)
                      {
                          // On error only the stack trace is printed, so the button stays disabled
                          // with its last label.
                          e.printStackTrace();
                      }
                  });
    }
}
