package com.obrezo.Pojo;

public class SaveCardPOJO {
    private Integer status;
    private String message;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
}
