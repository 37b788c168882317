/*
 * Holds the form parameters of an OAuth 2.0 token request and turns them into a name-to-value map
 * by reflection. The constructor fills code, client id, client secret and redirect URI from class
 * constants, grant_type starts as the authorization-code grant, and setters let a caller switch to
 * the refresh-token grant.
 */
package com.tech.qr.pay.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class TokenRequestBody implements Serializable {

    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String GRANT_TYPE_CODE = "authorization_code";
    public static final String GRANT_TYPE_REFRESH = "refresh_token";
    private static final String CODE = "YOUR_AUTHORIZATION_CODE";
    private static final String REDIRECT_URI = "urn:ietf:wg:oauth:2.0:oob";


    /**
     * Field names use underscores because keyValues uses them as the map keys, so renaming a field
     * renames the parameter.
     */
    private String grant_type = GRANT_TYPE_CODE;//默认用一次性验证码
    private String code;
    private String client_id;
    private String client_secret;
    private String refresh_token;
    private String redirect_uri;

    public TokenRequestBody() {
        code = CODE;
        client_id = CLIENT_ID;
        client_secret = CLIENT_SECRET;
        redirect_uri = REDIRECT_URI;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getCode() {
        return code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /**
     * 得到该对象的全部 key-value
     */
    public HashMap<String, String> keyValues() throws IllegalAccessException {
        // Example: a fresh object yields five entries, grant_type, code, client_id, client_secret
        // and redirect_uri, while refresh_token is null and left out; HashMap gives no key order.
        HashMap<String, String> map = new HashMap<>();
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            // Null fields are skipped and static constants are excluded, so only the instance
            // fields reach the String cast; every one of them is a String, and any non-String
            // instance field would throw ClassCastException here.
            if (field.get(this) != null) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    map.put(field.getName(), (String) field.get(this));
                }
            }
        }
        return map;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGrant_type(String grant_type) {
        // After switching to GRANT_TYPE_REFRESH, the code set by the constructor is still present
        // and still appears in keyValues unless setCode(null) is called.
        this.grant_type = grant_type;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
