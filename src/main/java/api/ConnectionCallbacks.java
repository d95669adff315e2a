package api;

/**
 * The callbacks a client is built with, told when its connection is made or lost.
 */
public interface ConnectionCallbacks {
}
