package event;

/**
 * Posted when the KTP number and name read from the photo have been submitted.
 */
public class KtpCompleteEvent {
}
