/*
 * Serializable data holder for one subscription purchase record: start and expiry times, renewal
 * and acknowledgement flags, payment and price fields, buyer profile text, and three nested value
 * types for a cancellation survey, an introductory price and a price change. Every accessor is a
 * plain getter or setter with no validation or conversion, so whatever a caller or deserializer
 * writes is returned unchanged. Primitive fields start at 0 or false and object fields start at
 * null, so an unset value cannot be told apart from an explicit zero.
 */
package com.tech.qr.pay.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or retyping a field changes it for any stored or transmitted instance.
 */
public class SubscriptionResult implements Serializable {
    private String kind;
    /**
     * The time fields are plain longs with no unit handling in this class; an unset one reads as
     * 0.
     */
    private long startTimeMillis;
    private long expiryTimeMillis;
    /**
     * Its getter is isAutoRenewing rather than getAutoRenewing, which follows the JavaBeans rule
     * for primitive booleans, so the bean property name stays autoRenewing.
     */
    private boolean autoRenewing;
    /**
     * acknowledgementState, cancelReason, paymentState, promotionType and purchaseType are raw int
     * codes; no constants in this class name their values, and an unset code reads as 0.
     */
    private int acknowledgementState;
    private long autoResumeTimeMillis;
    private int cancelReason;
    /**
     * Stays null unless set, so callers must null-check it before reading the survey reason or the
     * user input text.
     */
    private CancelSurveyResultBean cancelSurveyResult;
    private String countryCode;
    private String developerPayload;
    private String emailAddress;
    private String familyName;
    private String givenName;
    private IntroductoryPriceInfoBean introductoryPriceInfo;
    private String linkedPurchaseToken;
    private String orderId;
    private int paymentState;
    /**
     * Held as a long, while NewPriceBean keeps its price as a String, so comparing the two needs a
     * parse first.
     */
    private long priceAmountMicros;
    private PriceChangeBean priceChange;
    private String priceCurrencyCode;
    private String profileId;
    private String profileName;
    private String promotionCode;
    private int promotionType;
    private int purchaseType;
    /**
     * Defaults to 0 when never set, which looks the same as an explicit 0.
     */
    private long userCancellationTimeMillis;

    public int getAcknowledgementState() {
        return acknowledgementState;
    }

    public long getAutoResumeTimeMillis() {
        return autoResumeTimeMillis;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    public CancelSurveyResultBean getCancelSurveyResult() {
        return cancelSurveyResult;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public IntroductoryPriceInfoBean getIntroductoryPriceInfo() {
        return introductoryPriceInfo;
    }

    public String getKind() {
        return kind;
    }

    public String getLinkedPurchaseToken() {
        return linkedPurchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public PriceChangeBean getPriceChange() {
        return priceChange;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getUserCancellationTimeMillis() {
        return userCancellationTimeMillis;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAcknowledgementState(int acknowledgementState) {
        this.acknowledgementState = acknowledgementState;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setAutoResumeTimeMillis(long autoResumeTimeMillis) {
        this.autoResumeTimeMillis = autoResumeTimeMillis;
    }

    public void setCancelReason(int cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelSurveyResult(CancelSurveyResultBean cancelSurveyResult) {
        this.cancelSurveyResult = cancelSurveyResult;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setExpiryTimeMillis(long expiryTimeMillis) {
        this.expiryTimeMillis = expiryTimeMillis;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setIntroductoryPriceInfo(IntroductoryPriceInfoBean introductoryPriceInfo) {
        this.introductoryPriceInfo = introductoryPriceInfo;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLinkedPurchaseToken(String linkedPurchaseToken) {
        this.linkedPurchaseToken = linkedPurchaseToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPriceChange(PriceChangeBean priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setUserCancellationTimeMillis(long userCancellationTimeMillis) {
        this.userCancellationTimeMillis = userCancellationTimeMillis;
    }


    /**
     * Static nested, so it can be created without an outer SubscriptionResult instance; it holds
     * an int survey code and free text exactly as set.
     */
    public static class CancelSurveyResultBean {
        private int cancelSurveyReason;
        private String userInputCancelReason;

        public int getCancelSurveyReason() {
            return cancelSurveyReason;
        }

        public String getUserInputCancelReason() {
            return userInputCancelReason;
        }

        public void setCancelSurveyReason(int cancelSurveyReason) {
            this.cancelSurveyReason = cancelSurveyReason;
        }

        public void setUserInputCancelReason(String userInputCancelReason) {
            this.userInputCancelReason = userInputCancelReason;
        }
    }

    /**
     * Keeps the amount as a long, the cycle count as an int and the period as an unparsed String;
     * nothing here checks that the currency code matches the outer priceCurrencyCode.
     */
    public static class IntroductoryPriceInfoBean implements Serializable{
        private long introductoryPriceAmountMicros;
        private String introductoryPriceCurrencyCode;
        private int introductoryPriceCycles;
        private String introductoryPricePeriod;

        public long getIntroductoryPriceAmountMicros() {
            return introductoryPriceAmountMicros;
        }

        public String getIntroductoryPriceCurrencyCode() {
            return introductoryPriceCurrencyCode;
        }

        public int getIntroductoryPriceCycles() {
            return introductoryPriceCycles;
        }

        public String getIntroductoryPricePeriod() {
            return introductoryPricePeriod;
        }

        public void setIntroductoryPriceAmountMicros(long introductoryPriceAmountMicros) {
            this.introductoryPriceAmountMicros = introductoryPriceAmountMicros;
        }

        public void setIntroductoryPriceCurrencyCode(String introductoryPriceCurrencyCode) {
            this.introductoryPriceCurrencyCode = introductoryPriceCurrencyCode;
        }

        public void setIntroductoryPriceCycles(int introductoryPriceCycles) {
            this.introductoryPriceCycles = introductoryPriceCycles;
        }

        public void setIntroductoryPricePeriod(String introductoryPricePeriod) {
            this.introductoryPricePeriod = introductoryPricePeriod;
        }
    }

    /**
     * Wraps a nested new-price value and an int state code; newPrice is null until set.
     */
    public static class PriceChangeBean implements Serializable{
        private NewPriceBean newPrice;
        private int state;

        public NewPriceBean getNewPrice() {
            return newPrice;
        }

        public int getState() {
            return state;
        }

        public void setNewPrice(NewPriceBean newPrice) {
            this.newPrice = newPrice;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * priceMicros is text, so arithmetic needs a parse, e.g. Long.parseLong("1990000") gives
         * 1990000, and a null or non-numeric value throws at that parse.
         */
        public static class NewPriceBean {
            private String currency;
            private String priceMicros;

            public String getCurrency() {
                return currency;
            }

            public String getPriceMicros() {
                return priceMicros;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setPriceMicros(String priceMicros) {
                this.priceMicros = priceMicros;
            }
        }
    }
}
