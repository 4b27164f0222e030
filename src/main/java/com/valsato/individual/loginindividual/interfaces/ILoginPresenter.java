/*
 * Lists what a login screen asks of its presenter: input validation, password login, profile
 * fetch, device-token update and three social signups. destroy, which LoginPresenter overrides,
 * comes in through IBasePresenter.
 */
package com.valsato.individual.loginindividual.interfaces;

import com.valsato.common.base.IBasePresenter;
import com.valsato.common.network.models.request.FacebookSignupRequest;
import com.valsato.common.network.models.request.GoogleSignupRequest;
import com.valsato.common.network.models.request.LinkedinSignupRequest;

public interface ILoginPresenter extends IBasePresenter {

    void validateData();

    void doLogin();

    void getIndividualProfile();

    void updateDeviceToken(String token);

    void googleSignup(GoogleSignupRequest request);

    void fbSignup(FacebookSignupRequest request);

    void linkedInSignup(LinkedinSignupRequest request);
}
