package com.obrezo.Pojo;

/** A public card in the gallery, with its owner, average rating and this user's flag (0 or 1). */
public class GallerySticker {
    private String id;
    private String cardLink;
    private Double averageRating;
    private Integer flagStatus;
    private Owner userId;

    public String getId() { return id; }
    public String getCardLink() { return cardLink; }
    public Double getAverageRating() { return averageRating; }
    public void setAverageRating(Double averageRating) { this.averageRating = averageRating; }
    public Integer getFlagStatus() { return flagStatus; }
    public void setFlagStatus(Integer flagStatus) { this.flagStatus = flagStatus; }
    public Owner getUserId() { return userId; }

    public static class Owner {
        private String userName;

        public String getUserName() { return userName; }
    }
}
