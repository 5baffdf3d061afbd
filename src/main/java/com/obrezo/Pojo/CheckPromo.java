package com.obrezo.Pojo;

/** checkPromoCode's reply: the accepted code at data.data.promoCode. */
public class CheckPromo {
    private Integer status;
    private String message;
    private Data data;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    public static class Data {
        private Promo data;

        public Promo getData() { return data; }
    }

    public static class Promo {
        private String promoCode;

        public String getPromoCode() { return promoCode; }
    }
}
