package event;

/**
 * Asks the personal info screen to load the saved information again.
 */
public class RefreshEvent {
}
