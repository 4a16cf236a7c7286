/*
 * Holds an extension's settings as Gson-mapped fields, including name, caller id, voicemail, route
 * and conference. Alongside these are two bookkeeping fields, a request kind and a success flag,
 * which the caller sets and reads back later. The class is marked @Deprecated, so the compiler
 * warns at each use. The three int constants are the request kinds meant for setApiCallType.
 * getApiCallType returns -1 until a kind is set.
 */
package com.torteren.app.model.incoming_call_rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class IncomingCallRulesModel {

    /**
     * Request-kind tags for apiCallType. Each differs from -1, so an untagged model matches none
     * of them. setApiCallType accepts any int, not only these three.
     */
    public static final int GET_RULES = 501;
    public static final int CREATE_RULES = 502;
    public static final int UPDATE_RULES = 503;
    private boolean isAPICallSuccessful;
    private int apiCallType = -1;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Here extension is a plain Integer, not a nested object, and it is null when absent.
     */
    @SerializedName("extension")
    @Expose
    private Integer extension;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("usage_type")
    @Expose
    private String usageType;
    @SerializedName("device_membership")
    @Expose
    private DeviceMembership deviceMembership;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * nameGreeting and callNotifications are Object fields, so by default Gson gives them a map,
     * list, String, Double or Boolean as the JSON dictates.
     */
    @SerializedName("name_greeting")
    @Expose
    private Object nameGreeting;
    /**
     * Each Boolean field in this class is a wrapper that stays null when its key is absent, so
     * unboxing one needs a null check.
     */
    @SerializedName("include_in_directory")
    @Expose
    private Boolean includeInDirectory;
    @SerializedName("caller_id")
    @Expose
    private String callerId;
    @SerializedName("local_area_code")
    @Expose
    private String localAreaCode;
    @SerializedName("enable_call_waiting")
    @Expose
    private Boolean enableCallWaiting;
    @SerializedName("enable_outbound_calls")
    @Expose
    private Boolean enableOutboundCalls;
    @SerializedName("voicemail_notify_phone")
    @Expose
    private Boolean voicemailNotifyPhone;
    @SerializedName("presence_publish")
    @Expose
    private Boolean presencePublish;
    @SerializedName("presence_subscribe")
    @Expose
    private Boolean presenceSubscribe;
    @SerializedName("voicemail")
    @Expose
    private Voicemail voicemail;
    @SerializedName("call_notifications")
    @Expose
    private Object callNotifications;
    @SerializedName("bypass_hard_phone")
    @Expose
    private Boolean bypassHardPhone;
    /**
     * route and conference are nested objects filled in the same deserialization pass. Route
     * carries its own success flag, which starts true.
     */
    @SerializedName("route")
    @Expose
    private Route route;
    @SerializedName("conference")
    @Expose
    private Conference conference;

    public int getApiCallType() {
        return apiCallType;
    }

    public void setApiCallType(int apiCallType) {
        this.apiCallType = apiCallType;
    }

    /**
     * The setter assigns without this. because its parameter name differs in case from the field
     * name.
     */
    public boolean isAPICallSuccessful() {
        return isAPICallSuccessful;
    }

    public void setAPICallSuccessful(boolean APICallSuccessful) {
        isAPICallSuccessful = APICallSuccessful;
    }

    /**
     * The remaining accessors only return or overwrite their field, with no checks.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getExtension() {
        return extension;
    }

    public void setExtension(Integer extension) {
        this.extension = extension;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public DeviceMembership getDeviceMembership() {
        return deviceMembership;
    }

    public void setDeviceMembership(DeviceMembership deviceMembership) {
        this.deviceMembership = deviceMembership;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Object getNameGreeting() {
        return nameGreeting;
    }

    public void setNameGreeting(Object nameGreeting) {
        this.nameGreeting = nameGreeting;
    }

    public Boolean getIncludeInDirectory() {
        return includeInDirectory;
    }

    public void setIncludeInDirectory(Boolean includeInDirectory) {
        this.includeInDirectory = includeInDirectory;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getLocalAreaCode() {
        return localAreaCode;
    }

    public void setLocalAreaCode(String localAreaCode) {
        this.localAreaCode = localAreaCode;
    }

    public Boolean getEnableCallWaiting() {
        return enableCallWaiting;
    }

    public void setEnableCallWaiting(Boolean enableCallWaiting) {
        this.enableCallWaiting = enableCallWaiting;
    }

    public Boolean getEnableOutboundCalls() {
        return enableOutboundCalls;
    }

    public void setEnableOutboundCalls(Boolean enableOutboundCalls) {
        this.enableOutboundCalls = enableOutboundCalls;
    }

    public Boolean getVoicemailNotifyPhone() {
        return voicemailNotifyPhone;
    }

    public void setVoicemailNotifyPhone(Boolean voicemailNotifyPhone) {
        this.voicemailNotifyPhone = voicemailNotifyPhone;
    }

    public Boolean getPresencePublish() {
        return presencePublish;
    }

    public void setPresencePublish(Boolean presencePublish) {
        this.presencePublish = presencePublish;
    }

    public Boolean getPresenceSubscribe() {
        return presenceSubscribe;
    }

    public void setPresenceSubscribe(Boolean presenceSubscribe) {
        this.presenceSubscribe = presenceSubscribe;
    }

    public Voicemail getVoicemail() {
        return voicemail;
    }

    public void setVoicemail(Voicemail voicemail) {
        this.voicemail = voicemail;
    }

    public Object getCallNotifications() {
        return callNotifications;
    }

    public void setCallNotifications(Object callNotifications) {
        this.callNotifications = callNotifications;
    }

    public Boolean getBypassHardPhone() {
        return bypassHardPhone;
    }

    public void setBypassHardPhone(Boolean bypassHardPhone) {
        this.bypassHardPhone = bypassHardPhone;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public Conference getConference() {
        return conference;
    }

    public void setConference(Conference conference) {
        this.conference = conference;
    }



}
