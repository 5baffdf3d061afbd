package com.obrezo.Pojo;

/** A card set in the set picker: its id (1..6), title and thumbnail drawable. */
public class SelectSet {
    private final int id;
    private final String title;
    private final int image;

    public SelectSet(int id, String title, int image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public int getImage() { return image; }
}
