/*
 * Checks and requests Android runtime permissions for the app, and turns the results into
 * callbacks or follow-up dialogs. A caller names an entry point, getPermissionsForEntry maps it to
 * permissions, and if any is missing an AskPermissionDialog explains them before
 * requestPermissions asks the system; the splash flow uses requestInstallPermissions with a fixed
 * storage and phone set instead. The owning activity's result callback has to hand the outcome to
 * onRequestPermissionsResult, which routes known request codes to handlePermissionResult to either
 * fire the stored listener or show a FailPermissionDialog. The singleton keeps the listener and
 * the missing and refused lists as shared state, so each new request overwrites what the previous
 * one left.
 */
package com.lorvitix.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.CommonUtil;
import app.config2.AppConfig;
import app.util2.DeviceUtil;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.activity.SplashActivity;
import com.lorvitix.dialog.AskPermissionDialog;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.dialog.FailPermissionDialog;
import com.lorvitix.dialog.InstallPermissionDialog;
import com.lorvitix.common.bean.PermissionInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.FailGrantPermissionCancelEvent;
import com.lorvitix.interfaces.OnGrantCanncelPermissionListener;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PermissionHelper {

  /**
   * Computed per instance from the runtime class, so it reads PermissionHelper; it is used only as
   * the tag for LogUtils calls.
   */
  public final String TAG = PermissionHelper.this.getClass().getSimpleName();
  public static PermissionHelper instance;

  //首次进入应用时的权限申请
  public static final int REQUEST_CODE_INSTALL = 10001;

  /**
   * REQUEST_CODE_FAIL_ALERT and REQUEST_CODE_FAIL_CONFIRM are routed exactly like REQUEST_CODE_ASK
   * in onRequestPermissionsResult; no method in this class passes either of them to a request
   * itself.
   */
  public static final int REQUEST_CODE_FAIL_ALERT = 10002;

  public static final int REQUEST_CODE_FAIL_CONFIRM = 10003;

  /**
   * No branch of onRequestPermissionsResult matches this code, so a result carrying it ends after
   * the storage cache step with no listener call or dialog.
   */
  public static final int REQUEST_CODE_FAIL_CONTACTS = 10004;

  //请求之前的引导页
  public static final int REQUEST_CODE_ASK = 10005;
  /**
   * 请求成功之后的回调
   */
  public OnGrantedPermissionListener listener;

  /**
   * Created lazily on the first call; the second null check inside the lock stops two threads that
   * both saw null from each creating an instance.
   */
  public static PermissionHelper getInstance() {
    if (instance == null) {
      synchronized (PermissionHelper.class) {
        if (instance == null) {
          instance = new PermissionHelper();
        }
      }
    }
    return instance;
  }

  public boolean isGranted(String permission) {
    // Checks against the application context from BaseApp, so it can be called without an activity
    // at hand.
    return ContextCompat.checkSelfPermission(BaseApp.getContext(), permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  public boolean isCameraGranted() {
    return isGranted(Manifest.permission.CAMERA);
  }

  public boolean isPhoneStateGranted() {
    return isGranted(Manifest.permission.READ_PHONE_STATE);
  }

  public boolean isStorageGranted() {
    // Both write and read external storage must be granted; either one missing gives false.
    return isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        && isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /**
   * 判断存储以及读取电话权限是否都授权
   *
   * @return
   */
  public boolean hasStorageAndPhoneAll() {
    // Same test as hasStorageAndPhone and hasStorageAndPhoneAccess: true only when both storage
    // permissions and READ_PHONE_STATE are granted.
    if (!isStorageGranted() || !isPhoneStateGranted()) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * 判断存储以及读取电话权限是否都授权
   *
   * @return
   */
  public boolean hasStorageAndPhone() {
    if (!isStorageGranted() || !isPhoneStateGranted()) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * 动态获取的权限
   *
   * @param permission
   * @return true-已经授权  false-没有授权
   */
  public final boolean isPermissionGranted(Context context, String permission) {
    // Asks the PackageManager whether this app's own package holds the permission, using the given
    // context rather than the application context.
    PackageManager pkm = context.getPackageManager();
    boolean has = (pkm.checkPermission(permission, context.getPackageName())
        == PackageManager.PERMISSION_GRANTED);
    return has;
  }

  /**
   * Shared scratch lists: missingPermissions is refilled by each request call and
   * refusedPermissions by each handled result, so both describe only the most recent call.
   */
  public final List<String> missingPermissions = new ArrayList<>();
  public final List<String> refusedPermissions = new ArrayList<>();

  /**
   * 请求之前跳转的权限引导页情况
   *
   * @param activity
   * @param entryType
   * @param listener
   */
  public void requestWithTip(final Activity activity, PermissionEntryEnum entryType,
      OnGrantedPermissionListener listener) {
    boolean isBrowseMode = PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false);
    // In browse mode only the tip dialog is shown, with no permission check and no listener call;
    // otherwise the cancel listener passed on is null, so declining the ask dialog reports nothing
    // to the caller.
    if (isBrowseMode) {
      BrowserTipDialog.showFirstTip(activity);
    } else {
      dispatchEntry(activity, entryType, listener, null);
    }
  }


  /**
   * 授权详情入口文件
   */
  public void dispatchEntry(Activity activity, PermissionEntryEnum entryType,
      OnGrantedPermissionListener listener,
      OnGrantCanncelPermissionListener cannListener) {
    // Every named case forwards unchanged to requestForEntry; an entry type outside these cases
    // does nothing and neither listener is called.
    switch (entryType) {
      case PICK_PIC:
        //选择图片-存储
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case CAMERA:
        //拍照
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case FILLCODE:
        //录单
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case H5_FEEDBACK:
        //H5反馈
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case VIDEO:
        //播放视频
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case LOG:
        //上传日志
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case FILLCODE_MINE:
        //我的订单-录单
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case DOWNLOAD:
        //下载
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case TASK:
        //任务
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case TIP_OFF:
        //图片举报
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case PIC_SHARE:
        //图片分享
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      case H5_SHARE:
        //H5页面分享
        requestForEntry(activity, entryType, listener, cannListener);
        break;
      default:
        break;
    }
  }


  /**
   * 该进入到详情页的方式，友好提示用户需要授权的权限
   *
   * @param activity
   * @param type
   */
  public final void requestForEntry(final Activity activity, PermissionEntryEnum type,
      final OnGrantedPermissionListener grantedListener,
      final OnGrantCanncelPermissionListener cannListener) {
    //赋值
    listener = grantedListener;

    // An entry type with no mapping yields an empty array, so the loop finds nothing missing and
    // the granted listener fires at once.
    String[] permission = getPermissionsForEntry(type);
    final String[] copyPermission = permission;
    boolean isAllGrant = true;
    // Stops at the first ungranted permission; whether one or all are missing, the same ask dialog
    // for the entry type is shown.
    for (String s : permission) {
      if (ContextCompat.checkSelfPermission(activity, s)
          != PackageManager.PERMISSION_GRANTED) {
        isAllGrant = false;
        break;
      }
    }

    if (!isAllGrant) {
      final AskPermissionDialog dialog = new AskPermissionDialog(activity);
      dialog.showPermissionRequest(type);
      dialog.setConfirmButtonListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
          // Passes the full permission set for the entry, not just the missing ones;
          // requestPermissions filters them again before asking the system.
          requestPermissions(activity, copyPermission, grantedListener,
              PermissionHelper.REQUEST_CODE_ASK);
        }
      });
      dialog.setCancelButtonListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
          if (cannListener != null) {
            cannListener.OnGrantCanncelPermissionListener();
          }
        }
      });
    } else {
      // grantedListener is called here without a null check, so callers whose permissions may
      // already be granted must pass one.
      grantedListener.onGrantedPermissionListener();
    }


  }


  /**
   * 根据入口类型来确认请求的方式
   *
   * @param type
   * @return
   */
  public final String[] getPermissionsForEntry(PermissionEntryEnum type) {
    // For example CAMERA gives WRITE_EXTERNAL_STORAGE plus CAMERA, LOG gives
    // WRITE_EXTERNAL_STORAGE alone, and FILLCODE_MINE matches FILLCODE with storage plus
    // READ_PHONE_STATE; each call builds a fresh array.
    switch (type) {
      case FILLCODE:
      case VIDEO:
      case TASK:
        //存储和电话
        return new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        };
      case LOG:
      case PICK_PIC:
      case H5_FEEDBACK:
      case DOWNLOAD:
      case PIC_SHARE:
      case H5_SHARE:
      case TIP_OFF:
        //存储
        return new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
      case FILLCODE_MINE:
        //存储和电话
        return new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        };
      case CAMERA:
        //存储 + 拍照权限
        return new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

        };
      default:
        return new String[]{};
    }
  }


  /**
   * 请求权限
   *
   * @param activity
   * @param permissions
   * @param listener
   */
  public void requestPermissions(Activity activity, String[] permissions,
      OnGrantedPermissionListener listener, int requestCode) {

    // Stored for handlePermissionResult, which calls it once the system result shows no refusal;
    // any later request or setListener call replaces it.
    this.listener = listener;//赋值


    // Cleared first so permissions collected by an earlier call are not requested again.
    missingPermissions.clear();

    for (int i = 0; i < permissions.length; i++) {
      String permission = permissions[i];
      LogUtils.log(TAG, "permission:" + permission);
      if (ContextCompat.checkSelfPermission(activity, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(permission);
        LogUtils.log(TAG, "permission close:" + permission);
      } else {
        LogUtils.log(TAG, "permission open:" + permission);
      }
    }

    // Checked after the scan but before any callback or system request, so a finishing activity
    // gets neither.
    if (activity.isFinishing()) {
      return;
    }
    // With nothing missing the listener runs synchronously, e.g. storage and phone both already
    // granted skips the system dialog entirely.
    if (RowGrouper.isEmpty(missingPermissions)) {
      if (listener != null) {
        listener.onGrantedPermissionListener();
      }
    } else {
      // Only the missing subset is sent: with storage granted and READ_PHONE_STATE denied, data
      // holds just READ_PHONE_STATE. The platform reports the outcome to the activity with this
      // requestCode, not back to this method.
      String[] data = toArray(missingPermissions);
      ActivityCompat.requestPermissions(activity, data, requestCode);
    }
  }

  /**
   * Convert it to an array
   */
  public String[] toArray(List<String> missing) {
    // Copies in list order into a new array of exact size; an empty list gives an empty array.
    String[] array = new String[missing.size()];
    for (int i = 0; i < missing.size(); i++) {
      array[i] = missing.get(i);
    }
    return array;
  }


  /**
   * 应用启动之后，第一次进入应用先申请一次权限--第一次进入应用
   */
  public void requestInstallPermissions(final SplashActivity splashActivity,
      final OnGrantedPermissionListener listener) {
    //赋值
    this.listener = listener;

    // The first-launch set is fixed to storage and phone state, independent of any entry type.
    String[] permissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    };

    missingPermissions.clear();

    for (int i = 0; i < permissions.length; i++) {
      String permission = permissions[i];
      LogUtils.log(TAG, "permission:" + permission);
      if (ContextCompat.checkSelfPermission(splashActivity, permission)
          != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(permission);
        LogUtils.log(TAG, "permission close:" + permission);
      } else {
        LogUtils.log(TAG, "permission open:" + permission);
      }
    }

    if (splashActivity.isFinishing()) {
      return;
    }
    if (RowGrouper.isEmpty(missingPermissions)) {
      // listener is called without a null check here, so the splash flow must always supply one.
      listener.onGrantedPermissionListener();
    } else {
      //此时需要申请权限
      final List<PermissionInfo> infos = buildPermissionInfos(missingPermissions);
      //整理文字
      final InstallPermissionDialog permissionDialog = new InstallPermissionDialog(splashActivity);
      // The dialog lists one PermissionInfo per still-missing permission, so already granted ones
      // are not shown.
      permissionDialog.showPermissionList(false, infos);
      permissionDialog.setStartClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (splashActivity.isFinishing()) {
            return;
          }
          permissionDialog.dismiss();
          // Reads the shared missingPermissions at click time, so it relies on no other request
          // clearing that list while this dialog is showing.
          final String[] permissions = toArray(missingPermissions);
          ActivityCompat
              .requestPermissions(splashActivity, permissions,
                  PermissionHelper.REQUEST_CODE_INSTALL);
        }
      });
    }

  }


  /**
   * 构建授权对应列表
   *
   * @param missingPermissions
   * @return
   */
  public List<PermissionInfo> buildPermissionInfos(List<String> missingPermissions) {
    // Builds one entry per input in input order; a permission without a case still gets an entry
    // with no icon, message or tip set, keeping both sizes equal.
    List<PermissionInfo> infos = new ArrayList<>();
    for (int i = 0; i < missingPermissions.size(); i++) {
      PermissionInfo info = new PermissionInfo();
      switch (missingPermissions.get(i)) {
        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
          info.setIcon_res_id(R.drawable.icon_permission_sd);
          info.setMsg("存储空间权限");
          info.setTip("商品数据缓存必备");
          break;
        case Manifest.permission.READ_PHONE_STATE:
          info.setIcon_res_id(R.drawable.icon_permission_mobile);
          info.setMsg("设备识别信息");
          info.setTip("确保您的账号安全");
          break;
        case Manifest.permission.READ_CONTACTS:
          info.setIcon_res_id(R.drawable.icon_permission_mobile);
          info.setMsg("读取联系人");
          info.setTip("");
          break;
        case Manifest.permission.CAMERA:
          info.setIcon_res_id(R.drawable.icon_permission_mobile);
          info.setMsg("照相");
          info.setTip("");
          break;
        default:
          break;
      }
      infos.add(info);
    }

    return infos;
  }
  /**
   * 授权结果回调
   *
   * @param activity
   * @param requestCode
   * @param permissions
   * @param grantResults
   */
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
      int[] grantResults) {

    LogUtils.log(TAG, "onRequestPermissionsResult requestCode:" +
        requestCode + "，permissions：" + JsonUtil.toJson(permissions)
        + ",grantResults：" + JsonUtil.toJson(grantResults));

    // Returns before the cache write and the routing when the activity is closing, so no listener
    // or dialog follows.
    if (activity.isFinishing()) {
      return;
    }


    // Reads grantResults at the same index as permissions, relying on the platform supplying
    // arrays of equal length.
    int len = permissions.length;
    for (int i = 0; i < len; i++) {
      String permission = permissions[i];
      if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
          grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        // When storage was just granted and the cache_serverid file under CONFIG_DIR reads as
        // empty, the server_id preference value is written there; a non-empty file is left
        // unchanged.
        String cache_serverid = CommonUtil.readFileOrEmpty(AppConfig.CONFIG_DIR, "cache_serverid");
        if (TextUtils.isEmpty(cache_serverid)) {
          String serverid = PreferenceStore.getString("server_id", "");
          CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", serverid);
        }
      }
    }

    //判断请求授权失败
    switch (requestCode) {
      // All four handled codes share handlePermissionResult; the code only decides which dialog it
      // shows on refusal.
      case REQUEST_CODE_INSTALL: {
        handlePermissionResult(activity, requestCode, permissions, grantResults);
        break;
      }
      case REQUEST_CODE_ASK: {
        handlePermissionResult(activity, requestCode, permissions, grantResults);
        break;
      }

      case REQUEST_CODE_FAIL_ALERT: {
        handlePermissionResult(activity, requestCode, permissions, grantResults);
        break;
      }

      case REQUEST_CODE_FAIL_CONFIRM: {
        handlePermissionResult(activity, requestCode, permissions, grantResults);
        break;
      }
      default:
        break;
    }

  }

  /**
   * 处理权限申请结果
   *
   * @param grantResults
   */
  public final void handlePermissionResult(final Activity activity, int requestCode,
      String[] permissions, int[] grantResults) {
    // Assumes grantResults and permissions line up index by index. An empty grantResults means
    // the request was interrupted, so no listener or dialog is triggered, except on the first
    // launch, where it is handled as granted so the splash can go on.
    int len = grantResults.length;
    if (len == 0 && requestCode != REQUEST_CODE_INSTALL) {
      return;
    }
    // After the loop refuse_count equals refusedPermissions.size(), e.g. results [GRANTED, DENIED]
    // for storage and phone give 1 and a list holding only READ_PHONE_STATE.
    int refuse_count = 0;
    refusedPermissions.clear(); //先清空后体现现在的记录

    for (int i = 0; i < len; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//表示拒绝了不能获得该权限
        refusedPermissions.add(permissions[i]);//拒绝了对应的权限
        refuse_count++;
      }
    }


    // Checked after the refusal list is rebuilt, so refusedPermissions reflects this result even
    // when no dialog follows.
    if (activity.isFinishing()) {
      return;
    }

    LogUtils.log(TAG, "refuse_count:" + refuse_count + ",size:" + grantResults.length);

    if (refuse_count == 0) { //表示全部授权了
      //告訴外層全部授權
      if (listener != null) {
        // Uses the listener field from the most recent request or setListener call, not one tied
        // to this requestCode.
        listener.onGrantedPermissionListener();
      }

    } else {
      //表示授权失败给出相应的提示

      if (requestCode == REQUEST_CODE_INSTALL) {
        //首次进入应用时的权限申请失败
        String permission = buildPermissionMessage(refusedPermissions);
        // First-launch refusal: confirm opens the app settings screen and cancel finishes the
        // activity; nothing here requests the permissions again.
        final FailPermissionDialog failPermissionDialog = new FailPermissionDialog(activity);
        failPermissionDialog.showRequiredPermission(permission);
        failPermissionDialog.setConfirmButtonListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            failPermissionDialog.dismiss();
            DeviceUtil.openAppSettings(activity);
          }
        });
        failPermissionDialog.setCancelButtonListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            failPermissionDialog.dismiss();
            if (requestCode == REQUEST_CODE_INSTALL) {
              //安装完成失败直接退出应用
              activity.finish();
            }
          }
        });
      } else {
        // Other codes use the shorter labels from buildDeniedMessage in a settings prompt; cancel
        // only posts a FailGrantPermissionCancelEvent on the default EventBus, and the granted
        // listener is not called on either button.
        String deniedMessage = buildDeniedMessage(refusedPermissions);
        final FailPermissionDialog failPermissionDialog = new FailPermissionDialog(activity);
        failPermissionDialog.showSettingsPrompt(deniedMessage);
        failPermissionDialog.setConfirmButtonListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            failPermissionDialog.dismiss();
            DeviceUtil.openAppSettings(activity);
          }
        });

        failPermissionDialog.setCancelButtonListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            failPermissionDialog.dismiss();
            EventBus.getDefault().post(new FailGrantPermissionCancelEvent());
          }
        });
      }
    }


  }

  /**
   * 判断是否拥有存储和电话两种权限
   *
   * @return true-都授权了 false-缺少
   */
  public boolean hasStorageAndPhoneAccess() {
    // Same rule as hasStorageAndPhone: false if either storage permission or READ_PHONE_STATE is
    // missing.
    if (!isStorageGranted() || !isPhoneStateGranted()) {
      return false;
    } else {
      return true;
    }
  }


  /**
   * 根据被拒绝的权限来获取对应的信息
   *
   * @param refusedPermissions
   * @return
   */
  public String buildPermissionMessage(List<String> refusedPermissions) {
    //整理文字
    List<PermissionInfo> infos = buildPermissionInfos(refusedPermissions);
    // Joins the long labels with 和 between items only, e.g. [WRITE_EXTERNAL_STORAGE,
    // READ_PHONE_STATE] gives 存储空间权限和设备识别信息; one item gives its label alone and an empty list
    // gives an empty string.
    StringBuilder stringBuilder = new StringBuilder();
    int sz = infos.size();
    for (int i = 0; i < sz; i++) {
      stringBuilder.append("" + infos.get(i).getMsg());
      if (i != sz - 1) {
        stringBuilder.append("和");
      }
    }
    return stringBuilder.toString();
  }

  /**
   * 获取被拒绝的文字
   *
   * @param refusedPermissions
   * @return
   */

  public String buildDeniedMessage(List<String> refusedPermissions) {

    // Uses its own shorter labels and no tips; READ_CONTACTS has no case here, unlike
    // buildPermissionInfos, so it gets a PermissionInfo with nothing set.
    List<PermissionInfo> infos = new ArrayList<>();
    for (int i = 0; i < refusedPermissions.size(); i++) {
      PermissionInfo info = new PermissionInfo();
      switch (refusedPermissions.get(i)) {
        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
          info.setIcon_res_id(R.drawable.icon_permission_sd);
          info.setMsg("存储空间");
          break;
        case Manifest.permission.READ_PHONE_STATE:
          info.setIcon_res_id(R.drawable.icon_permission_mobile);
          info.setMsg("获取设备识别信息");
          break;
        case Manifest.permission.CAMERA:
          info.setIcon_res_id(R.drawable.icon_permission_mobile);
          info.setMsg("摄像头");
          break;
        default:
          break;
      }
      infos.add(info);
    }

    // E.g. [CAMERA, WRITE_EXTERNAL_STORAGE] gives 摄像头和存储空间; the joined text is logged before it is
    // returned.
    StringBuilder stringBuilder = new StringBuilder();
    int sz = infos.size();
    for (int i = 0; i < sz; i++) {
      stringBuilder.append(infos.get(i).getMsg());
      if (i != sz - 1) {
        stringBuilder.append("和");
      }
    }
    LogUtils.log(TAG, "stringBuilder:" + stringBuilder.toString());
    return stringBuilder.toString();
  }


  /**
   * 判断通信录是否有数据
   *
   * @return true-存在通信录数据 false-不存在通信录数据
   */
  public boolean hasContactsData(Context context) {
    try {
      // 1. 获取 ContentResolver
      ContentResolver resolver = context.getContentResolver();
      // 2. 获取 ContactsContract.CommonDataKinds.Phone 的 ContentProvider 的 uri
      //获取联系人信息的 Uri
      Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
      // Only name and number columns are requested, since just the row count decides the result.
      String[] projection = new String[]{
          ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, //联系人名字
          ContactsContract.CommonDataKinds.Phone.NUMBER //联系人的电话号码
      };


      // 3. 查询数据, 返回 Cursor
      final Cursor cursor = resolver.query(uri, projection, null, null, null);
      if (cursor != null) {
        try {
          // A single phone row is enough for true; the finally block closes the cursor on both
          // returns.
          if (cursor.getCount() > 0) {
            return true;
          } else {
            return false;
          }
        } finally {
          cursor.close();
        }
      } else {
        return false;
      }
    } catch (Throwable e) {
      // Any failure, including a SecurityException when contacts access is not granted, is
      // reported as no data instead of being thrown.
      return false;
    }

  }


  /**
   * 设置授权成功的回调
   */
  public void setListener(OnGrantedPermissionListener listener) {
    // Replaces the callback that handlePermissionResult fires on a full grant; null turns it off,
    // since that call is null-checked.
    this.listener = listener;
  }
}
