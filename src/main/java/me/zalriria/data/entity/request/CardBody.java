/*
 * Gson request body of the form {"card": {"completed": ...}}, filled only through setCompleted.
 */
package me.zalriria.data.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardBody {

    @SerializedName(value = "card")
    @Expose
    private Card card;

    /**
     * Creates the inner Card on first use. Before that the card field is null, and later calls
     * reuse the same Card.
     */
    public void setCompleted(boolean completed) {
        if (card == null) {
            card = new Card();
        }

        card.setCompleted(completed);
    }

    private class Card {

        @SerializedName(value = "completed")
        @Expose
        private boolean completed;

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

    }
}
