package client;

/**
 * The settings a client is built with.
 */
public final class ClientSettings {
}
