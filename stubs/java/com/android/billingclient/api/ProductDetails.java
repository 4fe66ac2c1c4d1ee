/*
 * Stand-in for Google Play Billing's ProductDetails: one product of the store's catalogue with
 * its price. A one-time product has one-time offer details; a subscription has one offer with one
 * pricing phase (its price and ISO-8601 billing period, e.g. "P1M").
 */
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getFormattedPrice() {
            // Formats the micros in US style with the given currency, e.g. 990000 USD gives $0.99;
            // Play Billing instead returns the price text the store sends.
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setCurrency(Currency.getInstance(priceCurrencyCode));
            return format.format(priceAmountMicros / 1_000_000.0);
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        OneTimePurchaseOfferDetails(PricingPhase price) {
            this.price = price;
        }

        public long getPriceAmountMicros() {
            return price.getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return price.getPriceCurrencyCode();
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }
    }

    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /** A catalogue entry; billingPeriod is null for a one-time product. */
    public ProductDetails(String productId, String productType, String title, String description,
                          long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        PricingPhase phase = new PricingPhase(priceAmountMicros, priceCurrencyCode, billingPeriod);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            // The offer token is always productId plus ":offer", with one offer of one phase,
            // while the store supplies its own tokens and may list several offers and phases.
            SubscriptionOfferDetails offer = new SubscriptionOfferDetails(productId + ":offer");
            offer.getPricingPhases().getPricingPhaseList().add(phase);
            subscriptionOfferDetails = new ArrayList<>();
            subscriptionOfferDetails.add(offer);
        } else {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(phase);
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }
}
