package com.obrezo.Pojo;

/**
 * The envelope of every server reply: status 1 (done) or 0 (refused), a message, and the data.
 */
public class ApiResponse<D> {
    private Integer status;
    private String message;
    private D data;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public D getData() { return data; }
}
