/*
 * Holds the server address, endpoint paths and socket event names as static string constants, plus
 * one numeric constant. The HTTP paths are relative and must be joined to a base address. The
 * socket event names sit in their own group below them.
 */
package com.dorlatec.tanisma.tools;

public class Routes {

    /**
     * Read once when the class is initialized; setting the "tanisma.server" system property
     * afterwards does not change this value, and the fallback is used when the property is absent.
     */
    public static final String BASE_URL = System.getProperty("tanisma.server", "http://203.0.113.28:3300");
    /**
     * Adds the trailing slash that BASE_URL itself lacks.
     */
    public static final String SOCKET_BASE_URL = BASE_URL + "/";

    public static final int ADMIN = 3;

    /**
     * Paths have no leading slash, so they combine with a base that ends in "/", such as
     * SOCKET_BASE_URL.
     */
    public static final String CAN_MAKE = "users/canMake";
    public static final String SEND_OTP = "users/send-otp";
    public static final String CHECK_VIP = "users/check-vip";
    public static final String REGISTER = "users/register";
    public static final String LOGIN = "users/login";
    public static final String GET_PROFILE = "users/me";
    public static final String LIST_HOBBY = "hobbies/list";
    public static final String UPDATE_PROFILE = "users/update-profile";
    public static final String CHANGE_PASSWORD = "users/change-password";
    public static final String UPLOAD_IMAGE = "images/upload";
    public static final String USER_LIST = "users/list";
    public static final String LOGIN_WITH_GOOGLE = "users/google-login";
    public static final String UPDATE_COIN = "messages/update-coin";
    public static final String LIST_PROFILES = "users/profiles";
    public static final String UPDATE_MESSAGE = "messages/update";
    public static final String UN_READ_COUNT = "messages/unReadCount";
    public static final String LIST_MESSAGE_DIALOGS = "messages/dialogs";
    public static final String LIST_MESSAGES = "messages/list";
    public static final String SEND_MESSAGE = "messages/add";
    public static final String GET_OPTIONS = "users/options";
    public static final String LIST_PACKAGE = "packages/list";
    public static final String BUY_PACKAGE = "packages/buy";
    public static final String CHECK_PAYMENT_RESULT = "packages/check-payment-result";

    public static final String LIST_GIFTS = "gifts/list";

    public static final String LIST_SLIDER = "sliders/list";
    public static final String LIST_VIP_SLIDER = "sliders/vip-list";
    public static final String LIST_PACKAGE_VIP = "packages/list-vip";
    public static final String BUY_VIP_PACKAGE = "packages/buy-vip-package";

    /*socket events*/
    public static final String EVENT_START_DIALOG     = "dialog/start";
    /**
     * Event names for socket messages; these are not HTTP paths and take no base URL.
     */
    public static final String EVENT_DIALOGS          = "dialog/list";
    public static final String EVENT_ONLINE           = "dialog/online";
    public static final String EVENT_MESSAGES         = "dialog/messages";
    public static final String EVENT_NEW_MESSAGE      = "new-message";
    public static final String EVENT_READ             = "dialog/read";
    public static final String EVENT_REJECT          = "message-reject";
    public static final String SUBSCRIBE_CONNECT         = "subscribe/connect";
    public static final String EVENT_SUBSCRIBE_CALLBACK = "subscribe/callback";

}
