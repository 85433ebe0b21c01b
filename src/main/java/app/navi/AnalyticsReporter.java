/*
 * Keeps one process-wide reporter that derives a fixed key once, at construction. For each event,
 * it opens the shared EventStore with that key and then writes the event.
 */
package app.navi;

import android.content.Context;

public class AnalyticsReporter {
    public static AnalyticsReporter instance;

    public final Context appContext;
    public final String reportKey;

    public AnalyticsReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.reportKey = TextCodec.transform(StringUtil.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
    }

    /**
     * Only the first caller's context is used to build the reporter. Later calls return the
     * existing instance whatever context they pass.
     */
    public static AnalyticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) instance = new AnalyticsReporter(context);
            }
        }
        return instance;
    }

    public final void reportEvent(String event) {
        EventStore.getInstance(appContext).open(reportKey);
        EventStore.getInstance(appContext).write(event);
    }
}
