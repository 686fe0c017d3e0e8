/*
 * Collects small independent static helpers: device memory and environment checks, resource
 * lookup, hex and SHA-1 encoding, whole-stream reading, and Set-style equality, hashing and bulk
 * removal. toHex feeds sha1, and isEmulator feeds both isRooted and getDeviceState.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.view.View;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Scanner;
import java.util.Set;

public abstract class AndroidUtils {
    public static final char[] HEX_LOWER;

    public static final char[] HEX_DIGITS;

    public static synchronized long getTotalMemory(Context context) {
        // Asks ActivityManager for a MemoryInfo snapshot and returns its totalMem, the total
        // device memory in bytes; the method is synchronized on the class.
        ActivityManager.MemoryInfo memInfo
                = new ActivityManager.MemoryInfo();
        ActivityManager activityManager
                = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);
        long totalMemory = memInfo.totalMem;
        return totalMemory;
    }

    /**
     * Does nothing for null. An IOException from close is logged with name as the message instead
     * of being thrown; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable, String name) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", name, e);
            }
        }
    }
    /**
     * ':' and 'g'/'G' are the characters right after '9' and 'f'/'F', so the exclusive bounds
     * still include those digits. For example, 'c' gives 99-87=12 and 'C' gives 67-55=12; any
     * other character throws IllegalArgumentException.
     */
    public static final int hexDigitToInt(char input) {
        if ('0' <= input && input < ':') {
            return input - 48;
        } else if ('a' <= input && input < 'g') {
            return input - 87;
        } else if ('A' <= input && input < 'G') {
            return input - 55;
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + input);
        }
    }

    public static int getDeviceState() {
        // Builds a bit mask with 1 for an emulator, 2 for a rooted device and 4 for an attached or
        // awaited debugger, so all three together give 7.
        int state = 0;
        if (isEmulator()) {
            state |= 1;
        }

        if (isRooted()) {
            state |= 2;
        }

        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            state |= 4;
        }

        return state;
    }

    public static final View getInteropView(BaseComponent platformComponent) {
        pd interopHost = ao6.g(platformComponent.X).q0;
        View interopView;
        if (interopHost != null) {
            interopView = interopHost.getInteropView();
        } else {
            interopView = null;
        }

        // A missing host and a null view both end here: invalidState is reported and, if that call
        // returns, null comes back, so callers must handle null.
        if (interopView != null) {
            return interopView;
        } else {
            AppLog.invalidState("Could not fetch interop view");
            return null;
        }
    }

    public static int getResourceId(Context context, String resourceName, String resourceType) {
        Resources resources = context.getResources();
        // Picks the package that owns the app icon resource. When there is no icon, the icon is in
        // the framework's "android" package, or its package cannot be resolved, the context's own
        // package is used; getIdentifier returns 0 when nothing matches.
        int iconId = context.getApplicationContext().getApplicationInfo().icon;
        String packageNameToUse;
        if (iconId > 0) {
            try {
                String imReallySureThisIsTheGamePackage
                        = context.getResources().getResourcePackageName(iconId);
                if ("android".equals(imReallySureThisIsTheGamePackage)) {
                    packageNameToUse = context.getPackageName();
                } else {
                    packageNameToUse = imReallySureThisIsTheGamePackage;
                }
            } catch (Resources.NotFoundException e) {
                packageNameToUse = context.getPackageName();
            }
        } else {
            packageNameToUse = context.getPackageName();
        }

        return resources.getIdentifier(resourceName, resourceType, packageNameToUse);
    }
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];

        for(int j = 0; j < bytes.length; ++j) {
            // Masking with 255 removes sign extension, so byte -1 becomes 255 and encodes as "ff";
            // each byte yields two lowercase digits, high nibble first.
            int v = bytes[j] & 255;
            chars[j * 2] = HEX_LOWER[v >>> 4];
            chars[j * 2 + 1] = HEX_LOWER[v & 15];
        }

        return new String(chars);
    }

    /**
     * Returns whether the build properties indicate an emulator.
     */
    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /** Returns if it's likely that the device is rooted. */
    public static boolean isRooted() {
        boolean emulator = isEmulator();
        String buildTags = Build.TAGS;
        // test-keys and the su binary count only when not on an emulator, while Superuser.apk
        // counts on any device.
        if (!emulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        } else {
            if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            } else {
                File suBinary = new File("/system/xbin/su");
                return !emulator && suBinary.exists();
            }
        }
    }

    public static String sha1(String val) {
        // Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
        // characters, or an empty string if SHA-1 is unavailable.
        byte[] result = val.getBytes();

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e);
            return "";
        }

        digest.update(result);
        return toHex(digest.digest());
    }
    public static String readStream(FileInputStream stream) {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // remaining stream as one token, and an empty stream returns "". The scanner, and with it
        // the stream, is closed on every path; a failure to close while handling an error is
        // attached as suppressed.
        Scanner scanner = (new Scanner(stream)).useDelimiter("\\A");

        String result;
        read: {
            String text;
            try {
                if (!scanner.hasNext()) {
                    break read;
                }

                text = scanner.next();
            } catch (Throwable e) {
                try {
                    scanner.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }

                throw e;
            }

            result = text;
            scanner.close();
            return result;
        }

        result = "";
        scanner.close();
        return result;
    }
    public static int setHashCode(Set set) {
        int sum = 0;
        Iterator iterator = set.iterator();

        while(iterator.hasNext()) {
            Object obj = iterator.next();
            // Sums the element hashes, counting null as 0 and letting int overflow wrap, as the
            // Set.hashCode contract requires.
            sum += obj != null ? obj.hashCode() : 0;
        }

        return sum;
    }
    public static boolean setEquals(Set set, Object o) {
        if (set == o) {
            return true;
        } else {
            if (o instanceof Set) {
                Set that = (Set)o;

                try {
                    // Equal size plus containsAll means equal. A NullPointerException or
                    // ClassCastException from containsAll, thrown when one set rejects nulls or
                    // foreign types, counts as not equal.
                    if (set.size() == that.size() && set.containsAll(that)) {
                        return true;
                    }
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            }

            return false;
        }
    }

    public static boolean removeAll(be5 set, Collection collection) {
        Collection elements = collection;
        // getClass() throws NullPointerException for a null collection before anything is removed,
        // and a kj5 is first unwrapped through zza().
        collection.getClass();
        if (collection instanceof kj5) {
            elements = ((kj5)collection).zza();
        }

        // When the elements form a larger Set, the smaller target set is iterated and each entry
        // is tested with contains; otherwise each element is removed directly, and a duplicate
        // just returns false after the first removal. Both paths return true if anything was
        // removed.
        if (elements instanceof Set && elements.size() > set.size()) {
            Iterator iterator = set.iterator();

            boolean changed = false;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (elements.contains(element)) {
                    iterator.remove();
                    changed = true;
                }
            }

            return changed;
        } else {
            boolean changed = false;
            for (Object element: elements) {
                changed |= set.remove(element);
            }

            return changed;
        }
    }

    static {
        HEX_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }
}
