/*
 * Contract for a presenter that logs in by credentials or by a saved session.
 */
package me.zalriria.android.presenter;

public interface LoginPresenter extends Presenter {
	void validateCredentials(String username, String password, String locale);
	void checkUserLogged();
}
