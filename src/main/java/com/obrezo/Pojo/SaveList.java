package com.obrezo.Pojo;

/** A rendered card file kept by a card maker. */
public class SaveList {
    private int id;
    private String image;

    public void setId(int id) { this.id = id; }
    public void setImage(String image) { this.image = image; }
}
