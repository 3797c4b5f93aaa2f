/*
 * Catches uncaught exceptions for the process and turns each one into a plain key=value report
 * file. install records the previous default handler and registers this object. On a crash,
 * uncaughtException restores that handler and calls reportException. reportException fills the
 * shared properties with package, build, storage, memory, custom and stack-trace data, then
 * writeLogFile saves them through writeProperties. In SILENT mode the crash is then handed to the
 * saved handler; otherwise the app label and error are logged and the process is restarted through
 * ProcessPhoenix.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Used as a singleton through getInstance, and install must run before reporting because the
 * report steps read context. The properties object is never cleared, so a key set by one report,
 * such as crashTypeKey from reportSilently, is still present in every later report.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * 报告的目的地址
     */
    private static Uri reportUri;

    private final static int maxRetryCount = 5;

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static CrashReporter instance;
    /**
     * Each constant is produced once at class load by StringDecoder; the Key constants name
     * entries in properties, and logMarker and logFileSuffix become parts of report file names.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filesDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String boardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String buildIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceModelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String productKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tagsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String buildTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String buildTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String freeStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String totalStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String customInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stackTraceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Substrings that writeLogFile searches for in the stack trace text to decide which crash flag
     * to set.
     */
    private static final String crashMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String crashMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String crashMarkerC = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cpuAbiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String densityKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String heapSizeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logFilePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String crashTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String silentTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The handler that was active before install; null until install runs.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private Properties properties = new Properties();
    public Map<String, String> customInfo = new HashMap<>();
    private ReportingInteractionMode reportMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    private String reportDirectory = null;
    /**
     * Both flags are cleared by reportException just before writeLogFile; if writeLogFile sets
     * either one, onCrashHandled is skipped for that report.
     */
    private boolean hasCrashMarkerA = false;
    private boolean hasCrashMarkerB = false;


    /**
     * Synchronized so two threads calling at the same time for the first time still share one
     * instance.
     */
    public synchronized static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }


    /**
     * Returns the full path of the written file, or null if any step throws, including a missing
     * stack trace. The path is the report directory, then logMarker only when crashTypeKey is set,
     * then a decoded piece, the current millis such as 12345, and logFileSuffix.
     */
    private String writeLogFile() {
        try {
            Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            String crashType = properties.getProperty(crashTypeKey);
            String temp = getReportDirectory() + (crashType != null ? logMarker : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + logFileSuffix;

            File file = new File(temp);
            // Opened in append mode, so two reports that resolve to the same path end up in one
            // file.
            FileOutputStream trace = new FileOutputStream(file, true);

            Logger2.info(logTag, temp, this);
            String content = properties.getProperty(stackTraceKey);
            // The first flag needs both crashMarkerA and crashMarkerB in the text, and
            // crashMarkerC is checked only when that fails, so at most one flag is set per call.
            if (content.contains(crashMarkerA) && content.contains(crashMarkerB)) {
                hasCrashMarkerA = true;
            } else if (content.contains(crashMarkerC)) {
                hasCrashMarkerB = true;
            }
            // replaceAll treats the decoded first argument as a regular expression; each match
            // becomes a newline, and the result is stored back before writing.
            content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            properties.setProperty(stackTraceKey, content);
            // writeProperties flushes but does not close its writer, so the stream is flushed and
            // closed here.
            writeProperties(trace, properties);

            trace.flush();
            trace.close();


            return temp;
        } catch (Exception e) {
            Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Passes the message to two StorageFileUtils calls and ignores both results; run on
     * ReportThread.
     */
    private void prepareFile(Context context, String comment) {
        StorageFileUtils.readTextFile(comment);
        StorageFileUtils.getLastSplitPart(comment);
    }

    /**
     * blockSize is a long, so the int block count is widened before multiplying: 1,000,000 blocks
     * × 4096 gives 4,096,000,000 bytes without int overflow.
     */
    public static long getTotalStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        return stat.getBlockCount() * blockSize;
    }


    /**
     * Adds three fixed form fields to reportParameters, then posts the whole set to reportUri
     * through HttpPoster; every failure propagates to the caller.
     */
    @SuppressWarnings({"UnusedReturnValue", "SameParameterValue"})
    private static void uploadReport(Context context, Properties reportParameters) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        reportParameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportParameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        reportParameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A URI string with no protocol the JDK knows makes this throw MalformedURLException,
        // which is an IOException.
        URL reportUrl = new URL(reportUri.toString());
        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl.toString());
        HttpPoster.postForm(reportParameters, reportUrl);

    }

    /**
     * Same calculation as getTotalStorageBytes but with the available block count of the data
     * partition.
     */
    public static long getAvailableStorageBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * blockSize;
    }

    /**
     * Writes version, package, Build, storage, files-dir, ABI, density and heap entries into
     * properties. An exception stops collection at that point; entries already put stay, and the
     * error is only logged.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (pi != null) {

                // A null versionName is replaced by a decoded default so the entry is never null.
                properties.put(versionNameKey, pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                properties.put(versionCodeKey, "" + pi.versionCode);
            } else {
                properties.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            properties.put(packageNameKey, ctx.getPackageName());
            properties.put(modelKey, Build.MODEL);
            properties.put(releaseKey, Build.VERSION.RELEASE);
            properties.put(boardKey, Build.BOARD);
            properties.put(brandKey, Build.BRAND);
            properties.put(deviceKey, Build.DEVICE);
            properties.put(displayKey, Build.DISPLAY);
            properties.put(fingerprintKey, Build.FINGERPRINT);
            properties.put(hostKey, Build.HOST);
            properties.put(buildIdKey, Build.ID);
            properties.put(deviceModelKey, Build.MODEL);
            // The product entry is Build.PRODUCT, two decoded pieces, then the version code from
            // AppHelper2.
            int code = AppHelper2.getVersionCode(ctx, ctx.getPackageName());
            String product = Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
            properties.put(productKey, product);
            properties.put(tagsKey, Build.TAGS);
            properties.put(buildTimeKey, "" + Build.TIME);
            properties.put(buildTypeKey, Build.TYPE);
            properties.put(userKey, Build.USER);
            properties.put(freeStorageKey, "" + getTotalStorageBytes());
            properties.put(totalStorageKey, "" + getAvailableStorageBytes());
            properties.put(filesDirKey, ctx.getFilesDir().getAbsolutePath());

            // Built from the field context rather than ctx; reportException passes that same
            // field, so both match on that path.
            MemoryInfoReader fetcher = new MemoryInfoReader(context);
            String supportedABIs = fetcher.describe();
            if (supportedABIs != null) {
                properties.put(cpuAbiKey, supportedABIs);
            } else {
                properties.put(cpuAbiKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            properties.put(densityKey, String.valueOf(ctx.getResources().getDisplayMetrics().density));
            // maxMemory is divided down to whole megabytes with truncation, e.g. 268435456 bytes
            // gives 256, then a decoded suffix is added.
            properties.put(heapSizeKey, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Builds the path once from external storage, the configured sub directory and decoded pieces,
     * creates it when missing, and caches it.
     */
    private String getReportDirectory() {
        if (reportDirectory == null) {
            String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String dirName = AppContextProvider.getInstance().getConfig().getReportSubDir();
            path += dirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            path += StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Cached whether or not mkdirs succeeded, so later calls never retry creating the
            // directory.
            reportDirectory = path;
        }
        return reportDirectory;
    }


    /**
     * One line per custom entry as key, decoded separator, value and newline; e.g. {a=1} yields
     * "a", the separator, "1\n". An empty map gives "" and order follows HashMap iteration.
     */
    private String buildCustomInfo() {
        String result = "";

        for (Map.Entry<String, String> currentEntry : customInfo.entrySet()) {
            result += currentEntry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.getValue() + "\n";
        }
        return result;
    }

    /**
     * Each call starts a fresh ReportThread with no path or message set, so run hands null to
     * prepareFile.
     */
    public void startUploadThread() {
        ReportThread rt = new ReportThread();
        rt.start();
    }

    /**
     * 异步任务
     */
    public final class ReportThread extends Thread {
        private String Ifile = null;
        private String message = null;

        public void setFilePath(String file) {
            this.Ifile = file;
        }

        /**
         * Fills the outer context only when it is still null, so a context from install is never
         * replaced.
         */
        public void ensureContext(Context ctx) {
            if (context == null) {
                context = ctx;
            }
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Any exception from prepareFile is logged as a warning and swallowed so the thread ends
         * normally.
         */
        @Override
        public void run() {
            try {
                prepareFile(context, message);
            } catch (Exception e) {
                Logger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    /**
     * Returns bare file names, not paths, from the internal files directory whose names end with a
     * decoded suffix; null when there is no context or directory. This is not the external
     * directory writeLogFile writes to.
     */
    public String[] listLogFiles() {
        Context ctx = context;

        if (ctx == null) {
            return null;
        }
        File lD = ctx.getFilesDir();
        if (lD == null)
            return null;
        else {
            return lD.list(new FilenameFilter() {

                @Override
                public boolean accept(File dir, String name) {
                    if (name != null) {
                        return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        return false;
                    }
                }
            });
        }

    }

    /**
     * Each name is resolved against getFilesDir again; a failed delete is ignored.
     */
    public void deleteLogFiles() {
        String[] fileArray = listLogFiles();
        if (fileArray != null)
            for (String currentReportFilename : fileArray) {
                File currentReportFile = new File(context.getFilesDir(), currentReportFilename);
                currentReportFile.delete();
            }
    }

    /**
     * A duplicate key replaces the earlier value, and the entry appears in every later report.
     */
    public void addCustomInfo(String key, String value) {
        customInfo.put(key, value);
    }

    public void reportWithCurrentMode(Throwable e) {
        reportException(e, reportMode);
    }

    /**
     * Setting crashTypeKey makes writeLogFile put logMarker in the file name; the entry stays in
     * properties afterwards.
     */
    public void reportSilently(Throwable e) {
        properties.put(crashTypeKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportException(e, ReportingInteractionMode.SILENT);
    }


    /**
     * A null mode falls back to reportMode and a null throwable becomes a placeholder Exception.
     * Steps run in order: device info, custom info, trace text, flag reset, file write, then the
     * optional onCrashHandled call.
     */
    public void reportException(Throwable e, ReportingInteractionMode mode) {
        if (mode == null) {
            mode = reportMode;
        }
        if (e == null) {
            e = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        collectDeviceInfo(context);
        String customInformation = buildCustomInfo();

        properties.put(customInfoKey, customInformation);

        StringWriter report = new StringWriter();
        PrintWriter printWriter = new PrintWriter(report);
        // When the message is null, Writer.append writes the text "null".
        printWriter.append(e.getMessage());
        e.printStackTrace(printWriter);
        Logger2.getStackTraceText(e);
        // printStackTrace already includes Caused by sections, so each cause in the chain is
        // printed a second time in full after the top trace.
        while (e.getCause() != null) {
            e = e.getCause();
            e.printStackTrace(printWriter);
        }
        properties.put(stackTraceKey, report.toString());

        printWriter.close();
        hasCrashMarkerA = false;
        hasCrashMarkerB = false;
        String logFile = writeLogFile();
        Logger2.info(logTag, logFile, this);

        if (!hasCrashMarkerA && !hasCrashMarkerB
                && (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST)) {
            // Called with a null log path only when no crash flag was set and the mode is SILENT
            // or TOAST.
            onCrashHandled(context, null);
        }
    }

    /**
     * Empty hook; a subclass can override it to act after a handled report.
     */
    public void onCrashHandled(Context context, String logFile) {
    }

    /**
     * The previous handler must be read before replacing it; a second call would store this object
     * as defaultHandler and make SILENT crashes call back into itself.
     */
    public void install(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    /**
     * The saved handler is restored first so a failure while reporting goes to it, and any
     * exception from reporting is ignored so the mode handling below still runs.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            restoreDefaultHandler();
            reportWithCurrentMode(e);
        } catch (Exception e1) {
            // ignore
        }

        // In TOAST mode the crashing thread is blocked for 4000 ms before continuing.
        if (reportMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e2) {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e2);
            }
        }
        if (reportMode == ReportingInteractionMode.SILENT) {
            // Needs install to have run, since defaultHandler is otherwise null.
            defaultHandler.uncaughtException(t, e);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai;
                ai = pm.getApplicationInfo(context.getPackageName(), 0);
                CharSequence appName = ai.loadLabel(context.getPackageManager());
                Logger2.error(logTag, appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e1) {
                Logger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            } finally {
                Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.triggerRebirth(context);
            }
        }
    }

    /**
     * Does nothing when install never ran.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void setReportMode(ReportingInteractionMode reportMode) {
        this.reportMode = reportMode;
    }

    public void setExtras(Bundle b) {
        extras = b;
    }

    /**
     * Writes a decoded header with the current Date, then one key=value line per entry, e.g. a and
     * 1 give "a=1" plus newLine. Values are not escaped, keys or values that are not Strings throw
     * ClassCastException, a null properties writes nothing, and the caller must close the stream.
     */
    public synchronized void writeProperties(OutputStream outStream, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // newLine is read from a system property whose name is decoded; when that property is
        // absent, "\n" is used.
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (newLine == null) {
            newLine = "\n";
        }
        StringBuilder buffer = new StringBuilder(200);
        // The charset name is decoded; an unsupported name throws UnsupportedEncodingException
        // before anything is written.
        OutputStreamWriter outWriter = new OutputStreamWriter(outStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        outWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        outWriter.write(new Date().toString());
        outWriter.write(newLine);
        // Enumerate the properties.
        for (Map.Entry<Object, Object> curEntry : properties.entrySet()) {
            buffer.append((String) curEntry.getKey());
            buffer.append('=');
            buffer.append((String) curEntry.getValue());
            buffer.append(newLine);
            outWriter.write(buffer.toString());
            // The buffer is reused for every entry, so its length is reset after each write.
            buffer.setLength(0);
        }
        outWriter.flush();
    }

    /**
     * The instance lock guards a static field, so all instances share one reportUri.
     */
    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * True only when every name starts with logMarker; e.g. one name without it gives false. An
     * empty array gives true and a null array throws NullPointerException.
     */
    public boolean hasOnlyLogFiles(String[] reportFiles) {
        for (String currentReportFilename : reportFiles) {
            if (!currentReportFilename.startsWith(logMarker)) {
                return false;
            }
        }
        return true;
    }
}
