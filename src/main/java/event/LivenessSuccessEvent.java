package event;

/**
 * Posted when the liveness check has passed.
 */
public class LivenessSuccessEvent {
}
