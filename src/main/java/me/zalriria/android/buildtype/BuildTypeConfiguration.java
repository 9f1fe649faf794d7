package me.zalriria.android.buildtype;

public class BuildTypeConfiguration {
    public static final String WEB_SERVICE_URL = "https://prod.service.example/api/";

    public static final String FREEMIUM_PAYMENT_URL = "https://www.app.example/pagos";

    /**
     * When true, AndroidApplication installs its reporting crash handler that relaunches at
     * LoginActivity.
     */
    public static final boolean registerExceptionHandler = true;
}
