/*
 * Lets a loader receive the base URL it builds each request's service from.
 */
package me.zalriria.data.api;

public interface BaseUrlAware {

    void setBaseUrl(String baseUrl);

}
