/*
 * Plain string constants, each made by joining a base with a path; nothing here sends a request,
 * and callers read these values as the target of a call or a page. Every API path starts with
 * "app/" under one base, so moving the API means changing baseUrl, not these lines.
 */
package network;

import app.util.ServerConfig;

/**
 * Every address the app calls: API paths on ServerConfig.baseUrl, web pages on ServerConfig.webUrl.
 */
public class ApiUrls {

    /**
     * Values are fixed when ApiUrls is initialized, so a later change to ServerConfig.baseUrl, if
     * it can change, does not reach them. The paths have no leading slash, so baseUrl must end
     * with "/"; without it, "app" would run straight into the last segment of the base.
     */
    public static final String CHECK_VERSION = ServerConfig.baseUrl + "app/checkVersion";
    public static final String USER_INFO = ServerConfig.baseUrl + "app/userInfo";
    public static final String QUERY_USER_LOGIN = ServerConfig.baseUrl + "app/queryUserLogin";
    public static final String QUERY_USER = ServerConfig.baseUrl + "app/queryUser";
    public static final String QUERY_REGISTER_USER = ServerConfig.baseUrl + "app/queryRegisterUser";
    public static final String SUBMIT_DATA = ServerConfig.baseUrl + "app/submitData";
    public static final String SEND_SMS = ServerConfig.baseUrl + "app/sendSms";
    public static final String VERIFY_CODE_LIST = ServerConfig.baseUrl + "app/verifyCodeList";
    public static final String INFO_STATUS = ServerConfig.baseUrl + "app/infoStatus";
    public static final String PERSON_INFO = ServerConfig.baseUrl + "app/personInfo";
    public static final String QUERY_PERSON = ServerConfig.baseUrl + "app/queryPerson";
    public static final String SUBMIT_PERSON = ServerConfig.baseUrl + "app/submitPerson";
    public static final String SUBMIT_BASE_INFO = ServerConfig.baseUrl + "app/submitBaseInfo";
    public static final String JOB_DATA = ServerConfig.baseUrl + "app/jobData";
    public static final String SUBMIT_JOB_DATA = ServerConfig.baseUrl + "app/submitJobData";
    public static final String CONTACTS = ServerConfig.baseUrl + "app/contacts";
    public static final String SUBMIT_CONTACTS = ServerConfig.baseUrl + "app/submitContacts";
    public static final String BANK_INFO = ServerConfig.baseUrl + "app/bankInfo";
    public static final String BANK_LIST = ServerConfig.baseUrl + "app/bankList";
    public static final String QUERY_FACE_VERIFICATION = ServerConfig.baseUrl + "app/queryFaceVerification";
    public static final String QUERY_FACE = ServerConfig.baseUrl + "app/queryFace";
    public static final String SUBMIT_FACE = ServerConfig.baseUrl + "app/submitFace";
    public static final String QUERY_MOHE_STATUS = ServerConfig.baseUrl + "app/queryMoheStatus";
    /**
     * Four upload paths sit side by side; nothing here links them, so the constant a caller picks
     * alone decides the endpoint.
     */
    public static final String UPLOAD_IMAGES = ServerConfig.baseUrl + "app/uploadImages";
    public static final String UPLOAD_FILES = ServerConfig.baseUrl + "app/uploadFiles";
    public static final String UPLOAD_PHOTO = ServerConfig.baseUrl + "app/uploadPhoto";
    public static final String UPLOAD_FILE = ServerConfig.baseUrl + "app/uploadFile";
    public static final String LOAN_INFO = ServerConfig.baseUrl + "app/loanInfo";
    public static final String CALCULATE_AMOUNT = ServerConfig.baseUrl + "app/calculateAmount";
    public static final String PRIVACY = ServerConfig.baseUrl + "app/privacy";
    public static final String SUBMIT_DETAILS = ServerConfig.baseUrl + "app/submitDetails";
    public static final String SUBMIT_APPLICATION = ServerConfig.baseUrl + "app/submitApplication";
    public static final String SUBMIT_LOAN_BASE = ServerConfig.baseUrl + "app/submitLoanBase";
    public static final String SUBMIT_LOAN_DETAIL = ServerConfig.baseUrl + "app/submitLoanDetail";
    public static final String SUBMIT_REQUEST = ServerConfig.baseUrl + "app/submitRequest";
    public static final String BORROWING_STATUS = ServerConfig.baseUrl + "app/borrowingStatus";
    public static final String COUPONS = ServerConfig.baseUrl + "app/coupons";
    public static final String QUERY_REFUND_COUPONS = ServerConfig.baseUrl + "app/queryRefundCoupons";
    public static final String QUERY_REFUND_BANK = ServerConfig.baseUrl + "app/queryRefundBank";
    public static final String QUERY_OVERDUE_AMOUNT = ServerConfig.baseUrl + "app/queryOverdueAmount";
    public static final String QUERY_ORDER_LIST = ServerConfig.baseUrl + "app/queryOrderList";
    public static final String QUERY_ORDER_DETAILS = ServerConfig.baseUrl + "app/queryOrderDetails";
    public static final String SUBMIT_AUDIT_RETRY = ServerConfig.baseUrl + "app/submitAuditRetry";
    public static final String REPAYMENT = ServerConfig.baseUrl + "app/repayment";
    public static final String SERVICE = ServerConfig.baseUrl + "app/service";

    /**
     * The page addresses join webUrl under "page/" instead of baseUrl, so they follow webUrl and
     * need the same trailing "/" on it.
     */
    public static final String PRIVACY_POLICY = ServerConfig.webUrl + "page/privacyPolicy";
    /**
     * loanProtocol keeps its lower-case name, and code that uses it must refer to it as written.
     */
    public static final String loanProtocol = ServerConfig.webUrl + "page/loanProtocol";
    public static final String LOAN_AGREEMENT_URL = ServerConfig.webUrl + "page/loanAgreement";
    public static final String REPAYMENT_ASSISTANCE = ServerConfig.webUrl + "page/repaymentAssistance";
}
