/*
 * Immutable carrier of one int code, set by the constructor and read through getType.
 */
package event;

/**
 * Posted when the user's order has changed on the server (e.g. repaid), so that order views reload.
 */
public class RefreshMyOrderEvent {

    private final int type;

    public RefreshMyOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
