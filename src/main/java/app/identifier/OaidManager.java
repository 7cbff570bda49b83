/*
 * Keeps one vendor-specific IdentifierFetcher, chosen by RomHelperFactory, behind a lazily created
 * singleton and returns its identifier. init records the start time and initializes the fetcher.
 * getOaid returns the value at once when it is available. Otherwise, while within 5 s of init, it
 * polls until the value appears, the fetcher finishes or the time runs out.
 */
package app.identifier;

import android.content.Context;
import android.os.SystemClock;

import app.rom.RomHelperFactory;

import com.valdanor.pinduoduo.secure.identifier.IdentifierFetcher;
import com.valdanor.pinduoduo.secure.util.SecureLogger;

public class OaidManager {

  public IdentifierFetcher supplier;
  public String logTag = "Pdd.Identifier";
  public long startTime;

  /**
   * Singleton holder
   */
  public static class SingletonHolder {

    public static final OaidManager INSTANCE = new OaidManager();

    public static OaidManager get() {
      return INSTANCE;
    }
  }

  /**
   * Get instance.
   */
  public static OaidManager getInstance() {
    return SingletonHolder.get();
  }

  public OaidManager() {
    supplier = RomHelperFactory.createVendorHelper();
  }


  public void init(Context context) {
    // Start of the 5 s window that getOaid measures against, so the window counts from init, not
    // from each call.
    startTime = SystemClock.elapsedRealtime();
    if (supplier != null) {
      SecureLogger.debug(logTag, "init supplier");
      supplier.init(context);
    }
  }

  /**
   * 获取oaid
   */
  public String getOaid() {
    SecureLogger.debug(logTag, "get oaid sync");
    if (supplier == null) {
      return null;
    }
    String oaid = supplier.getOaid();
    if (oaid != null) {
      return oaid;
    }
    if (SystemClock.elapsedRealtime() - startTime > 5000) {
      //超过5s就不再阻塞接口了
      return oaid;
    }

    int waitTime = 5000;
    int waitInterval = 500;
    while (true) {
      // An interrupt stops the wait and stays set on the thread; other exceptions are logged.
      // waitTime still counts down, so at most 10 polls of 500 ms run.
      try {
        if (waitTime <= 0 || supplier.isFinished()) {
          break;
        }
        Thread.sleep(waitInterval);
        oaid = supplier.getOaid();
        if (oaid != null) {
          return oaid;
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      } catch (Throwable e) {
        SecureLogger.debug(logTag, "get oaid failed: " + e);
      }
      waitTime -= waitInterval;
    }
    // One last read after the loop, covering a fetcher that finished or a wait that ran out.
    return supplier.getOaid();
  }

}
