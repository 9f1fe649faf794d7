/*
 * Contract for a professional's main screen: page data, one thread, one patient.
 */
package me.zalriria.android.presenter;

public interface MainProfessionalPresenter extends Presenter{
	void getMainPageData();
	void getPrivateMessage(int threadId);
	void getPatientDetails(int patientId);
}
