/*
 * Shows one client's details to a professional: a collapsing app bar with the client's name, age,
 * weight, height and avatar, a workshop progress track, and a list of private-message threads.
 * onCreate reads the patient and subscriber from intent extras, binds the views, injects the
 * models, creates the presenter and asks it for the threads. The presenter is handed this activity
 * as its view, and thread results arrive in threadLoaded. An app-bar offset listener fades,
 * rescales and re-pads header views as the bar collapses. Tapping the avatar or a message card
 * opens a messaging screen for a result; onActivityResult then reloads the threads and passes a
 * force-refresh result back to this activity's caller.
 */
package me.zalriria.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zalriria.android.R;
import me.zalriria.android.help.Constants;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.help.Utils;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.ProfessionalMessagesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.presenter.ClientDetailsPresenter;
import me.zalriria.android.presenter.ClientDetailsPresenterImpl;
import me.zalriria.android.view.ClientDetailsView;
import me.zalriria.android.view.component.ChallengeComponentCard;
import me.zalriria.android.view.component.ChallengePrivateMessageCard;
import me.zalriria.android.view.component.WorkshopTrackLayout;
import me.zalriria.data.entity.response.model.ChallengeActivity;
import me.zalriria.data.entity.response.model.Entity;
import me.zalriria.data.entity.response.model.Patient;
import me.zalriria.data.entity.response.model.Subscriber;

/**
 * Acts as its own click listener, presenter view, refresh listener and click listener for the
 * message cards it builds.
 */
public class ClientDetailsActivity
    extends BaseActivity
    implements View.OnClickListener, ClientDetailsView, BaseActivity.OnRefreshListener, ChallengeComponentCard.OnChallengeComponentClickListener {

  /**
   * Models.
   */
  protected ProfessionalModel professionalModel;
  /**
   * Injected in onCreate before setLayout reads them; professionalModel above hides a same-named
   * field of BaseActivity, and the injector fills both copies.
   */
  protected ProfessionalMessagesListModel professionalMessagesListModel;
  /**
   * Presenter.
   */
  private ClientDetailsPresenter presenter;
  /**
   * Model Variables.
   */
  private Patient patient;
  /**
   * Patient and subscriber come from the "patient" and "subscriber" serializable extras in
   * onCreate; getThreadsList does nothing while patient is null.
   */
  private Subscriber subscriber;
  /**
   * Components.
   */
  protected ImageLoader imageLoader;
  /**
   * Layout Views.
   */
  private Toolbar toolbar;
  private AppBarLayout appBarLayout;
  private LinearLayout progressViewLayout;
  /**
   * Gets bottom padding equal to the status bar height on API 21 and above, set at the end of
   * setLayout.
   */
  private FrameLayout toolbarBottomLayout;
  private ImageView toolbarImageBg;
  private LinearLayout toolbarTitle;
  private TextView toolbarSubscriberName;
  private FrameLayout toolbarClientPictureLayout;
  private CircleImageView toolbarClientPicture;
  private ImageView privateMessageImage;
  private LinearLayout toolbarClientInfoWrapper;
  private LinearLayout toolbarClientAgeLayout;
  private TextView toolbarClientAgeValue;
  private LinearLayout toolbarClientWeightLayout;
  private TextView toolbarClientWeightValue;
  private LinearLayout toolbarClientHeightLayout;
  private TextView toolbarClientHeightValue;
  private WorkshopTrackLayout workshopTrackLayout;
  /**
   * Holds one ChallengePrivateMessageCard per thread; threadLoaded clears and rebuilds it on every
   * load.
   */
  private LinearLayout privateMessageList;
  /**
   * Its top padding is reset on every app-bar offset change to clear the title and picture heights
   * plus 25 pixels.
   */
  private LinearLayout biWeeklyTrackWrapper;

  /**
   * Adds no extras, so the caller must put the serializable "patient" and "subscriber" extras that
   * onCreate reads.
   */
  public static Intent getCallingIntent(Context context) {
    Intent intent = new Intent(context, ClientDetailsActivity.class);
    return intent;
  }

  private void getThreadsList() {
    // Returns silently when onCreate found no patient extra or the presenter is not yet created,
    // so the refresh and activity-result callers need no checks of their own.
    if (presenter == null || patient == null) return;

    presenter.getThreadsList(patient.getId());
  }

  private void setAppBarLayoutListener() {
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Dynamically sets the padding top of the Biweekly layout.
        int paddingTop = toolbarTitle.getHeight() + toolbarClientPicture.getHeight() + 25;
        biWeeklyTrackWrapper.setPadding(0, paddingTop, 0, 0);

        // The offset is 0 when fully expanded and negative down to minus totalScrollRange when
        // collapsed, so abs gives the distance scrolled.
        float totalScrollRange = appBarLayout.getTotalScrollRange();
        float currentOffset = Math.abs(offset);
        // Fraction still expanded: with totalScrollRange 300 and offset -150 this is (300 - 150) /
        // 300 = 0.5; it runs from 1 fully expanded to 0 fully collapsed and drives the alpha,
        // scale and padding below.
        float toolbarMenuOffsetAlpha = (totalScrollRange - currentOffset) / totalScrollRange;

        // Change the size and alpha of the picture..
        toolbarClientPictureLayout.setAlpha(toolbarMenuOffsetAlpha);
        toolbarClientPictureLayout.setScaleX(toolbarMenuOffsetAlpha);
        toolbarClientPictureLayout.setScaleY(toolbarMenuOffsetAlpha);
        // Pivot at the picture's height and the layout's horizontal centre, so the scale shrinks
        // toward that point rather than the layout's middle.
        toolbarClientPictureLayout.setPivotY(toolbarClientPicture.getHeight());
        toolbarClientPictureLayout.setPivotX(toolbarClientPictureLayout.getWidth() / 2);

        // Change the alpha of the image background.
        toolbarImageBg.setAlpha(toolbarMenuOffsetAlpha);

        // Change the padding bottom of the client info.
        int paddingBottom =
            (int) ((workshopTrackLayout.getHeight() + 25) * toolbarMenuOffsetAlpha);
        // Example: a workshop layout 120 px high at fraction 0.5 gives (120 + 25) * 0.5 = 72.5,
        // cast to 72; at full collapse the padding is 0. The workshop alpha just below triples the
        // offset, so with range 300 it reaches 0 after only 100 px of scroll.
        toolbarClientInfoWrapper.setPadding(0, 0, 0, paddingBottom);

        // Change the alpha of the workshop check list's values.
        workshopTrackLayout.setAlpha((totalScrollRange - currentOffset * 3) / totalScrollRange);
      }
    });
  }

  /**
   * Fills the header from patient and the workshop track from subscriber and the injected models,
   * so it must run after injection in onCreate; header fields stay as inflated when patient or its
   * user is null.
   */
  private void setLayout() {
    // Set client initial display values.
    if (patient != null && patient.getUser() != null) {

      // Client Name.
      String subscriberName =
          patient.getUser().getFirstName().trim() + " " + patient.getUser().getLastName().trim();
      // Surrounding spaces on each name part are dropped before they are joined with a single
      // space.
      toolbarSubscriberName.setText(subscriberName);

      // Set age.
      if (patient.getAge() != null && patient.getAge() > 0) {
        // Each measure is shown only when present and positive; a null or 0 age hides the whole
        // age row instead of showing 0, and weight and height follow the same rule.
        toolbarClientAgeLayout.setVisibility(View.VISIBLE);
        toolbarClientAgeValue.setText(String.valueOf(patient.getAge()));
      } else {
        toolbarClientAgeLayout.setVisibility(View.GONE);
      }

      // Set Weight.
      if (patient.getWeight() != null && patient.getWeight() > 0) {
        toolbarClientWeightLayout.setVisibility(View.VISIBLE);
        toolbarClientWeightValue.setText(String.valueOf(patient.getWeight()));
      } else {
        toolbarClientWeightLayout.setVisibility(View.GONE);
      }

      // Set Height.
      if (patient.getHeight() != null && patient.getHeight() > 0) {
        toolbarClientHeightLayout.setVisibility(View.VISIBLE);
        toolbarClientHeightValue.setText(String.valueOf(patient.getHeight()));
      } else {
        toolbarClientHeightLayout.setVisibility(View.GONE);
      }

      // Avatar.
      if (patient.getUser().getAvatar() != null && imageLoader != null) {
        // getTiles() is handed to the loader; the empty-profile drawable is used when the user has
        // no avatar or no loader was injected.
        imageLoader.displayImage(patient.getUser().getAvatar().getTiles(), toolbarClientPicture);
      } else {
        toolbarClientPicture.setImageResource(R.drawable.ic_empty_picture_profile);
      }
    }

    // Bi-Weekly Track workshop check list.
    workshopTrackLayout.setOneWeekWorkshop(
        Utils.isOneWeekWorkshop(professionalModel.getProfessional().getCurrentChallenge().getStartsAt(),
            professionalModel.getProfessional().getCurrentChallenge().getEndsAt()));
    // Progress is drawn from the subscriber's challenge progress, the current challenge start date
    // and the message days of the injected message list model; the one-week flag above comes from
    // the challenge start and end dates.
    workshopTrackLayout.setChallengeProgress(subscriber.getChallengeProgress(),
        professionalModel.getProfessional().getCurrentChallenge().getStartsAt(),
        professionalMessagesListModel.getMessageDayList());

    // Events.
    toolbarClientPictureLayout.setOnClickListener(this);

    // Only on API 21 and above is the bottom layout padded by the status bar height; on older
    // versions its padding is left as inflated.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      int statusBarHeight = getStatusBarHeight();
      toolbarBottomLayout.setPadding(0, 0, 0, statusBarHeight);
    }
  }

  public int getStatusBarHeight() {
    // Calculate and return status bar's height.
    int result = 0;
    // Looks up the platform's status_bar_height dimension by name; an identifier of 0 means not
    // found, and the method then returns 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }

    return result;
  }

  @Override public UserModelComponent getUserModelComponentFromApplication() {
    return getUserModelComponent();
  }

  @Override public void showProgress() {
    progressViewLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    progressViewLayout.setVisibility(View.GONE);
  }

  @Override public void loadDataError(String error) {
    // Anchored to the inherited coordinatorLayout field assigned in onCreate.
    showSnackbar(error, coordinatorLayout, R.color.buttonBackgroundColorHighlighted);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {

      // Result of the pre-private-message screen opened by tapping the avatar in onClick; other
      // result codes do nothing.
      case Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE:
        if (resultCode == RESULT_OK) {
          getThreadsList();
          // Reload messages also on mobile dashboard.
          setResult(Constants.RESULT_FORCE_REFRESH);

          // After we trigger the data reload, we should send the success notification.
          new Handler().postDelayed(new Runnable() {
            // new Handler() binds to the calling thread's looper, which for onActivityResult is
            // the main thread, so this UI call runs there.
            @Override public void run() {
              showSnackbar(getString(R.string.private_message_successfully_sent), coordinatorLayout,
                  R.color.buttonBackgroundColorHighlighted);
            }
          }, 300);
        }

        break;

      // Result of the message screen opened from a card in onPrivateMessageClicked; both RESULT_OK
      // and RESULT_FORCE_REFRESH reload the threads and pass the force-refresh result on, other
      // codes do nothing.
      case Constants.REQUEST_CODE_RESPOND_MESSAGE:
        if (resultCode == RESULT_OK) {
          getThreadsList();
          // Reload messages also on mobile dashboard.
          setResult(Constants.RESULT_FORCE_REFRESH);
        } else if (resultCode == Constants.RESULT_FORCE_REFRESH) {
          getThreadsList();
          // Reload messages also on mobile dashboard.
          setResult(Constants.RESULT_FORCE_REFRESH);
        }

        break;
    }
  }

  @Override public void onBackPressed() {
    // super finishes the activity first; overridePendingTransition must follow the finish to
    // replace the exit animation.
    super.onBackPressed();

    // Perform the custom animation.
    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
  }

  @Override public void onClick(View view) {
    if (view == toolbarClientPictureLayout) {
      // The request code routes the result to the first case of onActivityResult.
      navigator.navigateToPrePrivateMessage(this, subscriber.getPatient().getUser().getId(),
          subscriber.getPatient().getUser().getFirstName(), Constants.REQUEST_CODE_NEW_PRIVATE_MESSAGE);
    }
  }

  /**
   * Order matters: views are bound before the offset listener that reads them, and injection
   * precedes the presenter call and setLayout, which read the injected models and loader.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_client_details);

    // Perform the custom animation.
    overridePendingTransition(R.anim.right_in, R.anim.left_out);

    // Get Patient.
    patient = (Patient) getIntent().getSerializableExtra("patient");

    // Get Subscriber.
    subscriber = (Subscriber) getIntent().getSerializableExtra("subscriber");

    // Initialise View.
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // Assigns the inherited coordinatorLayout used by the snackbars.
    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
    appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
    progressViewLayout = (LinearLayout) findViewById(R.id.progress_view_layout);
    toolbarBottomLayout = (FrameLayout) findViewById(R.id.toolbar_bottom_layout);
    toolbarImageBg = (ImageView) findViewById(R.id.toolbar_image_bg);
    toolbarTitle = (LinearLayout) findViewById(R.id.toolbar_title_layout);
    toolbarClientPictureLayout = (FrameLayout) findViewById(R.id.client_picture_layout);
    toolbarClientPicture = (CircleImageView) findViewById(R.id.professional_picture);
    privateMessageImage = (ImageView) findViewById(R.id.private_message_image);
    toolbarClientInfoWrapper = (LinearLayout) findViewById(R.id.toolbar_client_info_wrapper);
    toolbarSubscriberName = (TextView) findViewById(R.id.subscriber_name);
    toolbarClientAgeLayout = (LinearLayout) findViewById(R.id.age_layout);
    toolbarClientAgeValue = (TextView) findViewById(R.id.age_value);
    toolbarClientWeightLayout = (LinearLayout) findViewById(R.id.weight_layout);
    toolbarClientWeightValue = (TextView) findViewById(R.id.weight_value);
    toolbarClientHeightLayout = (LinearLayout) findViewById(R.id.height_layout);
    toolbarClientHeightValue = (TextView) findViewById(R.id.height_value);
    workshopTrackLayout = (WorkshopTrackLayout) findViewById(R.id.workshop_check_list);
    biWeeklyTrackWrapper = (LinearLayout) findViewById(R.id.toolbar_biweekly_track_wrapper);
    privateMessageList = (LinearLayout) findViewById(R.id.private_message_list);

    // Set App Bar Layout Listener.
    setAppBarLayoutListener();

    // Component Initialisation.
    getUserModelComponent().inject(this);

    // Sets presenter.
    presenter = new ClientDetailsPresenterImpl(this);

    // Get messages.
    getThreadsList();

    // Set Layout.
    setLayout();
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    if (presenter != null) {
      presenter.destroy();
    }
  }

  @Override protected void onPause() {
    super.onPause();

    if (presenter != null) {
      presenter.pause();
    }

    // Unregistering here and registering in onResume means refresh callbacks reach this activity
    // only while it is resumed.
    setOnRefreshListener(null);
  }

  @Override protected void onResume() {
    super.onResume();

    if (presenter != null) {
      presenter.resume();
    }

    setOnRefreshListener(this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow enabled in onCreate finishes with the same exit animation as back, then still
    // defers to super for the return value.
    if (item.getItemId() == android.R.id.home) {
      finish();

      // Perform the custom animation.
      overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onOpenUrlClicked(ChallengeActivity item, String link) {

  }

  @Override public void onOpenProfileClicked(ChallengeActivity item) {

  }

  @Override public void onPrivateMessageClicked(ChallengeActivity item, int clientId) {
    // The clicked card's entity id identifies the thread; REQUEST_CODE_RESPOND_MESSAGE brings the
    // result to the second case of onActivityResult.
    navigator.navigateToPrivateMessage(this, clientId, Constants.REQUEST_CODE_RESPOND_MESSAGE,
        Constants.INTENT_EXTRA_TRANSITION_TYPE_FROM_BOTTOM, item.getEntity().getId());
  }

  @Override public void onChallengeComponentClicked(ChallengeActivity item, ImageView bodyPart,
      ImageView icon) {

  }

  @Override public void refreshPrivateMessages() {
    getThreadsList();
  }

  @Override public void refreshChallengeActivities() {
    // Do nothing.
  }

  @Override public void threadLoaded(List<Entity> threadList) {
    // Clearing first keeps repeated loads from duplicating cards; an empty list leaves the section
    // empty.
    privateMessageList.removeAllViews();

    // Read private messages.
    for (Entity entity : threadList) {

      // Each entity is wrapped in a fresh ChallengeActivity because the card takes that type.
      ChallengeActivity challengeActivity = new ChallengeActivity();
      challengeActivity.setEntity(entity);

      ChallengePrivateMessageCard view = new ChallengePrivateMessageCard(this);
      view.setImageLoader(imageLoader);
      // The card gets the patient's user id and the professional id from the injected userModel.
      view.setIds(patient.getUser().getId(), userModel.getProfessionalId());
      view.setChallengeActivity(challengeActivity);
      // This activity receives the card's clicks, including onPrivateMessageClicked.
      view.setOnChallengeComponentClickListener(this);

      // Add view into list.
      privateMessageList.addView(view);
    }
  }
}
