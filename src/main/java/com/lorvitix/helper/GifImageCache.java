/*
 * Loads animated GIFs from URLs into GifImageView widgets through two cache levels: an in-memory
 * LruCache keyed by the raw URL and a 10 MiB DiskLruCache keyed by the URL's MD5 hex. loadGif
 * serves a memory hit at once. On a miss it starts a GifLoadTask, which works on a background
 * thread: it reads the disk entry, or downloads the bytes into a new entry, then decodes a
 * GifDrawable, stores it in memory and sets it on the view on the main thread. Running tasks are
 * kept in pendingTasks so cancelAll and cancelByUrl can reach them, and each task removes itself
 * when it finishes or is cancelled.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.collection.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;

import com.base.BaseApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 自定义缓存GIF图片的类
 */
public class GifImageCache {
  /**
   * Created lazily by getInstance; volatile so the double-checked locking there publishes a fully
   * constructed cache.
   */
  public static volatile GifImageCache instance;
  /**
   * 图片缓存技术的核心类，用于缓存所有下载好的图片，
   * 在程序内存达到设定值时会将最少最近使用的图片移除掉。
   */
  public final LruCache<String, GifDrawable> memoryCache;
  /**
   * 图片硬盘缓存类。
   */
  public DiskLruCache diskCache;
  /**
   * 记录所有正在下载或等待下载的任务。
   */
  public final Set<GifLoadTask> pendingTasks;

  public GifImageCache() {
    /**
     * 取应用程序最大可用内存的1/8作为内存缓存大小
     */
    int maxMemory = (int) Runtime.getRuntime().maxMemory() / 8;
    memoryCache = new LruCache<String, GifDrawable>(maxMemory) {
      @Override
      public int sizeOf(String key, GifDrawable value) {
        return (int) value.getInputSourceByteCount();
      }
    };
    pendingTasks = new HashSet<GifLoadTask>();
    try {
      // 获取图片缓存路径
      File cacheDir = getDiskCacheDir(BaseApp.context, "gif_thumb");
      // DiskLruCache.open needs an existing directory, so it is created first.
      if (!cacheDir.exists()) {
        cacheDir.mkdirs();
      }
      // App version 1 and one value per key; the cache trims itself to 10 * 1024 * 1024 =
      // 10,485,760 bytes. If opening fails, the field stays null and every GifLoadTask then
      // returns null without touching disk or network.
      diskCache = DiskLruCache.open(cacheDir, 1, 1, 10 * 1024 * 1024);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  // 获取单例实例（双重检查锁定确保线程安全）
  public static GifImageCache getInstance() {
    if (instance == null) {
      synchronized (GifImageCache.class) {
        if (instance == null) {
          instance = new GifImageCache();
        }
      }
    }
    return instance;
  }

  /**
   * 将一张gif图片存储到LruCache中。
   *
   * @param key    LruCache的键，这里传入网络图片的URL地址。
   * @param bitmap LruCache的值，这里传入从网络上下载的GIF对象。
   */
  public void putMemoryCache(String key, GifDrawable bitmap) {
    // Keeps the first drawable stored for a key; a later put for the same URL is ignored rather
    // than replacing it.
    if (getFromMemory(key) == null) {
      memoryCache.put(key, bitmap);
    }
  }

  /**
   * 尝试先从硬盘中读取GIF图片，当硬盘缓存不存在的时候再去网络上获取。
   *
   * @param view      显示图片的控件
   * @param urlString 图片的URL地址
   */
  public void loadGif(GifImageView view, String urlString) {
    try {
      // A memory hit is applied on the calling thread. A miss always starts a new task, even if
      // one for the same URL is already pending.
      GifDrawable bitmap = getFromMemory(urlString);
      if (bitmap == null) {
        GifLoadTask gifLoadTask = new GifLoadTask(view);
        gifLoadTask.url = urlString;
        // The task is registered before execute so that cancelAll or cancelByUrl can reach it
        // while it waits or runs.
        pendingTasks.add(gifLoadTask);
        gifLoadTask.execute(urlString);
      } else if (view != null) {
        view.setImageDrawable(bitmap);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 从LruCache中获取一张GIF图片，如果不存在就返回null。
   *
   * @param key LruCache的键。
   * @return 对应传入键的GIF对象，或者null。
   */
  public GifDrawable getFromMemory(String key) {
    return memoryCache.get(key);
  }

  /**
   * 根据传入的uniqueName获取硬盘缓存的路径地址。
   */
  public File getDiskCacheDir(Context context, String uniqueName) {
    String cachePath;
    // External cache storage is used when it is mounted or built in; otherwise the app's internal
    // cache directory holds the files.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
            !Environment.isExternalStorageRemovable()) {
      cachePath = context.getExternalCacheDir().getPath();
    } else {
      cachePath = context.getCacheDir().getAbsolutePath();
    }
    return new File(cachePath + File.separator + uniqueName);
  }

  /**
   * Turns a URL into a disk-cache key: normally the 32-character lowercase hex MD5 of the string's
   * default-charset bytes, or the decimal String.hashCode if MD5 is unavailable.
   */
  public String hashKey(String key) {
    String cacheKey;
    try {
      final MessageDigest mDigest = MessageDigest.getInstance("MD5");
      mDigest.update(key.getBytes());
      cacheKey = bytesToHex(mDigest.digest());
    } catch (NoSuchAlgorithmException e) {
      cacheKey = String.valueOf(key.hashCode());
    }
    return cacheKey;
  }

  public final String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xFF maps a signed byte into 0..255, e.g. -1 becomes 255 and "ff".
      // Single-digit results such as 0x0a are padded to "0a", so each byte adds exactly two
      // characters.
      String hex = Integer.toHexString(0xFF & bytes[i]);
      if (hex.length() == 1) {
        sb.append('0');
      }
      sb.append(hex);
    }
    return sb.toString();
  }

  public void cancelAll() {
    Set<GifLoadTask> tasks = pendingTasks;
    if (tasks != null) {
      for (GifLoadTask gifLoadTask : tasks) {
        // cancel(false) does not interrupt a running doInBackground; the task still finishes, but
        // onCancelled runs instead of onPostExecute and removes it from pendingTasks.
        gifLoadTask.cancel(false);
      }
    }
  }

  public void flushDiskCache() {
    if (diskCache != null) {
      try {
        diskCache.flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 从网络或硬盘缓存中加载GIF图片的异步任务。
   */
  public class GifLoadTask extends AsyncTask<String, Void, GifDrawable> {
    public final GifImageView view;
    public String url;

    public GifLoadTask(GifImageView view) {
      this.view = view;
    }

    @Override
    public GifDrawable doInBackground(String... params) {
      url = params[0];
      FileDescriptor fileDescriptor = null;
      FileInputStream fileInputStream = null;
      try {
        DiskLruCache.Snapshot snapShot;
        final String key = hashKey(url);
        // Without a disk cache there is nowhere to download into, so the task returns null and the
        // view keeps its current image.
        if (getDiskCache(GifImageCache.this) == null) {
          return null;
        }
        snapShot = getDiskCache(GifImageCache.this).get(key);
        if (snapShot == null) {
          // 如果没有缓存，则准备从网络上请求数据，并写入缓存
          final DiskLruCache.Editor editor = getDiskCache(GifImageCache.this).edit(key);
          if (editor != null) {
            final OutputStream outputStream = editor.newOutputStream(0);
            // Only a complete download is committed. A failed one aborts the edit so no partial
            // entry stays, and the lookup that follows then finds nothing.
            if (downloadGif(url, outputStream)) {
              editor.commit();
            } else {
              editor.abort();
            }
          }
          // 缓存被写入后，再次查找key对应的缓存
          snapShot = getDiskCache(GifImageCache.this).get(key);
        }
        if (snapShot != null) {
          fileInputStream = (FileInputStream) snapShot.getInputStream(0);
          fileDescriptor = fileInputStream.getFD();
        }
        GifDrawable gifDrawable;
        // 将缓存数据解析成GifDrawable对象
        try {
          // Decoding failures are caught here and make the task return null, leaving the view
          // unchanged.
          gifDrawable = new GifDrawable(fileDescriptor);
          // The memory cache is keyed by the raw URL, while the disk cache uses the hashed key.
          putMemoryCache(params[0], gifDrawable);
        } catch (Exception e) {
          e.printStackTrace();
          return null;
        }
        return gifDrawable;
      } catch (IOException e) {
        e.printStackTrace();
        return null;
      } finally {
        // The stream is closed here only when no descriptor was taken from it; once a descriptor
        // was obtained, the stream is left open.
        if (fileDescriptor == null && fileInputStream != null) {
          try {
            fileInputStream.close();
          } catch (IOException e) {
            // 关闭失败时忽略
          }
        }
      }
    }

    /**
     * 建立HTTP请求，并获取GIF图片流
     *
     * @param urlString 图片的URL地址
     * @param outStream 用于保存图片的输出流
     */
    public final boolean downloadGif(String urlString, OutputStream outStream) {
      HttpURLConnection urlConnection = null;
      BufferedOutputStream out = null;
      BufferedInputStream in = null;
      try {
        final URL url = new URL(urlString);
        urlConnection = (HttpURLConnection) url.openConnection();
        in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
        out = new BufferedOutputStream(outStream, 8 * 1024);
        int b;
        // Copies one byte at a time; the 8 KiB buffers on both sides keep this from costing one
        // system call per byte.
        while ((b = in.read()) != -1) {
          out.write(b);
        }
        return true;
      } catch (final IOException e) {
        e.printStackTrace();
      } finally {
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
        // Closing out also closes the editor's stream, and this finally runs before the caller
        // sees true and commits the entry.
        try {
          if (out != null) {
            out.close();
          }
          if (in != null) {
            in.close();
          }
        } catch (final IOException e) {
          e.printStackTrace();
        }
      }
      return false;
    }

    @Override
    public void onPostExecute(GifDrawable bitmap) {
      super.onPostExecute(bitmap);
      // Runs on the main thread; a null result or a task created with a null view leaves the
      // widget untouched.
      if (view != null && bitmap != null) {
        view.setImageDrawable(bitmap);
      }
      // Removing itself keeps pendingTasks to tasks that are still waiting or running.
      getPendingTasks(GifImageCache.this).remove(this);
    }

    @Override
    public void onCancelled(GifDrawable bitmap) {
      super.onCancelled(bitmap);
      getPendingTasks(GifImageCache.this).remove(this);
    }

    public String getUrl() {
      return url;
    }
  }

  /**
   * Static accessors through which the inner task reaches the outer cache's fields.
   */
  public static DiskLruCache getDiskCache(GifImageCache gifImageCache) {
    return gifImageCache.diskCache;
  }

  public static Set getPendingTasks(GifImageCache gifImageCache) {
    return gifImageCache.pendingTasks;
  }

  public void cancelByUrl(String url) {
    Set<GifLoadTask> tasks = pendingTasks;
    if (tasks != null) {
      for (GifLoadTask gifLoadTask : tasks) {
        // Every pending task whose URL equals the given one is cancelled, so duplicate loads of
        // one URL all stop.
        if (gifLoadTask.getUrl().equals(url)) {
          gifLoadTask.cancel(false);
        }
      }
    }
  }
}
