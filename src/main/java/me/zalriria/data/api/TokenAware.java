package me.zalriria.data.api;

public interface TokenAware {

    // The loaders pass this value to ApiClient2.getService as the base URL.
    void setToken(String token);

}
