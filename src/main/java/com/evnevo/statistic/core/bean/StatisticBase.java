package com.evnevo.statistic.core.bean;

/** Base of the statistics event beans that AppUtils uploads. */
public interface StatisticBase {
}
