/*
 * Reports the device's API level. The boolean flags are computed once, when the class initialises.
 * Both helper checks include their bounds, and isSdkInRange returns false when min exceeds max.
 */
package unnamed;

import android.os.Build;

/**
 * Checks of the device's SDK level.
 */
public class SdkVersions {

    public static final boolean SDK_AT_LEAST_5 = Build.VERSION.SDK_INT >= 5;
    public static final boolean SDK_AT_LEAST_8 = Build.VERSION.SDK_INT >= 8;
    public static final boolean SDK_AT_LEAST_9 = Build.VERSION.SDK_INT >= 9;
    public static final boolean SDK_AT_LEAST_11 = Build.VERSION.SDK_INT >= 11;
    public static final boolean SDK_AT_LEAST_14 = Build.VERSION.SDK_INT >= 14;

    public static boolean isSdkAtMost(int version) {
        return Build.VERSION.SDK_INT <= version;
    }

    public static boolean isSdkInRange(int min, int max) {
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }

}
