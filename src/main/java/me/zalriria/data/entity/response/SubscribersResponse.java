/*
 * Gson fills the list from the "subscribers" array; because the field starts as an empty list, an
 * absent key leaves it empty.
 */
package me.zalriria.data.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.zalriria.data.entity.response.model.Subscriber;

public class SubscribersResponse {

    @SerializedName("subscribers")
    @Expose
    private List<Subscriber> subscribers = new ArrayList<>();

    public List<Subscriber> getSubscribers() {
        return subscribers;
    }

}
