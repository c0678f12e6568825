/*
 * Stand-in for the AppsFlyer SDK's event parameter names, with their documented values.
 */
package com.appsflyer;

/**
 * Only three of the SDK's parameter names are defined here.
 */
public final class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String CONTENT_ID = "af_content_id";
}
