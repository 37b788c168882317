package aop;

/** Same as aop.ArgConverter (state flag read by HistoryAdapter). */
public class AopRuntime extends ArgConverter {
}
