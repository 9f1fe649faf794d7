package me.zalriria.android.presenter;

public interface ClientDetailsPresenter extends Presenter {
    /**
     * Loads the threads of the given professional. Results go back to the view.
     */
    void getThreadsList(int professionalId);
}
