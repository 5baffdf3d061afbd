package com.obrezo.Pojo;

/** flag's reply: the user's flag on the card now, data.flag (0 or 1). */
public class FlagPojo {
    private Integer status;
    private String message;
    private Data data;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    public static class Data {
        private Integer flag;

        public Integer getFlag() { return flag; }
    }
}
