/*
 * Replaces DexFile under Robolectric so its entries are the class names found in every file
 * directory named com/alibaba/android/arouter/routes on the test class loader; construction and
 * closing do nothing, so no dex is opened.
 */
package com.pellazo.dravilio.app.host;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * Host stand-in for the device's dex: ARouter scans the APK's dex for the classes of package
 * com.alibaba.android.arouter.routes; here they are listed from the classpath instead.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowRouteDexFile extends ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = ShadowRouteDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Resources inside jar files are skipped; only routes classes compiled to directories
            // are listed.
            if (!"file".equals(dir.getProtocol())) continue;
            for (String file : new File(dir.toURI()).list()) {
                if (file.endsWith(".class")) {
                    // Strips the six-character ".class" suffix, so "ARouter$$Root$$app.class"
                    // becomes com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
