/*
 * Static helpers read device facts fresh on every call, with no shared state. They read
 * external-storage size from StatFs, kernel version from /proc/version, OS release, model and
 * build display from Build, and two CPU fields from /proc/cpuinfo. Read failures leave placeholder
 * values in the returned arrays instead of throwing.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfoUtil {

    // [0] total size, [1] available size of external storage, in MB
    public static long[] getStorageSizeMb() {
        // Both entries stay 0 when external storage is not mounted.
        final long[] storageInfo = new long[2];
        boolean sdCardExist = Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // The block values are widened to long before multiplying, so large volumes do not
            // overflow int. For example, 1,000,000 blocks × 4096 bytes / 1024 / 1024 = 3906 MB,
            // with integer division truncating.
            storageInfo[0] = blockCount * blockSize / 1024 / 1024;
            storageInfo[1] = availCount * blockSize / 1024 / 1024;
        }
        return storageInfo;
    }

    public static String[] getDeviceVersionInfo() {
        // The literal "null" strings stay in any slot that is not filled, such as the kernel
        // version when the file cannot be read.
        final String[] strLinuxInfos = new String[]{"null", "null", "null", "null"};
        BufferedReader reader = null;
        FileReader fileReader = null;

        try {
            fileReader = new FileReader("/proc/version");
            reader = new BufferedReader(fileReader, 8 * 1024);
            // In a first line such as "Linux version 4.19.113 …", the whitespace-split token at
            // index 2 is the version number.
            strLinuxInfos[0] = reader.readLine().split("\\s+")[2];
        } catch (IOException e) {
        } finally {
            // The buffered reader is closed first, then the underlying file reader.
            ExceptionUtils.closeQuietly(reader);
            ExceptionUtils.closeQuietly(fileReader);
        }

        strLinuxInfos[1] = Build.VERSION.RELEASE;
        strLinuxInfos[2] = Build.MODEL;
        strLinuxInfos[3] = Build.DISPLAY;

        return strLinuxInfos;
    }

    public static String[] getCpuInfo() {
        final String[] result = new String[]{"", ""};
        BufferedReader br = null;
        FileReader frCpuinfo = null;
        String temp;
        try {
            frCpuinfo = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(frCpuinfo, 8 * 1024);
            temp = br.readLine();
            String[] parts = temp.split("\\s+");
            // Joins every token after the first two (the label and the colon), so the name keeps a
            // trailing space, e.g. "AArch64 Processor rev 4 ".
            for (int i = 2; i < parts.length; i++) {
                result[0] += parts[i] + " ";
            }
            temp = br.readLine();
            parts = temp.split("\\s+");
            // Takes only the third token of the second line, appended to the empty string.
            result[1] += parts[2];
        } catch (IOException e) {
        } finally {
            ExceptionUtils.closeQuietly(br);
            ExceptionUtils.closeQuietly(frCpuinfo);
        }
        return result;
    }
}
