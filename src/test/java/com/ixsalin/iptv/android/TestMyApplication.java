/*
 * Before the application's own startup runs, reads the content providers declared for the package
 * and has Robolectric create and register each one under its authority. As a result,
 * MyApplication.onCreate can already reach them. A failed package or class lookup aborts startup
 * with an unchecked exception.
 */
package com.ixsalin.iptv.android;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The app as Robolectric runs it (Robolectric takes a "Test" class beside the manifest's
 * application): the content providers that the manifest declares are started before onCreate, as
 * the system starts them, Picasso's among them; Robolectric by itself starts none.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                // Providers are created in the order the package manager lists them, each under
                // its declared authority.
                Robolectric.setupContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // super runs last; called first, the application's startup would run before any provider
        // existed.
        super.onCreate();
    }
}
