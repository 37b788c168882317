/*
 * Reply type of MainService.uploadOrder: an int success field plus an optional ErrorResult with a
 * string code and message; fields stay 0 and null until set.
 */
package com.evnevo.subscription.core.bean;

public class SubscriptionResponse {
    private int success;
    private ErrorResult errorResult;

    public final ErrorResult getErrorResult() {
        return errorResult;
    }

    public final int getSuccess() {
        return success;
    }

    public final void setErrorResult(ErrorResult errorResult) {
        this.errorResult = errorResult;
    }

    public final void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be built without an outer SubscriptionResponse; it only
     * carries the code and message pair.
     */
    public static final class ErrorResult {
        private String code;
        private String message;

        public final String getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }

        public final void setCode(String code) {
            this.code = code;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

    }

}
