/*
 * Starts MainActivity under Robolectric and prints its view tree, the URL that Capacitor's bridge
 * loaded and the page that Capacitor's local server returns for it.
 */
package org.fenvevel.client;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs under Robolectric so the Android and Capacitor classes work on a plain JVM, either as a
 * test or through main.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // The exit status is 0 only when every test in this class passes and 1 otherwise, so a
        // script can check the run.
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Registers a current WebView package with a version before the activity is built, so code
     * that asks for it during setup finds one.
     */
    static MainActivity start() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "140.0.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached to a window.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String page(MainActivity activity) throws Exception {
        WebView webView = activity.getBridge().getWebView();
        // As a WebView does, an empty path is requested as "/".
        Uri url = Uri.parse(webView.getUrl());
        Uri request = url.getPath().isEmpty() ? url.buildUpon().path("/").build() : url;
        WebResourceResponse response = activity.getBridge().getWebViewClient().shouldInterceptRequest(webView,
                new android.webkit.WebResourceRequest() {
                    public Uri getUrl() { return request; }
                    public boolean isForMainFrame() { return true; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public Map<String, String> getRequestHeaders() { return Map.of(); }
                });
        return new String(response.getData().readAllBytes(), "UTF-8");
    }

    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName());
        // The walk is depth first, two spaces deeper per level; the instanceof check stops the
        // loop at once for views that have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void show() throws Exception {
        MainActivity activity = start();
        // The decor view is the root of the window, so the tree also shows the WebView that the
        // bridge added.
        print(activity.getWindow().getDecorView(), "");
        System.out.println("URL: " + activity.getBridge().getWebView().getUrl());
        System.out.println(page(activity));
    }
}
