package me.zalriria.android.buildtype;

public class BuildTypeConfiguration {
    /**
     * Server origin (e.g. http://127.0.0.1:8080) from the Java system property "zalriria.server";
     * when it is unset every URL below keeps its built-in value.
     */
    private static final String SERVER = System.getProperty("zalriria.server");

    public static final String WEB_SERVICE_URL = url("https://prod.service.example/api/", "/api/");

    public static final String CHAT_API_URL = url("https://api.example", "");

    public static final String CHAT_CABLE_URL = SERVER == null ? "wss://prodchat.chatapp.example/cable"
            : SERVER.replaceFirst("^http", "ws") + "/cable";

    public static final String FREEMIUM_PAYMENT_URL = url("https://www.app.example/pagos", "/pagos");

    /**
     * When true, AndroidApplication installs its reporting crash handler that relaunches at
     * LoginActivity.
     */
    public static final boolean registerExceptionHandler = true;

    private static String url(String builtIn, String path) {
        return SERVER == null ? builtIn : SERVER + path;
    }
}
