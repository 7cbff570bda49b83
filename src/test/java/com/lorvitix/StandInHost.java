package com.lorvitix;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.helper.UrlConfig;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server of stubs/server on a free loopback port and points the app at it
 * through its own environment settings, as DebugActivity writes them and TMApplication.initEnv
 * reads them.
 */
final class StandInHost {
    static StandInServer server;
    static String root;

    private StandInHost() {
    }

    static synchronized String start() throws Exception {
        if (root == null && TestTMApplication.root() != null) {
            // The test Application has already started it and pointed the app at it.
            root = TestTMApplication.root();
        }
        if (root == null) {
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            server = StandInServer.start(port, new File("stubs/server"));
            root = "http://127.0.0.1:" + port;
        }
        return root;
    }

    /**
     * The settings outlive the Application in the preferences; the same values go into the
     * already created UrlConfig, as initEnv does at start.
     */
    static void pointApp() {
        String base = root + "/android/?";
        PreferenceStore.putString("ENVMODEL", base);
        PreferenceStore.putBoolean("ENVFORMATHTTPS", true);
        AppConfig.IS_APPS_URL_MATCH = true;
        UrlConfig.getInstance().setBaseUrl(base);
        UrlConfig.getInstance().setApps2Url(base);
        UrlConfig.getInstance().setPtLoginUrl(root + "/ptlogin/?");
        UrlConfig.getInstance().setPubCdnUrl(root + "/?");
    }

    /**
     * An installed package always carries its signing certificate. The host gets a throwaway
     * debug certificate, as an unofficial build would have; the genuine-copy check judges it.
     */
    static void installSignature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        try (InputStream in = StandInHost.class.getResourceAsStream("/host-signing-cert.der")) {
            info.signatures = new Signature[]{new Signature(in.readAllBytes())};
        }
    }
}
