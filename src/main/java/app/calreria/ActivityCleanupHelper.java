package app.calreria;

/**
 * 收藏/足迹页共用的“只看降价”开关。It lives while those screens are open; release() turns it
 * off when they close, so the next visit starts with every item shown.
 */
public class ActivityCleanupHelper {
    public static volatile ActivityCleanupHelper instance;

    public boolean priceLow;

    public static ActivityCleanupHelper getInstance() {
        if (instance == null) {
            synchronized (ActivityCleanupHelper.class) {
                if (instance == null) {
                    instance = new ActivityCleanupHelper();
                }
            }
        }
        return instance;
    }

    public boolean isPriceLow() {
        return priceLow;
    }

    public void setPriceLow(boolean priceLow) {
        this.priceLow = priceLow;
    }

    public void release() {
        priceLow = false;
    }
}
