package com.garrarel.lottery.test;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.1.1's PlatformDependent finds the Android version by loading android.os.Build through
 * the system class loader, where the uninstrumented class fails on a native call (an Error it does
 * not catch). Under Robolectric its static initializer is skipped, so RxJava runs as on a plain
 * JVM (IS_ANDROID false). Registered in robolectric.properties (instrumentedPackages, shadows).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
