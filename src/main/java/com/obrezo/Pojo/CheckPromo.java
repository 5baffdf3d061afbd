/*
 * Reply to a promo code check. The accepted code sits two levels down, at
 * getData().getData().getPromoCode().
 */
package com.obrezo.Pojo;

/** checkPromoCode's reply: the accepted code at data.data.promoCode. */
public class CheckPromo extends ApiResponse<CheckPromo.Data> {
    public static class Data {
        private Promo data;

        public Promo getData() { return data; }
    }

    public static class Promo {
        private String promoCode;

        public String getPromoCode() { return promoCode; }
    }
}
