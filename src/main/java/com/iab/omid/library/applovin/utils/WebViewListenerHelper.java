/*
 * Adds and removes named web-message listeners on a WebView. Adding is delegated entirely to
 * KotlinIntrinsics.attach, while removal talks straight to the WebView's provider boundary
 * interface.
 */
package com.iab.omid.library.applovin.utils;

import webview.KotlinIntrinsics;
import webview.MessageListener;

import webviewfeature.FeatureGate;

import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewListenerHelper {
    public void addListener(WebView webView, String listenerName, Set<String> set, MessageListener listener) {
        KotlinIntrinsics.attach(webView, listenerName, set, listener);
    }
    
    public void removeListener(WebView webView, String listenerName) {
        int feature = KotlinIntrinsics.feature;
        // Removal is only attempted when the web-message-listener feature reports support;
        // otherwise the gate's unsupported exception is thrown, so callers must be ready for it.
        if (FeatureGate.webMessageListenerFeature.isSupported()) {
            ((WebViewProviderBoundaryInterface) KotlinIntrinsics.getProvider(webView).impl)
                    .removeWebMessageListener(listenerName);
        } else {
            throw FeatureGate.unsupportedException();
        }
    }
}
