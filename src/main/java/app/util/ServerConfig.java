package app.util;

public class ServerConfig {

    /**
     * Both fields are set once, at class load, from their builders.
     */
    public static final String baseUrl = buildBaseUrl();

    public static String buildBaseUrl() {
        // The system property server.url points the app at another server (the stub server here).
        return System.getProperty("server.url", "https://www.loanapp.example/");
    }

    public static final String webUrl = buildWebUrl();

    public static String buildWebUrl() {
        return System.getProperty("server.url", "https://www.loanapp.example/");
    }
}
