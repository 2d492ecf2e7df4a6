// Stand-in for Play Billing's com.android.billingclient.api.BillingFlowParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParams;
    /**
     * Unlike Play Billing's build, this stub rejects both lists set with the same message it uses
     * for neither.
     */
    final List<SkuDetails> skuDetails;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParams, List<SkuDetails> skuDetails) {
        this.productDetailsParams = productDetailsParams;
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<ProductDetailsParams> productDetailsParams = new ArrayList<>();
        private final List<SkuDetails> skuDetails = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productDetailsParams.clear();
            productDetailsParams.addAll(list);
            return this;
        }

        public Builder setSkuDetails(SkuDetails details) {
            skuDetails.clear();
            skuDetails.add(details);
            return this;
        }

        public BillingFlowParams build() {
            if (productDetailsParams.isEmpty() == skuDetails.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(new ArrayList<>(productDetailsParams), new ArrayList<>(skuDetails));
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
