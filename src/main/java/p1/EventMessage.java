/*
 * Immutable carrier of one int code, set once by the constructor and read through getType.
 */
package p1;

/**
 * An app-wide notice carrying a code: 1 signed in (or an order's audit retried), 4 signed out,
 * 6 a main tab became visible.
 */
public class EventMessage {

    private final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
