/*
 * Lists the professional messages held in the shared ProfessionalMessagesListModel, newest first,
 * in a RecyclerView, and opens a message's detail screen when a card is tapped. onCreateView
 * injects the model and image loader. setLayout then sorts the model's list in place and hands
 * that same list to a new adapter. The detail screen is opened for a result; when it returns
 * RESULT_FORCE_REFRESH, the list is sorted again and given back to the adapter before a redraw.
 */
package me.zalriria.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.view.adapter.ProfessionalMessageListAdapter;
import me.zalriria.android.view.component.ProfessionalMessageCard;
import me.zalriria.data.entity.response.model.ProfessionalMessage;

public class ProfessionalContentListFragment extends BaseFragment implements ProfessionalMessageCard.OnProfessionalMessageListener {

    @Inject
    protected ProfessionalMessagesListModel professionalMessagesListModel;
    @Inject
    protected ImageLoader imageLoader;

    private ProfessionalMessageListAdapter adapter;

    private RecyclerView messagesRecyclerView;

    /**
     * Same value as the detail screen's edit code; onActivityResult only acts on results for this
     * code.
     */
    private static final int EDIT_PROFESSIONAL_MESSAGE_REQUEST_CODE = 4000;

    /**
     * The layout's root must be a LinearLayout for the cast in onCreateView to succeed.
     */
    private LinearLayout rootView;

    public ProfessionalContentListFragment() {
        // Required empty public constructor
    }

    public static ProfessionalContentListFragment newInstance() {
        ProfessionalContentListFragment fragment = new ProfessionalContentListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_professional_content_list, container, false);

        this.messagesRecyclerView = (RecyclerView) rootView.findViewById(R.id.messages_recycler_view);
        getUserModelComponent().inject(this);
        setLayout();
        return rootView;
    }

    /**
     * Sorting comes first so the list handed to the adapter is already ordered newest first.
     */
    private void setLayout() {
        reorderMessagesByDate();

        adapter = new ProfessionalMessageListAdapter(getActivity(), professionalMessagesListModel.getMessages(), imageLoader);
        adapter.setOnProfessionalMessageListener(this);
        messagesRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With stackFromEnd a short list sits at the bottom of the screen; scrolling to position 0
        // then brings the newest message, which sorting put first, into view.
        layoutManager.setStackFromEnd(true);
        messagesRecyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        messagesRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case EDIT_PROFESSIONAL_MESSAGE_REQUEST_CODE:
                // The detail screen sets this result on its activity after an edit; the list is
                // re-sorted and handed to the adapter again before the redraw.
                if (resultCode == Constants.RESULT_FORCE_REFRESH) {
                    reorderMessagesByDate();
                    adapter.setProfessionalMessageList(professionalMessagesListModel.getMessages());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Orders newest first, because rhs is compared to lhs. Example: messages from 1 March and 5
     * March end up with 5 March first. Messages without a parseable date go last.
     */
    public void reorderMessagesByDate() {
        Comparator<ProfessionalMessage> comparator = new Comparator<ProfessionalMessage>() {

            @Override
            public int compare(ProfessionalMessage lhs, ProfessionalMessage rhs) {
                return compareByDate(lhs, rhs);
            }

            public int compareByDate(ProfessionalMessage lhs, ProfessionalMessage rhs) {
                Date lhsDate = Utils.getDateFromDateString(lhs.getCreatedAt());
                Date rhsDate = Utils.getDateFromDateString(rhs.getCreatedAt());
                if (lhsDate == null || rhsDate == null) {
                    // Both null gives 0; only lhs null gives 1, placing lhs after rhs; only rhs
                    // null gives -1, placing lhs first.
                    return lhsDate == rhsDate ? 0 : lhsDate == null ? 1 : -1;
                }

                return rhsDate.compareTo(lhsDate);
            }
        };

        // Sorts the model's list in place, so any other holder of that list sees the new order;
        // Collections.sort is stable, so messages with equal dates keep their previous relative
        // order.
        Collections.sort(professionalMessagesListModel.getMessages(), comparator);
    }

    @Override
    public void onProfessionalMessageClicked(ProfessionalMessage message) {
        // Passing the request code routes the detail screen's result back to onActivityResult
        // here.
        getNavigator().navigateToProfessionalContentDetails(getActivity(), EDIT_PROFESSIONAL_MESSAGE_REQUEST_CODE, message, false);
    }
}
