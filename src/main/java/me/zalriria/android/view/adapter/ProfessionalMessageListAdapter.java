/*
 * Lists professional messages in a RecyclerView with a single row type, each row holding a
 * ProfessionalMessageCard. Every bind hands the card the shared image loader and its message, and
 * the click listener when one is set.
 */
package me.zalriria.android.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.view.component.ProfessionalMessageCard;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ProfessionalMessageCard.OnProfessionalMessageListener listener;
    private List<ProfessionalMessage> professionalMessageList;
    private Context context;
    private ImageLoader imageLoader;

    public ProfessionalMessageListAdapter(Context context,
                                          List<ProfessionalMessage> professionalMessageList, ImageLoader imageLoader) {
        this.context = context;
        this.professionalMessageList = professionalMessageList;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return professionalMessageList != null ? professionalMessageList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfessionalMessage professionalMessage = professionalMessageList.get(position);

        ((ProfessionalMessageViewHolder) holder).card.setImageLoader(imageLoader);
        ((ProfessionalMessageViewHolder) holder).card.setData(professionalMessage);
        // Without a listener the card is left as it was, so a recycled card keeps whichever
        // listener it had before.
        if(listener != null){
            ((ProfessionalMessageViewHolder) holder).card.setOnProfessionalMessageListener(listener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.professional_message_entry, parent, false);
        return new ProfessionalMessageViewHolder(view);
    }

    public void setOnProfessionalMessageListener(ProfessionalMessageCard.OnProfessionalMessageListener listener){
        this.listener = listener;
    }

    /**
     * Only swaps the reference and makes no notify call here, so the caller must notify the
     * adapter for the rows to change.
     */
    public void setProfessionalMessageList(List<ProfessionalMessage> professionalMessageList) {
        this.professionalMessageList = professionalMessageList;
    }

    class ProfessionalMessageViewHolder extends RecyclerView.ViewHolder {

        ProfessionalMessageCard card;

        public ProfessionalMessageViewHolder(View itemView) {
            super(itemView);
            // The entry layout must contain this id, or card stays null and binding throws.
            card = (ProfessionalMessageCard) itemView.findViewById(R.id.professional_message_card);
        }
    }
}
