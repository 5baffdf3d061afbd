package com.obrezo.Pojo;

/** rating's reply: the card's new average, data.averageRating. */
public class RatingPojo {
    private Integer status;
    private String message;
    private Data data;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    public static class Data {
        private Double averageRating;

        public Double getAverageRating() { return averageRating; }
    }
}
