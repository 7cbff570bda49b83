/*
 * Runs a timer-driven simulated progress bar: ticks move progress along a parabola and post it to
 * the activity handler, until startFinish or tick 600 switches to fixed jumps that reach 100, post
 * message 1 and cancel the task.
 */
package com.vallalio;

import java.util.TimerTask;

class MyTask extends TimerTask {

    final DevNativeActivity activity;
    MyTask(DevNativeActivity devNativeActivity) {
        this.activity=devNativeActivity;
    }

    int ticks=0;
    boolean finishing=false;
    int duration=3;
    int progress=0;
    int step=0;
    void startFinish() {
        finishing=true;
        if (progress<98){
            // Spreads the remaining gap over about five ticks, e.g. progress 60 gives step 8.
            step=(100-progress)/5;
            if (step==0) {
                step=1;
            }
        }
    }
    void reset(int duration) {
        ticks=0;
        this.duration=duration;
        finishing=false;
        progress=0;
    }

    @Override
    public void run() {
        if(!finishing) { // normal tick
            ticks+=1;
            if (ticks==60*10) {
                startFinish();
            } else if(progress<98 && ticks<duration*20-1) {
                // y=(-t^2+40Dt)/(4D^2)
                float a=1/(float)(2*duration*(2*duration));
                float b=(float)10/duration;
                // With duration 3, tick 30 gives -25+100=75; the curve peaks at 100 when ticks
                // reaches 20*duration.
                progress = (int)(a* -(ticks*ticks)+b* ticks);
                activity.r.obtainMessage(0, progress).sendToTarget();
            }
        } else { // finishing, rapidly to 100.
            progress+=step;
            if (progress>=98) {
                progress=100;
                activity.r.obtainMessage(1).sendToTarget();
                this.cancel();
            }
            activity.r.obtainMessage(0, progress).sendToTarget();
        }
    }
}
