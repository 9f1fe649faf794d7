/*
 * Lifecycle calls a view forwards to its presenter: resume, pause and destroy.
 */
package me.zalriria.android.presenter;

public interface Presenter {

    void resume();

    void pause();

    void destroy();

}
