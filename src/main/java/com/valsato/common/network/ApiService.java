/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, with every method returning
 * an RxJava 1 Observable. Retrofit builds the implementation at runtime and resolves each relative
 * route against the base URL of the instance that created it. Calling a method sends nothing; the
 * request goes out only when the Observable is subscribed, and each further subscription sends it
 * again. @Path arguments fill the braces in the route, @Query arguments become URL parameters, and
 * @Body objects are serialized by that instance's converter. Several routes are declared more than
 * once with different signatures or response types, so the method a caller picks decides how the
 * same reply is parsed.
 */
package com.valsato.common.network;

import com.valsato.common.network.models.request.AddExhibitorRequest;
import com.valsato.common.network.models.request.AddSpeakerRequest;
import com.valsato.common.network.models.request.AddSponsorLevelRequest;
import com.valsato.common.network.models.request.AddSponsorRequest;
import com.valsato.common.network.models.request.AddTicketRequest;
import com.valsato.common.network.models.request.ApproveBusinessCardRequest;
import com.valsato.common.network.models.request.AttendeeFilterRequest;
import com.valsato.common.network.models.request.BusinessCardSearchRequest;
import com.valsato.common.network.models.request.BusinessNoteRequest;
import com.valsato.common.network.models.request.ContactOrganizerRequest;
import com.valsato.common.network.models.request.CorporateAnnouncementRequest;
import com.valsato.common.network.models.request.CorporateMakeLiveUpdateRequest;
import com.valsato.common.network.models.request.CorporateProfileUpdateRequest;
import com.valsato.common.network.models.request.CreateEventRequest;
import com.valsato.common.network.models.request.EventSearchRequest;
import com.valsato.common.network.models.request.FacebookSignupRequest;
import com.valsato.common.network.models.request.FollowEventRequest;
import com.valsato.common.network.models.request.FollowerSearchRequest;
import com.valsato.common.network.models.request.ForgotPasswordConfirmRequest;
import com.valsato.common.network.models.request.ForgotPasswordRequest;
import com.valsato.common.network.models.request.ForgotPasswordVerifyOtpRequest;
import com.valsato.common.network.models.request.GoogleSignupRequest;
import com.valsato.common.network.models.request.IndividualLoginRequest;
import com.valsato.common.network.models.request.InterestUpdateRequest;
import com.valsato.common.network.models.request.JobProfileUpdateRequest;
import com.valsato.common.network.models.request.LinkedinSignupRequest;
import com.valsato.common.network.models.request.MobileOtpRequest;
import com.valsato.common.network.models.request.MyEventSearchRequest;
import com.valsato.common.network.models.request.NearByEventRequest;
import com.valsato.common.network.models.request.NewMessageRequest;
import com.valsato.common.network.models.request.ProfileContactUpdateRequest;
import com.valsato.common.network.models.request.ProfileCredentialRequest;
import com.valsato.common.network.models.request.ProfileSummaryUpdateRequest;
import com.valsato.common.network.models.request.ProfileUpdateRequest;
import com.valsato.common.network.models.request.ResendOtpRequest;
import com.valsato.common.network.models.request.ScheduleUpdateRequest;
import com.valsato.common.network.models.request.SendMessageRequest;
import com.valsato.common.network.models.request.SignupCorporateRequest;
import com.valsato.common.network.models.request.SignupIndividualRequest;
import com.valsato.common.network.models.request.SpeakerSearchRequest;
import com.valsato.common.network.models.request.SpotRegisterRequest;
import com.valsato.common.network.models.request.SubmitEventRequest;
import com.valsato.common.network.models.request.TagsRequest;
import com.valsato.common.network.models.request.UpdateEventRequest;
import com.valsato.common.network.models.request.VerifyEmailOtpRequest;
import com.valsato.common.network.models.request.VerifyMobileOtpRequest;
import com.valsato.common.network.models.response.AddSpeakerResposne;
import com.valsato.common.network.models.response.AllEventList;
import com.valsato.common.network.models.response.AllEventListResponse;
import com.valsato.common.network.models.response.AllUserResponse;
import com.valsato.common.network.models.response.AnnouncementResponse;
import com.valsato.common.network.models.response.AttendedResponse;
import com.valsato.common.network.models.response.AttendeeFilterOptionResponse;
import com.valsato.common.network.models.response.BaseResponse;
import com.valsato.common.network.models.response.BusinessCardDetailResponse;
import com.valsato.common.network.models.response.BusinessCardResponse;
import com.valsato.common.network.models.response.ChatUserResponse;
import com.valsato.common.network.models.response.CheckEmailResponse;
import com.valsato.common.network.models.response.CheckInHistoryResponse;
import com.valsato.common.network.models.response.CompanySearchData;
import com.valsato.common.network.models.response.CompanySearchResponse;
import com.valsato.common.network.models.response.ContributedResponse;
import com.valsato.common.network.models.response.CorporateDashboardResponse;
import com.valsato.common.network.models.response.CorporateDelegatesResponse;
import com.valsato.common.network.models.response.CorporateEventDashboardResponse;
import com.valsato.common.network.models.response.CorporateExhibitorsResponse;
import com.valsato.common.network.models.response.CorporateMyEventOrganizerResponse;
import com.valsato.common.network.models.response.CorporateProfileResponse;
import com.valsato.common.network.models.response.CorporateSponsorsResponse;
import com.valsato.common.network.models.response.CorporateUserResponse;
import com.valsato.common.network.models.response.CreateEventResponse;
import com.valsato.common.network.models.response.CurrencyResponse;
import com.valsato.common.network.models.response.DashboardResponse;
import com.valsato.common.network.models.response.DelegateResponse;
import com.valsato.common.network.models.response.DocumentData;
import com.valsato.common.network.models.response.DocumentResponse;
import com.valsato.common.network.models.response.EventDetailsResponse;
import com.valsato.common.network.models.response.EventFilterOptionResponse;
import com.valsato.common.network.models.response.EventRegistrantDetailResponse;
import com.valsato.common.network.models.response.EventSponsorResponse;
import com.valsato.common.network.models.response.EventTicketsResponse;
import com.valsato.common.network.models.response.EventTypeResponse;
import com.valsato.common.network.models.response.ExhibitorResponse;
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.common.network.models.response.FollowEventResponse;
import com.valsato.common.network.models.response.FollowedResponse;
import com.valsato.common.network.models.response.FollowerDetails;
import com.valsato.common.network.models.response.FollowerResponse;
import com.valsato.common.network.models.response.ForgetPasswordVerifyOtpResponse;
import com.valsato.common.network.models.response.ForgotPasswordResponse;
import com.valsato.common.network.models.response.IndividualProfileResponse;
import com.valsato.common.network.models.response.IndividualSignupResponse;
import com.valsato.common.network.models.response.IndustryResponse;
import com.valsato.common.network.models.response.InterestResponse;
import com.valsato.common.network.models.response.LiveEventDetailsResponse;
import com.valsato.common.network.models.response.MyEventTicketsResponse;
import com.valsato.common.network.models.response.MyRegisteredEventsResponse;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.network.models.response.NearByEventsResponse;
import com.valsato.common.network.models.response.OrganizerResponse;
import com.valsato.common.network.models.response.PersonSearchData;
import com.valsato.common.network.models.response.PersonSearchResponse;
import com.valsato.common.network.models.response.PlaceDetailResponse;
import com.valsato.common.network.models.response.ProfileFlag;
import com.valsato.common.network.models.response.ProfileFlagResponse;
import com.valsato.common.network.models.response.ProfileResponse;
import com.valsato.common.network.models.response.RegisteredResponse;
import com.valsato.common.network.models.response.RegistrantCheckinHistoryResponse;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.network.models.response.ScheduleResponse;
import com.valsato.common.network.models.response.SpeakerBookmarkResponse;
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.network.models.response.SpeakerDetailsResponse;
import com.valsato.common.network.models.response.SpeakerResponse;
import com.valsato.common.network.models.response.SponsorDataDetail;
import com.valsato.common.network.models.response.SponsorResponse;
import com.valsato.common.network.models.response.StandardResponse;
import com.valsato.common.network.models.response.TagsDetails;
import com.valsato.common.network.models.response.TagsResponse;
import com.valsato.common.network.models.response.TicketResponse;
import com.valsato.common.network.models.response.VersionResponse;
import com.valsato.common.network.models.response.ViewScheduleDetailResponse;
import com.valsato.individual.eventlive.model.UserModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Method names need not be unique. Overloads such as getTags, getSponsorsList, getExhibitorsList,
 * getIndustryList and postUserImage are picked at compile time by argument types, and each carries
 * its own route. Passing an int instead of a String can therefore reach a different server path.
 */
public interface ApiService {
    /**
     * Creates a job profile entry with no id in the route. updateJobProfile and deleteJobProfile
     * address an existing entry by putting its int id into the {id} segment of the same path.
     */
    @POST("api/user/individual/jobProfile")
    Observable<BaseResponse> addNewJobProfile(@Body JobProfileUpdateRequest jobProfileUpdateRequest);

    /**
     * Returns the same IndividualSignupResponse type as the login, signup and OTP verification
     * calls, so one parsing path serves all of their replies.
     */
    @POST("login/changePassword")
    Observable<IndividualSignupResponse> confirmPassword(@Body ForgotPasswordConfirmRequest forgotPasswordConfirmRequest);

    /**
     * Same route as acceptRegistrantCheckin but typed with int ids. Retrofit turns path values
     * into text with toString, so equal ids give identical URLs; for example 12 and 7 give
     * api/event/12/registrant/7/checkIn/accept.
     */
    @POST("api/event/{event_id}/registrant/{id}/checkIn/accept")
    Observable<BaseResponse> acceptCheckIn(@Path(value = "event_id") int eventID, @Path(value = "id") int registrantId);

    @POST("api/event/{eventId}/registrant/{registrantId}/checkIn/accept")
    Observable<BaseResponse> acceptRegistrantCheckin(@Path(value = "eventId") String eventID, @Path(value = "registrantId") String registrantId);

    @PUT("api/event/eventSpeaker/{eventSpeakerId}/keySpeaker")
    Observable<SpeakerResponse> addKeySpeakers(@Path(value = "eventSpeakerId") int eventSpeakerId);

    /**
     * Narrower than acceptCheckIn: registrantTicketId adds a third placeholder. For example (12,
     * 7, 3) yields api/event/12/registrant/7/registrantTicket/3/checkIn/accept.
     */
    @POST("api/event/{event_id}/registrant/{id}/registrantTicket/{registrantTicketId}/checkIn/accept")
    Observable<BaseResponse> acceptTicketCheckIn(@Path(value = "event_id") int eventID, @Path(value = "id") int registrantId, @Path(value = "registrantTicketId") int registrantTicketId);

    @POST("api/event/{eventId}/registrant/{registrantId}/businessCard/send")
    Observable<BaseResponse> exchangeBusinessCard(@Path("eventId") int eventId, @Path(value = "registrantId") int eventRegistrantId);

    /**
     * Takes no body; the id in the path is the whole request.
     */
    @POST("api/user/bookmark/speaker/{id}")
    Observable<BaseResponse> bookmarkUser(@Path("id") int id);

    /**
     * Sends exactly the same request as bookmarkUser. The two Java names map to one route and one
     * response type.
     */
    @POST("api/user/bookmark/speaker/{id}")
    Observable<BaseResponse> bookmarkDelegate(@Path(value = "id") int speakerId);

    /**
     * Reads the profile flag list. updateProfileFlags PUTs a List<ProfileFlag> to the same path
     * and gets the same response type back, so the reply to an update can be handled like a fresh
     * read.
     */
    @GET("api/user/profileFlags")
    Observable<ProfileFlagResponse> getTags();

    /**
     * The whole List is serialized as one body, so an empty list is still sent as a request body
     * rather than omitted.
     */
    @PUT("api/user/profileFlags")
    Observable<ProfileFlagResponse> updateProfileFlags(@Body List<ProfileFlag> flags);

    @POST("api/event/{eventId}/tag")
    Observable<BaseResponse> updateTag(@Body List<TagsDetails> tags, @Path("eventId") int eventId);

    @GET("api/event/{eventId}/checkIn/check")
    Observable<BaseResponse> goLive(@Path("eventId") String id);

    /**
     * PUT with only the event id and no body; the path alone names the event to change.
     */
    @PUT("api/event/{eventId}/publish")
    Observable<IndividualSignupResponse> publishEvent(@Path("eventId") int id);

    @GET("api/exhibitor/{exhibitorId}")
    Observable<ExhibitorResponse> getExhibitorData(@Path(value = "exhibitorId") int exhibitorId);

    @GET("api/speaker/{speakerId}")
    Observable<SpeakerDetailsResponse> getSpeakerData(@Path(value = "speakerId") int speakerId);

    @POST("login/otp/login/verify")
    Observable<IndividualSignupResponse> loginVerifyOtp(@Body ForgotPasswordVerifyOtpRequest request);

    @POST("login/forgetPassword/otp/verify")
    Observable<ForgetPasswordVerifyOtpResponse> forgetPasswordVerifyOtp(@Body ForgotPasswordVerifyOtpRequest request);

    @POST("login/otp/mobile/new/send")
    Observable<BaseResponse> sendMobileOtp(@Body MobileOtpRequest body);

    @POST("login/otp/mobile/resend")
    Observable<IndividualSignupResponse> resendMobileOtp(@Body ResendOtpRequest body);

    @POST("login/otp/mobile/verify")
    Observable<IndividualSignupResponse> verifyMobileOtp(@Body VerifyMobileOtpRequest body);

    @POST("login/otp/email/resend")
    Observable<IndividualSignupResponse> resendEmailOtp(@Body ResendOtpRequest body);

    @POST("login/otp/email/verify")
    Observable<IndividualSignupResponse> verifyEmailOtp(@Body VerifyEmailOtpRequest body);

    @POST("api/message/personal/send")
    Observable<BaseResponse> sendNewMessage(@Body SendMessageRequest body);

    @POST("api/message/discussionBoard/send")
    Observable<BaseResponse> sendDiscussionMessage(@Body NewMessageRequest body);

    @GET("api/user/speakers/bookmarked")
    Observable<SpeakerBookmarkResponse> getBookmarkedSpeakersList();

    /**
     * The declared type is a bare List, so the reply is parsed straight into a list with no
     * wrapper object. The other unauth/ reads below work the same way.
     */
    @GET("unauth/industry")
    Observable<List<IndustryResponse>> getIndustry();

    @GET("api/user/individual/profile")
    Observable<IndividualProfileResponse> getIndividualProfile();

    /**
     * Takes the profile id as a String placed into the path, unlike the int ids most api/ routes
     * use.
     */
    @GET("api/user/userProfile/{profileId}/public")
    Observable<IndividualProfileResponse> getIndividualProfilePublic(@Path(value = "profileId") String profileId);

    @GET("api/user/individual/dashboard")
    Observable<DashboardResponse> getUserDashboardCounts();

    @GET("api/user/corporate/dashboard")
    Observable<CorporateDashboardResponse> getCorporateDashboardCounts();

    @GET("api/user/businessCards/sent")
    Observable<BusinessCardResponse> getSentBusinessCard();

    @GET("unauth/currency")
    Observable<List<CurrencyResponse>> getCurrency();

    @GET("unauth/event/listing")
    Observable<List<EventTypeResponse>> getEventList();

    @GET("api/event/self/all")
    Observable<CorporateMyEventOrganizerResponse> getCorporateMyEvent();

    @GET("api/event/{id}")
    Observable<CorporateEventDashboardResponse> getCorporateMyEventDetails(@Path("id") int id);

    @GET("api/exhibitor/all")
    Observable<List<IndustryResponse>> getExhibitorSearch(@Query("search") String search, @Query("page") int page, @Query("size") int size);

    @GET("api/speaker/all")
    Observable<List<IndustryResponse>> getSpeakerSearch(@Query("search") String search, @Query("page") int page, @Query("size") int size);

    @GET("api/sponsor/all")
    Observable<List<IndustryResponse>> getSponsorSearch(@Query("search") String search, @Query("page") int page, @Query("size") int size);

    /**
     * One of two getIndustryList overloads. This no-argument form reads events/industry, while the
     * String form reads events/industry/{id} and parses a List<TagsDetails> instead.
     */
    @GET("events/industry")
    Observable<List<IndustryResponse>> getIndustryList();

    @GET("events/industry/{id}")
    Observable<List<TagsDetails>> getIndustryList(@Path(value = "id") String id);

    /**
     * One-argument overload on the events/ route, parsed as a bare list. The two-argument overload
     * below uses organizer/{uid}/events/{eid}/sponsors and a wrapper response, and
     * getLiveSponsorsList reads the api/ route.
     */
    @GET("events/{id}/sponsors")
    Observable<List<SponsorDataDetail>> getSponsorsList(@Path(value = "id") String id);

    @GET("api/event/{id}/sponsors")
    Observable<EventSponsorResponse> getLiveSponsorsList(@Path(value = "id") String id);

    @GET("organizer/{uid}/events/{eid}/sponsors")
    Observable<CorporateSponsorsResponse> getSponsorsList(@Path(value = "uid") String id, @Path(value = "eid") String eid);

    /**
     * Mirrors the getSponsorsList overload pair: one id means events/{id}/exhibitors, and two ids
     * mean organizer/{uid}/events/{eid}/exhibitors.
     */
    @GET("events/{id}/exhibitors")
    Observable<List<ExhibitorsDetails>> getExhibitorsList(@Path(value = "id") String id);

    @GET("organizer/{uid}/events/{eid}/exhibitors")
    Observable<List<CorporateExhibitorsResponse>> getExhibitorsList(@Path(value = "uid") String id, @Path(value = "eid") String eid);

    @GET("individual/tag")
    Observable<List<TagsDetails>> getAllTags();

    /**
     * Same route as getFlags below; only the element type differs (TagsRequest here, TagsDetails
     * there), so the caller's choice decides which fields are read.
     */
    @GET("individual/eventTags/{id}")
    Observable<List<TagsRequest>> getEventTags(@Path(value = "id") String id);

    @GET("individual/eventTags/{id}")
    Observable<List<TagsDetails>> getFlags(@Path(value = "id") String id);

    @GET("individual/usertags/{id}")
    Observable<List<TagsDetails>> getUserTags(@Path(value = "id") String id);

    /**
     * contributed is a primitive int, so it is always appended, for example
     * individual/5/events?contributed=1 for ("5", 1).
     */
    @GET("individual/{id}/events")
    Observable<List<ContributedResponse>> getContributed(@Path(value = "id") String id, @Query("contributed") int contributed);

    @GET("individual/{id}/tickets")
    Observable<List<MyTicketsResponse>> getMyTickets(@Path(value = "id") String id);

    /**
     * Both ids are path segments in fixed order, uid first and then eid. Swapping the arguments
     * silently asks for a different user and event.
     */
    @GET("individual/checkInHistory/{uid}/{eid}")
    Observable<List<CheckInHistoryResponse>> getCheckInHistory(@Path(value = "uid") String uid, @Path(value = "eid") String eid);

    /**
     * The search filter travels in the JSON body, not in query parameters.
     */
    @POST("events/nearbyEvents")
    Observable<List<NearByEventsResponse>> postNearByEvents(@Body NearByEventRequest body);

    /**
     * EventSearchRequest is shared by event, person and company search; only the route decides
     * which result type is parsed.
     */
    @POST("events/event/search")
    Observable<AllEventList> postEventSearchList(@Body EventSearchRequest body);

    @POST("events/person/search")
    Observable<List<PersonSearchData>> postPersonSearchList(@Body EventSearchRequest body);

    @POST("events/company/search")
    Observable<List<CompanySearchData>> postCompanySearchList(@Body EventSearchRequest body);

    /**
     * Follower, speaker, attendee, business-card and my-event searches each have their own request
     * type but follow the same pattern of POSTing a body and parsing a list back.
     */
    @POST("events/followers/search")
    Observable<List<FollowerDetails>> postFollowerSearchList(@Body FollowerSearchRequest body);

    @POST("events/speakers/search")
    Observable<List<SpeakerDetails>> postSpeakerSearchList(@Body SpeakerSearchRequest body);

    @POST("events/attendee/filter/details")
    Observable<List<AllUserResponse>> postAttendeeFilterList(@Body AttendeeFilterRequest body);

    @POST("individual/businesscard/search")
    Observable<List<BusinessCardResponse>> postBusinessCardSearchList(@Body BusinessCardSearchRequest body);

    @POST("individual/myevent/search")
    Observable<List<RegisteredResponse>> postMyEventSearchList(@Body MyEventSearchRequest body);

    /**
     * A single PUT whose request body carries the choice between follow, unfollow and check-in;
     * the route does not change between them.
     */
    @PUT("events/follow/unfollow/checkin")
    Observable<FollowEventResponse> setFollowEvent(@Body FollowEventRequest request);

    /**
     * Uses one route for approve, reject and star, with the body choosing the action. The
     * api/user/businessCard/{id} routes further down do the same per card with separate paths.
     */
    @PUT("individual/businesscards/approve/reject/starred")
    Observable<FollowEventResponse> putApproveRejectBC(@Body ApproveBusinessCardRequest request);

    /**
     * Same route as getAllRegistered, parsed here as List<CorporateDelegatesResponse> and there as
     * a CorporateUserResponse wrapper.
     */
    @GET("api/event/{eventId}/registrants/all")
    Observable<List<CorporateDelegatesResponse>> getDelegates(@Path(value = "eventId") int id);

    @GET("events/{id}/organizer")
    Observable<OrganizerResponse> getOrganizerInfo(@Path(value = "id") String id);

    @GET("api/event/{eventId}/document/{eventDocumentId}/download")
    Observable<Byte[]> getFileDownload(@Path(value = "eventId") String eventId, @Path(value = "eventDocumentId") String eventDocumentId);

    /**
     * Reaches api/event/{eventId}/organiser, a different route from getOrganizerInfo's
     * events/{id}/organizer, but both parse into OrganizerResponse.
     */
    @GET("api/event/{eventId}/organiser")
    Observable<OrganizerResponse> getOrganizerInformation(@Path(value = "eventId") String id);

    @GET("events/{id}/documents")
    Observable<List<DocumentData>> getDocument(@Path(value = "id") String id);

    @GET("api/event/{eventId}/documents")
    Observable<DocumentResponse> getDocumentList(@Path(value = "eventId") String eventId);

    /**
     * PUT with no body; the event id in the path is the whole request.
     */
    @PUT("api/event/{eventId}/follow")
    Observable<BaseResponse> followEvent(@Path(value = "eventId") int eventId);

    @GET("api/event/{eventId}/exhibitors")
    Observable<ExhibitorResponse> getExhibitors(@Path(value = "eventId") int eventId);

    /**
     * Overload keyed by an int event id in the path. getTags(String) below puts a search text into
     * a query on api/tag/all instead.
     */
    @GET("api/event/{eventId}/tags")
    Observable<TagsResponse> getTags(@Path(value = "eventId") int eventId);

    /**
     * Same paging pattern as the exhibitor search: a null search is dropped, while page and size
     * are always sent.
     */
    @GET("api/user/individual")
    Observable<PersonSearchResponse> getPersonSearch(@Query("search") String search, @Query("page") int page, @Query("size") int size);

    @GET("api/user/corporate")
    Observable<CompanySearchResponse> getCompanySearch(@Query("search") String search, @Query("page") int page, @Query("size") int size);

    /**
     * search is the only parameter, so a null value leaves the bare api/tag/all with no query
     * string.
     */
    @GET("api/tag/all")
    Observable<TagsResponse> getTags(@Query("search") String search);

    @GET("api/event/{eventId}/sponsors")
    Observable<SponsorResponse> getSponsors(@Path(value = "eventId") int eventId);

    @GET("api/event/{eventId}/speakers")
    Observable<SpeakerResponse> getSpeakers(@Path(value = "eventId") int eventId);

    @POST("api/event/{eventId}/invitation")
    Observable<SpeakerResponse> sendInvitation(@Path(value = "eventId") int eventId, @Body AddSpeakerRequest request);

    /**
     * Same checkedIn route as getDelegateList, parsed here as CorporateUserResponse and there as
     * DelegateResponse.
     */
    @GET("api/event/{eventId}/registrants/checkedIn")
    Observable<CorporateUserResponse> getCheckedIn(@Path(value = "eventId") int eventId);

    @GET("api/event/{eventId}/registrants/all")
    Observable<CorporateUserResponse> getAllRegistered(@Path(value = "eventId") int eventId);

    @GET("api/event/{eventId}/registrants/spotRegistered")
    Observable<CorporateUserResponse> getSpotRegistered(@Path(value = "eventId") int eventId);

    @GET("api/event/{eventId}/registrants/checkedIn")
    Observable<DelegateResponse> getDelegateList(@Path(value = "eventId") int eventId);

    /**
     * Joins checkedIn, all and spotRegistered as one of four registrant views on the same path
     * prefix; all four return CorporateUserResponse.
     */
    @GET("api/event/{eventId}/registrants/noShow")
    Observable<CorporateUserResponse> getNoShows(@Path(value = "eventId") int eventId);

    /**
     * Looks a registrant up by free text in a query parameter. getSearchBarcode takes an int id as
     * a path segment under registrant/scan instead.
     */
    @GET("api/event/{eventId}/registrant")
    Observable<CheckEmailResponse> getSearchEmail(@Path(value = "eventId") int eventId, @Query("search") String search);

    @GET("api/event/{eventId}/registrant/scan/{userId}")
    Observable<CheckEmailResponse> getSearchBarcode(@Path(value = "eventId") int eventId, @Path(value = "userId") int userId);

    /**
     * Ticket list for one registrant. Both ids are path segments, eventId first.
     */
    @GET("api/event/{eventId}/registrant/{eventRegistrantId}/tickets")
    Observable<EventTicketsResponse> getUserEventTicket(@Path(value = "eventId") int eventId, @Path(value = "eventRegistrantId") int eventRegistrantId);

    /**
     * Reverse lookup: goes from a registrant ticket id to the registrant who holds it within the
     * event.
     */
    @GET("api/event/{eventId}/registrantTicket/{registrantTicketId}/registrant")
    Observable<EventRegistrantDetailResponse> getRegistrantDetailForTicket(@Path(value = "eventId") String eventId, @Path(value = "registrantTicketId") String eventRegistrantTicketId);

    /**
     * Takes only the registrant id, with no event segment in the path.
     */
    @GET("api/event/registrant/{registrantId}/checkInHistory")
    Observable<RegistrantCheckinHistoryResponse> getRegistrantCheckinHistory(@Path(value = "registrantId") String eventRegistrantId);

    //Public Ticket List
    @GET("api/event/{eventId}/tickets/public")
    Observable<TicketResponse> getPublicTicketList(@Path(value = "eventId") int eventId);

    /**
     * Unlike getPublicTicketList, whose route ends in /public, this reads the full ticket list for
     * the event.
     */
    @GET("api/event/{eventId}/tickets")
    Observable<TicketResponse> getTicketList(@Path(value = "eventId") int eventId);

    @POST("api/event/{eventId}/ticket")
    Observable<ExhibitorResponse> addTicket(@Path(value = "eventId") int eventId, @Body AddTicketRequest request);

    /**
     * Changes the event in place; the event id goes in the path and the changed fields in the
     * body.
     */
    @PUT("api/event/{eventId}")
    Observable<BaseResponse> updateEvent(@Body UpdateEventRequest request, @Path("eventId") int eventId);

    /**
     * Update counterpart of addSponsorLevel. It takes the existing level id as a second path
     * segment and sends the same AddSponsorLevelRequest body type.
     */
    @PUT("api/event/{eventId}/sponsorLevel/{eventSponsorLevelId}")
    Observable<SponsorResponse> updateSponsorLevel(@Path(value = "eventId") int eventId, @Path(value = "eventSponsorLevelId") int eventSponsorLevelId, @Body AddSponsorLevelRequest request);

    /**
     * Both ids are needed; the ticket is addressed under its event.
     */
    @DELETE("api/event/{eventId}/ticket/{ticketId}")
    Observable<BaseResponse> deleteTicket(@Path(value = "eventId") int eventId, @Path(value = "ticketId") int ticketId);

    @POST("api/event/{eventId}/sponsorLevel")
    Observable<SponsorResponse> addSponsorLevel(@Path(value = "eventId") int eventId, @Body AddSponsorLevelRequest request);

    /**
     * Sponsor, speaker and exhibitor creation all parse into AddSpeakerResposne. The matching
     * image routes further down take that record's id as their last path segment.
     */
    @POST("api/event/{eventId}/sponsor")
    Observable<AddSpeakerResposne> addSponsor(@Path(value = "eventId") int eventId, @Body AddSponsorRequest request);

    @POST("api/event/{eventId}/speaker")
    Observable<AddSpeakerResposne> addSpeakers(@Path(value = "eventId") int eventId, @Body AddSpeakerRequest request);

    @POST("api/event/{eventId}/exhibitor")
    Observable<AddSpeakerResposne> addExhibitor(@Path(value = "eventId") int eventId, @Body AddExhibitorRequest request);

    /**
     * POST with no body; the event id alone names the event.
     */
    @POST("api/event/{eventId}/live")
    Observable<BaseResponse> liveEvent(@Path(value = "eventId") int eventId);

    /**
     * The same route with the dashboard's description, RSVP and live state as the body.
     */
    @POST("api/event/{eventId}/live")
    Observable<BaseResponse> liveEvent(@Path(value = "eventId") int eventId, @Body CorporateMakeLiveUpdateRequest request);

    /**
     * PUT with only the event id, like liveEvent and publishEvent.
     */
    @PUT("api/event/{eventId}/checkIn")
    Observable<BaseResponse> checkInEvent(@Path("eventId") int eventId);

    @GET("api/event/gathering")
    Observable<List<EventTypeResponse>> getGathering();

    @GET("unauth/event/type")
    Observable<List<EventTypeResponse>> getEventType();

    /**
     * Takes String ids, while getScheduleSpeakersList on the sibling
     * events/{id}/schedules/{sid}/speakers route takes ints. toString gives equal URLs for equal
     * numbers.
     */
    @GET("events/{id}/schedules/{sid}")
    Observable<ScheduleDetailResponse> getScheduleDetailData(@Path(value = "id") String id, @Path(value = "sid") String sid);

    @GET("events/{id}/schedules/{sid}/speakers")
    Observable<List<SpeakerDetails>> getScheduleSpeakersList(@Path(value = "id") int id, @Path(value = "sid") int sid);

    /**
     * Schedule list for an event. getScheduleDetail and deleteSchedule address one entry by adding
     * eventScheduleId after it.
     */
    @GET("api/event/{eventId}/schedule")
    Observable<ScheduleResponse> getSchedule(@Path(value = "eventId") int eventId);

    @GET("api/event/{eventId}/schedule/{eventScheduleId}")
    Observable<ViewScheduleDetailResponse> getScheduleDetail(@Path(value = "eventId") int eventId, @Path(value = "eventScheduleId") int eventScheduleId);

    /**
     * Sends the whole new event in the body with no id, since the server has not assigned one yet.
     */
    @POST("api/event")
    Observable<CreateEventResponse> createEvent(@Body CreateEventRequest body);

    /**
     * Shares the login/create route with postIndividualSignup. The body type is the only
     * difference, so the serialized fields decide which kind of account is requested.
     */
    @POST("login/create")
    Observable<IndividualSignupResponse> postCorporateSignup(@Body SignupCorporateRequest create);

    @POST("login/create")
    Observable<IndividualSignupResponse> postIndividualSignup(@Body SignupIndividualRequest create);

    @Multipart
    @POST("api/user/image/profile/upload")
    Observable<BaseResponse> postUserImage(@Part MultipartBody.Part file);

    /**
     * Overload with a user id, posting to login/user/{userId}/image/profile/upload instead of the
     * api/user route.
     */
    @Multipart
    @POST("login/user/{userId}/image/profile/upload")
    Observable<BaseResponse> postUserImage(@Part MultipartBody.Part file, @Path("userId") int userId);

    /**
     * Banner, inner and organiser image uploads differ only in the route segment after images/;
     * each takes one file part and the event id.
     */
    @Multipart
    @POST("api/event/{eventId}/images/banner/upload")
    Observable<BaseResponse> postBannerImages(@Part MultipartBody.Part file, @Path(value = "eventId") int eventId);

    @Multipart
    @POST("api/event/{eventId}/images/inner/upload")
    Observable<BaseResponse> postInnerImages(@Part MultipartBody.Part file, @Path(value = "eventId") int eventId);

    //  Multipart Upload Doc
    @Multipart
    @POST("api/event/{eventId}/document/upload/{typeId}")
    Observable<BaseResponse> uploadFile(@Part MultipartBody.Part file, @Part("description") RequestBody description, @Part("privacyType") RequestBody privacyType, @Part("title") RequestBody title, @Path("eventId") int eventId, @Path("typeId") int typeId);

    //   Multipart Update Doc
    @Multipart
    @PUT("api/event/{eventId}/document/{eventDocumentId}/upload/{typeId}")
    Observable<BaseResponse> updateFile(@Part MultipartBody.Part file, @Part("description") RequestBody description, @Part("privacyType") RequestBody privacyType, @Part("title") RequestBody title, @Path("eventId") int eventId, @Path("eventDocumentId") int eventDocumentId, @Path("typeId") int typeId);

    @POST("events/sentBusinessCard")
    Observable<StandardResponse> sentBusinessCard(@Query("sender") String sender, @Query("receiver") String receiver, @Query("event") String eventId, @Query("status") String cardType);

    /**
     * The Facebook, Google and LinkedIn routes each take their own request type but return
     * IndividualSignupResponse like the password login.
     */
    @POST("login/facebook")
    Observable<IndividualSignupResponse> facebookSignup(@Body FacebookSignupRequest create);

    @POST("login/google")
    Observable<IndividualSignupResponse> googleSignup(@Body GoogleSignupRequest create);

    @POST("login/linkedin")
    Observable<IndividualSignupResponse> linkedinSignup(@Body LinkedinSignupRequest create);

    /**
     * Plain login on the bare login route. deleteLogout uses DELETE on the same path.
     */
    @POST("login")
    Observable<IndividualSignupResponse> loginIndividual(@Body IndividualLoginRequest create);

    /**
     * DELETE with no body or parameters; the request itself identifies what to end.
     */
    @DELETE("login")
    Observable<BaseResponse> deleteLogout();

    //    Forget Password
    @POST("login/forgetPassword")
    Observable<ForgotPasswordResponse> forgetPassword(@Body ForgotPasswordRequest body);

    /**
     * Route ends in registrant/check, distinct from goLive's checkIn/check, though both return
     * BaseResponse.
     */
    @GET("api/event/{eventId}/registrant/check")
    Observable<BaseResponse> isCheckinAllowed(@Path("eventId") String eventId);

    /**
     * A null search is dropped from the query, leaving plain api/user/interests.
     */
    @GET("api/user/interests")
    Observable<InterestResponse> getIndividualInterestList(@Query("search") String search);

    // Get Attendees Filter Options
    @GET("events/attendee/filter")
    Observable<AttendeeFilterOptionResponse> getAttendeeFilterOptions();

    /**
     * Reads the filter choices. getEventFilteredList sends the chosen values as query parameters
     * on api/event/filter.
     */
    @GET("api/event/filter/prerequisites")
    Observable<EventFilterOptionResponse> getEventFilterOption();

    /**
     * Each filter is a String query parameter, and any argument passed as null is left out of the
     * URL. With only the last argument set the request is api/event/filter?city=<value>.
     */
    @GET("api/event/filter")
    Observable<AllEventListResponse> getEventFilteredList(@Query("eventType") String eventType,
                                                          @Query("industry") String industry,
                                                          @Query("organiser") String organiser,
                                                          @Query("city") String city);

    @GET("api/event/all")
    Observable<AllEventListResponse> getEvent(@Query("search") String search, @Query("page") int page, @Query("size") int size);

    /**
     * The route is just json, so it resolves against the base URL of whichever Retrofit instance
     * created this interface. Both placeid and key are sent as plain query parameters in the URL.
     */
    @GET("json")
    Observable<PlaceDetailResponse> getPlaceDetail(@Query("placeid") String placeId, @Query("key") String key);

    @PUT("api/user/individual/jobProfile/{id}")
    Observable<BaseResponse> updateJobProfile(@Path("id") int id, @Body JobProfileUpdateRequest body);

    @DELETE("api/user/individual/jobProfile/{id}")
    Observable<BaseResponse> deleteJobProfile(@Path("id") int id);

    /**
     * The full interest list goes as one JSON array body, so the request describes the whole list,
     * not a single change.
     */
    @PUT("api/user/interests")
    Observable<BaseResponse> updateIndividualMyInterest(@Body List<InterestUpdateRequest> body);

    /**
     * Corporate profile read. updateCorporateProfile PUTs CorporateProfileUpdateRequest to the
     * same path.
     */
    @GET("api/user/corporate/profile")
    Observable<CorporateProfileResponse> getCorporateProfile();

    /**
     * GET on api/user. updateProfileCredential uses PUT on that same path with a
     * ProfileCredentialRequest body.
     */
    @GET("api/user")
    Observable<ProfileResponse> getProfile();

    /**
     * Read side of the announcement routes; it takes the event id as a String, while the post
     * routes take ints.
     */
    @GET("api/event/{eventId}/announcements")
    Observable<AnnouncementResponse> getAnnouncementData(@Path(value = "eventId") String eventId);

    /**
     * Both ids are needed, and the schedule entry is addressed under its event.
     */
    @DELETE("api/event/{eventId}/schedule/{eventScheduleId}")
    Observable<BaseResponse> deleteSchedule(@Path(value = "eventId") int eventId, @Path(value = "eventScheduleId") int eventScheduleId);

    @PUT("api/user/corporate/profile")
    Observable<BaseResponse> updateCorporateProfile(@Body CorporateProfileUpdateRequest body);

    /**
     * One of several methods that PUT to api/user/profile. The body class alone decides which
     * fields are sent, and updateCorporateProfileSummary and updateProfileSummary are identical in
     * route and body type.
     */
    @PUT("api/user/profile")
    Observable<BaseResponse> updateCorporateProfileContactDetail(@Body ProfileContactUpdateRequest body);

    /**
     * Accepted received cards. getPendingBusinessCard and getSentBusinessCard read the sibling
     * routes and parse into the same BusinessCardResponse.
     */
    @GET("api/user/businessCards/received/accepted")
    Observable<BusinessCardResponse> getAllBusinessCard();

    //    Send Announcement
    @POST("api/event/{eventId}/announcement")
    Observable<BaseResponse> postAnnouncement(@Body CorporateAnnouncementRequest body, @Path(value = "eventId") int eventId);

    @Multipart
    @POST("api/event/{eventId}/images/organiser/upload")
    Observable<BaseResponse> postEventImages(@Part MultipartBody.Part file, @Path(value = "eventId") int eventId);

    /**
     * Body comes before the path id in the parameter list, which Retrofit allows because each
     * argument is placed by its annotation.
     */
    @PUT("api/event/{event_id}/subschedule")
    Observable<BaseResponse> scheduleUpdate(@Body ScheduleUpdateRequest body, @Path("event_id") int event_id);

    /**
     * How a raw String body is written depends on the converter. A scalars converter sends the
     * text as-is, while a JSON converter wraps it as a quoted JSON string.
     */
    @PUT("api/user/deviceToken")
    Observable<BaseResponse> putDeviceToken(@Body String body);

    @PUT("api/user/profile")
    Observable<BaseResponse> updateCorporateProfileSummary(@Body ProfileSummaryUpdateRequest body);

    @PUT("api/user/profile")
    Observable<BaseResponse> updateProfile(@Body ProfileUpdateRequest body);

    /**
     * Changes the account itself through PUT on api/user, not the profile route used by the update
     * methods around it.
     */
    @PUT("api/user")
    Observable<BaseResponse> updateProfileCredential(@Body ProfileCredentialRequest profileCredentialRequest);

    @PUT("api/user/profile")
    Observable<BaseResponse> updateProfileSummary(@Body ProfileSummaryUpdateRequest body);

    /**
     * The event id picks the organizer to contact, and the message goes in the body.
     */
    @POST("api/event/{eventId}/contact")
    Observable<BaseResponse> contactOrganizer(@Path(value = "eventId") int eventId, @Body ContactOrganizerRequest body);

    /**
     * Attended, followed and registered each read their own api/event/self route with a matching
     * wrapper type.
     */
    @GET("api/event/self/attended")
    Observable<AttendedResponse> getAttended();

    @GET("api/event/self/followed")
    Observable<FollowedResponse> getFollowed();

    @GET("api/event/self/registered")
    Observable<RegisteredResponse> getRegistered();

    //  Get All My Registered Event
    @GET("api/event/self/registered")
    Observable<MyRegisteredEventsResponse> getAllMyRegisteredEvent();

    /**
     * Followers of one event, addressed by an int event id.
     */
    @GET("api/event/{eventId}/followers")
    Observable<FollowerResponse> getFollowers(@Path(value = "eventId") int eventId);

    @GET("api/user/businessCards/received/pending")
    Observable<BusinessCardResponse> getPendingBusinessCard();

    /**
     * One card by id. The accept, reject, star and note routes below reuse this path, adding a
     * final segment or a body.
     */
    @GET("api/user/businessCard/{id}")
    Observable<BusinessCardDetailResponse> getBusinessCardDetail(@Path(value = "id") int id);

    @PUT("api/user/businessCard/{id}/accept")
    Observable<BaseResponse> putBusinessCardPendingAccept(@Path(value = "id") int id);

    @PUT("api/user/businessCard/{id}/reject")
    Observable<BaseResponse> putBusinessCardPendingReject(@Path(value = "id") int id);

    @PUT("api/user/businessCard/{id}/star")
    Observable<BaseResponse> putBusinessCardStar(@Path(value = "id") int id);

    /**
     * PUT on the card's own path with a note body, unlike the action routes that add a final
     * segment and send no body.
     */
    @PUT("api/user/businessCard/{id}")
    Observable<BaseResponse> saveNote(@Path(value = "id") int id, @Body BusinessNoteRequest body);

    @PUT("api/user/profile/linkedIn/sync")
    Observable<BaseResponse> sendLinkedinData(@Body JSONObject jsonObject);

    @POST("api/event/{eventId}/images/eventExhibitor/{eventExhibitorId}")
    @Multipart
    Observable<BaseResponse> postExhibitorImage(@Part MultipartBody.Part file, @Path(value = "eventId") int eventId, @Path(value = "eventExhibitorId") int eventExhibitorId);

    /**
     * Speaker image upload; eventSpeakerId is the record id that addSpeakers' reply is parsed into
     * AddSpeakerResposne for.
     */
    @POST("api/event/{eventId}/images/eventSpeaker/{eventSpeakerId}")
    @Multipart
    Observable<BaseResponse> postSpeakerImage(@Part MultipartBody.Part file, @Path(value = "eventId") int eventId, @Path(value = "eventSpeakerId") int eventSpeakerId);

    /**
     * Sponsor image upload; same shape as the exhibitor and speaker uploads.
     */
    @POST("api/event/{eventId}/images/eventSponsor/{eventSponsorId}")
    @Multipart
    Observable<BaseResponse> postSponsorImage(@Part MultipartBody.Part file, @Path(value = "eventId") int eventId, @Path(value = "eventSponsorId") int eventSponsorId);

    /**
     * Returns StandardResponse rather than BaseResponse, like sentBusinessCard and the
     * organizer-route postAnnouncement.
     */
    @POST("events/report")
    Observable<StandardResponse> postSubmitEvent(@Body SubmitEventRequest body);

    /**
     * Document and exhibitor deletes take the event id as well as the record id.
     */
    @DELETE("api/event/{eventId}/document/{eventDocumentId}")
    Observable<BaseResponse> deleteDocument(@Path(value = "eventId") int eventId, @Path(value = "eventDocumentId") int documentId);

    @DELETE("api/event/{eventId}/exhibitor/{eventExhibitorId}")
    Observable<BaseResponse> deleteExhibitor(@Path(value = "eventId") int eventId, @Path(value = "eventExhibitorId") int exhibitorId);

    /**
     * Sponsor and speaker deletes take only the record id, in an eventSponsor or eventSpeaker path
     * with no event segment.
     */
    @DELETE("api/event/eventSponsor/{eventSponsorId}")
    Observable<BaseResponse> deleteSponsor(@Path(value = "eventSponsorId") int sponsorId);

    @DELETE("api/event/eventSpeaker/{eventSpeakerId}")
    Observable<BaseResponse> deleteSpeaker(@Path(value = "eventSpeakerId") int speakerId);

    /**
     * Unauthenticated-style route keyed by an int application type placed into the path.
     */
    @GET("unauth/version/{applicationType}")
    Observable<VersionResponse> checkVersion(@Path(value = "applicationType") int applicationType);

    /**
     * Registers a walk-in attendee; the event id goes in the path and the attendee details in the
     * body.
     */
    @POST("api/event/{eventId}/spotRegister")
    Observable<BaseResponse> spotRegister(@Path(value = "eventId") int eventId, @Body SpotRegisterRequest body);

    /**
     * Overload of postAnnouncement. This one adds an organizer id, posts to
     * organizer/{id}/events/{event_id}/announcement and parses StandardResponse instead of
     * BaseResponse.
     */
    @POST("organizer/{id}/events/{event_id}/announcement")
    Observable<StandardResponse> postAnnouncement(@Body CorporateAnnouncementRequest body, @Path(value = "id") int id, @Path(value = "event_id") int eventId);

    /**
     * Same route as getEventDetails, parsed here into LiveEventDetailsResponse. The method chosen
     * decides which fields of the reply are read.
     */
    @GET("api/event/{id}/full")
    Observable<LiveEventDetailsResponse> getLiveEventDetails(@Path("id") int id);

    @GET("api/event/{id}/full")
    Observable<EventDetailsResponse> getEventDetails(@Path("id") int id);

    /**
     * Both checked-in reads return UserModel. The search variant below uses a different route
     * segment, findUser, and adds a search query that is dropped when null.
     */
    @GET("api/event/{eventId}/user/checkedIn")
    Observable<UserModel> getCheckedInUserData(@Path("eventId") String id);

    @GET("api/event/{eventId}/findUser/checkedIn")
    Observable<UserModel> getCheckedInUserSearchData(@Path("eventId") String id, @Query("search") String search);

    /**
     * Tickets held for one event, keyed by a String event id and read from
     * api/event/{eventId}/registrantTickets.
     */
    @GET("api/event/{eventId}/registrantTickets")
    Observable<MyEventTicketsResponse> getMyTicketsForEvent(@Path("eventId") String eventId);

    /**
     * Uses the same profile id shape as getIndividualProfilePublic but reads the detail route into
     * ChatUserResponse.
     */
    @GET("api/user/userProfile/{profileId}/detail")
    Observable<ChatUserResponse> getChatUserDetail(@Path("profileId") String profileId);
}
