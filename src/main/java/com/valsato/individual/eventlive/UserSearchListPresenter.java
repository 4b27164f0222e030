/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.valsato.individual.eventlive;

public class UserSearchListPresenter {
}
