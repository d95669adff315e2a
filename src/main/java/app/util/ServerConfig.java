package app.util;

public class ServerConfig {

    /**
     * Both fields are set once, at class load, from their builders.
     */
    public static final String baseUrl = buildBaseUrl();

    public static String buildBaseUrl() {
        return "https://www.loanapp.example/";
    }

    public static final String webUrl = buildWebUrl();

    public static String buildWebUrl() {
        return "https://www.loanapp.example/";
    }
}
