/*
 * Fills the four injected fields of ContentListFragment from Dagger providers. The constructor,
 * reached through create, stores one provider for each field. injectMembers then asks each
 * provider for a value and writes it into the matching protected field of the fragment, which it
 * can reach because both classes are in the same package. The static inject methods do the same
 * for a single field, taking the provider as an argument, so one dependency can be set without the
 * others.
 */
package me.zalriria.android.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.model.ChallengeActivitiesListModel;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.model.UserModel;

public final class ContentListFragment_MembersInjector implements MembersInjector<ContentListFragment> {
  private final Provider<UserModel> userModelProvider;
  private final Provider<ProfessionalModel> professionalModelProvider;
  private final Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The asserts check for null providers only when assertions are enabled; otherwise the
   * constructor stores whatever it is given.
   */
  public ContentListFragment_MembersInjector(Provider<UserModel> userModelProvider, Provider<ProfessionalModel> professionalModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider, Provider<ImageLoader> imageLoaderProvider) {  
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert professionalModelProvider != null;
    this.professionalModelProvider = professionalModelProvider;
    assert challengeActivitiesListModelProvider != null;
    this.challengeActivitiesListModelProvider = challengeActivitiesListModelProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ContentListFragment> create(Provider<UserModel> userModelProvider, Provider<ProfessionalModel> professionalModelProvider, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new ContentListFragment_MembersInjector(userModelProvider, professionalModelProvider, challengeActivitiesListModelProvider, imageLoaderProvider);
  }

  /**
   * A null fragment is rejected before any field is written; after that, the four fields are
   * filled in declaration order.
   */
  @Override
  public void injectMembers(ContentListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new object or a shared one depends on how each provider was bound, not
    // on this class.
    instance.userModel = userModelProvider.get();
    instance.professionalModel = professionalModelProvider.get();
    instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Each static helper sets its one field and leaves the fragment's other injected fields as they
   * were.
   */
  public static void injectUserModel(ContentListFragment instance, Provider<UserModel> userModelProvider) {
    instance.userModel = userModelProvider.get();
  }

  public static void injectProfessionalModel(ContentListFragment instance, Provider<ProfessionalModel> professionalModelProvider) {
    instance.professionalModel = professionalModelProvider.get();
  }

  public static void injectChallengeActivitiesListModel(ContentListFragment instance, Provider<ChallengeActivitiesListModel> challengeActivitiesListModelProvider) {
    instance.challengeActivitiesListModel = challengeActivitiesListModelProvider.get();
  }

  public static void injectImageLoader(ContentListFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
