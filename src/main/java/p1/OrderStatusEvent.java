/*
 * Immutable carrier of one int status code, fixed by the constructor and read through getStatus.
 */
package p1;

/**
 * Posted when a screen changes the status of the ongoing order, so that OngoingFragment redraws.
 */
public class OrderStatusEvent {

    private final int status;

    public OrderStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
