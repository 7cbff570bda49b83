/*
 * Detects whether the app is running on an emulator. isEmulator hands the decision to
 * EmulatorCheckUtil, but only when CommonUtil.isYaoqLocal() is true. getEmulatorName runs shell
 * commands through execCommand and searches their output for fixed names, trying the BlueStacks
 * kernel log first and VirtualBox second. Each check returns an empty string when nothing matches
 * or the command fails, so callers test for emptiness rather than null.
 */
package com.lorvitix.utils;

import android.text.TextUtils;

import app.util.CommonUtil;
import app.util.LogUtils;

import com.base.BaseApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 模拟器检测
 */

public class EmulatorDetector {
    public static final String TAG = "BrushSimulatorUtil";

    /**
     * 检测（通过dmesg|grep -i blueStacks |tail）
     *
     * @return 检测模拟器名字 ，为空说明不是模拟器或未检测
     */
    public static String checkBlueStacksDmesg() {
        // grep -i matches any letter case, but contains() below is case-sensitive, so only lines
        // spelling exactly "BlueStacks" count.
        String strResult = execCommand("dmesg | grep -i blueStacks |tail");
        if (!TextUtils.isEmpty(strResult) && strResult.contains("BlueStacks")) {
            return "BlueStacks";
        }

        return "";
    }

    /**
     * 检测（通过读取Cpu信息）
     *
     * @return 检测模拟器名字 ，为空说明不是模拟器或未检测
     */
    public static String checkBlueStacksCpu() {
        String strResult = readCpuInfo();
        // readCpuInfo lowercases its text, so the lowercase literals match any case; empty text
        // from a failed read gives "".
        if (!strResult.contains("intel") && !strResult.contains("amd")) {
            return "";
        }
        return "BlueStacks";
    }

    /**
     * 检测（VirtualBox）
     *
     * @return 检测模拟器名字 ，为空说明不是模拟器或未检测
     */
    public static String checkVirtualBox() {
        String strResult = execCommand("dmesg | grep -i virtualbox");
        if (!TextUtils.isEmpty(strResult) && strResult.contains("VirtualBox")) {
            return "VirtualBox";
        }
        // This probe runs only if the kernel-log probe found nothing, and it returns "vbox" rather
        // than "VirtualBox", so callers can tell which probe matched.
        strResult = execCommand("cat /system/build.prop | grep -i vbox86pro.");
        if (!TextUtils.isEmpty(strResult) && strResult.contains("vbox")) {
            return "vbox";
        }
        return "";
    }

    /**
     * 执行命令
     *
     * @param strCommand 命令
     * @return 执行结果
     */
    public static String execCommand(String strCommand) {
        LogUtils.log(TAG, "commands:" + strCommand);
        String strResult = "";
        Process process = null;
        BufferedReader reader = null;
        try {
            // Running through "sh -c" lets the shell interpret the pipes in strCommand; a plain
            // exec would pass "|" as an ordinary argument.
            process = Runtime.getRuntime().exec(new String[]{"sh", "-c", strCommand});
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so output "a\nb" becomes "ab". Only stdout
                // is read, and an IOException returns whatever was collected so far, possibly "".
                strResult += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                // The child process is ended here even if it is still running after its output was
                // read.
                process.destroy();
            }
        }
        return strResult;
    }

    /**
     * 是否是模拟器
     *
     * @return true 是模拟器 false 不是模拟器
     */
    public static boolean isEmulator() {
        // Detection only runs when CommonUtil.isYaoqLocal() is true. Otherwise the result is
        // always false.
        if (CommonUtil.isYaoqLocal()) {
            // The callback only logs details; the returned boolean alone decides the result.
            boolean isEmulator = EmulatorCheckUtil.checkIsRunningInEmulator(BaseApp.context, new EmulatorCheckUtil.EmulatorCheckCallback() {
                @Override
                public void findEmulator(String s) {
                    // 检测出是模拟器后回调
                    LogUtils.log(TAG, "isClientSimulator findEmulator emulatorInfo:" + s);
                }
            });
            LogUtils.log(TAG, "isClientSimulator isEmulator:" + isEmulator);
            return isEmulator;
        }
        return false;
    }

    /**
     * 获取模拟器名字
     *
     * @return 获取模拟器名字
     */
    public static String getEmulatorName() {
        String simulatorName = "";
        try {
            // The first non-empty name wins. Exceptions are swallowed, so a throw in the first
            // check returns "".
            simulatorName = checkBlueStacksDmesg();
            if (!TextUtils.isEmpty(simulatorName)) {
                return simulatorName;
            }
            simulatorName = checkVirtualBox();
            if (!TextUtils.isEmpty(simulatorName)) {
                return simulatorName;
            }
        } catch (Exception e) {
        }

        return simulatorName;
    }

    /**
     * 获取Cpu信息
     *
     * @return cpu信息
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            // The result is assigned only after the whole file is read, so an IOException partway
            // through returns "" rather than partial text.
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        return result;
    }
}
