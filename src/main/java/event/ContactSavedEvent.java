/*
 * Immutable carrier of a saved step's code and a flag, read through its public final fields, which
 * the constructor sets once.
 */
package event;

/**
 * Posted when a step of the application info is saved: 1 personal, 2 job, 3 contacts, 4 bank card,
 * 5 liveness.
 */
public class ContactSavedEvent {

    public final int type;
    /**
     * Carried along with the type; the info screens all post false, and InfoActivity reads only
     * type.
     */
    public final boolean flag;

    public ContactSavedEvent(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }
}
