/*
 * Keeps one process-wide, append-only list of user events behind a single instance; logEvent adds
 * to it and getEvents exposes it read-only.
 */
package analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Records the steps a user takes through the screens (event names such as "register_1"), each with
 * the time it happened and any values that go with it, in the order they occur. The records stay
 * in memory for the life of the process; getEvents reads them.
 */
public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    /**
     * Only ever appended to, so it grows by one entry per logEvent.
     */
    private final List<Event> events = new ArrayList<>();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /**
     * Records one event: its name, the time in epoch milliseconds, and the values that go with it
     * (none, one, or several, e.g. a phone number and a contact name).
     */
    public void logEvent(String name, long time, String... values) {
        // Arrays.asList wraps the varargs array itself, so a call with no values stores an empty
        // fixed-size list.
        events.add(new Event(name, time, Arrays.asList(values)));
    }

    /**
     * Every event recorded so far, oldest first.
     */
    public List<Event> getEvents() {
        // A read-only view, not a copy: events logged later also appear in a list obtained
        // earlier.
        return Collections.unmodifiableList(events);
    }

    /**
     * One recorded event.
     */
    public static final class Event {
        public final String name;
        public final long time;
        public final List<String> values;

        public Event(String name, long time, List<String> values) {
            this.name = name;
            this.time = time;
            this.values = values;
        }
    }
}
