package me.zalriria.android.presenter;

public interface ClientDetailsPresenter extends Presenter {
    /**
     * Loads the given patient's threads in the current challenge. Results go back to the view.
     */
    void getThreadsList(int patientId);
}
