package com.syvetor.basis.crashreport;

/** How a crash is reported to the user: not at all, by a toast, or by a notification. */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
