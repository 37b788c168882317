package com.evnevo.statistic.core;

import com.evnevo.statistic.core.bean.StatisticBase;
import com.evnevo.statistic.core.bean.StatisticBean101;
import com.evnevo.statistic.core.bean.StatisticBean104;
import com.evnevo.statistic.core.bean.StatisticBean105;
import com.evnevo.statistic.core.bean.StatisticBean19;
import com.evnevo.statistic.core.bean.StatisticBean45;
import com.evnevo.statistic.core.bean.StatisticBean59;
import com.evnevo.statistic.core.db.StatisticDao;
import com.google.android.gms.internal.ads.d5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.AppContextHolder;
import app.AppShared;
import app.AppUtils;
import app.http.ApiClient;
import app.http.ServerSettings;
import app.qr.dispatch.ActionHandler;
import app.tracking.TrackingDispatcher;

/**
 * Records the app's events (o1_2.A/B/C) in the statistics database and uploads the stored rows to
 * the statistics server, deleting what the server accepted.
 */
public final class StatisticManager {
    private static final List<Class<? extends StatisticBase>> TYPES = new ArrayList<>();
    private static final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private static String apiBaseUrl;

    static {
        TYPES.add(StatisticBean19.class);
        TYPES.add(StatisticBean45.class);
        TYPES.add(StatisticBean59.class);
        TYPES.add(StatisticBean101.class);
        TYPES.add(StatisticBean104.class);
        TYPES.add(StatisticBean105.class);
    }

    private StatisticManager() {
    }

    public static StatisticDao dao() {
        return new ActionHandler(27).getDatabase(AppContextHolder.getAppContext()).statisticDao();
    }

    /** Stores one event: table 101 general, 104 ad, 59 purchase funnel; d5 b..i -> op..ob. */
    public static void record(int table, d5 e) {
        try {
            String ai = AppShared.getCode();
            StatisticBase row;
            if (table == 104) {
                row = new StatisticBean104(ai, null, 1, e.b, e.c, e.d, e.e, e.f, e.g, e.h, e.i);
            } else if (table == 59) {
                row = new StatisticBean59(ai, null, 1, e.b, e.c, e.d, e.e, e.f, e.g, e.h, e.i);
            } else {
                row = new StatisticBean101(ai, null, 1, e.b, e.c, e.d, e.e, e.f, e.g, e.h, e.i);
            }
            dao().insert(row);
        } catch (Throwable t) {
            // Statistics never break the caller's flow.
            TrackingDispatcher.logStatisticMessage("record fail " + e.b, t);
        }
    }

    /** Uploads in the background. */
    public static void upload() {
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                uploadAll();
            }
        });
    }

    /**
     * Uploads every stored row, one request per table, on the calling thread (not the main one);
     * true when all went through. Without a statistics server set, nothing is sent.
     */
    public static synchronized boolean uploadAll() {
        String url = ServerSettings.get("statistic.url");
        if (url.isEmpty()) {
            return false;
        }
        if (!url.equals(apiBaseUrl)) {
            ApiClient.Companion.setBaseUrl(url);
            ApiClient.instance = null;
            apiBaseUrl = url;
        }
        boolean all = true;
        try {
            StatisticDao dao = dao();
            for (Class<? extends StatisticBase> type : TYPES) {
                List<? extends StatisticBase> rows = dao.getAll(type);
                if (rows.isEmpty()) {
                    continue;
                }
                if (AppUtils.INSTANCE.uploadStatistics(new ArrayList<>(rows))) {
                    dao.delete(rows);
                } else {
                    all = false;
                }
            }
        } catch (Exception e) {
            TrackingDispatcher.logStatisticMessage("upload fail", e);
            return false;
        }
        return all;
    }
}
