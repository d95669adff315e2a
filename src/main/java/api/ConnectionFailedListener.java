package api;

/**
 * The listener a client is built with, told when its connection fails.
 */
public interface ConnectionFailedListener {
}
