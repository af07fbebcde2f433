/*
 * Reports whether any package from a fixed list of ad-blocking apps is installed on the device.
 */
package br.com.elrovo.playerguidelibfree.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AdBlockChecker {

    private static final List<String> PACKAGES = new ArrayList<>();

    static {
        PACKAGES.add("com.bigtincan.android.adfree");
        PACKAGES.add("com.excelliance.adblock");
        PACKAGES.add("org.adaway");
        PACKAGES.add("org.adblockplus.android");
        PACKAGES.add("com.unitedapps.netguard");
    }

    /**
     * Asks the PackageManager for each package in turn and returns true on the first one found.
     * NameNotFoundException means that package is absent, and false is returned only after all
     * five are missing.
     */
    public static boolean isAdBlockerInstalled(Context context) {

        for (String packageName : PACKAGES) {

            try {
                context.getPackageManager().getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                //package not installed, check the next one
            }
        }

        return false;

    }
}
