/*
 * Android component helpers. One switches a component of this app between enabled and disabled
 * through PackageManager; the other scans the running services for a class name.
 */
package com.lorsaza.app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class AndroidComponentUtil {

    public static void toggleComponent(Context context, Class componentClass, boolean enable) {
        ComponentName component = new ComponentName(context, componentClass);
        // The explicit enabled or disabled state replaces whatever the manifest declares, and
        // DONT_KILL_APP keeps the app process running while the setting changes.
        context.getPackageManager().setComponentEnabledSetting(
                component,
                enable
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns whether a service is currently running.
     */
    public static boolean isServiceRunning(Context context, Class serviceClass) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report, so a small
        // limit does not cut the scan short.
        final List<ActivityManager.RunningServiceInfo> services = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
