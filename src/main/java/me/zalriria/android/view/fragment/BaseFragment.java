package me.zalriria.android.view.fragment;

import android.app.Fragment;

import me.zalriria.android.internal.di.components.UserModelComponent;
import me.zalriria.android.navigation.Navigator;
import me.zalriria.android.view.activity.BaseActivity;

/**
 * Base for fragments hosted by a BaseActivity. The helpers cast getActivity(), so another host
 * type throws ClassCastException, and a detached fragment throws NullPointerException.
 */
public abstract class BaseFragment extends Fragment {
    // region Helpers

    protected Navigator getNavigator() {
        return ((BaseActivity)getActivity()).getNavigator();
    }

    public UserModelComponent getUserModelComponent(){
        return ((BaseActivity)getActivity()).getUserModelComponent();
    }

    /** Shows the text in a snackbar on this fragment's view (empty text: something went wrong). */
    protected void showSnackbar(String body) {
        ((BaseActivity)getActivity()).showSnackbar(body, getView());
    }

    //endregion

}
