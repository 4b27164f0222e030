package com.valsato.common.network.models.response;

/**
 * Details of a user. EventTicketsData only uses this class's class loader to read its parcelled
 * registrant profile; no caller reads a field of it.
 */
public class UserDetail {
}
