package com.obrezo.Pojo;

/** rating's reply: the card's new average, data.averageRating. */
public class RatingPojo extends ApiResponse<RatingPojo.Data> {
    public static class Data {
        private Double averageRating;

        public Double getAverageRating() { return averageRating; }
    }
}
