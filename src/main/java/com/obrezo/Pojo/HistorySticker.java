/*
 * One entry in a history list, holding its id and card link.
 */
package com.obrezo.Pojo;

public class HistorySticker {
    private String id;
    private String cardLink;

    public String getId() { return id; }
    public String getCardLink() { return cardLink; }
}
