/*
 * Routes sign-up and user-info calls to the ApiClient held by the request-access CallbackHandler;
 * for sign-up it wraps the user in a UserAccessRequest and passes the user's JWT alongside it.
 */
package com.torvirel.adrenox.requestaccess.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.UserAccessRequest;

public final class UserInfoViewModel extends ViewModel {
    public final CallbackHandler binding;

    public UserInfoViewModel() {
        this.binding = CallbackHandler.getRequestAccessHandler();
    }

    /** Saves a new user's profile with the user's sign-up token; TokenCallback stores the tokens. */
    public final void saveProfile(User user, ResultCallback listener) {
        ((ApiClient) this.binding.target).signUpApi(user.getJwt(), new UserAccessRequest(user), listener);
    }

    /**
     * userInfoApi can throw PreferenceNotFoundException. This method catches it and only prints
     * the stack trace, so in that case it does not notify the listener itself and returns
     * normally.
     */
    public final void getUserInfo(String id, ErrorMessageListener listener) {
        try {
            ((ApiClient) this.binding.target).userInfoApi(id, listener);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }
}
