/*
 * Application-wide injection contract: exposes the Context and fills members of BaseActivity,
 * BaseFragment and LoginPresenterImpl instances passed in; DaggerApplicationComponent implements
 * it.
 */
package me.zalriria.android.internal.di.components;

import android.content.Context;

import me.zalriria.android.presenter.LoginPresenterImpl;
import me.zalriria.android.view.activity.BaseActivity;
import me.zalriria.android.view.fragment.BaseFragment;

public interface ApplicationComponent {
    Context context();

    void inject(BaseActivity object);

    void inject(BaseFragment object);

    void inject(LoginPresenterImpl object);
}
