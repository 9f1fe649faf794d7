/*
 * Shows a professional's profile: a picture and three text rows for profession, working method and
 * website. onCreateView inflates the layout and finds the four views, then has the user model
 * component inject the model and image loader, then calls setLayout to fill the views. That order
 * is needed because setLayout reads the injected fields and the view references. Missing data
 * leaves a view as the layout defines it, and the website row also gets an icon chosen by what the
 * address contains.
 */
package me.zalriria.android.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.base.Strings;

import javax.inject.Inject;

import me.zalriria.android.R;
import me.zalriria.android.help.ImageLoader;
import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.model.ProfessionalModel;
import me.zalriria.android.view.YourProfessionalProfileView;
import me.zalriria.android.view.component.ProfileTextView;
import me.zalriria.data.entity.response.model.Professional;

public class YourProfessionalProfileFragment extends BaseFragment implements YourProfessionalProfileView {


    @Inject  protected ProfessionalModel professionalModel;
    @Inject  protected ImageLoader imageLoader;

    private ImageView professionalPictureProfile;
    private ProfileTextView professionProfileTextView;
    private ProfileTextView workingMethodProfileTextView;
    private ProfileTextView webProfileTextView;


    /**
     * The empty Bundle means getArguments() returns non-null for fragments built here.
     */
    public static YourProfessionalProfileFragment newInstance() {
        YourProfessionalProfileFragment fragment = new YourProfessionalProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public YourProfessionalProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_your_professional_profile, container, false);
        this.professionalPictureProfile = (ImageView) rootView.findViewById(R.id.professional_picture_profile);
        this.professionProfileTextView = (ProfileTextView) rootView.findViewById(R.id.profession_info);
        this.workingMethodProfileTextView=(ProfileTextView) rootView.findViewById(R.id.working_method_info);
        this.webProfileTextView = (ProfileTextView) rootView.findViewById(R.id.web_info);
        // Injection happens while the view is built rather than in onCreate, so professionalModel
        // and imageLoader are set only from this point on; setLayout on the next line depends on
        // them.
        getUserModelComponentFromApplication().inject(YourProfessionalProfileFragment.this);
        setLayout();
        return rootView;
    }


    @Override
    public UserModelComponent getUserModelComponentFromApplication() {
        return (getUserModelComponent());
    }

    private void setLayout(){
        // A missing model or professional skips every update, leaving all four views with their
        // layout defaults.
        if(professionalModel != null  && professionalModel.getProfessional() != null){
            final Professional professional = professionalModel.getProfessional();

            // The professional's user must be non-null, because getUser() is called here without a
            // check. The picture is loaded from the avatar's tiles only when an avatar exists.
            if (professional.getUser().getAvatar() != null) {
                imageLoader.displayImage(professional.getUser().getAvatar().getTiles(),professionalPictureProfile);
            }

            // Strings.isNullOrEmpty treats both null and "" as absent, so an empty value never
            // replaces the row's existing text.
            if(!Strings.isNullOrEmpty(professional.getProfession())){
                this.professionProfileTextView.setText(professional.getProfession());
            }

            if(!Strings.isNullOrEmpty(professional.getWorkingMethod())){
                this.workingMethodProfileTextView.setText(professional.getWorkingMethod());
            }

            if(!Strings.isNullOrEmpty(professional.getWebsite())){

                // The first matching substring in this order picks the icon, and the match is
                // case-sensitive. For example, "facebook.com/twitter.x" gets the Twitter icon
                // because "twitter." is tested first. An address matching none keeps the row's
                // current icon, but its text is still shown below.
                if(professional.getWebsite().contains("twitter.")){
                    this.webProfileTextView.setImageResource(R.drawable.ic_twitter_professional);
                }else if(professional.getWebsite().contains("facebook.")){
                    this.webProfileTextView.setImageResource(R.drawable.ic_facebook_professional);
                }else if(professional.getWebsite().contains("instagram.")){
                    this.webProfileTextView.setImageResource(R.drawable.ic_instagram_professional);
                }else if(professional.getWebsite().contains("snapchat.")){
                    this.webProfileTextView.setImageResource(R.drawable.ic_snapchat_professional);
                }

                this.webProfileTextView.setText(professional.getWebsite());
            }


        }


    }



}
