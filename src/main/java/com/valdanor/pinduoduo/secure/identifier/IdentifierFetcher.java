/*
 * Base for OAID fetchers: init stores the context and runs the subclass's fetch on a new thread,
 * and subclasses set oaid and then the volatile finished flag.
 */
package com.valdanor.pinduoduo.secure.identifier;

import android.content.Context;

public abstract class IdentifierFetcher {

    public volatile boolean finished;
    public String oaid;
    public Context context;

    public abstract void fetch();

    public void init(Context context) {
        this.context = context;
        runInThread(this::fetch);
    }

    public boolean isFinished() {
        return finished;
    }

    public abstract String getOaid();

    public void runInThread(Runnable r) {
        new Thread(r).start();
    }
}
