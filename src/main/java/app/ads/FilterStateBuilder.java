/*
 * Collects per-filter results, keyed by a filter index, into two bit sets, a map of latest times
 * and a map of timestamp lists, then turns that state into a measurement protobuf message.
 * applyFilterResult is called once per evaluated filter and updates the shared state in place.
 * toProto reads the same state afterwards and, as a side effect, sorts each stored timestamp list.
 * The first constructor starts from empty state with the include flag set; the second resumes from
 * earlier stored state with the flag cleared, optionally attaching a base record. Times are stored
 * as whole seconds, taken by integer division of millisecond inputs.
 */
package app.ads;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.o3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterStateBuilder {
    /**
     * Passed to K0_2.s in toProto; it is true only for builders made by the two-argument
     * constructor.
     */
    public final boolean includeFlag;
    public final AopAdvice host;
    public final String appId;
    public final BitSet trueIndices;
    public final BitSet setIndices;
    public final ArrayMap lastTimes;
    /**
     * Per filter index, a list of times in seconds; entries are appended in arrival order and
     * sorted only when toProto runs.
     */
    public final ArrayMap timestampLists;
    public com.google.android.gms.internal.measurement.Z0_2 baseRecord;

    public FilterStateBuilder(AopAdvice host, String appId) {
        this.host = host;
        this.appId = appId;
        this.includeFlag = true;
        this.trueIndices = new BitSet();
        this.setIndices = new BitSet();
        this.lastTimes = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }

    public FilterStateBuilder(AopAdvice host, String appId, com.google.android.gms.internal.measurement.Z0_2 base, BitSet trueIndices, BitSet setIndices, ArrayMap lastTimes, ArrayMap firstTimes) {
        this.host = host;
        this.appId = appId;
        this.trueIndices = trueIndices;
        this.setIndices = setIndices;
        this.lastTimes = lastTimes;
        this.timestampLists = new ArrayMap();
        // Each earlier single time becomes a one-element list so later applyFilterResult calls can
        // append to it; for example {3: 1700} becomes {3: [1700]}.
        for (Integer key : (Set<Integer>) firstTimes.keySet()) {
            ArrayList times = new ArrayList();
            times.add((Long) firstTimes.get(key));
            this.timestampLists.put(key, times);
        }
        this.includeFlag = false;
        this.baseRecord = base;
    }

    public final com.google.android.gms.internal.measurement.K0_2 toProto(int i) {
        ArrayList timeEntries;
        O1_2 resultBuilder = com.google.android.gms.internal.measurement.K0_2.m();
        if (resultBuilder.v) {
            resultBuilder.h();
            resultBuilder.v = false;
        }
        com.google.android.gms.internal.measurement.K0_2.p((com.google.android.gms.internal.measurement.K0_2) resultBuilder.u, i);
        if (resultBuilder.v) {
            resultBuilder.h();
            resultBuilder.v = false;
        }
        com.google.android.gms.internal.measurement.K0_2.s((com.google.android.gms.internal.measurement.K0_2) resultBuilder.u, this.includeFlag);
        com.google.android.gms.internal.measurement.Z0_2 base = this.baseRecord;
        if (base != null) {
            if (resultBuilder.v) {
                resultBuilder.h();
                resultBuilder.v = false;
            }
            com.google.android.gms.internal.measurement.K0_2.r((com.google.android.gms.internal.measurement.K0_2) resultBuilder.u, base);
        }
        O1_2 dataBuilder = com.google.android.gms.internal.measurement.Z0_2.q();
        ArrayList trueList = DataUtils.bitSetToList(this.trueIndices);
        if (dataBuilder.v) {
            dataBuilder.h();
            dataBuilder.v = false;
        }
        com.google.android.gms.internal.measurement.Z0_2.z((com.google.android.gms.internal.measurement.Z0_2) dataBuilder.u, trueList);
        ArrayList setList = DataUtils.bitSetToList(this.setIndices);
        if (dataBuilder.v) {
            dataBuilder.h();
            dataBuilder.v = false;
        }
        com.google.android.gms.internal.measurement.Z0_2.x((com.google.android.gms.internal.measurement.Z0_2) dataBuilder.u, setList);
        Map map = this.lastTimes;
        // lastTimes can only be null here if the seven-argument constructor received null. In that
        // case no time entries are set at all, whereas an empty map sets an empty list.
        if (map == null) {
            timeEntries = null;
        } else {
            ArrayList entries = new ArrayList(map.size());
            for (Integer key : (Set<Integer>) map.keySet()) {
                int intValue = key.intValue();
                Long l = (Long) map.get(key);
                // Keys whose value is null are skipped, so the entry count can be lower than
                // map.size().
                if (l != null) {
                    O1_2 timeBuilder = com.google.android.gms.internal.measurement.M0_2.n();
                    if (timeBuilder.v) {
                        timeBuilder.h();
                        timeBuilder.v = false;
                    }
                    com.google.android.gms.internal.measurement.M0_2.o((com.google.android.gms.internal.measurement.M0_2) timeBuilder.u, intValue);
                    long longValue = l.longValue();
                    if (timeBuilder.v) {
                        timeBuilder.h();
                        timeBuilder.v = false;
                    }
                    com.google.android.gms.internal.measurement.M0_2.p((com.google.android.gms.internal.measurement.M0_2) timeBuilder.u, longValue);
                    entries.add(timeBuilder.f());
                }
            }
            timeEntries = entries;
        }
        if (timeEntries != null) {
            if (dataBuilder.v) {
                dataBuilder.h();
                dataBuilder.v = false;
            }
            com.google.android.gms.internal.measurement.Z0_2.B((com.google.android.gms.internal.measurement.Z0_2) dataBuilder.u, timeEntries);
        }
        Map listMap = this.timestampLists;
        List sequences;
        if (listMap == null) {
            sequences = Collections.EMPTY_LIST;
        } else {
            ArrayList built = new ArrayList(listMap.size());
            for (Integer key : (Set<Integer>) listMap.keySet()) {
                O1_2 sequenceBuilder = com.google.android.gms.internal.measurement.b1_2.o();
                int intValue = key.intValue();
                if (sequenceBuilder.v) {
                    sequenceBuilder.h();
                    sequenceBuilder.v = false;
                }
                com.google.android.gms.internal.measurement.b1_2.q((com.google.android.gms.internal.measurement.b1_2) sequenceBuilder.u, intValue);
                List list = (List) listMap.get(key);
                if (list != null) {
                    // The stored list is sorted in place, so the builder's own lists stay sorted
                    // after this call; for example [30, 10, 20] is written and kept as [10, 20,
                    // 30].
                    Collections.sort(list);
                    if (sequenceBuilder.v) {
                        sequenceBuilder.h();
                        sequenceBuilder.v = false;
                    }
                    com.google.android.gms.internal.measurement.b1_2.r((com.google.android.gms.internal.measurement.b1_2) sequenceBuilder.u, list);
                }
                // A key mapped to a null list still yields a sequence that carries only its index.
                built.add(sequenceBuilder.f());
            }
            sequences = built;
        }
        if (dataBuilder.v) {
            dataBuilder.h();
            dataBuilder.v = false;
        }
        com.google.android.gms.internal.measurement.Z0_2.E((com.google.android.gms.internal.measurement.Z0_2) dataBuilder.u, sequences);
        if (resultBuilder.v) {
            resultBuilder.h();
            resultBuilder.v = false;
        }
        com.google.android.gms.internal.measurement.K0_2.q((com.google.android.gms.internal.measurement.K0_2) resultBuilder.u, (com.google.android.gms.internal.measurement.Z0_2) dataBuilder.f());
        return (com.google.android.gms.internal.measurement.K0_2) resultBuilder.f();
    }

    /**
     * Merges one filter evaluation into the state. The filter index comes from s0_2.m() for kind 0
     * and from z0_2.l() for every other kind. Each nullable field of the result updates only its
     * own part of the state, so a null leaves earlier values untouched.
     */
    public final void applyFilterResult(FilterResult result) {
        int index;
        switch (result.kind) {
            case 0:
                index = ((com.google.android.gms.internal.measurement.s0_2) result.filter).m();
                break;
            default:
                index = ((com.google.android.gms.internal.measurement.z0_2) result.filter).l();
                break;
        }
        Boolean setValue = result.setValue;
        // Null leaves the bit as it was, while a non-null false clears a bit that was set earlier.
        if (setValue != null) {
            this.setIndices.set(index, setValue.booleanValue());
        }
        Boolean trueValue = result.trueValue;
        if (trueValue != null) {
            this.trueIndices.set(index, trueValue.booleanValue());
        }
        if (result.lastTime != null) {
            Integer key = Integer.valueOf(index);
            Map map = this.lastTimes;
            Long previous = (Long) map.get(key);
            // Times are kept in seconds
            long seconds = result.lastTime.longValue() / 1000;
            // Keeps the maximum. With 5 s already stored, a lastTime of 5999 ms gives 5 and is
            // ignored, while 6000 ms gives 6 and replaces it.
            if (previous == null || seconds > previous.longValue()) {
                map.put(key, Long.valueOf(seconds));
            }
        }
        if (result.timestamp != null) {
            Map listMap = this.timestampLists;
            Integer key = Integer.valueOf(index);
            List list = (List) listMap.get(key);
            if (list == null) {
                list = new ArrayList();
                listMap.put(key, list);
            }
            int mode;
            switch (result.kind) {
                case 0:
                    mode = 0;
                    break;
                default:
                    mode = 1;
                    break;
            }
            // Kind 0 appends to the existing list; any other kind clears the list first, so only
            // its newest time remains.
            if (mode != 0) {
                list.clear();
            }
            o3_2.a();
            // With the dedupe flag on, a kind 0 filter whose x() returns true also drops all
            // earlier times in the list.
            if (((AppComponents) this.host.components).config.isEnabled(this.appId, Flags.TIMESTAMP_DEDUPE)) {
                boolean clearAll;
                switch (result.kind) {
                    case 0:
                        clearAll = ((com.google.android.gms.internal.measurement.s0_2) result.filter).x();
                        break;
                    default:
                        clearAll = false;
                        break;
                }
                if (clearAll) {
                    list.clear();
                }
            }
            o3_2.a();
            // With the flag on, a time that falls in an already stored second is not added: 12345
            // ms and 12999 ms both map to 12, so only one 12 is stored. With the flag off, both
            // are appended.
            if (((AppComponents) this.host.components).config.isEnabled(this.appId, Flags.TIMESTAMP_DEDUPE)) {
                long seconds = result.timestamp.longValue() / 1000;
                if (list.contains(Long.valueOf(seconds))) {
                    return;
                }
                list.add(Long.valueOf(seconds));
                return;
            }
            list.add(Long.valueOf(result.timestamp.longValue() / 1000));
        }
    }
}
