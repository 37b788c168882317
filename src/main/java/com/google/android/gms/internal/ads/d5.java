package com.google.android.gms.internal.ads;

/**
 * The app's statistics event record (placed here by the optimiser). b is the event name; the
 * callers set c, d, f, h and i. b..i map in order to the event columns op, oj, ac, et, sr, tb, mk,
 * ob of the statistics tables (see com.evnevo.statistic.core.StatisticManager).
 */
public class d5 {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
}
