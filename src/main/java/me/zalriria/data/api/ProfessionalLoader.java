/*
 * Contract for fetching one professional by id with a request token; the outcome reaches
 * ProfessionalCallback as a response, a transport Throwable, or server error text.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.ProfessionalResponse;

public interface ProfessionalLoader extends BaseUrlAware {

    void loadProfessional(String requestToken, int professionalId, ProfessionalCallback professionalCallback);


    interface ProfessionalCallback {
        void onSuccess(ProfessionalResponse professional);

        void onFailure(Throwable throwable);

        void onError(String errors);
    }
}
