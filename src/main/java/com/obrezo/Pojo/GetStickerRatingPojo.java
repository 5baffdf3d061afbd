package com.obrezo.Pojo;

/** getCardRating's reply: this user's earlier rating of a card, data.rating.rating. */
public class GetStickerRatingPojo extends ApiResponse<GetStickerRatingPojo.Data> {
    public static class Data {
        private Rating rating;

        public Rating getRating() { return rating; }
    }

    public static class Rating {
        private Double rating;

        public Double getRating() { return rating; }
    }
}
