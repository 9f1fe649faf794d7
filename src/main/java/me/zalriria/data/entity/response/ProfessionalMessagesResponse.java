/*
 * Gson maps the "messages" array of a reply onto a list of ProfessionalMessage; the empty initial
 * list stands when the key is missing.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalMessagesResponse {

    @SerializedName("messages")
    @Expose
    private List<ProfessionalMessage> messages = new ArrayList<>();

    public List<ProfessionalMessage> getMessages() {
        return messages;
    }
}
