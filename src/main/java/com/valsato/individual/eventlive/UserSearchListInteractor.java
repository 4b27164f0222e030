/*
 * Declares an empty interactor class with no fields or methods.
 */
package com.valsato.individual.eventlive;

public class UserSearchListInteractor {

}
